package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.StandInBackEnd;

import cn.jpush.android.api.JPushInterface;

import com.branotor.pig020.activity.LoginActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.gridview.FavorViewPager;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.zbar.CaptureActivity;
import com.branotor.pig020.zbar.Frames;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * What every job's test starts from: the stand-in back end running and emptied, and the app
 * started from its launcher, as a user reaches each screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TillTest {

	/**
	 * Accounts the back end accepts; a wrong password is refused.
	 */
	protected static final String MERCHANT = "shop01", MERCHANT_PASSWORD = "123456";
	protected static final String EMPLOYEE = "clerk01", EMPLOYEE_PASSWORD = "654321";

	/**
	 * Given to the device as its Android id in setup; the push alias is built from it.
	 */
	protected static final String DEVICE_ID = "9774d56d682e549c";

	/**
	 * Controllers of the screens opened by next, so comeBack and recreate can drive them; only
	 * those screens are in it.
	 */
	private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

	protected StandInBackEnd backEnd;

	@Before
	public void startBackEnd() {
		// The back end is emptied, so no payment or login carries over from another test.
		backEnd = StandInBackEnd.start();
		backEnd.reset();
		SCREENS.clear();
		// AppConfig fields are static and outlive a test, so the tab starts again at 0.
		AppConfig.currentTab = 0;
		// The alias is static too; a value left from an earlier test would satisfy tests that wait
		// for it.
		JPushInterface.alias = null;
		// the beeps are plain tones; Robolectric's media player only needs to know how long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		// a device has an Android id; Robolectric's has none until it is given one
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, DEVICE_ID);
	}

	/** Runs the main thread until the condition holds, while the back end answers. */
	protected static void waitUntil(BooleanSupplier condition) {
		// The test fails after 15 seconds without the condition.
		long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
		while (System.nanoTime() < end) {
			// Only tasks due now run; back-end answers come from other threads, so the loop sleeps
			// and tries again.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/** Lets the main thread's clock run on, e.g. for a delayed message. */
	protected static void advance(Duration time) {
		// The main looper's clock moves on by the given time, running tasks that fall due.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** Opens the screen the given one started, as the system would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was opened", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup creates, starts and resumes the screen.
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		SCREENS.put(screen.get(), screen);
		return screen.get();
	}

	/** The screen comes to the front again, as when the one above it closes. */
	protected static void comeBack(Activity screen) {
		SCREENS.get(screen).pause().resume();
	}

	/** The screen is built again from its saved state, as after a rotation or process death. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T recreate(T screen) {
		// The rebuilt screen is a new instance and is not put into the map.
		return (T) SCREENS.get(screen).recreate().get();
	}

	/** Starts the activity the manifest names as the launcher. */
	@SuppressWarnings("unchecked")
	protected static Activity launch() throws ClassNotFoundException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.branotor.pig020");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		// The intent names the launcher class, as the system's would.
		main.setClassName("com.branotor.pig020", launcher.activityInfo.name);
		return Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name), main)
				.setup().get();
	}

	/** From the launcher to the login screen. */
	protected static LoginActivity openLogin() throws ClassNotFoundException {
		Activity splash = launch();
		advance(Duration.ofSeconds(2));
		return next(splash, LoginActivity.class);
	}

	/** Fills the login form and presses log in; the merchant or the employee type is chosen first. */
	protected static void logIn(LoginActivity login, boolean merchant, String user, String password) {
		// The type is chosen first, because switching type can clear the password field.
		click(login, merchant ? R.id.tv_merchant_label : R.id.tv_employee_label);
		type(login, R.id.et_username, user);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
	}

	/** Logs in through the login screen and returns the main screen it opens. */
	protected static MainActivity logInAs(boolean merchant) throws ClassNotFoundException {
		LoginActivity login = openLogin();
		logIn(login, merchant, merchant ? MERCHANT : EMPLOYEE, merchant ? MERCHANT_PASSWORD : EMPLOYEE_PASSWORD);
		// The login screen finishes only when login succeeds.
		waitUntil(login::isFinishing);
		return next(login, MainActivity.class);
	}

	/** Taps a tile of the home menu, turning to its page first. */
	protected static void tapTile(MainActivity main, int position) {
		FavorViewPager pager = (FavorViewPager) main.findViewById(R.id.menu_pager);
		// Six tiles to a page: position 7 is page 1, tile 1.
		pager.setCurrentItem(position / 6, false);
		// The main thread runs so the pager lays out the page.
		waitUntil(() -> true);
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView page = (GridView) pager.getChildAt(i);
			// The pager's children are not in page order, so a page is known by its tile count:
			// six on the first, three on the second.
			if (page.getAdapter().getCount() == (position < 6 ? 6 : 3)) {
				page.performItemClick(null, position % 6, position % 6);
				return;
			}
		}
		fail("no tile " + position);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Taps the button that reads the label, e.g. a keypad key. */
	protected static void press(View root, String label) {
		Button key = find(root, label);
		assertNotNull("no key " + label, key);
		key.performClick();
	}

	private static Button find(View view, String label) {
		// Depth first; the first button with the label wins.
		if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button key = find(((ViewGroup) view).getChildAt(i), label);
				if (key != null) {
					return key;
				}
			}
		}
		return null;
	}

	/** Touches a view, as a finger does. */
	protected static void touch(View view) {
		// Down and up at the same spot with no time between, which reads as a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** The scanner request the screen made, as the system receives it. */
	private static ShadowActivity.IntentForResult scannerRequest(Activity from, int requestCode) {
		ShadowActivity.IntentForResult request;
		// Other screens started for a result are skipped until the scanner; the test fails if none
		// is left.
		do {
			request = shadowOf(from).getNextStartedActivityForResult();
			assertNotNull("no scanner was opened", request);
		} while (!request.intent.getComponent().getClassName().equals(CaptureActivity.class.getName()));
		// The scanner is also recorded as a started screen; taking it here keeps next from finding
		// it.
		shadowOf(from).getNextStartedActivity();
		assertEquals(requestCode, request.requestCode);
		return request;
	}

	/** Opens the scanner that the screen asked for, with the request it made. */
	protected static CaptureActivity openScanner(Activity from, int requestCode) {
		return Robolectric.buildActivity(CaptureActivity.class, scannerRequest(from, requestCode).intent).setup().get();
	}

	/** Hands a scanned code back to the screen that opened the scanner, as the scanner does. */
	protected static void returnScan(Activity from, int requestCode, String code) {
		// The scanner's result carries the code under "Code".
		shadowOf(from).receiveResult(scannerRequest(from, requestCode).intent, Activity.RESULT_OK,
				new Intent().putExtra("Code", code));
	}

	/** Scans a QR code and hands the scanner's result back to the screen that opened it. */
	protected static void scanInto(Activity from, int requestCode, String code) throws Exception {
		CaptureActivity scanner = openScanner(from, requestCode);
		Frames.show(scanner, code, BarcodeFormat.QR_CODE);
		// The scanner finishes once it has read a code.
		assertTrue(scanner.isFinishing());
		shadowOf(from).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(),
				shadowOf(scanner).getResultIntent());
	}

	/** Reads the QR code an image view shows. */
	protected static String decode(ImageView image) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// One int per pixel, row by row: width × height.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	protected static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}
}
