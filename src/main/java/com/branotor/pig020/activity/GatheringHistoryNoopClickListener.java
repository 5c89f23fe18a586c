/*
 * Click listener for the gathering history screen whose onClick does nothing, so taps on its view
 * have no effect.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class GatheringHistoryNoopClickListener
  implements View.OnClickListener
{
  final GatheringHistoryActivity activity;

  GatheringHistoryNoopClickListener(GatheringHistoryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
  }
}
