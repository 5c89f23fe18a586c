/*
 * Handles the HTTP reply for one page of the gathering history list and updates the activity's
 * records, page, hasMore and emptyView. onStart shows the loading indicator. onFailure shows a
 * request-failed toast, onSuccess redraws the list, and both hide the indicator. Records are
 * cleared first on a refresh and added to otherwise.
 */
package com.branotor.pig020.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.entity.GatheringHistoryVo;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringHistoryRequestCallBack extends RequestCallBack<String>
{
  final GatheringHistoryActivity activity;
  private final boolean refresh;

  GatheringHistoryRequestCallBack(GatheringHistoryActivity activity, boolean refresh)
  {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    // A failed later page is asked for again by the next load-more.
    if ((!this.refresh) && (this.activity.page > 1))
      this.activity.page -= 1;
    ToastUtils.show(this.activity.activity, this.activity.getResources().getString(R.string.toast_request_failed));
    this.activity.hideLoading();
  }

  @Override
  public final void onLoading(long total, long current, boolean isUploading)
  {
  }

  @Override
  public final void onStart()
  {
    this.activity.showLoading();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    GatheringHistoryVo history = new JsonHelper<GatheringHistoryVo>().parse(this.activity.activity, GatheringHistoryVo.class, responseInfo.result);
    if (this.refresh)
      this.activity.records.clear();
    // Here an empty page never passes, even on load-more, so an empty later page leaves hasMore as
    // it was.
    if ((history != null) && (history.getError().equals("0")) && (history.getData() != null) && (history.getData().size() != 0))
    {
      this.activity.emptyView.setVisibility(View.GONE);
      this.activity.records.addAll(history.getData());
      // Example: with tcount 25 and 20 records loaded, hasMore is set; once a page brings the
      // total to 25, it is cleared.
      if (this.activity.records.size() < Integer.parseInt(history.getTcount()))
        this.activity.hasMore = true;
      else
        this.activity.hasMore = false;
    }
    else if (this.activity.records.isEmpty())
    {
      this.activity.emptyView.setVisibility(View.VISIBLE);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.hideLoading();
  }
}
