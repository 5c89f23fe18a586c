/*
 * Runnable run after a delayed load-more on the gathering history list; it requests the next page
 * when hasMore is set, otherwise it only redraws the list.
 */
package com.branotor.pig020.activity;

final class GatheringHistoryLoadMoreTask
  implements Runnable
{
  final GatheringHistoryLoadingListener listener;

  GatheringHistoryLoadMoreTask(GatheringHistoryLoadingListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.recyclerView.loadMoreComplete();
    // hasMore is set by GatheringHistoryRequestCallBack from the loaded record count.
    if (this.listener.activity.hasMore)
    {
      this.listener.activity.page = (1 + this.listener.activity.page);
      this.listener.activity.loadData(false);
      this.listener.activity.recyclerView.refreshComplete();
      return;
    }
    this.listener.activity.adapter.notifyDataSetChanged();
    this.listener.activity.recyclerView.loadMoreComplete();
  }
}
