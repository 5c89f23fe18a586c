/*
 * Closes the message dialog of RefundRetryCallback. Confirm also clears the RefundActivity order
 * field; cancel dismisses the dialog and keeps the entered order text.
 */
package com.branotor.pig020.activity;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class RefundRetryDialogListener implements DialogListener {

	final RefundRetryCallback parent;
	private final MessageDialog dialog;

	RefundRetryDialogListener(RefundRetryCallback parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		parent.activity.orderEdit.setText("");
		dialog.dismiss();
	}

	@Override
	public final void onCancel() {
		dialog.dismiss();
	}
}
