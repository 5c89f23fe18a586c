/*
 * Listener for the server-message dialog: confirming closes the capture activity, while cancelling
 * only dismisses the dialog and leaves the preview stopped.
 */
package com.branotor.pig020.zbar;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class ResultDialogListener implements DialogListener {
	final ScanUploadCallback callback;
	private final MessageDialog dialog;

	ResultDialogListener(ScanUploadCallback callback, MessageDialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		this.callback.activity.finish();
	}

	@Override
	public final void onCancel() {
		this.dialog.dismiss();
	}
}
