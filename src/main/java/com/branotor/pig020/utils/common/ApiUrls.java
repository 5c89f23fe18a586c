package com.branotor.pig020.utils.common;

/**
 * Every back-end address. All of them hang off HOST, the one setting that says where the back end
 * runs: the system property "pig020.api", or the stand-in back end on this machine by default.
 */
public class ApiUrls {

	/**
	 * Read once, when the class loads. Set the property before then to point at another back end.
	 */
	public static final String HOST = System.getProperty("pig020.api", "http://127.0.0.1:8765");

	public static final String loginUrl = HOST + "/login";
	/** A scanned payment code and an amount make a payment. */
	public static final String sweepPayUrl = HOST + "/pay/micropay";
	/**
	 * The same address as sweepPayUrl under a second name.
	 */
	public static final String scanPayUrl = sweepPayUrl;
	public static final String sweepPayAltUrl = HOST + "/pay/alipay/micropay";
	/** An amount gets back the address of a pay page, shown as a QR code. */
	public static final String qrCodePayUrl = HOST + "/pay/qrcode";
	/**
	 * The same address as qrCodePayUrl.
	 */
	public static final String chargeUrl = qrCodePayUrl;
	public static final String qrCodePayAltUrl = HOST + "/pay/alipay/qrcode";
	public static final String refundUrl = HOST + "/pay/refund";
	/**
	 * The same address as refundUrl.
	 */
	public static final String REFUND_URL = refundUrl;
	public static final String gatheringHistoryUrl = HOST + "/pay/history";
	public static final String gatheringCountUrl = HOST + "/pay/daily";
	/** A scanned coupon code is checked once. */
	public static final String verifyUrl = HOST + "/coupon/consume";
	/**
	 * The same address as verifyUrl.
	 */
	public static final String authCodeUrl = verifyUrl;
	public static final String VERIFICATION_HISTORY_URL = HOST + "/coupon/history";
	public static final String SEND_CODE_URL = HOST + "/sms/send";
	public static final String MODIFY_PASSWORD_URL = HOST + "/user/password";
}
