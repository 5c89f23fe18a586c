package com.branotor.pig020.zbar;

/**
 * Each run asks for one more focus cycle, which keeps the focus loop going.
 */
final class FocusRunnable implements Runnable {
	final CaptureActivity outerInstance;

	FocusRunnable(CaptureActivity activity) {
		this.outerInstance = activity;
	}

	@Override
	public final void run() {
		// Once a code is found or the activity pauses, scanning is false and the loop stops here.
		if (outerInstance.scanning) {
			outerInstance.camera.autoFocus(outerInstance.autoFocusCallback);
		}

	}
}
