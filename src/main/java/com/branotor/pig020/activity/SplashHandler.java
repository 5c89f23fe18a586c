/*
 * On a message with what 1, starts LoginActivity and finishes the splash screen so back does not
 * return to it; other messages are ignored.
 */
package com.branotor.pig020.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
	
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}
	
}
