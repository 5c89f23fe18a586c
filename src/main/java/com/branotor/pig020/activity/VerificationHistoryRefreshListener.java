/*
 * Answers the verification-history list's pull-to-refresh and load-more gestures. Each gesture
 * posts the matching task through a Handler on the calling thread's looper, to run one second
 * later.
 */
package com.branotor.pig020.activity;

import android.os.Handler;

import com.branotor.pig020.xrecyclerview.LoadingListener;

final class VerificationHistoryRefreshListener implements LoadingListener {

	final VerificationHistoryActivity activity;

	VerificationHistoryRefreshListener(VerificationHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		new Handler().postDelayed(new VerificationHistoryRefreshTask(this), 1000);
	}

	@Override
	public final void onLoadMore() {
		new Handler().postDelayed(new VerificationHistoryLoadMoreTask(this), 1000);
	}
}
