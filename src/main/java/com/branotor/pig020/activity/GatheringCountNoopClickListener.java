/*
 * Click listener for the gathering count screen whose onClick does nothing, so a view it is set on
 * takes taps without effect.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class GatheringCountNoopClickListener
  implements View.OnClickListener
{
  final GatheringCountActivity activity;

  GatheringCountNoopClickListener(GatheringCountActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
  }
}
