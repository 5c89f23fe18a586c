/*
 * Handles the two icon buttons of the gathering amount entry: iv_minus hides the keypad and brings
 * back the container, and iv_plus deletes the last typed character.
 */
package com.branotor.pig020.fragment;

import android.view.View;

import com.branotor.pig020.R;

final class GatheringDeleteListener implements View.OnClickListener {
    final GatheringFragment fragment;

    GatheringDeleteListener(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_minus) {
            fragment.chargeLayout.startAnimation(fragment.outAnimation);
            fragment.chargeLayout.setVisibility(View.GONE);
            fragment.container.startAnimation(fragment.inAnimation);
            // The container is animated in now but is only made visible by GatheringHandler when
            // message 1 arrives 500 ms later.
            fragment.resultHandler.sendEmptyMessageDelayed(1, 500);
        } else if (v.getId() == R.id.iv_plus) {
            // Example: "12.5" becomes "12.", and an empty amount is left as it is.
            if (fragment.amountEdit.getText().toString().length() > 0) {
                fragment.amountEdit.setText(fragment.amountEdit.getText().toString().substring(0,
                        fragment.amountEdit.getText().toString().length() - 1));
                fragment.amountEdit.setSelection(fragment.amountEdit.getText().toString().length());
            }
        }
    }
}
