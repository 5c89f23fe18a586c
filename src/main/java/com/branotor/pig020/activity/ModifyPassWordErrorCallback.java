package com.branotor.pig020.activity;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

/**
 * Handles a reply for ModifyPassWordActivity without any loading indicator, and ignores transport
 * failures. Only a JSON object whose error reads 1 gives output: a toast of the server message
 * when present.
 */
final class ModifyPassWordErrorCallback extends RequestCallBack<String> {

	final ModifyPassWordActivity activity;

	ModifyPassWordErrorCallback(ModifyPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(HttpException error, String msg) {
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		JsonObject json = new JsonHelper<JsonObject>().parse(activity.activity, JsonObject.class, responseInfo.result);
		// A body that is not a JSON object counts as a failed request.
		if (json == null) {
			// onFailure is empty here, so a body that does not parse has no visible effect.
			onFailure(null, null);
			return;
		}
		// toString yields JSON text, so only a numeric 1 matches; error 0 or any other value
		// leaves the screen untouched.
		if (json.has("error") && json.get("error").toString().equals("1")) {
			if (json.has("msg")) {
				ToastUtils.show(activity.activity, json.get("msg").getAsString());
			}
		}
	}
}
