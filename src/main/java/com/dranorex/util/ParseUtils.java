/*
 * Lenient conversions for text from outside: number parsing that never throws, and string arrays
 * cleaned of blanks and repeats. The many int and array methods are aliases of parseInt and
 * distinct.
 */
package com.dranorex.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ParseUtils {

    /**
     * Decimal text to int; "12.0" gives 12. Null, empty or non-numeric text gives 0.
     */
    public static int parseInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Parsing as a double accepts decimals, and the cast then truncates toward zero.
            // "12.9" gives 12, "-3.7" gives -3, "1e20" is clamped to Integer.MAX_VALUE, and "NaN"
            // gives 0.
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String s) {
        return parseInt(s);
    }

    public static int parse(String s) {
        return parseInt(s);
    }

    public static int parseId(String s) {
        return parseInt(s);
    }

    public static int parseString(String s) {
        return parseInt(s);
    }

    public static int parseAction(String s) {
        return parseInt(s);
    }

    public static int parseDuration(String s) {
        return parseInt(s);
    }

    public static int parseAudioLength(String s) {
        return parseInt(s);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Trims every item and drops empty and repeated ones, keeping the first order.
     */
    public static String[] distinct(String[] items) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        // The array itself must not be null, though its items may be.
        for (String item : items) {
            if (item != null && item.trim().length() > 0) {
                set.add(item.trim());
            }
        }
        // Example: {" a", "b", null, "a ", ""} gives {"a", "b"}.
        return set.toArray(new String[set.size()]);
    }

    public static String[] trimItems(String[] items) {
        return distinct(items);
    }

    public static String[] parseArray(String[] items) {
        return distinct(items);
    }

    public static String toJson(ArrayList<String> list) {
        // Serialises the list through the shared Gson in JsonUtil.
        return JsonUtil.toJson(list);
    }
}
