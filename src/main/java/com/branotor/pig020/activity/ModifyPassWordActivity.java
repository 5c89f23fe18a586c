/*
 * Changes the account password, with an optional SMS code step. Four text watchers set the
 * phoneOk, codeOk, newPwdOk and confirmOk flags, and updateSubmitButton turns them into the submit
 * button's look and its go-ahead. The get-code button makes a six-digit code on the device, keeps
 * it in smsCode, starts the countdown through timerHandler and posts the code with the phone to
 * the send-code endpoint. Submit checks the typed code against smsCode before posting the new
 * password. Both requests send the JSON string encrypted under "pdvs" and its signature under
 * "sign".
 */
package com.branotor.pig020.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码修改Activity
 */
public class ModifyPassWordActivity extends BABaseActivity implements View.OnClickListener {

  private LinearLayout backLayout;
  private TextView titleText;
  private Button submitButton;

  Button getCodeButton;
  EditText phoneEdit;
  EditText codeEdit;
  EditText newPwdEdit;
  EditText confirmEdit;

  private LinearLayout smsRow;
  private RelativeLayout newPwdRow;
  private View confirmRow;
  private View hintView;

  /**
   * Set on a code request and cleared only by resetCodeButton; while it is true, further taps on
   * the get-code button are ignored.
   */
  boolean sendingCode = false;

  /**
   * Readiness flags, each set by its own text watcher; submit goes ahead only when all four are
   * true.
   */
  boolean phoneOk = false;
  boolean codeOk = false;
  boolean newPwdOk = false;
  boolean confirmOk = false;

  /**
   * Starts empty, so until a code is requested an empty code field matches it.
   */
  private String smsCode = "";

  /**
   * Accepts exactly 11 digits: a three-digit prefix from the listed 13x, 15x and 18x groups
   * followed by eight more digits. For example "13812345678" matches, while "17012345678" and any
   * 10-digit number fail.
   */
  private static boolean isValidPhone(String phone) {
    boolean isValid = false;
    String expression =
        "^(13[0-9]|15[0-9]|153|15[6-9]|180|18[23]|18[5-9])\\d{8}$";
    CharSequence inputStr = phone;
    Pattern pattern = Pattern.compile(expression);
    Matcher matcher = pattern.matcher(inputStr);
    if (matcher.matches()) {
      isValid = true;
    }
    return isValid;
  }

  /**
   * When true, submit is refused with the code-already-used toast and no request is sent.
   */
  boolean alreadySubmitted = false;

  /**
   * Paints submit as active only when all four flags hold and otherwise in the cancel style, and
   * returns the same verdict so onClick uses it as its first gate.
   */
  final boolean updateSubmitButton() {
    if (phoneOk && codeOk && newPwdOk && confirmOk) {
      submitButton.setBackgroundResource(R.drawable.btn_bg_submit);
      return true;
    } else {
      submitButton.setBackgroundResource(R.drawable.btn_bg_cancel_bottom);
      return false;
    }
  }

  /**
   * Starting value of the resend countdown; the handler is started with an empty message of what 1
   * when a code is requested.
   */
  int countdown = 120;
  Handler timerHandler = new ModifyPassWordHandler(this);

  /**
   * The countdown has ended: the get-code button can send a code again.
   */
  final void resetCodeButton() {
    sendingCode = false;
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_modify_password;
  }

  @Override
  protected final void initViews() {
    backLayout = (LinearLayout) findViewById(R.id.ll_back);
    titleText = (TextView) findViewById(R.id.tv_title);
    getCodeButton = (Button) findViewById(R.id.button_code);
    submitButton = (Button) findViewById(R.id.button_submit);
    phoneEdit = (EditText) findViewById(R.id.et_phone);
    codeEdit = (EditText) findViewById(R.id.et_verification);
    newPwdEdit = (EditText) findViewById(R.id.et_password);
    confirmEdit = (EditText) findViewById(R.id.et_verification_password);
    smsRow = (LinearLayout) findViewById(R.id.ll_verification);
    newPwdRow = (RelativeLayout) findViewById(R.id.rl_password);
    confirmRow = findViewById(R.id.ll_verification_password);
    hintView = findViewById(R.id.hint_text);
  }

  @Override
  protected final void initData() {
    backLayout.setVisibility(View.VISIBLE);
    titleText.setText(getResources().getString(R.string.tv_modifypassword));

    // A phone number already stored in AppConfig is shown and locked, so the code goes to that
    // number.
    if (!AppConfig.phoneStr.equals("")) {
      phoneEdit.setEnabled(false);
    }
    phoneEdit.setText(AppConfig.phoneStr);

    // hverify "0" means no SMS step: the code, new-password and confirm rows and the hint are
    // hidden, and the phone and code flags are preset to true. "1" shows them all, and any other
    // value leaves the layout and flags unchanged.
    if (AppConfig.hverify.equals("0")) {
      smsRow.setVisibility(View.GONE);
      newPwdRow.setVisibility(View.GONE);
      confirmRow.setVisibility(View.GONE);
      hintView.setVisibility(View.GONE);

      phoneOk = true;
      codeOk = true;
    } else if (AppConfig.hverify.equals("1")) {
      smsRow.setVisibility(View.VISIBLE);
      newPwdRow.setVisibility(View.VISIBLE);
      confirmRow.setVisibility(View.VISIBLE);
      hintView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected final void initListeners() {
    backLayout.setOnClickListener(this);
    getCodeButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);

    phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    codeEdit.addTextChangedListener(new CodeTextWatcher(this));
    newPwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
    confirmEdit.addTextChangedListener(new RepeatPasswordTextWatcher(this));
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
    } else if (view.getId() == R.id.button_code) {// 申请验证码
      // The format check runs only when no phone is stored; a stored number skips it.
      if (AppConfig.phoneStr.equals("") && !isValidPhone(phoneEdit.getText().toString())) {
        ToastUtils.show(activity, getResources().getString(R.string.toast_phone_format_error));
      } else {
        if (!sendingCode) {
          sendingCode = true;
          // 更新申请验证码的按钮状态
          getCodeButton.setBackgroundResource(R.drawable.btn_bg_cancel_bottom);
          timerHandler.sendEmptyMessage(1);
          // 产生6位随机码
          String scode = "";
          // Builds six decimal digits. Each nextInt is reduced mod 10 and made non-negative, so
          // -1234567 % 10 = -7 becomes 7. The digits are joined as text, so leading zeros survive,
          // as in "042913".
          Random rd = new SecureRandom();// 产生随机数
          for (int i = 0; i < 6; i++) {
            int tmpscode = rd.nextInt();
            tmpscode = Math.abs(tmpscode % 10);
            scode += tmpscode;
          }
          smsCode = scode;
          JSONObject jsonObj = new JSONObject();
          try {
            jsonObj.put("mid", AppConfig.merchantId);
            jsonObj.put("eid", AppConfig.employeeId);
            jsonObj.put("storeid", AppConfig.storeId);
            // A stored phone containing "*" is not sent; AppConfig.phone goes instead. Otherwise
            // the number typed in the field is used.
            if (AppConfig.phoneStr.contains("*")) {
              jsonObj.put("phone", AppConfig.phone);
            } else {
              jsonObj.put("phone", phoneEdit.getText().toString());
            }
            jsonObj.put("smscode", smsCode);
            jsonObj.put("lgcode", AppConfig.lgcode);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          RequestParams params = new RequestParams();
          params.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObj.toString()));
          params.addBodyParameter("sign", RequestSigner.sign(jsonObj.toString()));
          HttpClientProvider.getHttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.SEND_CODE_URL, params,
              new ModifyPassWordErrorCallback(this));
        }
      }
    } else if (view.getId() == R.id.button_submit) {// 提交
      // Checks run in order: all flags set; phone acceptable (verification off, a stored phone, or
      // a valid format); both passwords equal; not already submitted; typed code equal to smsCode.
      // The first check that fails shows its toast and stops. Unset flags only leave the button
      // grey, with no toast.
      if (updateSubmitButton()) {
        if (AppConfig.hverify.equals("0") || !AppConfig.phoneStr.equals("") || isValidPhone(
            phoneEdit.getText().toString())) {
          if (newPwdEdit.getText().toString().equals(confirmEdit.getText().toString())) {
            if (!alreadySubmitted) {
              if (codeEdit.getText().toString().equals(smsCode)) {
                JSONObject jsonObj = new JSONObject();
                try {
                  jsonObj.put("mid", AppConfig.merchantId);
                  jsonObj.put("eid", AppConfig.employeeId);
                  jsonObj.put("storeid", AppConfig.storeId);
                  jsonObj.put("newpwd", newPwdEdit.getText().toString());
                  jsonObj.put("whologin", AppConfig.loginType);
                  jsonObj.put("lgcode", AppConfig.lgcode);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                RequestParams params = new RequestParams();
                params.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObj.toString()));
                params.addBodyParameter("sign", RequestSigner.sign(jsonObj.toString()));
                HttpClientProvider.getHttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.MODIFY_PASSWORD_URL,
                    params, new ModifyPassWordCallback(this));
              } else {
                ToastUtils.show(activity, getResources().getString(R.string.toast_verify_error));
              }
            } else {
              ToastUtils.show(activity, getResources().getString(R.string.toast_verify_used));
            }
          } else {
            ToastUtils.show(activity, getResources().getString(R.string.toast_password_match_error));
          }
        } else {
          ToastUtils.show(activity, getResources().getString(R.string.toast_phone_format_error));
        }
      }
    }
  }
}
