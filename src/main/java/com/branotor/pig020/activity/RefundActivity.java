/*
 * Sends a refund request for an order, identified either by its payment code or by its transaction
 * serial number (refundMode 1 or 2). The number comes from the order field on submit, or from the
 * scanner started with startActivityForResult, whose text arrives in onActivityResult under the
 * "Code" extra. Both refund paths post the same encrypted and signed payload to REFUND_URL and
 * differ only in the callback that handles the reply. Tapping a mode tab's icon or label switches
 * refundMode and swaps the two radio images.
 */
package com.branotor.pig020.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;
import com.branotor.pig020.zbar.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款Activity
 */
public class RefundActivity extends BABaseActivity implements View.OnClickListener {

  private LinearLayout backLayout;
  private TextView titleText;

  EditText orderEdit;
  private LinearLayout scanLayout;
  private Button submitButton;

  private ImageView codeTabIcon;
  private ImageView orderTabIcon;
  private TextView codeTabText;
  private TextView orderTabText;

  // 1代表付款码退款，2代表交易流水号退款
  private int refundMode = 1;

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_refund;
  }

  @Override
  protected final void initViews() {
    backLayout = (LinearLayout) findViewById(R.id.ll_back);
    titleText = (TextView) findViewById(R.id.tv_title);
    orderEdit = (EditText) findViewById(R.id.et_order);
    submitButton = (Button) findViewById(R.id.button_submit);
    scanLayout = (LinearLayout) findViewById(R.id.ll_scan);
    codeTabIcon = (ImageView) findViewById(R.id.iv_payorderno);
    orderTabIcon = (ImageView) findViewById(R.id.iv_no);
    codeTabText = (TextView) findViewById(R.id.tv_payorderno);
    orderTabText = (TextView) findViewById(R.id.tv_no);
  }

  @Override
  protected final void initData() {
    // The starting mode comes from the "TYPE" extra and defaults to 1 when the extra is absent.
    refundMode = getIntent().getIntExtra("TYPE", 1);

    backLayout.setVisibility(View.VISIBLE);
    titleText.setText(getResources().getString(R.string.tv_refund));
  }

  @Override
  protected final void initListeners() {
    backLayout.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    scanLayout.setOnClickListener(this);
    codeTabIcon.setOnClickListener(this);
    orderTabIcon.setOnClickListener(this);
    codeTabText.setOnClickListener(this);
    orderTabText.setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returned intent is read as a scan result, whatever its request or result code. The
    // scanned text is refunded at once in the current mode and is not written into the order
    // field. A return that carries no intent does nothing.
    if (data != null) {
      String orderID = data.getStringExtra("Code");
      if (refundMode == 1) {
        refundByCode(orderID);
      } else {
        refundByOrderId(orderID);
      }
    }
  }

  /**
   * Puts merchant, employee and store ids, the code as "orderid", and lgcode into the JSON. It
   * posts the JSON encrypted as "pdvs" with its signature as "sign", and RefundCallback handles
   * the reply.
   */
  private void refundByCode(String code) {
    JSONObject jsonObj = new JSONObject();
    try {
      jsonObj.put("mid", AppConfig.merchantId);
      jsonObj.put("eid", AppConfig.employeeId);
      jsonObj.put("storeid", AppConfig.storeId);
      jsonObj.put("orderid", code);
      jsonObj.put("lgcode", AppConfig.lgcode);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    RequestParams params = new RequestParams();
    params.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObj.toString()));
    params.addBodyParameter("sign", RequestSigner.sign(jsonObj.toString()));
    HttpClientProvider.getHttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.REFUND_URL, params,
        new RefundCallback(this));
  }

  /**
   * Sends the same payload as refundByCode with the serial number in "orderid"; only the reply
   * handler, RefundRetryCallback, differs.
   */
  private void refundByOrderId(String orderID) {
    JSONObject jsonObj = new JSONObject();
    try {
      jsonObj.put("mid", AppConfig.merchantId);
      jsonObj.put("eid", AppConfig.employeeId);
      jsonObj.put("storeid", AppConfig.storeId);
      jsonObj.put("orderid", orderID);
      jsonObj.put("lgcode", AppConfig.lgcode);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    RequestParams params = new RequestParams();
    params.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObj.toString()));
    params.addBodyParameter("sign", RequestSigner.sign(jsonObj.toString()));
    HttpClientProvider.getHttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.REFUND_URL, params,
        new RefundRetryCallback(this));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ll_back) {// 返回
      onBackPressed();
    } else if (view.getId() == R.id.button_submit) {// 提交
      // Text of only whitespace counts as empty, but when the field is not empty its untrimmed
      // text is what gets sent.
      if (orderEdit.getText().toString().trim().length() == 0) {
        ToastUtils.show(activity, getResources().getString(R.string.hint_refund));
      } else {
        if (refundMode == 1) {
          refundByCode(orderEdit.getText().toString());
        } else {
          refundByOrderId(orderEdit.getText().toString());
        }
      }
    } else if (view.getId() == R.id.ll_scan) {// 扫描付款码
      // Request code 1, which onActivityResult does not check.
      startActivityForResult(new Intent(this, CaptureActivity.class), 1);
    } else if (view.getId() == R.id.iv_payorderno || view.getId() == R.id.tv_payorderno) {
      // The tabs are repainted only when the mode actually changes; the order field keeps its text
      // either way.
      if (refundMode != 1) {
        refundMode = 1;
        codeTabIcon.setImageResource(R.drawable.ic_switch);
        orderTabIcon.setImageResource(R.drawable.radio);
      }
    } else if (view.getId() == R.id.iv_no || view.getId() == R.id.tv_no) {
      if (refundMode != 2) {
        refundMode = 2;
        codeTabIcon.setImageResource(R.drawable.radio);
        orderTabIcon.setImageResource(R.drawable.ic_switch);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
