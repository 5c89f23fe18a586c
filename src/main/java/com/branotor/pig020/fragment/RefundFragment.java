/*
 * Runs a refund screen where an order id is typed or scanned and posted to refundUrl. initView
 * finds the views and loadData points every clickable one at this fragment's onClick, so loadData
 * must run after initView. The two mode options switch refundMode between 1 and 2 and swap their
 * tick icons. Submit checks for a non-empty id before building a JSON body from AppConfig values,
 * encrypted as pdvs and signed from the same text, with the reply handled by RefundCallback.
 */
package com.branotor.pig020.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class RefundFragment extends BaseFragment implements View.OnClickListener,
		FavorClickListener {

	private Button submitButton;
	private LinearLayout scanLayout;
	EditText orderIdEdit;
	private ImageView fullRefundIcon;
	private ImageView partialRefundIcon;
	private TextView fullRefundLabel;
	private TextView partialRefundLabel;
	/**
	 * Starts at 1, the full-refund option; only the two mode branches in onClick change it.
	 */
	private int refundMode = 1;

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_refund;
	}

	@Override
	public final void initView() {
		orderIdEdit = (EditText) rootView.findViewById(R.id.et_order_id);
		submitButton = (Button) rootView.findViewById(R.id.bt_submit);
		scanLayout = (LinearLayout) rootView.findViewById(R.id.ll_scan_order);
		fullRefundIcon = (ImageView) rootView
				.findViewById(R.id.iv_refund_order);
		partialRefundIcon = (ImageView) rootView
				.findViewById(R.id.iv_partial_refunds);
		fullRefundLabel = (TextView) rootView.findViewById(R.id.tv_refund_order);
		partialRefundLabel = (TextView) rootView
				.findViewById(R.id.tv_partial_refunds);
	}

	@Override
	public final void loadData() {
		submitButton.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		fullRefundIcon.setOnClickListener(this);
		partialRefundIcon.setOnClickListener(this);
		fullRefundLabel.setOnClickListener(this);
		partialRefundLabel.setOnClickListener(this);
	}

	@Override
	public final void setListeners() {
	}

	@Override
	public final boolean handleBackPress() {
		return false;
	}

	@Override
	public final void onFavorClick(int position) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_submit) {
			// trim() makes an id of only spaces count as empty, so the field shakes and a toast
			// asks for an order id instead of submitting.
			if (orderIdEdit.getText().toString().trim().length() == 0) {
				DeviceUtil.shakeView(orderIdEdit).start();
				ToastUtils.show(activity, getResources().getString(
						R.string.please_input_orderid));
			} else {
				// Passes the trimmed text, so spaces around a typed id are not sent.
				submitRefund(orderIdEdit.getText().toString().trim());
			}
		} else if (v.getId() == R.id.ll_scan_order) {

			Intent intent = new Intent(activity, CaptureActivity.class);
			intent.putExtra("IS_FROM", 2);
			// Uses request code 2 and IS_FROM 2; the scan result is delivered to the hosting
			// activity, not to this fragment.
			activity.startActivityForResult(intent, 2);
		} else if (v.getId() == R.id.iv_refund_order
				|| v.getId() == R.id.tv_refund_order) {
			// The guard skips work when this mode is already chosen; each branch sets both icons,
			// so exactly one of them shows the tick.
			if (refundMode != 1) {
				refundMode = 1;
				fullRefundIcon.setImageResource(R.drawable.voucher_tick_on);
				partialRefundIcon.setImageResource(R.drawable.voucher_tick_off);
			}
		} else if (v.getId() == R.id.iv_partial_refunds
				|| v.getId() == R.id.tv_partial_refunds) {
			if (refundMode != 2) {
				refundMode = 2;
				fullRefundIcon.setImageResource(R.drawable.voucher_tick_off);
				partialRefundIcon.setImageResource(R.drawable.voucher_tick_on);
			}
		}
	}

	/**
	 * Sends the id as given, without trimming or an empty check, so those checks rest on the
	 * caller; onClick does both before calling this.
	 */
	public final void submitRefund(String orderString) {
		JSONObject jsonObject = new JSONObject();
		// A failing put only prints the stack trace, and the request is still sent with the keys
		// added so far.
		try {
			jsonObject.put("mid", AppConfig.merchantId);
			jsonObject.put("eid", AppConfig.employeeId);
			jsonObject.put("storeid", AppConfig.storeId);
			jsonObject.put("orderid", orderString);
			jsonObject.put("lgcode", AppConfig.lgcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		String string = jsonObject.toString();
		// pdvs and sign both come from the same JSON text, one encrypted and one signed.
		params.addBodyParameter("pdvs", RequestSigner.encrypt(string));
		params.addBodyParameter("sign", RequestSigner.sign(string));
		HttpUtils http = HttpClientProvider.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, ApiUrls.refundUrl, params,
				new RefundCallback(this));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The null check covers a pause before initView has found the field. Clearing it here
		// means an id typed before leaving is gone when the screen comes back.
		if (orderIdEdit != null) {
			orderIdEdit.setText("");
		}
	}
}
