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

  LoginRequestCallBack(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void onFailure(HttpException paramHttpException, String paramString)
  {
    ToastUtils.show(this.activity.activity, this.activity.getResources().getString(R.string.toast_request_failed));
    this.activity.hideLoading();
  }

  @Override
  public final void onLoading(long paramLong1, long paramLong2, boolean paramBoolean)
  {
  }

  @Override
  public final void onStart()
  {
    this.activity.showLoading();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> paramResponseInfo)
  {
    // Login type 1 is a merchant, anything else an employee
    if (AppConfig.loginType == 1)
    {
      UserInfoVoForMerchant localUserInfoVoForMerchant = (UserInfoVoForMerchant)new JsonHelper().parse(this.activity.activity, UserInfoVoForMerchant.class, (String)paramResponseInfo.result);
      if ((localUserInfoVoForMerchant != null) && (localUserInfoVoForMerchant.getError().equals("0")) && (localUserInfoVoForMerchant.getData() != null))
      {
        PrefsHelper.putString("USER_NAME", this.activity.usernameEdit.getText().toString());
        PrefsHelper.putString("PASS_WORD", this.activity.passwordEdit.getText().toString());
        PrefsHelper.putBoolean("IS_MERCHANTS_LOGIN", true);
        AppConfig.merchantId = localUserInfoVoForMerchant.getData().getMeruser().getMid();
        AppConfig.wxName = localUserInfoVoForMerchant.getData().getMeruser().getWxname();
        AppConfig.phone = localUserInfoVoForMerchant.getData().getMeruser().getPhone();
        AppConfig.phoneStr = localUserInfoVoForMerchant.getData().getMeruser().getPhoneStr();
        AppConfig.hverify = localUserInfoVoForMerchant.getData().getMeruser().getHverify();
        AppConfig.lgcode = localUserInfoVoForMerchant.getData().getLgcode();
        new LoginMessageTask(this.activity, AppConfig.merchantId + "_" + DeviceUtil.getDeviceId(this.activity.activity)).execute(new Void[0]);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
      }
      else if ((localUserInfoVoForMerchant != null) && (localUserInfoVoForMerchant.getMsg() != null))
      {
        ToastUtils.show(this.activity.activity, localUserInfoVoForMerchant.getMsg());
      }
    }
    else
    {
      UserInfoVoForEmployee localUserInfoVoForEmployee = (UserInfoVoForEmployee)new JsonHelper().parse(this.activity.activity, UserInfoVoForEmployee.class, (String)paramResponseInfo.result);
      if ((localUserInfoVoForEmployee != null) && (localUserInfoVoForEmployee.getError().equals("0")) && (localUserInfoVoForEmployee.getData() != null))
      {
        PrefsHelper.putString("USER_NAME", this.activity.usernameEdit.getText().toString());
        PrefsHelper.putString("PASS_WORD", this.activity.passwordEdit.getText().toString());
        PrefsHelper.putBoolean("IS_MERCHANTS_LOGIN", false);
        AppConfig.merchantId = localUserInfoVoForEmployee.getData().getMeruser().getMid();
        AppConfig.employeeId = localUserInfoVoForEmployee.getData().getEmpuser().getEid();
        AppConfig.storeId = localUserInfoVoForEmployee.getData().getEmpuser().getStoreid();
        AppConfig.wxName = localUserInfoVoForEmployee.getData().getMeruser().getWxname();
        AppConfig.storeName = localUserInfoVoForEmployee.getData().getEmpuser().getStorename();
        AppConfig.userName = localUserInfoVoForEmployee.getData().getEmpuser().getUsername();
        AppConfig.phone = localUserInfoVoForEmployee.getData().getEmpuser().getPhone();
        AppConfig.phoneStr = localUserInfoVoForEmployee.getData().getEmpuser().getPhoneStr();
        AppConfig.hverify = localUserInfoVoForEmployee.getData().getEmpuser().getHverify();
        AppConfig.lgcode = localUserInfoVoForEmployee.getData().getLgcode();
        new LoginMessageTask(this.activity, AppConfig.merchantId + "_" + DeviceUtil.getDeviceId(this.activity.activity)).execute(new Void[0]);
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
      }
      else if ((localUserInfoVoForEmployee != null) && (localUserInfoVoForEmployee.getMsg() != null))
      {
        ToastUtils.show(this.activity.activity, localUserInfoVoForEmployee.getMsg());
      }
    }
    this.activity.hideLoading();
  }
}
