package com.branotor.pig020.activity;

import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.branotor.pig020.R;
import com.branotor.pig020.entity.GatheringCountVo;
import com.branotor.pig020.entity.GatheringCountVoDetails;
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
    GatheringCountVo counts = (GatheringCountVo)new JsonHelper().parse(this.activity.activity, GatheringCountVo.class, (String)responseInfo.result);
    if (this.refresh)
      this.activity.records.clear();
    if ((counts != null) && (counts.getError().equals("0")) && (counts.getData() != null) && ((!this.refresh) || (counts.getData().size() != 0)))
    {
      this.activity.totalLabel.setVisibility(0);
      this.activity.filterLayout.setVisibility(8);
      this.activity.records.addAll(counts.getData());
      this.activity.offset = 0;
      for (int i = 0; i < this.activity.records.size(); i++)
      {
        GatheringCountActivity localGatheringCountActivity2 = this.activity;
        int j = localGatheringCountActivity2.offset;
        localGatheringCountActivity2.offset = (j + Integer.parseInt(((GatheringCountVoDetails)this.activity.records.get(i)).getOrdnum()));
      }
      if (this.activity.offset < Integer.parseInt(counts.getTcount()))
        this.activity.canLoadMore = true;
      else
        this.activity.canLoadMore = false;
      GatheringCountActivity localGatheringCountActivity1 = this.activity;
      SpannableString totalText = new SpannableString("共 " + counts.getTcount() + " 单," + "合计 " + counts.getTmoney() + " 元");
      // Highlight the order count and the total amount
      totalText.setSpan(new TextAppearanceSpan(this.activity.activity, R.style.StyleForGatheringCountOne), 2, 2 + counts.getTcount().length(), 33);
      totalText.setSpan(new TextAppearanceSpan(this.activity.activity, R.style.StyleForGatheringCountTow), 8 + counts.getTcount().length(), -1 + totalText.length(), 33);
      localGatheringCountActivity1.totalLabel.setText(totalText, TextView.BufferType.SPANNABLE);
    }
    else if (this.activity.records.isEmpty())
    {
      this.activity.totalLabel.setVisibility(8);
      this.activity.filterLayout.setVisibility(0);
    }
    this.activity.adapter.notifyDataSetChanged();
    this.activity.hideLoading();
  }
}
