/*
 * Answers the GatheringCountActivity list's pull-to-refresh and load-more gestures. Each gesture
 * posts a refresh or load task through a Handler on the calling thread's looper, to run one second
 * later.
 */
package com.branotor.pig020.activity;

import android.os.Handler;

import com.branotor.pig020.xrecyclerview.LoadingListener;

final class GatheringCountRefreshListener implements LoadingListener {
	
	final GatheringCountActivity activity;

	GatheringCountRefreshListener(GatheringCountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		new Handler().postDelayed(new GatheringCountRefreshTask(this), 1000);
	}

	@Override
	public final void onLoadMore() {
		new Handler().postDelayed(new GatheringCountLoadTask(this), 1000);
	}
	
}
