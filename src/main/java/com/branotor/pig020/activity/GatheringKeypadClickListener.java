/*
 * Handles the custom keypad keys in GatheringActivity. The clear key plays the hide animation and
 * removes the keypad from layout. The backspace key drops the last character of the price field.
 */
package com.branotor.pig020.activity;

import android.view.View;

import com.branotor.pig020.R;

final class GatheringKeypadClickListener implements View.OnClickListener {

	final GatheringActivity activity;

	GatheringKeypadClickListener(GatheringActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.clear_key) {
			activity.keyboardLayout.startAnimation(activity.hideAnim);
			activity.keyboardLayout.setVisibility(View.GONE);
		} else if (view.getId() == R.id.backspace_key) {
			if (activity.priceInput.getText().toString().length() > 0) {
				// Example: "12.5" becomes "12." and the caret moves to the end, index 3; an empty
				// field is left as it is.
				activity.priceInput.setText(activity.priceInput.getText().toString()
						.substring(0, activity.priceInput.getText().toString().length() - 1));
				activity.priceInput.setSelection(activity.priceInput.getText().toString().length());
			}
		}
	}
}
