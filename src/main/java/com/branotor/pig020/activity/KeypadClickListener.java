/*
 * Handles taps on the gathering screen's custom keypad by reading the tapped button's label and
 * editing the activity's price field, then keeping the cursor at the end of the text. A dot is
 * added only after at least one character and only if no dot is present yet. The button whose
 * label matches the hide string resource animates the keyboard away. Any other label is appended
 * unless the field holds exactly "0".
 */
package com.branotor.pig020.activity;

import android.view.View;
import android.widget.Button;

import com.branotor.pig020.R;

final class KeypadClickListener implements View.OnClickListener {
    final GatheringActivity activity;

    KeypadClickListener(GatheringActivity gatheringActivity) {
        activity = gatheringActivity;
    }

    @Override
    public final void onClick(View view) {
        String dotString = ((Button) view).getText().toString();
        if (dotString.equals(".")) {
            if ((activity.priceInput.getText().toString().length() != 0) && (!activity.priceInput.getText().toString().contains("."))) {
                activity.priceInput.setText(activity.priceInput.getText().toString() + dotString);
                activity.priceInput.setSelection(activity.priceInput.getText().toString().length());
            }
        } else if (dotString.equals(activity.getResources().getString(R.string.text_88336))) {
            activity.keyboardLayout.startAnimation(activity.hideAnim);
            activity.keyboardLayout.setVisibility(View.GONE);
        } else {
            // Blocks a leading zero followed by a digit: once the field is "0", a "5" is ignored,
            // so "05" never forms, while "0." still comes through the dot branch.
            if (!activity.priceInput.getText().toString().equals("0")) {
                activity.priceInput.setText(activity.priceInput.getText().toString() + dotString);
                activity.priceInput.setSelection(activity.priceInput.getText().toString().length());
            }
        }
    }
}
