/*
 * Runs the camera barcode scanner screen. loadData opens the camera, configures ZBar, attaches the
 * preview, starts both frame decoding and the autofocus loop, and prepares a short beep. The
 * package's helper classes read and write its package-private fields, and the scanning flag turns
 * decoding and the focus loop off after a hit and back on after a failed verification. loadData
 * uses rootView, so it needs the layout to exist, and onDestroyView releases the camera and the
 * player.
 */
package com.branotor.pig020.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.branotor.pig020.R;
import com.branotor.pig020.fragment.base.BaseFragment;
import com.branotor.pig020.gridview.FavorClickListener;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.zbar.CameraPreview;

import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;

public class VerificationFragment extends BaseFragment implements View.OnClickListener, FavorClickListener {
    private CameraPreview preview;
    /**
     * Created in loadData on the calling thread; AutoFocusCallbackListener posts the next focus
     * attempt through it.
     */
    Handler handler;
    Camera camera;
    ImageScanner scanner;
    /**
     * beepEnabled is cleared when the ringer is silent or set to vibrate; scanning gates
     * AutoFocusRunnable and is cleared after a decode and when the view is destroyed.
     */
    boolean beepEnabled = true, scanning = true;
    MediaPlayer mediaPlayer;
    Runnable autoFocusRunnable = new AutoFocusRunnable(this);
    Camera.PreviewCallback previewCallback = new PreviewFrameCallback(this);
    Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallbackListener(this);

    // ZBar's native decoder depends on iconv
    static {
        System.loadLibrary("iconv");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_verification;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void loadData() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler = new Handler();
        // Camera.open() returns null on devices without a back-facing camera; then no dialog
        // appears, and setup is skipped just as when opening throws.
        camera = openCamera();
        if (camera != null) {
            scanner = new ImageScanner();
            // A density of 3 makes ZBar scan every third line in each direction, trading some
            // accuracy for speed.
            scanner.setConfig(0, Config.X_DENSITY, 3);
            scanner.setConfig(0, Config.Y_DENSITY, 3);
            preview = new CameraPreview(activity, camera, previewCallback, autoFocusCallback);
            FrameLayout cameraPreview = (FrameLayout) rootView.findViewById(R.id.cameraPreview);
            cameraPreview.addView(preview);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            scanning = true;
            camera.autoFocus(autoFocusCallback);
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                beepEnabled = false;
            }
            // The null check keeps a later loadData from building a second player while one still
            // exists.
            if (beepEnabled && mediaPlayer == null) {
                // Lets the volume keys adjust the music stream that the beep plays on.
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(completionListener);

                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                            file.getLength());
                    // MediaPlayer allows the caller to close the descriptor as soon as
                    // setDataSource returns.
                    file.close();
                    mediaPlayer.setVolume(0.1f, 0.1f);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    // A null player makes PreviewFrameCallback skip the beep.
                    mediaPlayer = null;
                }
            }
        }
    }

    @Override
    public final void setListeners() {
    }

    /**
     * Frees the camera and the beep player when the view goes; loadData opens them again with a new
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (camera != null) {
            // Clearing scanning first makes any still-posted AutoFocusRunnable do nothing, and
            // removing the preview callback stops frame delivery before the camera is released.
            scanning = false;
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public final boolean handleBackPress() {
        return false;
    }

    @Override
    public final void onFavorClick(int position) {
    }

    private Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            // The prompt is non-cancelable and ignores outside touches; its single button goes to
            // CameraErrorDialogListener.
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setOneButton();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitleText(getResources().getString(R.string.prompt));
            dialog.setMessageText(getResources().getString(R.string.gathering_ask_camera));
            dialog.setDialogListener(new CameraErrorDialogListener(this, dialog));
            dialog.show();
        }
        return c;
    }

    /**
     * Field initializers run at construction, so this is set before loadData uses it even though
     * it is declared last.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);
}
