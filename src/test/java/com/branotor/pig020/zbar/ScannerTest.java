package com.branotor.pig020.zbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.View;

import com.branotor.pig020.R;
import com.branotor.pig020.TillTest;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.common.AppConfig;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The scanner. */
public class ScannerTest extends TillTest {

	/** A phone whose camera can't be opened: no camera, or no permission for it. */
	@Implements(Camera.class)
	public static class NoCamera extends ShadowCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	/** Opens the scanner from the coupon tab. */
	private CaptureActivity couponScanner(MainActivity main) throws InterruptedException {
		Thread.sleep(600); // a second tap within half a second is dropped as a double tap
		click(main, R.id.llyt_tab_verification);
		return next(main, CaptureActivity.class);
	}

	/**
	 * Waits for a dialog other than the one already open, so a stale dialog from an earlier scan
	 * can't satisfy the wait; the title is checked before the message is returned.
	 */
	private static String checkCoupon(CaptureActivity scanner, String code) throws Exception {
		android.app.Dialog before = latestDialog();
		Frames.show(scanner, code, BarcodeFormat.QR_CODE);
		waitUntil(() -> latestDialog() != before && latestDialog() instanceof MessageDialog);
		assertEquals("温馨提示", text(latestDialog().getWindow().getDecorView(), R.id.dialog_title));
		return text(latestDialog().getWindow().getDecorView(), R.id.dialog_message);
	}

	@Test
	public void aCouponIsCheckedOnce() throws Exception {
		MainActivity main = logInAs(false);
		CaptureActivity scanner = couponScanner(main);
		assertEquals("卡券核销", text(scanner.getWindow().getDecorView(), R.id.capture_title_textview));
		// A blank frame with no code must be ignored, leaving the scanner open.
		Frames.show(scanner, null, null);
		assertFalse(scanner.isFinishing());
		// With the back end refusing, the check fails with a toast only, and the scanner must stay
		// usable for the retry below.
		backEnd.unavailable = true;
		Frames.show(scanner, "880000000001", BarcodeFormat.QR_CODE);
		waitUntil(() -> "请求失败，请稍后重试".equals(latestToast()));
		backEnd.unavailable = false;
		assertEquals("核销成功：满50减10", checkCoupon(scanner, "880000000001"));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(scanner.beepPlayer).getState());
		// The vibrator shadow records the duration last asked for: 200 ms after a successful
		// check.
		assertEquals(200, shadowOf((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Confirming the result dialog is what closes the scanner.
		latestDialog().findViewById(R.id.dialog_ok).performClick();
		assertTrue(scanner.isFinishing());

		// Each check opens a fresh scanner from the tab; the back end keeps checked codes, so the
		// same code is now refused and 880000000009 gets the not-found message.
		assertEquals("该卡券已核销", checkCoupon(couponScanner(main), "880000000001"));
		assertEquals("卡券不存在", checkCoupon(couponScanner(main), "880000000009"));
	}

	@Test
	public void otherModesReturnTheCode() throws Exception {
		Activity from = logInAs(true);
		// IS_FROM 2 gives the refund title, and a read code is handed back as the result rather
		// than checked.
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
				new android.content.Intent(from, CaptureActivity.class).putExtra("IS_FROM", 2)).setup().get();
		assertEquals("扫码退款", text(scanner.getWindow().getDecorView(), R.id.capture_title_textview));
		// A one-dimensional EAN-13 code is read too; Frames draws it half as tall as it is wide.
		Frames.show(scanner, "6901234567892", BarcodeFormat.EAN_13);
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
		assertEquals("6901234567892", shadowOf(scanner).getResultIntent().getStringExtra("Code"));

		// With no IS_FROM extra, the hint row is hidden and the second option selects tab 1 and
		// finishes the scanner.
		scanner = Robolectric.buildActivity(CaptureActivity.class, new android.content.Intent(from, CaptureActivity.class))
				.setup().get();
		assertEquals(View.GONE, scanner.findViewById(R.id.capture_hint_layout).getVisibility());
		click(scanner, R.id.capture_option_two_layout);
		assertEquals(1, AppConfig.selectedTab);
		assertTrue(scanner.isFinishing());
	}

	@Test
	@Config(shadows = NoCamera.class)
	public void withoutACameraTheScannerSaysSoAndCloses() throws Exception {
		// With NoCamera, opening the scanner shows a notice with only an OK button, and OK
		// finishes the activity.
		CaptureActivity scanner = couponScanner(logInAs(true));
		MessageDialog dialog = (MessageDialog) latestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("注意", text(dialog.getWindow().getDecorView(), R.id.dialog_title));
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertTrue(scanner.isFinishing());
	}
}
