/*
 * Copies the date picker's current time into a filter field. A listener built with index 1 fills
 * the start date, and any other index fills the end date.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class VerificationHistoryFilterClickListener implements View.OnClickListener {
	
	final VerificationHistoryActivity activity;
	private final int index;

	VerificationHistoryFilterClickListener(VerificationHistoryActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		if (index == 1) {
			activity.startDateText.setText(activity.datePicker.getTime());
		} else {
			activity.endDateText.setText(activity.datePicker.getTime());
		}
	}
}
