/*
 * Handles the response to the request for a collection QR code. A loading indicator is shown when
 * the request starts and hidden on failure and after every success. On success the JSON body is
 * parsed into GetQRCodeVo, which either opens GatheringQRCodeActivity with the code's URL or has
 * its message toasted.
 */
package com.branotor.pig020.fragment;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.activity.GatheringQRCodeActivity;
import com.branotor.pig020.entity.GetQRCodeVo;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringQRCodeCallback extends RequestCallBack<String> {
    final GatheringFragment fragment;

    GatheringQRCodeCallback(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException e, String s) {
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
        JsonHelper<GetQRCodeVo> jsonHelper = new JsonHelper<GetQRCodeVo>();
        GetQRCodeVo vo = jsonHelper.parse(fragment.activity, GetQRCodeVo.class, responseInfo.result);
        // Success needs error "0" and a data block; otherwise the message is toasted if there is
        // one, and nothing is shown when parsing returned null.
        if (vo != null && vo.getError().equals("0") && vo.getData() != null) {
            String url = vo.getData().getEwmUrl();
            Intent intent = new Intent(fragment.activity, GatheringQRCodeActivity.class);
            intent.putExtra("URL", url);
            fragment.startActivity(intent);
        } else if (vo != null && vo.getMsg() != null) {
            ToastUtils.show(fragment.activity, vo.getMsg());
        }
        // Runs on every success path, so the indicator closes whether or not a screen was opened.
        fragment.hideLoading();
    }
}
