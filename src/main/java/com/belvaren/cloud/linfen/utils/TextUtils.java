package com.belvaren.cloud.linfen.utils;

public class TextUtils {

    /**
     * 如果长度大于num截取，小于不处理
     *
     * @param str 字符串
     * @param num 最大长度
     */
    public static String getLengthText(String str, int num) {
        // The result can be num+3 characters long: ("abcdef", 3) gives "abc...".
        if (str.length() > num) {
            return str.substring(0, num) + "...";
        } else {
            return str;
        }
    }
}
