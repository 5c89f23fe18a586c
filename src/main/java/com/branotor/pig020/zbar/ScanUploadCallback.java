/*
 * Handles the server reply to an uploaded scan code. onStart shows the loading indicator.
 * onSuccess parses the body and, if it has a msg field, shows that text in a dialog wired to
 * ResultDialogListener. onFailure shows a toast and restarts the preview, frame callback and
 * autofocus so another code can be scanned. Both onSuccess and onFailure end by hiding the loading
 * indicator.
 */
package com.branotor.pig020.zbar;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class ScanUploadCallback extends RequestCallBack<String> {
	final CaptureActivity activity;

	ScanUploadCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		this.activity.showLoading();
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		JsonObject jObject = new JsonHelper<JsonObject>().parse(this.activity.activity, JsonObject.class, responseInfo.result);
		// A body that is not a JSON object counts as a failed request.
		if (jObject == null) {
			onFailure(null, null);
			return;
		}
		// Without a msg field no dialog is shown, and the preview stays stopped.
		if (jObject.has("msg")) {
			final MessageDialog mDialog = new MessageDialog(this.activity.activity);
			mDialog.setTitleText(this.activity.getResources().getString(R.string.dialog_wenxintishi));
			mDialog.setMessageText(jObject.get("msg").getAsString());
			mDialog.setOneButton();
			mDialog.setDialogListener(new ResultDialogListener(this, mDialog));
			mDialog.show();
		}

		this.activity.hideLoading();
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// The failure is shown and the preview restarts, so the code can be scanned again.
		ToastUtils.show(this.activity.activity, this.activity.getResources().getString(R.string.toast_request_failed));
		// The camera is null after onPause has released it; then only the toast and the loading
		// state change.
		if (this.activity.camera != null) {
			this.activity.camera.setPreviewCallback(this.activity.previewCb);
			this.activity.camera.startPreview();
			this.activity.scanning = true;
			this.activity.camera.autoFocus(this.activity.autoFocusCallback);
		}
		this.activity.hideLoading();
	}
}
