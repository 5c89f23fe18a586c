/*
 * Activity that opens the camera, decodes barcodes from its preview with ZBar, and either returns
 * the result or uploads it. initData reads the IS_FROM extra into fromMode, sets the title, opens
 * the camera, configures the scanner, adds a CameraPreview, starts preview and autofocus, and
 * prepares a beep. The package-private fields are shared with helper classes: PreviewScanner reads
 * scanner, camera, fromMode and the beep fields; FocusRunnable and AutoFocusCallbackImpl use
 * handler and scanning to repeat autofocus; ScanUploadCallback restarts the preview. onPause
 * releases the camera and onDestroy the beep player.
 */
package com.branotor.pig020.zbar;

import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.activity.BABaseActivity;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.common.AppConfig;

import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;

/**
 * Scanner activity for Android.
 */
public class CaptureActivity extends BABaseActivity implements View.OnClickListener {
	static {
		// Loaded once when the class initializes, before initData creates any ImageScanner.
		System.loadLibrary("iconv");
	}

	/**
	 * These three callbacks are built in field initializers, so they exist before initData hands
	 * them to the camera and preview; each keeps a reference back to this activity.
	 */
	Runnable doAutoFocus = new FocusRunnable(this);

	Camera.PreviewCallback previewCb = new PreviewScanner(this);

	// Mimic continuous auto-focusing
	Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallbackImpl(this);

	private CameraPreview cameraPreview;
	private LinearLayout backButton;
	private TextView titleView;
	private LinearLayout hintLayout;
	private LinearLayout optionOneLayout;
	private LinearLayout optionTwoLayout;
	private LinearLayout optionThreeLayout;
	private ImageView optionOneIcon;
	private ImageView optionTwoIcon;
	private ImageView optionThreeIcon;
	private ImageView hintIcon;
	private TextView tabLabel1;
	private TextView tabLabel2;
	private TextView tabLabel3;
	private TextView tabLabel4;

	/**
	 * Created in initData; AutoFocusCallbackImpl posts doAutoFocus on it.
	 */
	Handler handler;
	Camera camera;
	ImageScanner scanner;
	/**
	 * Cleared in initData when the ringer is not in normal mode; PreviewScanner checks it before
	 * starting the beep.
	 */
	boolean playBeep = true;
	MediaPlayer beepPlayer;
	/**
	 * True while frames are being decoded; it is set false on a successful decode and in onPause,
	 * so FocusRunnable stops requesting autofocus.
	 */
	boolean scanning = true;
	/**
	 * Taken from the IS_FROM extra: 1 uploads the scanned code and any other value returns it as
	 * the activity result; 0 also hides the hint layout.
	 */
	int fromMode = 0;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_capture;
	}

	@Override
	protected final void initViews() {
		backButton = (LinearLayout) findViewById(R.id.capture_back_button);
		titleView = (TextView) findViewById(R.id.capture_title_textview);
		hintLayout = (LinearLayout) findViewById(R.id.capture_hint_layout);
		optionOneLayout = (LinearLayout) findViewById(R.id.capture_option_one_layout);
		optionTwoLayout = (LinearLayout) findViewById(R.id.capture_option_two_layout);
		optionThreeLayout = (LinearLayout) findViewById(R.id.capture_option_three_layout);
		optionOneIcon = (ImageView) findViewById(R.id.capture_option_one_image);
		optionTwoIcon = (ImageView) findViewById(R.id.capture_option_two_image);
		optionThreeIcon = (ImageView) findViewById(R.id.capture_option_three_image);
		hintIcon = (ImageView) findViewById(R.id.capture_hint_image);
		tabLabel1 = (TextView) findViewById(R.id.capture_tab_one_textview);
		tabLabel2 = (TextView) findViewById(R.id.capture_tab_two_textview);
		tabLabel3 = (TextView) findViewById(R.id.capture_tab_three_textview);
		tabLabel4 = (TextView) findViewById(R.id.capture_tab_four_textview);
	}

	@Override
	protected final void initData() {
		optionOneIcon.setImageResource(R.drawable.ic_friend);
		optionTwoIcon.setImageResource(R.drawable.ic_pending);
		optionThreeIcon.setImageResource(R.drawable.ic_scan);
		hintIcon.setImageResource(R.drawable.ic_bang);
		tabLabel1.setTextColor(getResources().getColor(R.color.common_blue));
		tabLabel2.setTextColor(getResources().getColor(R.color.common_blue));
		tabLabel3.setTextColor(getResources().getColor(R.color.common_blue));
		tabLabel4.setTextColor(getResources().getColor(R.color.label_green));
		fromMode = getIntent().getIntExtra("IS_FROM", 0);
		backButton.setVisibility(View.VISIBLE);
		if (fromMode == 0) {
			titleView.setText(getResources().getString(R.string.risk));
			hintLayout.setVisibility(View.GONE);
		} else if (fromMode == 1) {
			titleView.setText(getResources().getString(R.string.list_reporting));
		} else if (fromMode == 2) {
			titleView.setText(getResources().getString(R.string.reported_these_days));
		}
		// The portrait lock pairs with the 90-degree display orientation set in CameraPreview.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		handler = new Handler();
		camera = openCamera();
		// A null camera means openCamera failed, so no scanner or preview is set up.
		if (camera != null) {
			scanner = new ImageScanner();
			// A density of 3 makes ZBar sample every third row and column, so fewer pixels are
			// scanned per frame.
			scanner.setConfig(0, Config.X_DENSITY, 3);
			scanner.setConfig(0, Config.Y_DENSITY, 3);
			cameraPreview = new CameraPreview(this, camera, previewCb, autoFocusCallback);
			FrameLayout preview = (FrameLayout) findViewById(R.id.capture_framelayout);
			preview.addView(cameraPreview);
			// The preview is started here as well as in CameraPreview.surfaceChanged, which stops
			// it and restarts it once the surface is ready.
			camera.setPreviewCallback(previewCb);
			camera.startPreview();
			scanning = true;
			camera.autoFocus(autoFocusCallback);
			AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
			// Silent and vibrate ringer modes turn off the beep for this screen.
			if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
				playBeep = false;
			}
			// beepPlayer is left null if the raw resource cannot be loaded, and PreviewScanner
			// then skips the beep.
			if (playBeep && beepPlayer == null) {
				setVolumeControlStream(AudioManager.STREAM_MUSIC);
				beepPlayer = new MediaPlayer();
				beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				beepPlayer.setOnCompletionListener(beepListener);

				AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.zbar_beep);
				try {
					beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
					file.close();
					// A fixed low volume is used on both channels; prepare runs synchronously, so
					// start() can be called later without waiting.
					beepPlayer.setVolume(0.1f, 0.1f);
					beepPlayer.prepare();
				} catch (IOException e) {
					beepPlayer = null;
				}
			}
		}
	}

	@Override
	protected final void initListeners() {
		backButton.setOnClickListener(this);
		optionOneLayout.setOnClickListener(this);
		optionTwoLayout.setOnClickListener(this);
		optionThreeLayout.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// The reverse transition applies only when the screen was opened in upload mode (fromMode
		// 1).
		super.onBackPressed();
		finish();
		if (fromMode == 1)
			overridePendingTransition(R.anim.activity_forward_reverse_in, R.anim.activity_forward_reverse_out);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.capture_back_button) {
			onBackPressed();
		} else if (v.getId() == R.id.capture_option_one_layout) {
			// Each option records a tab index of 0, 1 or 2 in the shared AppConfig and closes the
			// scanner.
			AppConfig.selectedTab = 0;
			finish();
		} else if (v.getId() == R.id.capture_option_two_layout) {
			AppConfig.selectedTab = 1;
			finish();
		} else if (v.getId() == R.id.capture_option_three_layout) {
			AppConfig.selectedTab = 2;
			finish();
		}
	}

	/**
	 * Returns the opened camera, or null if Camera.open throws; in that case it shows a
	 * non-cancelable dialog whose listener finishes the activity on confirm.
	 */
	private Camera openCamera() {
		Camera c = null;
		try {
			c = Camera.open();
		} catch (Exception e) {
			final MessageDialog mDialog = new MessageDialog(activity);
			mDialog.setOneButton();
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setTitleText(getResources().getString(R.string.caution));
			mDialog.setMessageText(getResources().getString(R.string.no_camera));
			mDialog.setDialogListener(new CancelFinishListener(this, mDialog));
			mDialog.show();
		}
		return c;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (camera != null) {
			// scanning is cleared first so a pending FocusRunnable skips the camera, and the
			// callback is removed before release so no frame reaches PreviewScanner afterwards.
			scanning = false;
			camera.setPreviewCallback(null);
			camera.release();
			// Nulling the camera lets ScanUploadCallback skip restarting a released camera.
			camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player exists only if the beep was prepared; releasing it frees its media resources.
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
	}

	/** When the beep has finished playing, rewind to queue up another one. */
	private final MediaPlayer.OnCompletionListener beepListener = new ReplayOnCompletion(this);
}
