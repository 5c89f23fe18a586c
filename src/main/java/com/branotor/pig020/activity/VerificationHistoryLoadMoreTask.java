/*
 * Runs one second after a load-more gesture. While refreshing says more records remain, it
 * advances page and loads it with false, so the list is kept. Otherwise it only redraws the list
 * and closes the load-more indicator.
 */
package com.branotor.pig020.activity;

final class VerificationHistoryLoadMoreTask implements Runnable {
	
	final VerificationHistoryRefreshListener parent;

	VerificationHistoryLoadMoreTask(VerificationHistoryRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.recordList.loadMoreComplete();
		if (parent.activity.refreshing) {
			parent.activity.page++;
			parent.activity.loadRecords(false);
			parent.activity.recordList.refreshComplete();
		} else {
			parent.activity.adapter.notifyDataSetChanged();
			parent.activity.recordList.loadMoreComplete();
		}
	}
}
