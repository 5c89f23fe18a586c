/*
 * Handles the reply to a repeated QR-code request from GatheringActivity, showing loading on start
 * and hiding it on failure or after the reply. A GetQRCodeVo with error "0" and data sends its URL
 * under the "URL" extra to GatheringQRCodeActivity and finishes the gathering screen. Any other
 * reply leaves the screen open.
 */
package com.branotor.pig020.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.entity.GetQRCodeVo;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringQRCodeRetryCallback extends RequestCallBack<String> {

	final GatheringActivity activity;

	GatheringQRCodeRetryCallback(GatheringActivity activity) {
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
		JsonHelper<GetQRCodeVo> jsonHelper = new JsonHelper<>();
		GetQRCodeVo vo = jsonHelper.parse(activity.activity, GetQRCodeVo.class, responseInfo.result);
		// No parsed object, a nonzero error or absent data ends here; the server message, if any,
		// is shown as a toast.
		if (vo == null || !vo.getError().equals("0") || vo.getData() == null) {
			if (vo != null && vo.getMsg() != null) {
				ToastUtils.show(activity.activity, vo.getMsg());
			}
		} else {
			String ewmUrl = vo.getData().getEwmUrl();
			Intent intent = new Intent(activity, GatheringQRCodeActivity.class);
			intent.putExtra("URL", ewmUrl);
			activity.startActivity(intent);
			activity.finish();
		}
		activity.hideLoading();
	}
}
