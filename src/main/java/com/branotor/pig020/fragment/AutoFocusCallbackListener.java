/*
 * Keeps the camera refocusing while scanning: each finished autofocus, whether it succeeded or
 * not, schedules the fragment's autofocus runnable one second later.
 */
package com.branotor.pig020.fragment;

import android.hardware.Camera;

final class AutoFocusCallbackListener implements Camera.AutoFocusCallback {
    final VerificationFragment fragment;

    AutoFocusCallbackListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        fragment.handler.postDelayed(fragment.autoFocusRunnable, 1000);
    }
}
