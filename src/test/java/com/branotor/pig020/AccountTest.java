/*
 * Drives the account screens opened from the home tiles: tile 7 shows the merchant details and
 * tile 8 the password change. Each test logs in as a merchant or an employee. It then checks what
 * the screen shows, the countdown on the code button, the toasts the form gives for bad input, and
 * what becomes of the saved password and the login screen after a change.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.branotor.pig020.activity.LoginActivity;
import com.branotor.pig020.activity.MainActivity;
import com.branotor.pig020.activity.MerchantsMsgActivity;
import com.branotor.pig020.activity.ModifyPassWordActivity;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.PrefsHelper;
import com.branotor.pig020.utils.common.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The merchant's details and the password change. */
public class AccountTest extends TillTest {

	/**
	 * Taps a home tile and returns the screen it started, which must be of the given class.
	 */
	private static <T extends Activity> T openTile(MainActivity main, int tile, Class<T> screen) {
		tapTile(main, tile);
		return next(main, screen);
	}

	private static String shown(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	@Test
	public void aMerchantSeesTheShopAndAnEmployeeTheStoreToo() throws Exception {
		MerchantsMsgActivity details = openTile(logInAs(true), 7, MerchantsMsgActivity.class);
		assertEquals("商户信息", shown(details, R.id.tv_title));
		assertEquals("好运便利店", shown(details, R.id.tv_maintext));
		// A merchant login hides the store-name and contact rows; the employee login below shows
		// them filled.
		assertEquals(View.GONE, details.findViewById(R.id.ll_shopname).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.ll_contacts).getVisibility());
		click(details, R.id.ll_back);
		assertTrue(details.isFinishing());

		details = openTile(logInAs(false), 7, MerchantsMsgActivity.class);
		assertEquals("好运便利店", shown(details, R.id.tv_maintext));
		assertEquals("好运便利店人民路店", shown(details, R.id.tv_shopname));
		assertEquals("王小明", shown(details, R.id.tv_contacts));
		assertEquals(View.VISIBLE, details.findViewById(R.id.ll_contacts).getVisibility());
	}

	@Test
	public void theMerchantChangesThePasswordWithACodeSentToThePhone() throws Exception {
		MainActivity main = logInAs(true);
		ModifyPassWordActivity change = openTile(main, 8, ModifyPassWordActivity.class);
		// For a merchant, the phone field shows the saved number partly hidden and can't be
		// edited.
		assertEquals("138****5678", shown(change, R.id.et_phone));
		assertFalse(change.findViewById(R.id.et_phone).isEnabled());
		assertEquals(View.VISIBLE, change.findViewById(R.id.ll_verification).getVisibility());
		click(change, R.id.button_code);
		waitUntil(() -> backEnd.sentCode("13812345678") != null);
		// The code button counts down from 120 seconds and drops one for each second the clock is
		// advanced.
		assertEquals("120秒", shown(change, R.id.button_code));
		advance(Duration.ofSeconds(1));
		assertEquals("119秒", shown(change, R.id.button_code));

		type(change, R.id.et_verification, backEnd.sentCode("13812345678"));
		type(change, R.id.et_password, "abc123");
		type(change, R.id.et_verification_password, "abc123");
		// With all three fields filled, the submit button takes its active background.
		assertEquals(R.drawable.btn_bg_submit,
				shadowOf(((Button) change.findViewById(R.id.button_submit)).getBackground()).getCreatedFromResId());
		click(change, R.id.button_submit);
		waitUntil(() -> latestDialog() instanceof MessageDialog && latestDialog().isShowing());
		assertEquals("密码修改成功，请重新登录", text(latestDialog().getWindow().getDecorView(), R.id.dialog_message));
		latestDialog().findViewById(R.id.dialog_ok).performClick();
		assertTrue(change.isFinishing());
		// After the change, the saved password is emptied, and the login screen keeps the username
		// with a blank password.
		assertEquals("", PrefsHelper.getString("PASS_WORD", "?"));
		LoginActivity login = next(change, LoginActivity.class);
		assertEquals(MERCHANT, shown(login, R.id.et_username));
		assertEquals("", shown(login, R.id.et_password));
		// Returning to the main screen closes it and resets finishMainPage.
		comeBack(main);
		assertTrue(main.isFinishing());
		assertFalse(AppConfig.finishMainPage);

		logIn(login, true, MERCHANT, MERCHANT_PASSWORD);
		// The old password is refused, and the new one lets the login finish.
		waitUntil(() -> "用户名或密码错误".equals(latestToast()));
		logIn(login, true, MERCHANT, "abc123");
		waitUntil(login::isFinishing);
	}

	@Test
	public void theFormRefusesWhatIsWrong() throws Exception {
		ModifyPassWordActivity change = openTile(logInAs(false), 8, ModifyPassWordActivity.class);
		// For an employee the phone field is editable; a seven-digit number is refused with a
		// toast, and no countdown starts.
		assertTrue(change.findViewById(R.id.et_phone).isEnabled());
		type(change, R.id.et_phone, "1381234");
		click(change, R.id.button_code);
		assertEquals("请输入正确的手机号", latestToast());
		assertEquals("获取验证码", shown(change, R.id.button_code));

		type(change, R.id.et_phone, "13912345678");
		click(change, R.id.button_code);
		waitUntil(() -> backEnd.sentCode("13912345678") != null);
		String code = backEnd.sentCode("13912345678");
		type(change, R.id.et_verification, code);
		type(change, R.id.et_password, "abc123");
		int toasts = ShadowToast.shownToastCount();
		click(change, R.id.button_submit);
		// A submit with the confirmation still blank shows no toast at all.
		assertEquals(toasts, ShadowToast.shownToastCount());
		type(change, R.id.et_verification_password, "abc124");
		click(change, R.id.button_submit);
		assertEquals("两次输入的密码不一致", latestToast());
		type(change, R.id.et_verification_password, "abc123");
		// Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
		// otherwise 000000.
		type(change, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
		click(change, R.id.button_submit);
		assertEquals("验证码错误", latestToast());

		// 121 seconds runs past the 120-second countdown, so the button label returns, and the
		// right code now gets the expired-code toast.
		advance(Duration.ofSeconds(121));
		assertEquals("获取验证码", shown(change, R.id.button_code));
		type(change, R.id.et_verification, code);
		click(change, R.id.button_submit);
		assertEquals("验证码已过期，请重新获取", latestToast());
		click(change, R.id.button_code);
		// A fresh request must send a code different from the expired one, and the count restarts
		// at 120.
		waitUntil(() -> !code.equals(backEnd.sentCode("13912345678")));
		assertEquals("120秒", shown(change, R.id.button_code));
	}
}
