/*
 * Runnable that finishes a load-more gesture on the gathering count list by asking for the next
 * page or, when none is left, only redrawing the list.
 */
package com.branotor.pig020.activity;

final class GatheringCountLoadTask
  implements Runnable
{
  final GatheringCountRefreshListener listener;

  GatheringCountLoadTask(GatheringCountRefreshListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.recyclerView.loadMoreComplete();
    // canLoadMore is set by GatheringCountRequestCallBack from the summed order numbers against
    // the total count.
    if (this.listener.activity.canLoadMore)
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
