/*
 * Handles the refund request's response. The loading indicator spans the request, and a body with
 * a "msg" field is shown in a non-cancelable prompt. Its confirm button, through
 * RefundDialogListener, clears the order number when the refund succeeded.
 */
package com.branotor.pig020.fragment;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.json.JsonHelper;

final class RefundCallback extends RequestCallBack<String> {
    final RefundFragment fragment;

    RefundCallback(RefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException e, String s) {
        fragment.hideLoading();
    }

    @Override
    public final void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public final void onStart() {
        fragment.showLoading();
    }

    @Override
    public final void onSuccess(ResponseInfo<String> responseInfo) {
        JsonObject jsonObject = new JsonHelper<JsonObject>().parse(fragment.activity, JsonObject.class, responseInfo.result);
        // A body that is not a JSON object counts as a failed request.
        if (jsonObject == null) {
            // onFailure only hides the indicator, so the user gets no message for an unparseable
            // body.
            onFailure(null, null);
            return;
        }
        // A body without "msg" produces no dialog, whatever its "error" value.
        if (jsonObject.has("msg")) {
            final MessageDialog dialog = new MessageDialog(fragment.activity);
            dialog.setTitleText(fragment.getResources().getString(R.string.prompt));
            dialog.setMessageText(jsonObject.get("msg").getAsString());
            dialog.setCancelable(false);
            dialog.setOneButton();
            // The parsed object goes to the listener, which reads "error" only when the dialog is
            // confirmed.
            dialog.setDialogListener(new RefundDialogListener(this, jsonObject, dialog));
            dialog.show();
        }
        fragment.hideLoading();
    }
}
