package com.branotor.pig020.utils.common;

/**
 * The log-in state and the app-wide flags. The log-in fills these and every screen reads them;
 * LoginActivity clears them before each log-in.
 */
public class AppConfig {

	/** 1 a merchant, 2 an employee. */
	public static int loginType = 1;
	/**
	 * These fields are static, so they last only as long as the process. Nothing here saves them,
	 * and a new process starts from these defaults.
	 */
	public static String merchantId = "";
	/** "0" when a merchant is logged in. */
	public static String employeeId = "0";
	/** "0" when a merchant is logged in. */
	public static String storeId = "0";
	/**
	 * These stay at their defaults until a log-in fills them.
	 */
	public static String merchantName = "";
	public static String storeName = "";
	public static String employeeName = "";
	public static String merchantPhone = "";
	public static String merchantAddress = "";
	public static String merchantLogo = "";
	/** The log-in code the back end handed out; every request carries it. */
	public static String lgcode = "";
	/** The shop's name. */
	public static String wxName = "";
	/** An employee's own name. */
	public static String userName = "";
	/** The whole phone number, or "". */
	public static String phone = "";
	/** The phone number as shown, partly hidden, or "". */
	public static String phoneStr = "";
	/** "1" when a password change needs a code sent to the phone, "0" when it doesn't. */
	public static String hverify = "";

	/** The main screen's tab shown now. */
	public static int currentTab = 0;
	/** The tab last chosen on the scanner. */
	public static int selectedTab = 0;
	/** Set once the password changed: the main screen closes when it next shows. */
	public static boolean finishMainPage = false;
}
