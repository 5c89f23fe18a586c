/*
 * A dialog in the MyDialog style whose content is the view_loading_dialog layout, set when it is
 * built.
 */
package com.branotor.pig020.utils;

import android.app.Dialog;
import android.content.Context;

import com.branotor.pig020.R;

/**
 * Shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.view_loading_dialog);
	}
}
