/*
 * Signs a string with SHA1withRSA: the Base64 private key is decoded into a PKCS#8 spec, turned
 * into an RSA PrivateKey, fed the content's UTF-8 bytes, and the signature bytes are returned
 * Base64-encoded. Any exception is printed and yields null.
 */
package com.zallato.shop.payment;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
	private static final String RSA_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
	
	private static final String CHARSET_UTF8 = "UTF-8";
	/**
	 * 签名
	 * 
	 * @param content
	 *            待签名的字符串
	 * @return 签名之后的字符串
	 */
	public static String sign(String content, String priKey) {
		String s = null;
		try {
			// priKey must be Base64 of a PKCS#8 DER key; a PKCS#1 key fails in generatePrivate and
			// the method returns null.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Codec.decode(priKey));
			KeyFactory keyf = KeyFactory.getInstance(RSA_ALGORITHM);
			PrivateKey priKey2 = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature
					.getInstance(SIGNATURE_ALGORITHM);

			signature.initSign(priKey2);
			signature.update(content.getBytes(CHARSET_UTF8));

			byte[] signed = signature.sign();

			s = Base64Codec.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

}
