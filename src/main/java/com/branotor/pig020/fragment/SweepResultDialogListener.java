/*
 * Dismisses the prompt that GatheringSweepCallback shows with a failed charge's message, whichever
 * of the dialog's buttons is pressed, leaving the gathering screen as it was.
 */
package com.branotor.pig020.fragment;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class SweepResultDialogListener implements DialogListener {
    final GatheringSweepCallback fragment;

    private final MessageDialog dialog;

    SweepResultDialogListener(GatheringSweepCallback fragment, MessageDialog dialog) {
        this.fragment = fragment;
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
