/*
 * Click listener that copies the time picker's current value into the start or end time field of
 * the gathering history screen.
 */
package com.branotor.pig020.activity;

import android.view.View;

final class GatheringHistoryTextClickListener
  implements View.OnClickListener
{
  final GatheringHistoryActivity activity;
  private final int target;

  GatheringHistoryTextClickListener(GatheringHistoryActivity activity, int target)
  {
    this.activity = activity;
    this.target = target;
  }

  @Override
  public final void onClick(View v)
  {
    // target 1 fills the start time; any other value fills the end time.
    if (this.target == 1)
    {
      this.activity.startTimeView.setText(this.activity.timePicker.getTime());
      return;
    }
    this.activity.endTimeView.setText(this.activity.timePicker.getTime());
  }
}
