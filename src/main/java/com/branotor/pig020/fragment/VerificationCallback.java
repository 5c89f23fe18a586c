/*
 * Handles the response to a scanned code's verification. A loading indicator spans the request. A
 * failure or an unparseable body shows an error toast and resumes scanning, and a body with a
 * "msg" field is shown in a one-button prompt handled by VerificationDialogListener.
 */
package com.branotor.pig020.fragment;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class VerificationCallback extends RequestCallBack<String> {
    final VerificationFragment fragment;

    VerificationCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException e, String s) {
        // The failure is shown and the preview restarts, so the code can be scanned again.
        ToastUtils.show(fragment.activity, fragment.getResources().getString(R.string.toast_request_failed));
        // The camera is null once the view has been destroyed, so scanning resumes only while the
        // fragment still holds a camera.
        if (fragment.camera != null) {
            fragment.camera.setPreviewCallback(fragment.previewCallback);
            fragment.camera.startPreview();
            // Setting scanning before autoFocus lets AutoFocusRunnable keep the one-second refocus
            // loop going.
            fragment.scanning = true;
            fragment.camera.autoFocus(fragment.autoFocusCallback);
        }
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
            onFailure(null, null);
            return;
        }
        // This path does not restart the preview, so decoding stays off while the result is shown.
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
