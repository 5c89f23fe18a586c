package com.branotor.pig020.activity;

import android.os.Message;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class LoginTagAliasCallback
  implements TagAliasCallback
{
  final LoginActivity activity;

  LoginTagAliasCallback(LoginActivity paramLoginActivity)
  {
    this.activity = paramLoginActivity;
  }

  @Override
  public final void gotResult(int paramInt, String paramString, Set<String> paramSet)
  {
    // On result code 6002, try setting the alias again a minute later
    if (paramInt == 6002)
    {
      Message localMessage = this.activity.handler.obtainMessage();
      localMessage.what = 1;
      localMessage.obj = paramString;
      this.activity.handler.sendMessageDelayed(localMessage, 60000L);
    }
  }
}
