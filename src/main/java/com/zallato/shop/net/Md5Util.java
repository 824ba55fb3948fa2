/*
 * Computes MD5 digests of a string or byte array. md5 and md5Hex return 32-character lowercase
 * hex, and digest2 returns the raw 16 bytes. When a caught exception occurs during hashing, each
 * method returns null instead of throwing.
 */
package com.zallato.shop.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String md5(String s) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The digest is always 16 bytes, so the builder is sized for exactly 32 hex
            // characters.
            byte[] bytes = md.digest(s.getBytes("UTF-8"));
            StringBuilder str = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // 格式化为两位十六进制不足两位的前补0
                if ((b & 0xFF) < 0x10)
                    str.append("0");
                // Masking with 0xFF maps the signed byte to 0–255. For example, byte -1 becomes
                // 255 and gives "ff", whereas toHexString(-1) would give "ffffffff".
                str.append(Integer.toHexString(b & 0xFF));
            }
            result = str.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
	/**
	 * 获取十六进制的摘要，返回固定为32位长度的字符串。
	 * 
	 * @param blob
	 *            需要摘要的二进制数组
	 * @return 十六进制摘要，失败时为 null
	 */
	public static final String md5Hex(byte[] blob) {
		char[] a = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
				'b', 'c', 'd', 'e', 'f' };
		String md5Hex = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(blob);
			byte[] by = md5.digest();
			char[] b = new char[by.length * 2];
			int k = 0;
			for (int i = 0; i < by.length; i++) {
				// The byte is sign-extended before the shift, so the & 0x0f is what keeps the
				// index in 0–15. For example, 0xAB yields 'a' and then 'b'.
				b[k++] = a[(by[i] >>> 4) & 0x0f];
				b[k++] = a[by[i] & 0x0f];
			}
			md5Hex = new String(b);
		} catch (Exception e) {
		}
		return md5Hex;
	}

	/**
	 * Returns the raw 16-byte digest rather than hex, or null if hashing throws.
	 */
	public static final byte[] digest2(byte[] data) {
		byte[] bs = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			bs = digest.digest();
		} catch (Exception e2) {
		}
		return bs;
	}
}
