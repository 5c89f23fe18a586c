package com.branotor.pig020.utils.timepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.branotor.pig020.R;

/**
 * The date wheels of view_dialog_date_time_picker. The chosen date reads as "y-M-d" without
 * padding, e.g. "2024-3-9", the form the list screens send and check.
 */
public class DatePickerView {

	/** The picker takes at most a third of this height. */
	public int screenHeight;
	private final DatePicker datePicker;

	public DatePickerView(View view) {
		datePicker = (DatePicker) view.findViewById(R.id.date_picker_view);
	}

	/**
	 * Shows the given date; month runs from 1 to 12.
	 */
	public void initDate(int year, int month, int day) {
		// Left at 0, the picker keeps the height from its layout.
		if (screenHeight > 0) {
			// For example, a 1920 px screen gives a 640 px picker.
			datePicker.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 3));
		}
		// DatePicker counts months from 0, so March (3) goes in as 2; getTime adds the 1 back.
		datePicker.updateDate(year, month - 1, day);
	}

	public String getTime() {
		return datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
	}
}
