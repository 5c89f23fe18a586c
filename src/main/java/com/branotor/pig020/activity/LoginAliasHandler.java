package com.branotor.pig020.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

final class LoginAliasHandler extends Handler
{
  final LoginActivity activity;

  LoginAliasHandler(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void dispatchMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
    }
    String str = paramMessage.obj.toString();
    JPushInterface.setAlias(this.activity.activity, str, this.activity.aliasCallback);
  }
}
