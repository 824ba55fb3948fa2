package com.zallato.shop.payment;

import android.text.TextUtils;

/**
 * The string the Alipay SDK returns from PayTask.pay, split into its parts. The string has the
 * form resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		// Null or empty input leaves both fields null.
		if (TextUtils.isEmpty(rawResult))
			return;

		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus={");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result={");
			}
		}
	}

	/**
	 * Takes the text between the prefix and the last "}", e.g. "9000" from "resultStatus={9000}".
	 */
	private String getValue(String content, String prefix) {
		int end = content.lastIndexOf("}");
		// Without a closing brace after the prefix, everything after the prefix is kept.
		return end < prefix.length() ? content.substring(prefix.length()) : content.substring(prefix.length(), end);
	}

	/**
	 * Null when the string has no resultStatus part.
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
