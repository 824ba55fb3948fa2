/*
 * Parses a number string to int, falling back to float and then double parsing and truncating any
 * fraction. For example, "3.7" gives 3.
 */
package com.zallato.shop.util;

public class NumberUtils {
	public static final int INVALID = -1;
	
	public static int parseIntSafe (String numStr) {
		int num = INVALID;
		try {
			num = Integer.parseInt(numStr);
		} catch (Exception e) {
			try {
				num = (int) Float.parseFloat(numStr);
			} catch (Exception e2) {
				try {
					num = (int) Double.parseDouble(numStr); 
				} catch (Exception e3) {
					// Unparseable or null input gives INVALID, which cannot be told apart from a
					// parsed "-1".
					num = INVALID;
				}
			}
		}

		return num;
	}
}
