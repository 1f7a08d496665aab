/*
 * Converts the loosely typed parameter maps that callers build into what Retrofit requests take:
 * string maps, text parts, and a masked copy for logs. getRequestParam does the filtering and
 * string conversion. The form-data and masking methods both start from its output, so its rules
 * hold for all of them: a null map gives an empty map, and null keys or values are dropped.
 */
package com.belvaren.cloud.linfen.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns the callers' parameter maps into what Retrofit sends: the same keys and values as strings;
 * null keys and values are left out (Retrofit rejects them). Nothing is added: callers put
 * siteid, device and uid themselves where a request needs them.
 */
public class ParamUtils {

    /** Raw Map, as callers pass raw maps too: a generic parameter would erase the call's result type. */
    public static Map<String, String> getRequestParam(Map map) {
        Map<String, String> out = new HashMap<>();
        // A null map yields an empty, mutable map rather than null.
        if (map == null) return out;
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getKey() != null && e.getValue() != null) {
                // String.valueOf turns any key or value into text, so an Integer 5 is sent as "5".
                out.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return out;
    }

    public static Map<String, String> getRequestParam2(Map map) {
        return getRequestParam(map);
    }

    /** Form-data version: each value becomes a text part. */
    public static Map<String, RequestBody> getRequestParamFormData(Map map) {
        Map<String, RequestBody> out = new HashMap<>();
        // One media type is shared by every part, so each value is sent as UTF-8 plain text.
        MediaType text = MediaType.parse("text/plain; charset=utf-8");
        for (Map.Entry<String, String> e : getRequestParam(map).entrySet()) {
            out.put(e.getKey(), RequestBody.create(text, e.getValue()));
        }
        return out;
    }

    /** Copy for logging with each value masked (first 3 and last 4 characters kept). */
    public static Map<String, String> getMuskRequestParam(Map map) {
        Map<String, String> out = getRequestParam(map);
        // out is a fresh copy, so the caller's map is untouched. setValue changes values without a
        // structural change, which makes writing while iterating allowed.
        for (Map.Entry<String, String> e : out.entrySet()) {
            String v = e.getValue();
            if (v.length() > 7) {
                StringBuilder sb = new StringBuilder(v.substring(0, 3));
                // One star is written per hidden character, from index 3 up to the last four. A
                // 10-character "abcdefghij" becomes "abc***ghij", and an 8-character value hides
                // just one character.
                for (int i = 3; i < v.length() - 4; i++) sb.append('*');
                e.setValue(sb.append(v.substring(v.length() - 4)).toString());
            } else {
                // Values of seven characters or fewer are replaced entirely, so neither their
                // content nor their length shows in the log.
                e.setValue("***");
            }
        }
        return out;
    }
}
