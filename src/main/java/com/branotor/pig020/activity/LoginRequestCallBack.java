/*
 * Handles the login HTTP reply. onStart shows the loading indicator and onFailure toasts a generic
 * error. On success the reply is parsed as a merchant or an employee user, depending on
 * AppConfig.loginType. A valid reply with error "0" saves the typed credentials and account type
 * to preferences and copies the account fields into the static AppConfig. It then starts
 * LoginMessageTask with an alias, opens MainActivity and finishes the login screen. An invalid
 * reply that carries a server message shows that message as a toast, and the loading indicator is
 * hidden on every path.
 */
package com.branotor.pig020.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.entity.UserInfoVoForEmployee;
import com.branotor.pig020.entity.UserInfoVoForMerchant;
import com.branotor.pig020.utils.PrefsHelper;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.DeviceUtil;
import com.branotor.pig020.utils.json.JsonHelper;

final class LoginRequestCallBack extends RequestCallBack<String>
{
  final LoginActivity activity;

  LoginRequestCallBack(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    ToastUtils.show(this.activity.activity, this.activity.getResources().getString(R.string.toast_request_failed));
    this.activity.hideLoading();
  }

  @Override
  public final void onLoading(long total, long current, boolean isUploading)
  {
  }

  @Override
  public final void onStart()
  {
    this.activity.showLoading();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    // Login type 1 is a merchant, anything else an employee
    if (AppConfig.loginType == 1)
    {
      UserInfoVoForMerchant merchantInfo = new JsonHelper<UserInfoVoForMerchant>().parse(this.activity.activity, UserInfoVoForMerchant.class, responseInfo.result);
      if ((merchantInfo != null) && (merchantInfo.getError().equals("0")) && (merchantInfo.getData() != null))
      {
        // The USER_NAME saved here is the value LoginUserNameWatcher compares the typed name
        // against.
        PrefsHelper.putString("USER_NAME", this.activity.usernameEdit.getText().toString());
        PrefsHelper.putString("PASS_WORD", this.activity.passwordEdit.getText().toString());
        // IS_MERCHANTS_LOGIN records which branch succeeded: true here, false in the employee
        // branch.
        PrefsHelper.putBoolean("IS_MERCHANTS_LOGIN", true);
        // Only merchant fields are written here; employeeId, storeId, storeName and userName in
        // AppConfig keep whatever values they already had.
        AppConfig.merchantId = merchantInfo.getData().getMeruser().getMid();
        AppConfig.wxName = merchantInfo.getData().getMeruser().getWxname();
        AppConfig.phone = merchantInfo.getData().getMeruser().getPhone();
        AppConfig.phoneStr = merchantInfo.getData().getMeruser().getPhoneStr();
        AppConfig.hverify = merchantInfo.getData().getMeruser().getHverify();
        AppConfig.lgcode = merchantInfo.getData().getLgcode();
        // The alias is merchantId, an underscore and the device id, so merchant id 42 gives "42_"
        // followed by the device id; finish then removes the login screen from the back stack.
        new LoginMessageTask(this.activity, AppConfig.merchantId + "_" + DeviceUtil.getDeviceId(this.activity.activity)).execute();
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
      }
      else if ((merchantInfo != null) && (merchantInfo.getMsg() != null))
      {
        ToastUtils.show(this.activity.activity, merchantInfo.getMsg());
      }
    }
    else
    {
      UserInfoVoForEmployee employeeInfo = new JsonHelper<UserInfoVoForEmployee>().parse(this.activity.activity, UserInfoVoForEmployee.class, responseInfo.result);
      if ((employeeInfo != null) && (employeeInfo.getError().equals("0")) && (employeeInfo.getData() != null))
      {
        PrefsHelper.putString("USER_NAME", this.activity.usernameEdit.getText().toString());
        PrefsHelper.putString("PASS_WORD", this.activity.passwordEdit.getText().toString());
        PrefsHelper.putBoolean("IS_MERCHANTS_LOGIN", false);
        // merchantId and wxName come from the meruser part; all other fields come from empuser.
        AppConfig.merchantId = employeeInfo.getData().getMeruser().getMid();
        AppConfig.employeeId = employeeInfo.getData().getEmpuser().getEid();
        AppConfig.storeId = employeeInfo.getData().getEmpuser().getStoreid();
        AppConfig.wxName = employeeInfo.getData().getMeruser().getWxname();
        AppConfig.storeName = employeeInfo.getData().getEmpuser().getStorename();
        AppConfig.userName = employeeInfo.getData().getEmpuser().getUsername();
        AppConfig.phone = employeeInfo.getData().getEmpuser().getPhone();
        AppConfig.phoneStr = employeeInfo.getData().getEmpuser().getPhoneStr();
        AppConfig.hverify = employeeInfo.getData().getEmpuser().getHverify();
        AppConfig.lgcode = employeeInfo.getData().getLgcode();
        new LoginMessageTask(this.activity, AppConfig.merchantId + "_" + DeviceUtil.getDeviceId(this.activity.activity)).execute();
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
      }
      else if ((employeeInfo != null) && (employeeInfo.getMsg() != null))
      {
        ToastUtils.show(this.activity.activity, employeeInfo.getMsg());
      }
    }
    this.activity.hideLoading();
  }
}
