/*
 * When the beep finishes, the player is rewound to the start so the next scan can play it again.
 */
package com.branotor.pig020.zbar;

import android.media.MediaPlayer;

final class ReplayOnCompletion implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;

	ReplayOnCompletion(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
