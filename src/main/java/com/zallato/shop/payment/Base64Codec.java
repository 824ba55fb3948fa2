package com.zallato.shop.payment;

import android.util.Base64;

/**
 * Base64 for RsaSigner: decodes the private key and encodes the signature on one line, as the
 * Alipay order string needs it.
 */
public class Base64Codec {

	public static byte[] decode(String data) {
		// DEFAULT accepts line breaks in the key text.
		return Base64.decode(data, Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		// NO_WRAP keeps the output on one line.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
