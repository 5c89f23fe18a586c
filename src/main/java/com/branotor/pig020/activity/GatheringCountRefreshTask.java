/*
 * One second after a pull-to-refresh, resets the gathering-count list to page one, asks the
 * activity to load data with the true flag, and then closes the list's refresh indicator.
 */
package com.branotor.pig020.activity;

final class GatheringCountRefreshTask implements Runnable {
	
	final GatheringCountRefreshListener parent;

	GatheringCountRefreshTask(GatheringCountRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.page = 1;
		parent.activity.loadData(true);
		parent.activity.recyclerView.refreshComplete();
	}
	
}
