/*
 * Reacts to the two buttons of a MessageDialog on the main screen: confirming finishes the whole
 * MainActivity, while cancelling only dismisses the dialog and leaves the activity open.
 */
package com.branotor.pig020.activity;

import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class MainDialogListener implements DialogListener {
    final MainActivity activity;
    private final MessageDialog dialog;

    MainDialogListener(MainActivity mainActivity, MessageDialog messageDialog) {
        activity = mainActivity;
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
