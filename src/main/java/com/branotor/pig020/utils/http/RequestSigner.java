package com.branotor.pig020.utils.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Each request sends its JSON text twice: as "pdvs", the text in Base64, and as "sign", the MD5
 * of the text in lower-case hex, by which the back end checks that pdvs came through whole.
 */
public final class RequestSigner {

	public static String encrypt(String json) {
		// NO_WRAP keeps the Base64 on one line, so no line breaks end up in pdvs.
		return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String sign(String json) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8))) {
				// %02x keeps leading zeros (byte 0x0a gives "0a"), so the sign is always 32
				// characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this should not happen.
			throw new IllegalStateException(e);
		}
	}
}
