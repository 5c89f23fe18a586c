/*
 * Opens the custom keypad when the price area is touched while the keypad is hidden. TYPE_NULL
 * stops the system soft keyboard from appearing, and the keypad slides in.
 */
package com.branotor.pig020.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class GatheringTouchListener implements View.OnTouchListener {

	final GatheringActivity activity;

	GatheringTouchListener(GatheringActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (activity.keyboardLayout.getVisibility() == View.GONE) {
			activity.priceInput.setInputType(InputType.TYPE_NULL);
			activity.keyboardLayout.startAnimation(activity.showAnim);
			activity.keyboardLayout.setVisibility(View.VISIBLE);
			view.performClick();
		}
		// Every touch is consumed, even while the keypad already shows.
		return true;
	}
}
