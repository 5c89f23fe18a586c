/*
 * Drives VerificationFragment inside a logged-in MainActivity. The fragment is swapped into the
 * content area, then fed camera frames through Robolectric's camera shadow, and the test reads the
 * toast or MessageDialog that each frame leads to. One case shows that a failed request still lets
 * the same code be retried, that a success stops scanning, and that leaving the tab releases the
 * camera. The other case shadows camera opening to fail and checks the permission prompt.
 */
package com.branotor.pig020.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.branotor.pig020.R;
import com.branotor.pig020.TillTest;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.zbar.Frames;
import com.branotor.pig020.zbar.ScannerTest;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** VerificationFragment checks coupons through its own camera. */
public class VerificationFragmentTest extends TillTest {

	/**
	 * Commits the fragment, then blocks until its view exists, because the commit runs later and
	 * callers read the fragment's fields straight after.
	 */
	private static VerificationFragment show(MainActivity main) {
		VerificationFragment fragment = new VerificationFragment();
		main.getSupportFragmentManager().beginTransaction().replace(R.id.fyt_content, fragment).commit();
		waitUntil(() -> fragment.getView() != null);
		return fragment;
	}

	@Test
	public void itChecksAScannedCoupon() throws Exception {
		MainActivity main = logInAs(true);
		VerificationFragment fragment = show(main);
		Camera camera = fragment.camera;
		backEnd.unavailable = true;
		shadowOf(camera).invokePreviewCallback(Frames.frame(camera, "880000000002", BarcodeFormat.QR_CODE));
		waitUntil(() -> "请求失败，请稍后重试".equals(latestToast()));
		backEnd.unavailable = false;
		// Same code again with the server back; scanning is expected to be off as soon as this
		// frame has been handled.
		shadowOf(camera).invokePreviewCallback(Frames.frame(camera, "880000000002", BarcodeFormat.QR_CODE));
		assertFalse(fragment.scanning);
		waitUntil(() -> latestDialog() instanceof MessageDialog && latestDialog().isShowing());
		assertEquals("核销成功：满100减20", text(latestDialog().getWindow().getDecorView(), R.id.dialog_message));
		latestDialog().dismiss();
		// Switching tabs removes the fragment; its view going away is the cue to check the camera
		// was released.
		click(main, R.id.llyt_tab_gathering);
		waitUntil(() -> fragment.getView() == null);
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	@Config(shadows = ScannerTest.NoCamera.class)
	public void withoutACameraItAsksForOne() throws Exception {
		// NoCamera makes Camera.open throw, so the dialog must appear on showing the fragment,
		// without any frame.
		show(logInAs(true));
		MessageDialog dialog = (MessageDialog) latestDialog();
		assertEquals("无法打开相机，请在权限管理中开启相机权限", text(dialog.getWindow().getDecorView(), R.id.dialog_message));
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertFalse(dialog.isShowing());
	}
}
