package com.branotor.pig020.utils.http;

import com.lidroid.xutils.HttpUtils;

/**
 * The one HTTP client all requests go through.
 */
public class HttpClientProvider {

	/**
	 * Built once when the class loads, so every caller shares its settings.
	 */
	private static final HttpUtils httpUtils = new HttpUtils();

	public static HttpUtils getHttpUtils() {
		return httpUtils;
	}
}
