/*
 * A long press empties the GatheringActivity price field. Returning false leaves the long click
 * unconsumed, so the view's own long-click handling can still run.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class GatheringClearLongClickListener implements View.OnLongClickListener {
	
	final GatheringActivity activity;

	GatheringClearLongClickListener(GatheringActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view) {
		activity.priceInput.setText("");
		return false;
	}
}
