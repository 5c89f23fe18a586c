/*
 * Closes the refund result dialog on either button; confirming also empties the order number field
 * of the RefundFragment, reached through the callback, but only for a successful refund.
 */
package com.branotor.pig020.fragment;

import com.google.gson.JsonObject;
import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;

final class RefundDialogListener implements DialogListener {
    final RefundCallback fragment;
    private final MessageDialog dialog;
    private final JsonObject response;

    RefundDialogListener(RefundCallback fragment, JsonObject jsonObject, MessageDialog dialog) {
        this.fragment = fragment;
        this.response = jsonObject;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        // The primitive check skips JSON null, objects and arrays; both "0" and the number 0 read
        // as "0", so either one clears the field.
        if (response.has("error") && response.get("error").isJsonPrimitive()
                && response.get("error").getAsString().equals("0")) {
            fragment.fragment.orderIdEdit.setText("");
        }
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }
}
