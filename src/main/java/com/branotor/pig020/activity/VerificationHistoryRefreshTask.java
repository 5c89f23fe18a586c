/*
 * Restarts the verification history at page one, calls loadRecords with true, and then closes the
 * pull-to-refresh indicator.
 */
package com.branotor.pig020.activity;

final class VerificationHistoryRefreshTask implements Runnable {
	
	final VerificationHistoryRefreshListener parent;

	VerificationHistoryRefreshTask(VerificationHistoryRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.activity.page = 1;
		parent.activity.loadRecords(true);
		parent.activity.recordList.refreshComplete();
	}
}
