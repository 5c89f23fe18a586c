package com.branotor.pig020.utils;

/**
 * What a MessageDialog's buttons do: the OK button calls onConfirm, the cancel button onCancel.
 */
public interface DialogListener {

	/**
	 * Neither call closes the dialog; the listener must dismiss it itself.
	 */
	void onConfirm();

	void onCancel();
}
