/*
 * Each finished autofocus attempt, whether or not it succeeded, schedules the activity's focus
 * runnable to run again one second later.
 */
package com.branotor.pig020.zbar;

import android.hardware.Camera;

final class AutoFocusCallbackImpl implements Camera.AutoFocusCallback {
	final CaptureActivity activity;

	AutoFocusCallbackImpl(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
		activity.handler.postDelayed(activity.doAutoFocus, 1000L);
	}
}
