/*
 * Handles the HTTP reply for one page of the gathering count list. onStart shows the activity's
 * loading indicator, and onSuccess or onFailure hides it again. On success the JSON is parsed and
 * the activity's records are cleared on a refresh or added to otherwise. canLoadMore is then
 * worked out again, and a summary line with the count and amount highlighted is built. When there
 * is no valid data and no records, the filter layout is shown instead. The refresh flag decides
 * both the clearing and how an empty page is treated.
 */
package com.branotor.pig020.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.entity.GatheringCountVo;
import com.branotor.pig020.utils.json.JsonHelper;

final class GatheringCountRequestCallBack extends RequestCallBack<String>
{
  final GatheringCountActivity activity;
  private final boolean refresh;

  GatheringCountRequestCallBack(GatheringCountActivity activity, boolean refresh)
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
    GatheringCountVo counts = new JsonHelper<GatheringCountVo>().parse(this.activity.activity, GatheringCountVo.class, responseInfo.result);
    if (this.refresh)
      this.activity.records.clear();
    // A load-more reply with an empty list still passes and works out the totals again; only a
    // refresh needs at least one record.
    if ((counts != null) && (counts.getError().equals("0")) && (counts.getData() != null) && ((!this.refresh) || (counts.getData().size() != 0)))
    {
      this.activity.totalLabel.setVisibility(View.VISIBLE);
      this.activity.filterLayout.setVisibility(View.GONE);
      this.activity.records.addAll(counts.getData());
      this.activity.offset = 0;
      // offset is rebuilt from every record, not just the new page, as the sum of each ordnum;
      // ordnum and tcount must be numeric text or Integer.parseInt throws.
      for (int i = 0; i < this.activity.records.size(); i++)
      {
        this.activity.offset += Integer.parseInt(this.activity.records.get(i).getOrdnum());
      }
      if (this.activity.offset < Integer.parseInt(counts.getTcount()))
        this.activity.canLoadMore = true;
      else
        this.activity.canLoadMore = false;
      SpannableString totalText = new SpannableString("共 " + counts.getTcount() + " 单," + "合计 " + counts.getTmoney() + " 元");
      // Highlight the order count and the total amount
      totalText.setSpan(new TextAppearanceSpan(this.activity.activity, R.style.StyleForGatheringCountOne), 2, 2 + counts.getTcount().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // Example: tcount "12" and tmoney "30.5" give a 16-character string; the count span is
      // [2,4), and the amount span starts at 8+2=10 and stops at 15, just before the final 元.
      totalText.setSpan(new TextAppearanceSpan(this.activity.activity, R.style.StyleForGatheringCountTow), 8 + counts.getTcount().length(), -1 + totalText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      this.activity.totalLabel.setText(totalText, TextView.BufferType.SPANNABLE);
    }
    else if (this.activity.records.isEmpty())
    {
      this.activity.totalLabel.setVisibility(View.GONE);
      this.activity.filterLayout.setVisibility(View.VISIBLE);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.hideLoading();
  }
}
