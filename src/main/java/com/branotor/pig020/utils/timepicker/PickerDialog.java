/*
 * Builds a dialog from the shared view_dialog layout with its message line hidden, so the content
 * frame holds a caller's picker view instead. builder must be called before any setter or show,
 * because it creates the dialog they all use.
 */
package com.branotor.pig020.utils.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branotor.pig020.R;

/**
 * A dialog around a picker view, with a title and two buttons; each button runs its listener and
 * closes the dialog.
 */
public class PickerDialog {

	private final Context context;
	private Dialog dialog;

	public PickerDialog(Context context) {
		this.context = context;
	}

	public PickerDialog builder() {
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(R.layout.view_dialog);
		// Hides the message text so only the title, content and buttons show.
		dialog.findViewById(R.id.dialog_message).setVisibility(View.GONE);
		return this;
	}

	public void setView(View view) {
		((FrameLayout) dialog.findViewById(R.id.dialog_content)).addView(view);
	}

	public void setTitle(String title) {
		((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		setButton(R.id.dialog_cancel, text, listener);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		setButton(R.id.dialog_ok, text, listener);
	}

	private void setButton(int id, String text, final View.OnClickListener listener) {
		Button button = (Button) dialog.findViewById(id);
		button.setText(text);
		// The wrapper closes the dialog after the caller's listener returns, so that listener
		// still runs while the dialog is open.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
