/*
 * Wraps fastjson parsing and serializing so that any exception yields null instead of propagating.
 * Parse failures also log the input text, while a serializing failure only prints its stack trace.
 */
package com.belvaren.cloud.linfen.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class FjsonUtil {

    public static JSONObject parseObject(String str) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSONObject.parseObject(str);

        } catch (Exception e) {
            LogUtils.e(str);
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONArray parseArray(String str) {
        JSONArray jsonArray = null;
        try {
            jsonArray = JSONArray.parseArray(str);

        } catch (Exception e) {
            LogUtils.e(str);
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Callers must null-check the result, since any parse failure returns null.
     */
    public static <T> T parseObject(String str, Class<T> tClass) {
        T t = null;
        try {
            t = JSONObject.parseObject(str, tClass);
        } catch (Exception e) {
            LogUtils.e(str);
            e.printStackTrace();
        }
        return t;
    }

    /**
     * A failed parse returns null, not an empty list.
     */
    public static <T> List<T> parseArray(String str, Class<T> tClass) {
        List<T> ts = null;
        try {
            ts = JSONObject.parseArray(str, tClass);
        } catch (Exception e) {
            LogUtils.e(str);
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * Serializing failures return null without logging the object.
     */
    public static String toJsonString(Object object) {
        String str = null;
        try {
            str = JSONObject.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
