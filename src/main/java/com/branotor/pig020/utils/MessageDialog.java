package com.branotor.pig020.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branotor.pig020.R;

/**
 * A message with a title and an OK and a cancel button, or the OK button alone. Without a
 * listener either button just closes the dialog.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

	private TextView titleText;
	private TextView messageText;
	private Button cancelButton;
	private DialogListener dialogListener;

	/**
	 * All views are looked up here once, so the setters may run before show.
	 */
	public MessageDialog(Context context) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.view_dialog);
		titleText = (TextView) findViewById(R.id.dialog_title);
		messageText = (TextView) findViewById(R.id.dialog_message);
		cancelButton = (Button) findViewById(R.id.dialog_cancel);
		// Both buttons share onClick, which tells them apart by id.
		cancelButton.setOnClickListener(this);
		findViewById(R.id.dialog_ok).setOnClickListener(this);
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void setMessageText(String message) {
		messageText.setText(message);
	}

	/**
	 * Leaves the OK button alone.
	 */
	public void setOneButton() {
		cancelButton.setVisibility(View.GONE);
	}

	public void setDialogListener(DialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public void onClick(View v) {
		// A button closes the dialog only when there is no listener. With one, the dialog stays
		// open until the listener dismisses it.
		if (dialogListener == null) {
			dismiss();
		} else if (v.getId() == R.id.dialog_ok) {
			dialogListener.onConfirm();
		} else {
			dialogListener.onCancel();
		}
	}
}
