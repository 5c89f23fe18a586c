/*
 * Opens the custom keypad when the amount area is touched while it is hidden, swapping the
 * container out for the charge layout with matching animations.
 */
package com.branotor.pig020.fragment;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class GatheringTouchListener implements View.OnTouchListener {
    final GatheringFragment fragment;

    GatheringTouchListener(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (fragment.chargeLayout.getVisibility() == View.GONE) {
            // TYPE_NULL keeps the soft keyboard from opening over the custom keypad.
            fragment.amountEdit.setInputType(InputType.TYPE_NULL);
            fragment.chargeLayout.startAnimation(fragment.inAnimation);
            fragment.chargeLayout.setVisibility(View.VISIBLE);
            fragment.container.startAnimation(fragment.outAnimation);
            fragment.container.setVisibility(View.GONE);
            // Reports the touch as a click, as Android expects of touch listeners that act on
            // touches, so accessibility services see it.
            v.performClick();
        }
        // Consuming every touch keeps the field's own touch handling from running, including when
        // the keypad is already open.
        return true;
    }
}
