/*
 * Click listener that copies the time picker's current value into one of the two date fields of
 * the gathering count screen.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class GatheringCountTextClickListener
  implements View.OnClickListener
{
  final GatheringCountActivity activity;
  private final int target;

  GatheringCountTextClickListener(GatheringCountActivity activity, int target)
  {
    this.activity = activity;
    this.target = target;
  }

  @Override
  public final void onClick(View v)
  {
    // target 1 fills the start date; any other value fills the end date.
    if (this.target == 1)
    {
      this.activity.startDateText.setText(this.activity.timePicker.getTime());
      return;
    }
    this.activity.endDateText.setText(this.activity.timePicker.getTime());
  }
}
