/*
 * Runnable that reloads the gathering history list from page 1, telling the request to replace the
 * records, then ends the refresh indicator.
 */
package com.branotor.pig020.activity;

final class GatheringHistoryRefreshTask
  implements Runnable
{
  final GatheringHistoryLoadingListener listener;

  GatheringHistoryRefreshTask(GatheringHistoryLoadingListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.page = 1;
    this.listener.activity.loadData(true);
    this.listener.activity.recyclerView.refreshComplete();
  }
}
