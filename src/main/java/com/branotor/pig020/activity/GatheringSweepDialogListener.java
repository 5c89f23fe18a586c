/*
 * Listens to the message dialog raised by GatheringSweepCallback. Confirm and cancel both dismiss
 * it and change nothing else, so the gathering screen stays as it was.
 */
package com.branotor.pig020.activity;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class GatheringSweepDialogListener implements DialogListener {

	final GatheringSweepCallback parent;
	private final MessageDialog dialog;

	GatheringSweepDialogListener(GatheringSweepCallback parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onConfirm() {
		dialog.dismiss();
	}

	@Override
	public final void onCancel() {
		dialog.dismiss();
	}
}
