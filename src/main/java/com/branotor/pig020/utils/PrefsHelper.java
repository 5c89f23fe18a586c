package com.branotor.pig020.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.branotor.pig020.application.MyApplication;

/**
 * The app's saved settings, kept in its SharedPreferences.
 */
public final class PrefsHelper {

	/**
	 * Fetched from the application on every call, so it works from any class without a context.
	 */
	private static SharedPreferences prefs() {
		return MyApplication.getInstance().getSharedPreferences("pig020", Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	/**
	 * A flag never saved reads true: before the first log-in the merchant type is chosen.
	 */
	public static boolean getBoolean(String key) {
		return prefs().getBoolean(key, true);
	}

	public static void putString(String key, String value) {
		// apply writes in the background, but the value reads back at once from memory.
		prefs().edit().putString(key, value).apply();
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}
}
