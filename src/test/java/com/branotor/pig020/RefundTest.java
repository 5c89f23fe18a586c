/*
 * Refunds payments through the refund tab and through RefundActivity, either by a typed order id
 * or by a scanned payment code. Each test first takes payments with pay(), which reads the order
 * id from the SweepQRCodeVo extra handed to the success screen. It then submits a refund and reads
 * the outcome with confirmResult() from the MessageDialog. Empty submits, refunds made twice and
 * unknown orders are also checked, along with the mode icons on each screen.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.branotor.pig020.activity.GatheringSuccessActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.activity.RefundActivity;
import com.branotor.pig020.entity.SweepQRCodeVo;
import com.branotor.pig020.utils.MessageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Refunds on the refund tab and on RefundActivity. */
public class RefundTest extends TillTest {

	/** Takes a payment on the collect tab and returns its order id. */
	private static String pay(MainActivity main, String code) throws Exception {
		click(main, R.id.llyt_tab_gathering);
		waitUntil(() -> main.findViewById(R.id.et_amount_value) != null);
		type(main, R.id.et_amount_value, "20");
		click(main, R.id.bt_scan_qr);
		// Request code 0 is the collect tab's scan; the scanner is shown the code as a QR frame
		// and its result is passed back.
		scanInto(main, 0, code);
		// Peeking does not consume the intent, so the following get still returns the success
		// screen's intent.
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent success = shadowOf(main).getNextStartedActivity();
		assertEquals(GatheringSuccessActivity.class.getName(), success.getComponent().getClassName());
		return ((SweepQRCodeVo) success.getSerializableExtra("SuccessObject")).getData().getOrderid();
	}

	/** Waits for the result dialog, returns its message and presses OK. */
	private static String confirmResult() {
		waitUntil(() -> latestDialog() instanceof MessageDialog && latestDialog().isShowing());
		// The message is read before OK is pressed, which dismisses the dialog.
		String message = text(latestDialog().getWindow().getDecorView(), R.id.dialog_message);
		latestDialog().findViewById(R.id.dialog_ok).performClick();
		return message;
	}

	@Test
	public void theRefundTabRefundsAnOrder() throws Exception {
		MainActivity main = logInAs(true);
		String order = pay(main, "134567890123456789");
		click(main, R.id.llyt_tab_refund);
		waitUntil(() -> main.findViewById(R.id.et_order_id) != null);
		View screen = main.getWindow().getDecorView();

		click(main, R.id.bt_submit);
		assertEquals("请输入退款订单号", latestToast());
		// A non-zero translation means the empty order field is shaking.
		assertNotEquals(0f, main.findViewById(R.id.et_order_id).getTranslationX(), 0f);

		type(main, R.id.et_order_id, order);
		click(main, R.id.bt_submit);
		assertEquals("退款成功", confirmResult());
		// A successful refund empties the order field.
		assertEquals("", text(screen, R.id.et_order_id));

		type(main, R.id.et_order_id, order);
		click(main, R.id.bt_submit);
		// The same order cannot be refunded a second time.
		assertEquals("该订单已退款", confirmResult());
		type(main, R.id.et_order_id, "20990101000000");
		click(main, R.id.bt_submit);
		assertEquals("订单不存在", confirmResult());
		// After a failure, the typed order id stays in the field.
		assertEquals("20990101000000", text(screen, R.id.et_order_id));
	}

	@Test
	public void aScannedPaymentCodeIsRefundedOnTheTab() throws Exception {
		MainActivity main = logInAs(false);
		pay(main, "281234567890123456");
		click(main, R.id.llyt_tab_refund);
		waitUntil(() -> main.findViewById(R.id.ll_scan_order) != null);
		click(main, R.id.ll_scan_order);
		// The refund tab's scanner uses request code 2, and the scanned code is the one that was
		// paid with.
		scanInto(main, 2, "281234567890123456");
		assertEquals("退款成功", confirmResult());
	}

	@Test
	public void theRefundModesSwitchTheirIcons() throws Exception {
		MainActivity main = logInAs(true);
		click(main, R.id.llyt_tab_refund);
		waitUntil(() -> main.findViewById(R.id.tv_partial_refunds) != null);
		click(main, R.id.tv_partial_refunds);
		// Partial and whole-order refunds act as a pair: selecting one ticks it and unticks the
		// other.
		assertEquals(R.drawable.voucher_tick_on, drawableOf(main, R.id.iv_partial_refunds));
		assertEquals(R.drawable.voucher_tick_off, drawableOf(main, R.id.iv_refund_order));
		click(main, R.id.iv_refund_order);
		assertEquals(R.drawable.voucher_tick_on, drawableOf(main, R.id.iv_refund_order));
		assertEquals(R.drawable.voucher_tick_off, drawableOf(main, R.id.iv_partial_refunds));
	}

	@Test
	public void refundActivityRefundsByCodeOrByOrder() throws Exception {
		MainActivity main = logInAs(true);
		String order = pay(main, "134567890123450001");
		pay(main, "134567890123450002");
		// RefundActivity is built directly rather than reached through a tile.
		RefundActivity refund = Robolectric.buildActivity(RefundActivity.class,
				new Intent(main, RefundActivity.class)).setup().get();
		View screen = refund.getWindow().getDecorView();
		click(refund, R.id.button_submit);
		assertEquals("请输入退款订单号", latestToast());

		click(refund, R.id.ll_scan);
		// RefundActivity's scanner uses request code 1 and refunds the second payment by its code.
		scanInto(refund, 1, "134567890123450002");
		assertEquals("退款成功", confirmResult());

		click(refund, R.id.tv_no);
		// Switching to order-number mode swaps the icons, and the first payment is then refunded
		// by its id.
		assertEquals(R.drawable.ic_switch, drawableOf(refund, R.id.iv_no));
		assertEquals(R.drawable.radio, drawableOf(refund, R.id.iv_payorderno));
		type(refund, R.id.et_order, order);
		click(refund, R.id.button_submit);
		assertEquals("退款成功", confirmResult());
		assertEquals("", text(screen, R.id.et_order));
	}

	private static int drawableOf(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
