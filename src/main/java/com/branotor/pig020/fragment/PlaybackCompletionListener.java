/*
 * Rewinds the beep player to its start after each playback, so the next successful scan plays the
 * sound from the beginning.
 */
package com.branotor.pig020.fragment;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VerificationFragment fragment;

    PlaybackCompletionListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
