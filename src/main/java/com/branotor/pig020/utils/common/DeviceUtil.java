package com.branotor.pig020.utils.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

/**
 * Device helpers.
 */
public final class DeviceUtil {

	/**
	 * A sideways shake of the view, ready to start.
	 */
	public static ObjectAnimator shakeView(View view) {
		// Offsets in pixels, swinging smaller each time: 24, 16, 8, then back to 0 over 500 ms.
		return ObjectAnimator.ofFloat(view, "translationX", 24, -24, 16, -16, 8, -8, 0).setDuration(500);
	}

	/**
	 * This device's Android id.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
