package com.branotor.pig020.activity;

import android.view.View;

final class GatheringHistoryNoopClickListener
  implements View.OnClickListener
{
  final GatheringHistoryActivity activity;

  GatheringHistoryNoopClickListener(GatheringHistoryActivity paramGatheringHistoryActivity)
  {
    this.activity = paramGatheringHistoryActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
