/*
 * Shows the amount, pay type and pay time of a completed payment from a SweepQRCodeVo passed in
 * the Intent under SuccessObject. The labels are filled only when the result's error code is the
 * string 0 and it carries data; otherwise they keep their layout text. The back row closes the
 * screen.
 */
package com.branotor.pig020.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.entity.SweepQRCodeVo;

/**
 * 收款成功界面
 */
public class GatheringSuccessActivity extends BABaseActivity implements OnClickListener {
	
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView amountText;
	private TextView payTypeText;
	private TextView payTimeText;
	
	private SweepQRCodeVo result;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_gathering_success;
	}

	@Override
	protected final void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.llyt_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		amountText = (TextView) findViewById(R.id.tv_amount);
		payTypeText = (TextView) findViewById(R.id.tv_pay_type);
		payTimeText = (TextView) findViewById(R.id.tv_pay_time);
	}

	@Override
	protected final void initData() {
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText(getResources().getString(R.string.string_qrcode_result_success));
		if (getIntent() != null) {
			result = (SweepQRCodeVo)getIntent().getSerializableExtra("SuccessObject");
			if (result != null && result.getError().equals("0") && result.getData() != null) {
				// The amount is shown with a yuan sign and a space in front of the value as
				// received.
				amountText.setText("¥ " + result.getData().getMprice());
				payTypeText.setText(result.getData().getPaytype());
				payTimeText.setText(result.getData().getPaytime());
			}
		}
	}

	@Override
	protected final void initListeners() {
		backLayout.setOnClickListener(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		if (backLayout.getId() == R.id.llyt_back) {
			onBackPressed();
		} 
	}
	
}
