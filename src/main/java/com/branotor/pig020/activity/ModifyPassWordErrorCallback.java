package com.branotor.pig020.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.utils.ToastUtils;

/**
 * Reacts only to a successful response that reports error 1, by toasting its message; start,
 * progress and failure do nothing.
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
		JsonParser parser = new JsonParser();
		// Throws if the body is not a JSON object; nothing here catches it.
		JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();
		// JsonElement.toString gives JSON text, so a string "1" reads as "\"1\"" and would not
		// match; only a bare number 1 does.
		if (json.has("error") && json.get("error").toString().equals("1")) {
			if (json.has("msg")) {
				ToastUtils.show(activity.activity, json.get("msg").getAsString());
			}
		}
	}
}
