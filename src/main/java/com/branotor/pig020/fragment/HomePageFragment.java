/*
 * Shows the home menu as a paged grid of nine tiles and opens the matching screen when one is
 * chosen. initView finds the pager and its indicator row, and loadData passes this fragment, as
 * the FavorClickListener, to the pager along with that row. setListeners builds the MenuListVo
 * items and hands them to the pager. onFavorClick turns a position into an Intent for the matching
 * screen.
 */
package com.branotor.pig020.fragment;

import android.content.Intent;
import android.widget.LinearLayout;

import com.branotor.pig020.R;
import com.branotor.pig020.activity.GatheringActivity;
import com.branotor.pig020.activity.GatheringCountActivity;
import com.branotor.pig020.activity.GatheringHistoryActivity;
import com.branotor.pig020.activity.MerchantsMsgActivity;
import com.branotor.pig020.activity.ModifyPassWordActivity;
import com.branotor.pig020.activity.VerificationHistoryActivity;
import com.branotor.pig020.entity.MenuListVo;
import com.branotor.pig020.fragment.base.BaseFragment;
import com.branotor.pig020.gridview.FavorClickListener;
import com.branotor.pig020.gridview.FavorViewPager;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.zbar.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements
		FavorClickListener {
	private FavorViewPager menuPager;
	private LinearLayout indicatorLayout;

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_homepage;
	}

	@Override
	public final boolean handleBackPress() {
		return false;
	}

	/**
	 * Positions 0 and 1 both open GatheringActivity, with TYPE 1 for the scan tile and TYPE 2 for
	 * the QR tile. Position 2 only shows a toast, and 3 opens CaptureActivity. Positions 4 to 8
	 * open collection history, verification history, statistics, merchant info and password
	 * screens; any other position does nothing.
	 */
	@Override
	public final void onFavorClick(int position) {
		if (position == 0) {
			Intent intent = new Intent(activity, GatheringActivity.class);
			intent.putExtra("TYPE", 1);
			startActivity(intent);
		} else if (position == 1) {
			Intent intent = new Intent(activity, GatheringActivity.class);
			intent.putExtra("TYPE", 2);
			startActivity(intent);
		} else if (position == 2) {
			ToastUtils.show(activity, getResources().getString(
					R.string.on_development));
		} else if (position == 3) {
			Intent verificationIntent = new Intent(activity,
					CaptureActivity.class);
			// IS_FROM is 1 here and 2 in RefundFragment's order scan. This is a plain
			// startActivity, so no result comes back to this fragment.
			verificationIntent.putExtra("IS_FROM", 1);
			startActivity(verificationIntent);

		} else if (position == 4) {
			startActivity(new Intent(activity, GatheringHistoryActivity.class));
		} else if (position == 5) {
			startActivity(new Intent(activity,
					VerificationHistoryActivity.class));
		} else if (position == 6) {
			startActivity(new Intent(activity, GatheringCountActivity.class));
		} else if (position == 7) {
			startActivity(new Intent(activity, MerchantsMsgActivity.class));

		} else if (position == 8) {
			startActivity(new Intent(activity, ModifyPassWordActivity.class));

		}

	}

	@Override
	public final void initView() {

		this.menuPager = ((FavorViewPager) this.rootView
				.findViewById(R.id.menu_pager));
		indicatorLayout = ((LinearLayout) this.rootView
				.findViewById(R.id.ll_indicator));
	}

	@Override
	public final void loadData() {
		// Needs menuPager and indicatorLayout from initView; the menu items themselves are
		// supplied separately in setListeners.
		menuPager.init(this, indicatorLayout, activity);
	}

	@Override
	public final void setListeners() {
		// The index of each item in this list is the position that the branches in onFavorClick
		// test, so reordering or inserting here changes which screen each tile opens.
		List<MenuListVo> actionItems = new ArrayList<MenuListVo>();
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.gathering_icon), getResources().getString(
				R.string.collection_scan)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d3), getResources().getString(
				R.string.collection_qrcode)));
		// This tile lands at position 2, which onFavorClick answers only with the on_development
		// toast.
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d5), getResources().getString(
				R.string.offline_transactions)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d7), getResources().getString(
				R.string.coupon_verification)));

		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d9), getResources().getString(
				R.string.collection_history)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d4), getResources().getString(
				R.string.verification_history)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d6), getResources().getString(
				R.string.collection_statistics)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d8), getResources().getString(
				R.string.merchant_infomation)));
		actionItems.add(new MenuListVo(getResources().getDrawable(
				R.drawable.d10), getResources().getString(
				R.string.modify_password)));
		menuPager.setMenuItems(actionItems);
	}

}
