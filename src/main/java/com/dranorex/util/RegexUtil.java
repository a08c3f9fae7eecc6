/*
 * Checks phone numbers and passwords against fixed patterns. Null never matches.
 */
package com.dranorex.util;

import java.util.regex.Pattern;

public class RegexUtil {
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * \S rules out every whitespace character, including tabs and line breaks.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * 6 to 16 characters without spaces.
     */
    public static boolean isValidPassword(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    public static boolean isPassword(String s) {
        return isValidPassword(s);
    }
}
