/*
 * Holds its VerificationHistoryActivity, but onClick has an empty body, so clicks routed here
 * change nothing.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class VerificationHistoryClickListener implements View.OnClickListener {
	
	final VerificationHistoryActivity activity;

	VerificationHistoryClickListener(VerificationHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
