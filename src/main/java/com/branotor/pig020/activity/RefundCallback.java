/*
 * Handles the reply to a refund request from RefundActivity, showing loading on start and hiding
 * it on failure or after the reply. Whatever the error value, a "msg" field is shown in a
 * one-button dialog. Confirming it empties the order field through RefundDialogListener, and
 * cancelling only dismisses it. A reply without "msg" shows nothing.
 */
package com.branotor.pig020.activity;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.json.JsonHelper;

final class RefundCallback extends RequestCallBack<String> {

	final RefundActivity activity;

	RefundCallback(RefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onStart() {
		activity.showLoading();
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
		activity.hideLoading();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		JsonObject json = new JsonHelper<JsonObject>().parse(activity.activity, JsonObject.class, responseInfo.result);
		// A body that is not a JSON object counts as a failed request.
		if (json == null) {
			onFailure(null, null);
			return;
		}
		// The error field is not read, so success and failure replies are shown the same way.
		if (json.has("msg")) {
			MessageDialog dialog = new MessageDialog(activity.activity);
			dialog.setTitleText(activity.getResources().getString(R.string.title_hyq));
			dialog.setMessageText(json.get("msg").getAsString());
			dialog.setOneButton();
			dialog.setDialogListener(new RefundDialogListener(this, dialog));
			dialog.show();
		}
		activity.hideLoading();
	}
}
