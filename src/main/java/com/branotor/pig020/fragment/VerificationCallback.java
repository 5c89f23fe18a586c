package com.branotor.pig020.fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;

/**
 * Shows the verification result from the server's "msg" field.
 */
final class VerificationCallback extends RequestCallBack<String> {
    final VerificationFragment fragment;

    VerificationCallback(VerificationFragment fragment) {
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
        // A body that is not a JSON object throws here and the loading indicator stays up.
        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
        if (jsonObject.has("msg")) {
            final MessageDialog dialog = new MessageDialog(fragment.activity);
            dialog.setTitleText(fragment.getResources().getString(R.string.prompt));
            dialog.setMessageText(jsonObject.get("msg").getAsString());
            dialog.setOneButton();
            dialog.setDialogListener(new VerificationDialogListener(this, dialog));
            dialog.show();
        }
        fragment.hideLoading();
    }
}
