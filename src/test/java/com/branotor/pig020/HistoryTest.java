/*
 * Drives the payment history, daily totals and coupon check screens through their real UI, with
 * TillTest's helpers and back end underneath. Each test logs in, creates records, opens the
 * history screen from its home tile, and then checks rows, paging, refreshing and date-range
 * queries. Records come from pay(), which moves StandInBackEnd.clock so that each payment lands on
 * a chosen day, or from coupon scans on the verification tab. That static clock is shared with
 * every later test, so backToToday puts it back after each test. rows() and row() count and build
 * data rows past the list's header views.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import backend.StandInBackEnd;

import com.branotor.pig020.activity.GatheringActivity;
import com.branotor.pig020.activity.GatheringCountActivity;
import com.branotor.pig020.activity.GatheringHistoryActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.activity.VerificationHistoryActivity;
import com.branotor.pig020.utils.LoadingDialog;
import com.branotor.pig020.zbar.CaptureActivity;
import com.branotor.pig020.zbar.Frames;
import com.google.zxing.BarcodeFormat;

import java.time.Clock;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;

/** The lists of payments, daily totals and coupon checks, and the date picker. */
public class HistoryTest extends TillTest {

	/**
	 * Runs even when a test fails partway through pay(), which would otherwise leave the clock in
	 * the past for the next test.
	 */
	@After
	public void backToToday() {
		StandInBackEnd.clock = Clock.systemDefaultZone();
	}

	/** Takes payments of 1, 2, 3 ... yuan on the collect tab, one on each day given back from today. */
	private static void pay(MainActivity main, int... daysBack) {
		click(main, R.id.llyt_tab_gathering);
		waitUntil(() -> main.findViewById(R.id.et_amount_value) != null);
		for (int i = 0; i < daysBack.length; i++) {
			// Shifts the back end's clock so that payment i is recorded daysBack[i] days ago;
			// daysBack {0, 1} gives a 1-yuan payment today and a 2-yuan one yesterday.
			StandInBackEnd.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-daysBack[i]));
			type(main, R.id.et_amount_value, String.valueOf(i + 1));
			click(main, R.id.bt_scan_qr);
			// The suffix 1000 + i makes each payment code distinct, and the history shows its last
			// four digits in the nickname: the tenth payment ends in 1009.
			returnScan(main, 0, "28123456789012" + (1000 + i));
			// getNextStartedActivity consumes the success screen's intent, so the next pass waits
			// for a fresh one and not the old one.
			waitUntil(() -> shadowOf(main).getNextStartedActivity() != null);
		}
		// Put back before leaving, so the history requests made after this run at today's date.
		StandInBackEnd.clock = Clock.systemDefaultZone();
		click(main, R.id.llyt_tab_home);
		waitUntil(() -> main.findViewById(R.id.menu_pager) != null);
	}

	private static <T extends Activity> T openTile(MainActivity main, int tile, Class<T> screen) {
		tapTile(main, tile);
		T opened = next(main, screen);
		// The latest dialog may be an older one; the wait ends once that dialog is not a
		// LoadingDialog that is still showing.
		waitUntil(() -> !(latestDialog() instanceof LoadingDialog && latestDialog().isShowing()));
		return opened;
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/**
	 * The adapter's count includes the list's header views, so they are subtracted to count data
	 * rows only.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount();
	}

	private static View row(ListView list, int row) {
		// Positions are shifted past the headers, and a null convertView makes the adapter inflate
		// a fresh row.
		return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
	}

	/** Scrolls to the end, which loads the next page after a second. */
	private static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		// A condition that is always true idles the main looper once, so the scroll listener sees
		// the new selection before the clock moves on.
		waitUntil(() -> true);
		advance(Duration.ofSeconds(1));
	}

	/** Pulls the list down from its top, which starts again at the first page after a second. */
	private static void pullDown(ListView list) {
		list.setSelection(0);
		// The drag has to start with the first row at the top, or the list scrolls instead of
		// pulling its header down.
		waitUntil(() -> list.getFirstVisiblePosition() == 0);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		// Moves the finger from y 10 to y 300, a 290 pixel drag downward.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 300, 0));
		advance(Duration.ofSeconds(1));
	}

	/** Picks a date in the dialog the date field opens, and presses the dialog's button. */
	private static void pickDate(Activity screen, int field, int year, int month, int day, int button) {
		click(screen, field);
		Dialog dialog = latestDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker_view)).updateDate(year, month - 1, day);
		dialog.findViewById(button).performClick();
		// Both the OK and the cancel button must close the dialog.
		assertFalse(dialog.isShowing());
	}

	/** Picks the start and the end date in the fields, then presses the query button. */
	private static void query(Activity screen, int[] fields, int fromYear, int fromMonth, int fromDay, int toYear,
			int toMonth, int toDay) {
		// fields holds the start field, the end field and the query button, in that order.
		pickDate(screen, fields[0], fromYear, fromMonth, fromDay, R.id.dialog_ok);
		pickDate(screen, fields[1], toYear, toMonth, toDay, R.id.dialog_ok);
		click(screen, fields[2]);
	}

	@Test
	public void paymentHistoryListsThePaymentsByPage() throws Exception {
		MainActivity main = logInAs(true);
		// Ten payments today of 1 to 10 yuan and an eleventh of 11 yuan yesterday, which is the
		// oldest and so falls on the second page.
		pay(main, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1);
		GatheringHistoryActivity history = openTile(main, 4, GatheringHistoryActivity.class);
		ListView list = list(history, R.id.recycler_view);
		String today = text(history.getWindow().getDecorView(), R.id.tv_end_time);
		java.time.LocalDate now = java.time.LocalDate.now();
		// The end field defaults to today, with month and day not padded with zeros.
		assertEquals(now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth(), today);
		// A page holds ten rows, so the first load stops at the ten payments made today.
		waitUntil(() -> rows(list) == 10);
		View newest = row(list, 0);
		// The newest row is the tenth payment (i = 9): 10 yuan, with a code ending in 1009.
		assertEquals("¥ 10.00", text(newest, R.id.amount));
		assertEquals("微信用户1009", text(newest, R.id.nickname));
		assertEquals(now.toString(), text(newest, R.id.pay_date));
		assertTrue(text(newest, R.id.pay_time).matches("\\d\\d:\\d\\d:\\d\\d"));

		// With the back end refusing requests, the next-page load fails and its loading dialog
		// closes without adding rows.
		backEnd.unavailable = true;
		scrollToEnd(list);
		waitUntil(() -> !latestDialog().isShowing());
		backEnd.unavailable = false;
		// Going back to the top first makes the next scroll to the end count as a new request for
		// the next page.
		list.setSelection(0);
		waitUntil(() -> true);
		scrollToEnd(list);
		waitUntil(() -> rows(list) == 11);
		// The eleventh row is yesterday's 11-yuan payment.
		assertEquals("¥ 11.00", text(row(list, 10), R.id.amount));
		scrollToEnd(list);
		waitUntil(() -> true);
		assertEquals(11, rows(list));
		advance(Duration.ofSeconds(1));
		// One second after a scroll that found no more rows, nothing is scheduled on the main
		// looper, so the list has stopped asking for pages.
		assertEquals("the list still asks for more", Duration.ZERO,
				shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

		pullDown(list);
		// A refresh starts again from page one, which has ten rows, and the two further seconds
		// show that no second page follows on its own.
		waitUntil(() -> rows(list) == 10);
		advance(Duration.ofSeconds(2));
		assertEquals(10, rows(list));
		assertEquals(View.GONE, history.findViewById(R.id.llyt_list_empty).getVisibility());
	}

	@Test
	public void paymentHistoryShowsThePayersNameAndAvatar() throws Exception {
		MainActivity main = logInAs(true);
		// The first payment, taken on the collect tab with a code ending in 1000.
		pay(main, 0);
		tapTile(main, 1);
		GatheringActivity collect = next(main, GatheringActivity.class);
		type(collect, R.id.price_input, "7");
		click(collect, R.id.scan_button);
		// The second payment, 7 yuan through the collect tile, with a code ending in 5555.
		returnScan(collect, 0, "281234567890125555");
		waitUntil(collect::isFinishing);
		Thread.sleep(600); // a second tap within half a second is dropped as a double tap
		GatheringHistoryActivity history = openTile(main, 4, GatheringHistoryActivity.class);
		ListView list = list(history, R.id.recycler_view);
		// Child 0 is the header, so children 1 and 2 are the two rows, newest first.
		waitUntil(() -> rows(list) == 2 && list.getChildCount() > 2);
		assertEquals("支付宝用户5555", text(list.getChildAt(1), R.id.nickname));
		assertEquals("微信用户1000", text(list.getChildAt(2), R.id.nickname));
		ImageView avatar = (ImageView) list.getChildAt(2).findViewById(R.id.avatar);
		// Only the older payer has an avatar, and it arrives asynchronously.
		waitUntil(() -> avatar.getDrawable() != null);
		assertEquals(null, ((ImageView) list.getChildAt(1).findViewById(R.id.avatar)).getDrawable());
		// Rebinds the row that showed an avatar to position 0, whose payer has none, to check that
		// a reused view drops the old image.
		View reused = list.getAdapter().getView(list.getHeaderViewsCount(), list.getChildAt(2), list);
		assertEquals(null, ((ImageView) reused.findViewById(R.id.avatar)).getDrawable());
	}

	@Test
	public void theDateRangeIsCheckedAndAnEmptyOneSaysSo() throws Exception {
		MainActivity main = logInAs(false);
		pay(main, 0);
		GatheringHistoryActivity history = openTile(main, 4, GatheringHistoryActivity.class);
		ListView list = list(history, R.id.recycler_view);
		waitUntil(() -> rows(list) == 1);
		int[] fields = { R.id.tv_start_time, R.id.tv_end_time, R.id.btn_query };
		// The start date is after the end date: the start field still shows the picked date, but
		// the query is refused with a toast.
		query(history, fields, 2020, 5, 20, 2020, 5, 19);
		assertEquals("2020-5-20", text(history.getWindow().getDecorView(), R.id.tv_start_time));
		assertEquals("开始日期不能晚于结束日期", latestToast());
		// Cancel leaves the end field at the earlier date.
		pickDate(history, R.id.tv_end_time, 2020, 6, 1, R.id.dialog_cancel);
		assertEquals("2020-5-19", text(history.getWindow().getDecorView(), R.id.tv_end_time));
		// A one-day range with no payments gives no rows, shows the empty view and keeps the query
		// button shown, so another range can be tried.
		query(history, fields, 2020, 5, 20, 2020, 5, 20);
		waitUntil(() -> rows(list) == 0);
		assertEquals(View.VISIBLE, history.findViewById(R.id.llyt_list_empty).getVisibility());
		assertTrue(history.findViewById(R.id.btn_query).isShown());
	}

	@Test
	public void dailyTotalsSumEachDayByPage() throws Exception {
		MainActivity main = logInAs(true);
		// Two payments today (1 and 2 yuan) and one on each of the ten days before, so 11 days and
		// 12 orders summing 1 + 2 + ... + 12 = 78.
		pay(main, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
		GatheringCountActivity totals = openTile(main, 6, GatheringCountActivity.class);
		ListView list = list(totals, R.id.xrecycler_view_gathering_count);
		waitUntil(() -> rows(list) == 10);
		View header = totals.getWindow().getDecorView();
		CharSequence total = ((android.widget.TextView) totals.findViewById(R.id.total_label)).getText();
		assertEquals("共 12 单,合计 78.00 元", total.toString());
		// Exactly two spans style the numbers: the order count, and the amount starting at 78.00.
		TextAppearanceSpan[] spans = ((Spanned) total).getSpans(0, total.length(), TextAppearanceSpan.class);
		assertEquals(2, spans.length);
		assertEquals("12", total.subSequence(((Spanned) total).getSpanStart(spans[0]), ((Spanned) total).getSpanEnd(spans[0])).toString());
		assertTrue(total.subSequence(((Spanned) total).getSpanStart(spans[1]), ((Spanned) total).getSpanEnd(spans[1])).toString().startsWith("78.00"));
		View today = row(list, 0);
		assertEquals(java.time.LocalDate.now().toString(), text(today, R.id.tv_perdate));
		assertEquals("2单", text(today, R.id.tv_ordnum));
		// Today's row totals its two orders, 1 + 2 = 3 yuan.
		assertEquals("¥ 3.00", text(today, R.id.tv_price));

		pullDown(list);
		waitUntil(() -> true);
		assertEquals(10, rows(list));
		scrollToEnd(list);
		waitUntil(() -> rows(list) == 11);
		// The eleventh day is ten days back and holds a single order.
		assertEquals("1单", text(row(list, 10), R.id.tv_ordnum));
		// The filter layout is hidden while no range has been queried.
		assertEquals(View.GONE, header.findViewById(R.id.filter_layout).getVisibility());

		int[] fields = { R.id.start_date, R.id.end_date, R.id.search_button };
		query(totals, fields, 2021, 3, 1, 2021, 2, 28);
		assertEquals("开始日期不能晚于结束日期", latestToast());
		query(totals, fields, 2021, 3, 1, 2021, 3, 2);
		// A two-day range with no orders: the filter layout shows, and the all-time total label is
		// hidden.
		waitUntil(() -> rows(list) == 0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.filter_layout).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.total_label).getVisibility());
		assertTrue(totals.findViewById(R.id.search_button).isShown());
	}

	@Test
	public void couponHistoryListsTheChecks() throws Exception {
		MainActivity main = logInAs(false);
		// Two coupons are checked from the verification tab; the second becomes the newest record.
		for (String coupon : new String[] { "880000000001", "880000000003" }) {
			Thread.sleep(600); // a second tap within half a second is dropped as a double tap
			click(main, R.id.llyt_tab_verification);
			CaptureActivity scanner = next(main, CaptureActivity.class);
			// The scan's outcome opens a new dialog, so the loop waits until the latest dialog
			// differs from the one before the scan.
			Dialog before = latestDialog();
			Frames.show(scanner, coupon, BarcodeFormat.QR_CODE);
			waitUntil(() -> latestDialog() != before);
		}
		VerificationHistoryActivity history = openTile(main, 5, VerificationHistoryActivity.class);
		ListView list = list(history, R.id.lv_records);
		waitUntil(() -> rows(list) == 2);
		View newest = row(list, 0);
		assertEquals("880000000003", text(newest, R.id.card_code));
		assertEquals("好运便利店", text(newest, R.id.merchant_name));
		assertEquals(java.time.LocalDate.now().toString(), text(newest, R.id.date));
		assertEquals(View.VISIBLE, history.findViewById(R.id.ll_filters).getVisibility());

		pullDown(list);
		waitUntil(() -> true);
		// Refreshing reloads the same two records; scrolling adds none because there are only two.
		assertEquals(2, rows(list));
		scrollToEnd(list);
		assertEquals(2, rows(list));

		int[] fields = { R.id.tv_startdate, R.id.tv_enddate, R.id.button_query };
		query(history, fields, 2022, 12, 31, 2022, 1, 1);
		assertEquals("开始日期不能晚于结束日期", latestToast());
		// A single day with no checks empties the list and shows the empty view.
		query(history, fields, 2022, 1, 1, 2022, 1, 1);
		waitUntil(() -> rows(list) == 0);
		assertEquals(View.VISIBLE, history.findViewById(R.id.ll_empty).getVisibility());
		assertTrue(history.findViewById(R.id.button_query).isShown());
	}
}
