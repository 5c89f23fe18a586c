/*
 * Handles the prompt shown when the camera cannot be opened; confirming cancels that dialog, which
 * the fragment builds as non-cancelable and not cancelled by outside touches.
 */
package com.branotor.pig020.fragment;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class CameraErrorDialogListener implements DialogListener {
    final VerificationFragment fragment;

    private final MessageDialog dialog;

    CameraErrorDialogListener(VerificationFragment fragment, MessageDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        dialog.cancel();
    }

    @Override
    public final void onCancel() {
    }
}
