/*
 * Handles the reply to a repeated refund request from RefundActivity, with loading shown on start
 * and hidden on failure or after the reply. Any "msg" in the body appears in a one-button dialog
 * whose confirm empties the order field through RefundRetryDialogListener. Replies lacking "msg"
 * show nothing.
 */
package com.branotor.pig020.activity;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.json.JsonHelper;

final class RefundRetryCallback extends RequestCallBack<String> {

	final RefundActivity activity;

	RefundRetryCallback(RefundActivity activity) {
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
		// Only the presence of "msg" decides; error values are never checked, so failures and
		// successes both land here.
		if (json.has("msg")) {
			MessageDialog dialog = new MessageDialog(activity.activity);
			dialog.setTitleText(activity.getResources().getString(R.string.title_hyq));
			dialog.setMessageText(json.get("msg").getAsString());
			dialog.setOneButton();
			dialog.setDialogListener(new RefundRetryDialogListener(this, dialog));
			dialog.show();
		}
		activity.hideLoading();
	}
}
