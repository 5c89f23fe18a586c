/*
 * Receives the delayed message 1 sent when the keypad closes and then makes the container visible;
 * other message codes are ignored.
 */
package com.branotor.pig020.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GatheringHandler extends Handler {
    final GatheringFragment fragment;

    GatheringHandler(GatheringFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.container.setVisibility(View.VISIBLE);
        }
    }
}
