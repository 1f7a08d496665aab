/*
 * Small string checks: emptiness, and a format-plus-checksum test for 15- or 18-character identity
 * numbers.
 */
package com.belvaren.cloud.linfen.utils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern ID18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Resident ID number: 15 digits, or 18 with a valid check character. */
    public static boolean isIDCard(String id) {
        if (id == null) return false;
        id = id.trim();
        if (ID15.matcher(id).matches()) return true;
        // An 18-character value must match the date-shaped pattern before the checksum runs;
        // 15-character values get no checksum.
        if (!ID18.matcher(id).matches()) return false;
        int sum = 0;
        // Each of the first 17 digits is multiplied by the weight at its position, and the sum
        // modulo 11 indexes the expected last character. For example, a sum of 23 gives 1, so
        // CHECK[1] = '0'.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHT[i];
        // toUpperCase lets a final lowercase x match 'X'.
        return Character.toUpperCase(id.charAt(17)) == CHECK[sum % 11];
    }
}
