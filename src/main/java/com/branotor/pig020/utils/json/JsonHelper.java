package com.branotor.pig020.utils.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a back-end answer into its entity class.
 */
public class JsonHelper<T> {

	/**
	 * Returns null when the body can't be read as that class.
	 */
	public T parse(Context context, Class<T> type, String json) {
		try {
			// Malformed JSON throws a subclass of JsonParseException, so it also ends in null.
			return new Gson().fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
