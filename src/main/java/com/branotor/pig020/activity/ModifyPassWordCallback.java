/*
 * Handles the reply to the password-change request of ModifyPassWordActivity. The body parses as a
 * Gson JsonObject. An error of 0 shows the server message in a one-button dialog that back cannot
 * dismiss; its confirm leads to login through ModifyPassWordDialogListener. Any other error shows
 * the message as a toast when one is present.
 */
package com.branotor.pig020.activity;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class ModifyPassWordCallback extends RequestCallBack<String> {

	final ModifyPassWordActivity activity;

	ModifyPassWordCallback(ModifyPassWordActivity activity) {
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
		// toString gives the element's JSON text, so a numeric 0 matches, while a quoted "0" reads
		// with its quotes and does not.
		if (json.has("error") && json.get("error").toString().equals("0")) {
			MessageDialog dialog = new MessageDialog(activity.activity);
			dialog.setOneButton();
			// Not cancelable, so the dialog closes only through its button.
			dialog.setCancelable(false);
			dialog.setTitleText(activity.getResources().getString(R.string.title_hyq));
			dialog.setMessageText(json.get("msg").getAsString());
			dialog.setDialogListener(new ModifyPassWordDialogListener(this, dialog));
			dialog.show();
		} else {
			if (json.has("msg")) {
				ToastUtils.show(activity.activity, json.get("msg").getAsString());
			}
		}
		activity.hideLoading();
	}
}
