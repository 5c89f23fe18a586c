/*
 * Clears the whole amount on a long press and returns false, so the long press is not reported as
 * handled.
 */
package com.branotor.pig020.fragment;

import android.view.View;

final class GatheringLongClickListener implements View.OnLongClickListener {
    final GatheringFragment fragment;

    GatheringLongClickListener(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        fragment.amountEdit.setText("");
        return false;
    }
}
