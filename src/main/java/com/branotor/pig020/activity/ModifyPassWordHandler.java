/*
 * Runs the get-code countdown on messages with what 1. Each tick shows the seconds left and posts
 * the next tick one second later through timerHandler. At zero it restores the button text and
 * background, calls resetCodeButton and sets the count back to 120.
 */
package com.branotor.pig020.activity;

import android.os.Handler;
import android.os.Message;

import com.branotor.pig020.R;

final class ModifyPassWordHandler extends Handler {
	
	final ModifyPassWordActivity activity;

	ModifyPassWordHandler(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (activity.countdown > 0) {
				// alreadySubmitted stays false while counting and turns true only at the zero
				// tick.
				activity.alreadySubmitted = false;
				activity.getCodeButton.setText(activity.countdown + "秒");
				// Example: from 3 the button shows 3秒, 2秒, 1秒, and then the zero tick restores it.
				activity.countdown--;
				activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
			} else {
				activity.alreadySubmitted = true;
				activity.getCodeButton.setText(activity.getResources().getString(R.string.get_identifying_code));
				activity.resetCodeButton();
				activity.countdown = 120;
				activity.getCodeButton.setBackgroundResource(R.drawable.btn_login_ok);
			}
		}
	}
	
}
