/*
 * Reacts to the two buttons of a MessageDialog on the login screen: confirming finishes the whole
 * LoginActivity, while cancelling only dismisses the dialog and leaves the activity open.
 */
package com.branotor.pig020.activity;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class LoginDialogListener implements DialogListener {
    final LoginActivity activity;
    private final MessageDialog dialog;

    LoginDialogListener(LoginActivity loginActivity, MessageDialog messageDialog) {
        activity = loginActivity;
        dialog = messageDialog;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }
}
