/*
 * Handles the response to a charge made from a scanned code. The loading indicator spans the
 * request, and the parsed SweepQRCodeVo either opens GatheringSuccessActivity or has its message
 * shown in a one-button prompt. The dialog's buttons are handled by SweepResultDialogListener,
 * which only dismisses it.
 */
package com.branotor.pig020.fragment;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.activity.GatheringSuccessActivity;
import com.branotor.pig020.entity.SweepQRCodeVo;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringSweepCallback extends RequestCallBack<String> {
    final GatheringFragment fragment;

    GatheringSweepCallback(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException error, String msg) {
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
        JsonHelper<SweepQRCodeVo> helper = new JsonHelper<SweepQRCodeVo>();
        SweepQRCodeVo vo = helper.parse(fragment.activity, SweepQRCodeVo.class, responseInfo.result);
        if (vo != null && vo.getError().equals("0") && vo.getData() != null) {
            Intent intent = new Intent(fragment.activity, GatheringSuccessActivity.class);
            // The whole entity is passed under "SuccessObject", so it must be of a type putExtra
            // accepts, such as Serializable or Parcelable.
            intent.putExtra("SuccessObject", vo);
            fragment.startActivity(intent);
        } else {
            // Without a parsed result or a message, the failure is silent apart from the indicator
            // closing.
            if (vo != null && vo.getMsg() != null) {
                final MessageDialog dialog = new MessageDialog(fragment.activity);
                dialog.setTitleText(fragment.getResources().getString(R.string.prompt));
                dialog.setMessageText(vo.getMsg());
                dialog.setOneButton();
                dialog.setDialogListener(new SweepResultDialogListener(this, dialog));
                dialog.show();
            }
        }
        // The indicator closes right after the dialog is shown, not when the dialog is dismissed.
        fragment.hideLoading();
    }
}
