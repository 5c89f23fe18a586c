/*
 * Checks the main screen after an employee or merchant logs in: each tab puts its fragment into
 * fyt_content and marks its own icon and label, the verification tab starts the scanner, and
 * recreating the activity falls back to the home tab. It also checks that back asks for
 * confirmation before finishing, and that each home tile opens its screen. assertTab, drawableOf
 * and colorOf read resource ids and colors back from the views through Robolectric shadows.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.activity.GatheringActivity;
import com.branotor.pig020.activity.GatheringCountActivity;
import com.branotor.pig020.activity.GatheringHistoryActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.activity.MerchantsMsgActivity;
import com.branotor.pig020.activity.ModifyPassWordActivity;
import com.branotor.pig020.activity.VerificationHistoryActivity;
import com.branotor.pig020.fragment.GatheringFragment;
import com.branotor.pig020.fragment.HomePageFragment;
import com.branotor.pig020.fragment.RefundFragment;
import com.branotor.pig020.gridview.FavorViewPager;
import com.branotor.pig020.zbar.CaptureActivity;

import org.junit.Test;

public class MainScreenTest extends TillTest {

	@Test
	public void theTabsSwitchTheirFragments() throws Exception {
		MainActivity main = logInAs(true);
		assertTab(main, HomePageFragment.class, "收银台", R.id.img_home, R.drawable.ic_tab_home, R.id.tv_home);
		click(main, R.id.llyt_tab_gathering);
		assertTab(main, GatheringFragment.class, "收款", R.id.img_gathering, R.drawable.ic_tab_order, R.id.tv_gathering);
		click(main, R.id.llyt_tab_refund);
		assertTab(main, RefundFragment.class, "退款", R.id.img_refund, R.drawable.ic_tab_refund, R.id.tv_refund);
		// On the refund tab, the home and collect icons show their _change drawables, not their
		// selected ones.
		assertEquals(R.drawable.ic_tab_home_change, drawableOf(main, R.id.img_home));
		assertEquals(R.drawable.ic_tab_order_change, drawableOf(main, R.id.img_gathering));
		click(main, R.id.llyt_tab_home);
		assertTab(main, HomePageFragment.class, "收银台", R.id.img_home, R.drawable.ic_tab_home, R.id.tv_home);

		click(main, R.id.llyt_tab_verification);
		Intent scanner = shadowOf(main).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
		// The scanner is told where it was opened from through an IS_FROM extra of 1.
		assertEquals(1, scanner.getIntExtra("IS_FROM", 0));

		click(main, R.id.llyt_tab_gathering);
		waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fyt_content) instanceof GatheringFragment);
		MainActivity rebuilt = recreate(main);
		// After being rebuilt from saved state, the screen shows the home fragment even though the
		// collect tab was showing.
		waitUntil(() -> rebuilt.getSupportFragmentManager().findFragmentById(R.id.fyt_content) instanceof HomePageFragment);
	}

	@Test
	public void backAsksBeforeClosingTheApp() throws Exception {
		MainActivity main = logInAs(true);
		main.onBackPressed();
		// Cancel closes the dialog and keeps the screen, while OK finishes it.
		latestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertFalse(latestDialog().isShowing());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		latestDialog().findViewById(R.id.dialog_ok).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void eachHomeTileOpensItsScreen() throws Exception {
		MainActivity main = logInAs(false);
		FavorViewPager pager = (FavorViewPager) main.findViewById(R.id.menu_pager);
		LinearLayout indicator = (LinearLayout) main.findViewById(R.id.ll_indicator);
		// The tile menu has two pages, with one indicator dot for each.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(2, indicator.getChildCount());
		// Tiles in order of position; null marks the tile that opens nothing and only shows a
		// toast.
		Object[] opens = { GatheringActivity.class, GatheringActivity.class, null, CaptureActivity.class,
				GatheringHistoryActivity.class, VerificationHistoryActivity.class, GatheringCountActivity.class,
				MerchantsMsgActivity.class, ModifyPassWordActivity.class };
		for (int position = 0; position < opens.length; position++) {
			tapTile(main, position);
			Intent started = shadowOf(main).getNextStartedActivity();
			if (opens[position] == null) {
				assertEquals(null, started);
				assertEquals("该功能正在开发中", latestToast());
			} else {
				assertEquals(((Class<?>) opens[position]).getName(), started.getComponent().getClassName());
			}
			if (position < 2) {
				// Tiles 0 and 1 both open GatheringActivity and are told apart by TYPE 1 and 2.
				assertEquals(position + 1, started.getIntExtra("TYPE", 0));
			}
			if (position == 3) {
				assertEquals(1, started.getIntExtra("IS_FROM", 0));
			}
		}
		// The last tile tapped, 8, is on page 1 (8 / 6), so dot 1 is blue and dot 0 gray.
		assertEquals(main.getResources().getColor(R.color.colorTabBlue), colorOf(indicator, 1));
		assertEquals(main.getResources().getColor(R.color.colorTabGray), colorOf(indicator, 0));
	}

	private static int colorOf(LinearLayout indicator, int dot) {
		// The indicator dots are drawn as ColorDrawable backgrounds.
		return ((android.graphics.drawable.ColorDrawable) indicator.getChildAt(dot).getBackground()).getColor();
	}

	private static void assertTab(MainActivity main, Class<?> fragment, String title, int icon, int selected, int label) {
		// Fragment changes are committed asynchronously, so the title and icons are only checked
		// once the expected fragment is in place.
		waitUntil(() -> fragment.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fyt_content)));
		assertEquals(title, text(main.getWindow().getDecorView(), R.id.tv_title));
		assertEquals(selected, drawableOf(main, icon));
		assertEquals(main.getResources().getColor(R.color.colorTabBlue), ((TextView) main.findViewById(label)).getCurrentTextColor());
	}

	private static int drawableOf(Activity activity, int id) {
		// Robolectric's shadow tells which drawable resource the image was made from.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
