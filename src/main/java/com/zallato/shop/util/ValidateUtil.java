package com.zallato.shop.util;

import java.util.regex.Pattern;

/**
 * Input format checks for phone numbers, passwords and SMS codes. A null input fails every check.
 */
public class ValidateUtil {

    /** Mainland China mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** 6 to 16 characters of digits and letters, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

    /** SMS verification code: 6 digits. */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{6}$");

    private ValidateUtil() {
    }

    public static boolean isMobileNumber(String phone) {
        // Phone and code are trimmed first, so " 12345678901 " passes; a password is not trimmed,
        // so surrounding spaces fail it.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        // Example: "abc123" passes; "123456" and "abcdef" fail the lookaheads; "abc12" is too
        // short.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isVerifyCode(String code) {
        return code != null && VERIFY_CODE.matcher(code.trim()).matches();
    }
}
