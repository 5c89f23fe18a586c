/*
 * Stand-in for xUtils' RequestParams (the library is not served here): the body parameters of a
 * form request.
 */
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

	private final Map<String, String> bodyParams = new LinkedHashMap<String, String>();

	public void addBodyParameter(String name, String value) {
		// A repeated name overwrites here; xUtils sends both.
		bodyParams.put(name, value);
	}

	/** The parameters as an application/x-www-form-urlencoded body. */
	public String toForm() throws java.io.UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> param : bodyParams.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
		}
		return form.toString();
	}
}
