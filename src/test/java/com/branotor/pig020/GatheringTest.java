/*
 * Drives payment collection through the collect screen, opened from home tiles 0 and 1, and
 * through the main screen's collect tab. Each flow types an amount on the keypad. It then either
 * scans a pay code and reaches the success screen, or asks for a QR charge and reaches a screen
 * whose image must decode to the pay address. Further tests check which keys the keypad accepts,
 * and what an empty amount or a refused code does.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.branotor.pig020.activity.GatheringActivity;
import com.branotor.pig020.activity.GatheringQRCodeActivity;
import com.branotor.pig020.activity.GatheringSuccessActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.utils.MessageDialog;

import java.time.Duration;

import org.junit.Test;

/** Taking a payment on the collect screen and on the collect tab. */
public class GatheringTest extends TillTest {

	/**
	 * An accepted code; the refused case scans the five-digit 12345 instead.
	 */
	private static final String PAY_CODE = "134567890123456789";

	/** Opens the collect screen from its home tile: 0 for TYPE 1, 1 for TYPE 2. */
	private GatheringActivity openCollect(MainActivity main, int tile) {
		tapTile(main, tile);
		return next(main, GatheringActivity.class);
	}

	private static String amount(GatheringActivity collect) {
		return text(collect.getWindow().getDecorView(), R.id.price_input);
	}

	@Test
	public void aScannedCodePaysTheTypedAmount() throws Exception {
		GatheringActivity collect = openCollect(logInAs(true), 0);
		View keys = collect.findViewById(R.id.keyboard_layout);
		press(keys, "1");
		press(keys, "2");
		press(keys, ".");
		press(keys, "5");
		// Keys 1, 2, dot and 5 give 12.5, which the success screen shows with two decimals as
		// 12.50.
		assertEquals("12.5", amount(collect));
		click(collect, R.id.scan_button);
		scanInto(collect, 0, PAY_CODE);
		waitUntil(collect::isFinishing);
		GatheringSuccessActivity success = next(collect, GatheringSuccessActivity.class);
		View screen = success.getWindow().getDecorView();
		assertEquals("¥ 12.50", text(screen, R.id.tv_amount));
		// Tile 0 pays through the first channel; the next test expects tile 1 to name the other.
		assertEquals("微信支付", text(screen, R.id.tv_pay_type));
		// The pay time must have the shape dddd-dd-dd dd:dd:dd.
		assertTrue(text(screen, R.id.tv_pay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void theSecondTypePaysThroughTheOtherChannel() throws Exception {
		GatheringActivity collect = openCollect(logInAs(false), 1);
		assertEquals("二维码收款", text(collect.getWindow().getDecorView(), R.id.title_text));
		press(collect.findViewById(R.id.keyboard_layout), "8");
		click(collect, R.id.scan_button);
		scanInto(collect, 0, PAY_CODE);
		waitUntil(collect::isFinishing);
		View screen = next(collect, GatheringSuccessActivity.class).getWindow().getDecorView();
		// A single key 8 becomes 8.00 on the success screen.
		assertEquals("¥ 8.00", text(screen, R.id.tv_amount));
		assertEquals("支付宝", text(screen, R.id.tv_pay_type));
	}

	@Test
	public void aRefusedCodeShowsTheServersMessage() throws Exception {
		GatheringActivity collect = openCollect(logInAs(true), 0);
		press(collect.findViewById(R.id.keyboard_layout), "3");
		click(collect, R.id.scan_button);
		scanInto(collect, 0, "12345");
		waitUntil(() -> latestDialog() instanceof MessageDialog && latestDialog().isShowing());
		MessageDialog dialog = (MessageDialog) latestDialog();
		assertEquals("付款码无效，请重新扫描", text(dialog.getWindow().getDecorView(), R.id.dialog_message));
		// The refusal dialog has only an OK button, and OK closes it while the collect screen
		// stays open.
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(collect.isFinishing());
	}

	@Test
	public void aQrChargeShowsThePayAddressAsACode() throws Exception {
		GatheringActivity collect = openCollect(logInAs(true), 0);
		press(collect.findViewById(R.id.keyboard_layout), "6");
		click(collect, R.id.submit_layout);
		waitUntil(collect::isFinishing);
		GatheringQRCodeActivity qr = next(collect, GatheringQRCodeActivity.class);
		String url = qr.getIntent().getStringExtra("URL");
		// The pay address starts at the default host's pay page, with the merchant id and the
		// amount 6 written as 6.00; the QR image must decode back to exactly that text.
		assertTrue(url, url.startsWith("http://127.0.0.1:8765/pay/page?mid=1001&amount=6.00"));
		assertEquals(url, decode((ImageView) qr.findViewById(R.id.img_qr_code)));
		click(qr, R.id.llyt_back);
		assertTrue(qr.isFinishing());
	}

	@Test
	public void theKeypadTypesOnlyAmounts() throws Exception {
		GatheringActivity collect = openCollect(logInAs(true), 0);
		View keys = collect.findViewById(R.id.keyboard_layout);
		press(keys, ".");
		// A dot on an empty amount is ignored.
		assertEquals("", amount(collect));
		press(keys, "0");
		press(keys, "7");
		// After a leading 0, a further digit is ignored, so 0 then 7 stays 0.
		assertEquals("0", amount(collect));
		press(keys, ".");
		press(keys, "7");
		press(keys, ".");
		// A second dot is ignored, so 0, dot, 7, dot gives 0.7; backspace then drops one
		// character, and a long press clears everything.
		assertEquals("0.7", amount(collect));
		click(collect, R.id.backspace_key);
		assertEquals("0.", amount(collect));
		collect.findViewById(R.id.backspace_key).performLongClick();
		assertEquals("", amount(collect));

		click(collect, R.id.scan_button);
		assertEquals("请输入收款金额", latestToast());
		// An empty amount gives a toast, leaves the amount field shifted sideways, and starts no
		// screen from either button.
		assertNotEquals(0f, collect.findViewById(R.id.price_input).getTranslationX(), 0f);
		assertEquals(null, shadowOf(collect).getNextStartedActivity());
		click(collect, R.id.submit_layout);
		assertEquals(null, shadowOf(collect).getNextStartedActivity());

		// The keypad hides on its done key or on clear_key, and shows again when the amount field
		// is touched.
		press(keys, "完成");
		assertEquals(View.GONE, keys.getVisibility());
		touch(collect.findViewById(R.id.price_input));
		assertEquals(View.VISIBLE, keys.getVisibility());
		click(collect, R.id.clear_key);
		assertEquals(View.GONE, keys.getVisibility());
	}

	@Test
	public void theCollectTabTakesPaymentsToo() throws Exception {
		MainActivity main = logInAs(true);
		click(main, R.id.llyt_tab_gathering);
		waitUntil(() -> main.findViewById(R.id.et_amount_value) != null);
		View keys = main.findViewById(R.id.ll_refresh);
		View tabs = main.findViewById(R.id.llyt_container);
		touch(main.findViewById(R.id.et_amount_value));
		assertEquals(View.VISIBLE, keys.getVisibility());
		// Touching the tab's amount field shows its keypad and hides the tab bar.
		assertEquals(View.GONE, tabs.getVisibility());
		press(keys, "0");
		press(keys, "5");
		press(keys, ".");
		press(keys, "5");
		press(keys, "9");
		click(main, R.id.iv_plus);
		// Keys 0 and 5 leave 0, then dot and 5 give 0.5; the test expects 0.5 once 9 and a tap on
		// iv_plus follow.
		assertEquals("0.5", text(main.getWindow().getDecorView(), R.id.et_amount_value));
		press(keys, "确定");
		assertEquals(View.GONE, keys.getVisibility());
		advance(Duration.ofMillis(500));
		// The confirm key hides the keypad at once, but the tab bar returns only after 500 ms.
		assertEquals(View.VISIBLE, tabs.getVisibility());

		click(main, R.id.bt_scan_qr);
		scanInto(main, 0, PAY_CODE);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		View screen = next(main, GatheringSuccessActivity.class).getWindow().getDecorView();
		assertEquals("¥ 0.50", text(screen, R.id.tv_amount));

		touch(main.findViewById(R.id.et_amount_value));
		click(main, R.id.iv_minus);
		// iv_minus also hides the keypad.
		assertEquals(View.GONE, keys.getVisibility());
		click(main, R.id.ll_refresh);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		GatheringQRCodeActivity qr = next(main, GatheringQRCodeActivity.class);
		assertEquals(qr.getIntent().getStringExtra("URL"), decode((ImageView) qr.findViewById(R.id.img_qr_code)));
		main.findViewById(R.id.iv_plus).performLongClick();
		// A long press on iv_plus empties the amount field.
		assertEquals("", text(main.getWindow().getDecorView(), R.id.et_amount_value));
	}
}
