/*
 * Follows the app from launch through login: the splash hands over to the login screen after two
 * seconds. A merchant or an employee then logs in, which fills the static AppConfig fields and
 * sets the JPush alias to the merchant id, an underscore and the device id. Other tests check the
 * remembered user name and password, the empty-field checks that shake the field, a refused
 * password, and the confirmation asked before back leaves. Each step goes through TillTest's
 * launch, openLogin and logIn helpers.
 */
package com.branotor.pig020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.branotor.pig020.activity.LoginActivity;
import com.branotor.pig020.activity.SplashActivity;
import com.branotor.pig020.utils.LoadingDialog;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.common.AppConfig;

import java.time.Duration;

import org.junit.Test;

public class StartAndLogInTest extends TillTest {

	@Test
	public void theSplashHandsOverToLogin() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof SplashActivity);
		assertFalse(splash.isFinishing());
		// The splash stays for two seconds of main-looper time and then starts the login screen
		// and finishes.
		advance(Duration.ofSeconds(2));
		LoginActivity login = next(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
		assertEquals("登录", text(login.getWindow().getDecorView(), R.id.tv_title));
	}

	@Test
	public void aMerchantLogsInAndIsRemembered() throws Exception {
		LoginActivity login = openLogin();
		logIn(login, true, MERCHANT, MERCHANT_PASSWORD);
		// A loading dialog shows while the login request is pending and is gone once the login
		// screen finishes.
		assertTrue(latestDialog() instanceof LoadingDialog && latestDialog().isShowing());
		waitUntil(login::isFinishing);
		assertFalse(latestDialog().isShowing());
		next(login, com.branotor.pig020.activity.MainActivity.class);
		// A merchant login sets loginType 1 and employeeId "0".
		assertEquals(1, AppConfig.loginType);
		assertEquals("1001", AppConfig.merchantId);
		assertEquals("0", AppConfig.employeeId);
		assertEquals("好运便利店", AppConfig.wxName);
		assertEquals("138****5678", AppConfig.phoneStr);
		assertEquals(32, AppConfig.lgcode.length());
		// The alias is set asynchronously after login, so the test waits for it.
		waitUntil(() -> ("1001_" + DEVICE_ID).equals(JPushInterface.alias));

		LoginActivity again = openLogin();
		// Reopening the login screen fills in the last user name and password.
		assertEquals(MERCHANT, text(again.getWindow().getDecorView(), R.id.et_username));
		assertEquals(MERCHANT_PASSWORD, text(again.getWindow().getDecorView(), R.id.et_password));
		assertEquals(1, AppConfig.loginType);
	}

	@Test
	public void anEmployeeLogsInWithTheStore() throws Exception {
		logInAs(false);
		// An employee login sets loginType 2 and fills the store fields, with an empty phone.
		assertEquals(2, AppConfig.loginType);
		assertEquals("1001", AppConfig.merchantId);
		assertEquals("2001", AppConfig.employeeId);
		assertEquals("3001", AppConfig.storeId);
		assertEquals("好运便利店人民路店", AppConfig.storeName);
		assertEquals("王小明", AppConfig.userName);
		assertEquals("", AppConfig.phoneStr);
		waitUntil(() -> ("1001_" + DEVICE_ID).equals(JPushInterface.alias));
		LoginActivity again = openLogin();
		assertEquals(EMPLOYEE, text(again.getWindow().getDecorView(), R.id.et_username));
		assertEquals(2, AppConfig.loginType);
	}

	@Test
	public void emptyFieldsShakeAndSay() throws Exception {
		LoginActivity login = openLogin();
		click(login, R.id.btn_login);
		assertEquals("请输入用户名", latestToast());
		// Each empty field both shows a toast and shakes; the name is checked before the password.
		assertNotEquals(0f, login.findViewById(R.id.et_username).getTranslationX(), 0f);
		type(login, R.id.et_username, MERCHANT);
		click(login, R.id.btn_login);
		assertEquals("请输入密码", latestToast());
		assertNotEquals(0f, login.findViewById(R.id.et_password).getTranslationX(), 0f);
		assertFalse(login.isFinishing());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		LoginActivity login = openLogin();
		logIn(login, true, MERCHANT, "wrong");
		waitUntil(() -> "用户名或密码错误".equals(latestToast()));
		assertFalse(login.isFinishing());
		// A refused login leaves merchantId empty and the login screen open.
		assertEquals("", AppConfig.merchantId);
	}

	@Test
	public void theRememberedPasswordIsClearedOnceForAnotherUserOrType() throws Exception {
		logInAs(true);
		LoginActivity login = openLogin();
		// Typing a user name other than the remembered one clears the remembered password.
		type(login, R.id.et_username, "shop02");
		assertEquals("", text(login.getWindow().getDecorView(), R.id.et_password));
		type(login, R.id.et_password, "secret");
		type(login, R.id.et_username, "shop03");
		click(login, R.id.img_employee_icon);
		// A password typed after that is kept through a further name change and a switch to
		// employee, so the clearing happens only once.
		assertEquals("secret", text(login.getWindow().getDecorView(), R.id.et_password));
		// Choosing the employee icon sets loginType at once, before any login.
		assertEquals(2, AppConfig.loginType);

		login = openLogin();
		click(login, R.id.tv_merchant_label);
		// On a fresh login screen, choosing merchant restores the remembered password, and
		// switching to employee clears it.
		assertEquals(MERCHANT_PASSWORD, text(login.getWindow().getDecorView(), R.id.et_password));
		click(login, R.id.img_employee_icon);
		assertEquals("", text(login.getWindow().getDecorView(), R.id.et_password));
		assertEquals(R.drawable.ic_login_type_selected,
				shadowOf(((ImageView) login.findViewById(R.id.img_employee_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		LoginActivity login = openLogin();
		login.onBackPressed();
		MessageDialog dialog = (MessageDialog) latestDialog();
		dialog.findViewById(R.id.dialog_cancel).performClick();
		// Cancel keeps the login screen, while OK on the second back finishes it.
		assertFalse(dialog.isShowing());
		assertFalse(login.isFinishing());
		login.onBackPressed();
		latestDialog().findViewById(R.id.dialog_ok).performClick();
		assertTrue(login.isFinishing());
	}
}
