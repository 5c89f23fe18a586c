/*
 * Re-issues autofocus when posted, but only while the fragment is scanning, so the one-second
 * focus loop ends once a code has been read.
 */
package com.branotor.pig020.fragment;

final class AutoFocusRunnable implements Runnable {
    final VerificationFragment fragment;

    AutoFocusRunnable(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.scanning) fragment.camera.autoFocus(fragment.autoFocusCallback);
    }
}
