/*
 * Pull-to-refresh and load-more listener for the gathering history list; each gesture posts the
 * matching task to run one second later.
 */
package com.branotor.pig020.activity;

import android.os.Handler;

import com.branotor.pig020.xrecyclerview.LoadingListener;

final class GatheringHistoryLoadingListener
  implements LoadingListener
{
  final GatheringHistoryActivity activity;

  GatheringHistoryLoadingListener(GatheringHistoryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh()
  {
    // new Handler() binds to the calling thread's Looper, so the task runs on that thread.
    new Handler().postDelayed(new GatheringHistoryRefreshTask(this), 1000L);
  }

  @Override
  public final void onLoadMore()
  {
    new Handler().postDelayed(new GatheringHistoryLoadMoreTask(this), 1000L);
  }
}
