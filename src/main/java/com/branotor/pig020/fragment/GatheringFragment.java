/*
 * Runs a collection screen where an amount is entered on a twelve-key pad and then either scanned
 * for or charged. initView finds the amount field, scan button, charge layout and icons, and
 * loadData attaches listeners to them, so loadData must run after initView. setListeners finds and
 * labels the keys from rootView. The scan button opens CaptureActivity, and submitGathering later
 * posts the amount with an auth code to scanPayUrl, while the charge layout posts it straight to
 * chargeUrl.
 */
package com.branotor.pig020.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.fragment.base.BaseFragment;
import com.branotor.pig020.gridview.FavorClickListener;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.DeviceUtil;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;
import com.branotor.pig020.zbar.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款
 */
public class GatheringFragment extends BaseFragment implements View.OnClickListener,
		FavorClickListener {

	/**
	 * The order fixes each key's label: indexes 0 to 9 are labelled with their own index, 10 is
	 * the point key and 11 the delete key, so inserting an id shifts every label after it.
	 */
	private int[] numberButtonIds = { R.id.bt_num_zero, R.id.bt_num_one,
			R.id.bt_num_two, R.id.bt_num_three, R.id.bt_num_four,
			R.id.bt_num_five, R.id.bt_num_six, R.id.bt_num_seven,
			R.id.bt_num_eight, R.id.bt_num_nine, R.id.bt_point,
			R.id.bt_delete_one };
	/**
	 * Same length as the id array; its slots are filled in setListeners and are null until then.
	 */
	private Button[] numberButtons = new Button[numberButtonIds.length];
	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	LinearLayout container;
	EditText amountEdit;
	private Button scanButton;
	LinearLayout chargeLayout;
	/**
	 * Both animations are loaded in setListeners and are null before it runs.
	 */
	Animation inAnimation;
	Animation outAnimation;
	LinearLayout cameraLayout;
	private ImageView minusIcon;
	private ImageView plusIcon;

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_gathering;
	}

	/**
	 * The container that the keypad's hide key shows.
	 */
	public GatheringFragment(LinearLayout container) {
		this.container = container;
	}

	/**
	 * What the framework calls to rebuild the fragment after process death; MainActivity then puts
	 * its own fragments in place.
	 */
	public GatheringFragment() {
	}

	@Override
	public final void initView() {
		amountEdit = (EditText) rootView.findViewById(R.id.et_amount_value);
		scanButton = (Button) rootView.findViewById(R.id.bt_scan_qr);
		chargeLayout = (LinearLayout) rootView.findViewById(R.id.ll_refresh);
		cameraLayout = (LinearLayout) rootView.findViewById(R.id.ll_camera);
		minusIcon = (ImageView) rootView.findViewById(R.id.iv_minus);
		plusIcon = (ImageView) rootView.findViewById(R.id.iv_plus);
	}

	@Override
	public final void loadData() {
		scanButton.setOnClickListener(this);
		chargeLayout.setOnClickListener(this);
		// Both arrow icons share one GatheringDeleteListener instance, so that same object
		// receives clicks from either icon.
		minusIcon.setOnClickListener(this.arrowClickListener);
		plusIcon.setOnClickListener(this.arrowClickListener);
		// Only the plus icon gets a long-click handler.
		plusIcon.setOnLongClickListener(new GatheringLongClickListener(this));
		amountEdit.setOnTouchListener(new GatheringTouchListener(this));
	}

	/**
	 * Field initializers run before either constructor body, so these listeners are built with
	 * this fragment before container is assigned.
	 */
	protected View.OnClickListener numberClickListener = new GatheringKeypadListener(
			this);
	protected View.OnClickListener arrowClickListener = new GatheringDeleteListener(
			this);

	@Override
	public final void setListeners() {
		for (int i = 0; i < numberButtons.length; i++) {
			numberButtons[i] = (Button) rootView.findViewById(numberButtonIds[i]);

			if (i == 10) {
				numberButtons[i].setText(getResources().getString(R.string.point_text));
			} else if (i == 11) {
				numberButtons[i].setText(getResources().getString(R.string.delete_text));
			} else {
				// Turns the index into the key's label; for example i = 7 labels bt_num_seven as
				// "7".
				numberButtons[i].setText(i + "");
			}
			if (numberButtons[i] != null) {
				numberButtons[i].setOnClickListener(this.numberClickListener);

			}
		}
		// Uses the activity's application context, so the activity must be attached when
		// setListeners runs.
		this.inAnimation = AnimationUtils.loadAnimation(
				this.activity.getApplicationContext(), R.anim.popup_in);
		this.outAnimation = AnimationUtils.loadAnimation(
				this.activity.getApplicationContext(), R.anim.popup_out);
	}

	@Override
	public final boolean handleBackPress() {
		return false;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.bt_scan_qr) {
			// trim() makes an amount of only spaces count as empty: the field shakes, a toast asks
			// for an amount, and no scan starts.
			if (amountEdit.getText().toString().trim().length() == 0) {
				DeviceUtil.shakeView(amountEdit).start();
				ToastUtils.show(activity, getResources().getString(
						R.string.please_input_amount));
			} else {

				Intent scanIntent = new Intent(activity, CaptureActivity.class);
				// The result goes to the hosting activity under request code 0, not to this
				// fragment; the amount stays in amountEdit, where submitGathering reads it.
				activity.startActivityForResult(scanIntent, 0);
			}
		} else if (view.getId() == R.id.ll_refresh) {
			if (amountEdit.getText().toString().trim().length() == 0) {
				DeviceUtil.shakeView(amountEdit).start();
				ToastUtils.show(activity, getResources().getString(
						R.string.please_input_amount));
			} else {
				// A failing put only prints the stack trace, so the request still goes out with
				// whatever keys were added before it.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("mid", AppConfig.merchantId);
					jsonObject.put("eid", AppConfig.employeeId);
					jsonObject.put("storeid", AppConfig.storeId);
					jsonObject.put("mprice", amountEdit.getText().toString()
							.trim());
					// tag joins merchant id and device id with an underscore; for example,
					// merchant "M1" on device "D9" gives "M1_D9".
					jsonObject.put("tag", AppConfig.merchantId + "_"
							+ DeviceUtil.getDeviceId(activity));
					jsonObject.put("lgcode", AppConfig.lgcode);

				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				RequestParams params = new RequestParams();
				String string = jsonObject.toString();
				// pdvs and sign are both built from the same plain JSON string, one encrypted and
				// one signed, so they must come from a single toString result.
				params.addBodyParameter("pdvs", RequestSigner.encrypt(string));
				params.addBodyParameter("sign", RequestSigner.sign(string));
				HttpUtils http = HttpClientProvider.getHttpUtils();
				http.send(HttpRequest.HttpMethod.POST, ApiUrls.chargeUrl,
						params, new GatheringQRCodeCallback(this));
			}
		}
	}

	Handler resultHandler = new GatheringHandler(this);

	/**
	 * Reads the amount from amountEdit when this runs, not when the scan began, so a field cleared
	 * in between sends an empty mprice.
	 */
	public final void submitGathering(String authCode) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mid", AppConfig.merchantId);
			jsonObject.put("eid", AppConfig.employeeId);
			jsonObject.put("storeid", AppConfig.storeId);
			jsonObject.put("mprice", amountEdit.getText().toString().trim());
			// authcode takes the place of the tag that the charge request sends; the other keys
			// match that request.
			jsonObject.put("authcode", authCode);

			jsonObject.put("lgcode", AppConfig.lgcode);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		RequestParams params = new RequestParams();
		String string = jsonObject.toString();
		params.addBodyParameter("pdvs", RequestSigner.encrypt(string));
		params.addBodyParameter("sign", RequestSigner.sign(string));
		HttpUtils http = HttpClientProvider.getHttpUtils();
		// The reply goes to GatheringSweepCallback, which is built with this fragment.
		http.send(HttpRequest.HttpMethod.POST, ApiUrls.scanPayUrl, params,
				new GatheringSweepCallback(this));
	}

	/**
	 * Required by FavorClickListener; this screen ignores it.
	 */
	@Override
	public final void onFavorClick(int position) {
	}
}
