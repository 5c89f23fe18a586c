/*
 * Receives the result of setting the push alias. On code 6002 it queues a what 1 message carrying
 * the same alias on the activity's handler; what 1 is the code LoginAliasHandler acts on. Every
 * other result code is ignored.
 */
package com.branotor.pig020.activity;

import android.os.Message;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class LoginTagAliasCallback
  implements TagAliasCallback
{
  final LoginActivity activity;

  LoginTagAliasCallback(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void gotResult(int code, String alias, Set<String> tags)
  {
    // On result code 6002, try setting the alias again a minute later
    if (code == 6002)
    {
      Message message = this.activity.handler.obtainMessage();
      message.what = 1;
      message.obj = alias;
      this.activity.handler.sendMessageDelayed(message, 60000L);
    }
  }
}
