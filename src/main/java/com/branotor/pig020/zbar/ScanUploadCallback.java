package com.branotor.pig020.zbar;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.utils.MessageDialog;

/**
 * Upload callback for mode 1 that shows the loading indicator while the request runs.
 */
final class ScanUploadCallback extends RequestCallBack<String> {
	final CaptureActivity outerInstance;

	ScanUploadCallback(CaptureActivity activity) {
		this.outerInstance = activity;
	}

	@Override
	public final void onStart() {
		this.outerInstance.showLoading();
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		JsonParser parser = new JsonParser();
		// A body that is not a JSON object makes this throw before hideLoading runs.
		JsonObject jObject = parser.parse(responseInfo.result).getAsJsonObject();
		if (jObject.has("msg")) {
			final MessageDialog mDialog = new MessageDialog(this.outerInstance.activity);
			// The title comes from a raw string id.
			mDialog.setTitleText(this.outerInstance.getResources().getString(2131296279));
			mDialog.setMessageText(jObject.get("msg").getAsString());
			mDialog.setOneButton();
			mDialog.setDialogListener(new ResultDialogListener(this, mDialog));
			mDialog.show();
		}

		// A response without "msg" just clears the loader and leaves the screen open with scanning
		// stopped.
		this.outerInstance.hideLoading();
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		// On failure only the loader is cleared, and nothing restarts the preview.
		this.outerInstance.hideLoading();
	}
}
