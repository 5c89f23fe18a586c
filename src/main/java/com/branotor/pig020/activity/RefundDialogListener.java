/*
 * Closes the refund message dialog. Confirm also empties the RefundActivity order field, while
 * cancel leaves the field's text in place.
 */
package com.branotor.pig020.activity;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class RefundDialogListener implements DialogListener {

	final RefundCallback parent;
	private final MessageDialog dialog;

	RefundDialogListener(RefundCallback parent, MessageDialog dialog) {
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
