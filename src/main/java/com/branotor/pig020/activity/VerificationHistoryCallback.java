/*
 * Fills the VerificationHistoryActivity record list from one page of history. A true append flag
 * clears the list before the new rows go in. A reply parsed into VerificationHistoryVo with error
 * "0" and data adds its rows, and refreshing records whether the server holds more. With no usable
 * rows and an empty list, the filter bar hides and the empty view shows; then the adapter is
 * notified and loading hidden.
 */
package com.branotor.pig020.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.entity.VerificationHistoryVo;
import com.branotor.pig020.utils.json.JsonHelper;

final class VerificationHistoryCallback extends RequestCallBack<String> {

	final VerificationHistoryActivity activity;
	/**
	 * True clears the records before the reply's rows are added, and an empty page then counts as
	 * no data.
	 */
	private final boolean append;

	VerificationHistoryCallback(VerificationHistoryActivity activity, boolean append) {
		this.activity = activity;
		this.append = append;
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
		// A failed later page is asked for again by the next load-more.
		if (!append && activity.page > 1) {
			activity.page--;
		}
		activity.hideLoading();
	}

	@Override
	public final void onSuccess(ResponseInfo<String> responseInfo) {
		JsonHelper<VerificationHistoryVo> jsonHelper = new JsonHelper<>();
		VerificationHistoryVo vo = jsonHelper.parse(activity.activity, VerificationHistoryVo.class, responseInfo.result);
		if (append) {
			activity.records.clear();
		}
		if (vo == null || !vo.getError().equals("0") || vo.getData() == null || (append && vo.getData().size() == 0)) {
			// A failed later page leaves the records already listed in view.
			if (activity.records.isEmpty()) {
				activity.filterLayout.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.filterLayout.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.records.addAll(vo.getData());
			// tcount is the server's total. Example: 20 listed of 45 sets refreshing true so
			// load-more fetches another page; 45 of 45 sets it false. A non-numeric tcount throws
			// NumberFormatException.
			if (activity.records.size() < Integer.parseInt(vo.getTcount())) {
				activity.refreshing = true;
			} else {
				activity.refreshing = false;
			}
		}
		activity.adapter.notifyDataSetChanged();
		activity.hideLoading();
	}
}
