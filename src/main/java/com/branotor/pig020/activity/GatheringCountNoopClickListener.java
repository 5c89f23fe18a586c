package com.branotor.pig020.activity;

import android.view.View;

final class GatheringCountNoopClickListener
  implements View.OnClickListener
{
  final GatheringCountActivity activity;

  GatheringCountNoopClickListener(GatheringCountActivity paramGatheringCountActivity)
  {
    this.activity = paramGatheringCountActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
