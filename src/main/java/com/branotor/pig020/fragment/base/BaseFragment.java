package com.branotor.pig020.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.pig020.activity.BABaseActivity;

/**
 * A fragment of the main screen. Its view is inflated from getLayoutId, then initView finds the
 * views, loadData and setListeners run, in that order.
 */
public abstract class BaseFragment extends Fragment {

	protected View rootView;
	public BABaseActivity activity;

	public abstract int getLayoutId();

	public abstract void initView();

	public abstract void loadData();

	public abstract void setListeners();

	/**
	 * Returns true when the fragment used the back key itself.
	 */
	public abstract boolean handleBackPress();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Every host must be a BABaseActivity, or this cast throws.
		this.activity = (BABaseActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view itself.
		rootView = inflater.inflate(getLayoutId(), container, false);
		// initView runs first so that loadData and setListeners find their views already looked
		// up.
		initView();
		loadData();
		setListeners();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		((BaseFragmentActivity) activity).currentFragment = this;
		if (activity instanceof BackHandledInterface) {
			((BackHandledInterface) activity).setSelectedFragment();
		}
	}

	/**
	 * Valid only once attached, because activity is still null before onAttach.
	 */
	public void showLoading() {
		activity.showLoading();
	}

	public void hideLoading() {
		activity.hideLoading();
	}
}
