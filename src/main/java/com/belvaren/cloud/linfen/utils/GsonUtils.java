/*
 * All methods share one Gson instance: toJson for objects, and fromJson either by class or by Type
 * for generic types.
 */
package com.belvaren.cloud.linfen.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson helpers; unparseable text gives null.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Pass a TypeToken's type here for generic collections, which a Class cannot describe.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
