/*
 * Listens to the buttons of the prompt that VerificationCallback shows with the server's
 * verification message; cancelling dismisses it.
 */
package com.branotor.pig020.fragment;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class VerificationDialogListener implements DialogListener {
    final VerificationCallback fragment;

    private final MessageDialog dialog;

    VerificationDialogListener(VerificationCallback fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }
}
