/*
 * Turns keypad button presses into edits of the amount field by reading each button's label: a
 * decimal point, the charge label, or anything else, which is appended as a digit.
 */
package com.branotor.pig020.fragment;

import android.view.View;
import android.widget.Button;

import com.branotor.pig020.R;

final class GatheringKeypadListener implements View.OnClickListener {
    final GatheringFragment fragment;

    GatheringKeypadListener(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Works only on Button views; any other view throws ClassCastException here.
        Button b = (Button) v;
        if (b.getText().toString().equals(".")) {
            // A point needs a leading digit and only one may exist: "" stays "", "12" becomes
            // "12.", and "12.5" is unchanged.
            if (fragment.amountEdit.getText().toString().length() != 0 &&
                    !fragment.amountEdit.getText().toString().contains(".")) {
                fragment.amountEdit.setText(fragment.amountEdit.getText().toString() + b.getText().toString());
                fragment.amountEdit.setSelection(fragment.amountEdit.getText().toString().length());
            }
        } else if (b.getText().toString().equals(fragment.getResources().getString(R.string.gathering_charge))) {
            // Same closing sequence as iv_minus in GatheringDeleteListener, including the 500 ms
            // delayed message.
            fragment.chargeLayout.startAnimation(fragment.outAnimation);
            fragment.chargeLayout.setVisibility(View.GONE);
            fragment.container.startAnimation(fragment.inAnimation);
            fragment.resultHandler.sendEmptyMessageDelayed(1, 500);
        } else {
            // A lone "0" blocks further digits, so "0" plus "5" stays "0", while "0." plus "5"
            // gives "0.5".
            if (!fragment.amountEdit.getText().toString().equals("0")) {
                fragment.amountEdit.setText(fragment.amountEdit.getText().toString() + b.getText().toString());
                fragment.amountEdit.setSelection(fragment.amountEdit.getText().toString().length());
            }
        }
    }
}
