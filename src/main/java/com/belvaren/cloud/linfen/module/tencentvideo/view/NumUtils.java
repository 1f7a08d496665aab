/*
 * Formats counts for display; the String overload trims and parses its input, then delegates to
 * the int one.
 */
package com.belvaren.cloud.linfen.module.tencentvideo.view;

import java.util.Locale;

public class NumUtils {

    /** Counts for display: below 10000 as is, else in units of 万 ("w") with one decimal, e.g. 12345 -> "1.2w". */
    public static String numberFilter(int number) {
        if (number < 10000) return String.valueOf(number);
        // Truncates rather than rounds: 12999 / 1000.0 = 12.999, floored to 12, divided by 10
        // gives "1.2", not "1.3".
        String s = String.format(Locale.US, "%.1f", Math.floor(number / 1000.0) / 10.0);
        // A whole count of ten-thousands, e.g. 20000 giving "2.0", loses its ".0" and becomes
        // "2w".
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s + "w";
    }

    /** Same for a count sent as text; text that is not a number is shown as it is. */
    public static String numberFilter(String number) {
        try {
            return numberFilter(Integer.parseInt(number.trim()));
        } catch (RuntimeException e) {
            return number;
        }
    }
}
