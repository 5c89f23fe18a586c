/*
 * Stand-in for xUtils' ResponseInfo (the library is not served here): the body of an answer.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
