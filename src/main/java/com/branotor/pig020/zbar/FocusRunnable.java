package com.branotor.pig020.zbar;

/**
 * Re-triggers camera autofocus while the activity is still scanning, closing the one-second focus
 * loop.
 */
final class FocusRunnable implements Runnable {
	final CaptureActivity activity;

	FocusRunnable(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.scanning) {
			activity.camera.autoFocus(activity.autoFocusCallback);
		}

	}
}
