/*
 * Listener for the no-camera dialog: confirming cancels the dialog and then finishes the capture
 * activity, while onCancel does nothing.
 */
package com.branotor.pig020.zbar;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class CancelFinishListener implements DialogListener {
	final CaptureActivity activity;
	private final MessageDialog dialog;

	CancelFinishListener(CaptureActivity activity, MessageDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		this.dialog.cancel();
		this.activity.finish();
	}

	@Override
	public final void onCancel() {
	}
}
