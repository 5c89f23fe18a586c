/*
 * Handler that, for a message with what 1, sets the push alias carried in msg.obj through
 * JPushInterface and reports to the activity's aliasCallback; every other what is ignored.
 */
package com.branotor.pig020.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

final class LoginAliasHandler extends Handler
{
  final LoginActivity activity;

  LoginAliasHandler(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void dispatchMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 1:
    }
    String alias = msg.obj.toString();
    JPushInterface.setAlias(this.activity.activity, alias, this.activity.aliasCallback);
  }
}
