/*
 * Stand-in for the JPush push service (its SDK and servers can't be had here): a plain stand-in
 * that lets the app's calls run. Nothing is pushed; setAlias answers its callback with success for
 * the alias it was given, and keeps it as this device's alias.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	/** The alias last set on this device, or null. */
	public static String alias;

	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		// Runs synchronously here; JPush answers asynchronously.
		callback.gotResult(0, alias, null);
	}
}
