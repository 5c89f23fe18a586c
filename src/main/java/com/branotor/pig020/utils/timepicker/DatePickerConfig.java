package com.branotor.pig020.utils.timepicker;

import android.content.Context;

/**
 * The screen facts a date picker is sized by.
 */
public class DatePickerConfig {

	private final Context context;

	public DatePickerConfig(Context context) {
		this.context = context;
	}

	public int getScreenHeight() {
		// In pixels, and read on each call rather than stored.
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
