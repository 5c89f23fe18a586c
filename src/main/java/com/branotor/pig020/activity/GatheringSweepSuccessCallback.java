/*
 * Handles the reply to a sweep request from GatheringActivity, showing loading on start and hiding
 * it on failure or after the reply. A SweepQRCodeVo with error "0" and data is passed whole under
 * the "SuccessObject" extra to GatheringSuccessActivity, and the gathering screen finishes. Other
 * replies with a server message show it in a one-button dialog that only dismisses.
 */
package com.branotor.pig020.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.entity.SweepQRCodeVo;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringSweepSuccessCallback extends RequestCallBack<String> {

	final GatheringActivity activity;

	GatheringSweepSuccessCallback(GatheringActivity activity) {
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
		JsonHelper<SweepQRCodeVo> jsonHelper = new JsonHelper<>();
		SweepQRCodeVo vo = jsonHelper.parse(activity.activity, SweepQRCodeVo.class, responseInfo.result);
		// Parse failure, nonzero error and missing data share this path; without a message nothing
		// is shown.
		if (vo == null || !vo.getError().equals("0") || vo.getData() == null) {
			if (vo != null && vo.getMsg() != null) {
				MessageDialog dialog = new MessageDialog(activity.activity);
				dialog.setTitleText(activity.getResources().getString(R.string.title_hyq));
				dialog.setMessageText(vo.getMsg());
				dialog.setOneButton();
				dialog.setDialogListener(new GatheringSweepErrorDialogListener(this, dialog));
				dialog.show();
			}
		} else {
			Intent intent = new Intent(activity, GatheringSuccessActivity.class);
			// Passing the parsed object as an extra requires SweepQRCodeVo to be Serializable or
			// Parcelable.
			intent.putExtra("SuccessObject", vo);
			activity.startActivity(intent);
			activity.finish();
		}
		activity.hideLoading();
	}
}
