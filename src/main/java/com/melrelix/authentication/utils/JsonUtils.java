/*
 * Wraps Gson to turn JSON text into objects and objects into JSON text, building a new Gson with
 * HTML escaping turned off on every call. The parse methods return null instead of throwing when
 * the text is empty or Gson fails. toJson returns "{}", or "[]" for collection-like sources, when
 * the source is rejected at the start or serialization throws.
 */
package com.melrelix.authentication.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class JsonUtils {

    /**
     * Used as the date format whenever a caller passes a null or empty pattern.
     */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return JsonUtils.fromJson(json, classOfT, null);
    }

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Returns null for null or "" input and for any exception Gson throws, so a null result does
     * not tell empty input apart from malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> classOfT, String datePattern) {
        if (isEmpty(json)) {
            return null;
        }
        if (isEmpty(datePattern)) {
            datePattern = DEFAULT_DATE_PATTERN;
        }
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.disableHtmlEscaping().create();
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object src, Type typeOfSrc, boolean isSerializeNull, Double version, String datePattern, boolean isExpose) {
        String json = "{}";
        if (StringUtils.isEmpty(src)) {
            return json;
        }
        GsonBuilder builder = new GsonBuilder();
        if (isSerializeNull) {
            builder.serializeNulls();
        }
        if (version != null) {
            builder.setVersion(version);
        }
        if (isEmpty(datePattern)) {
            datePattern = DEFAULT_DATE_PATTERN;
        }
        builder.setDateFormat(datePattern);
        if (isExpose) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        Gson gson = builder.disableHtmlEscaping().create();
        try {
            // A non-null typeOfSrc lets generic sources keep their declared type parameters; when
            // it is null, Gson uses the runtime class.
            json = (typeOfSrc != null) ? gson.toJson(src, typeOfSrc) : gson.toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure json keeps its initial "{}" unless the source is a Collection, Iterator,
            // Enumeration or array, which yields "[]" so the fallback matches the JSON shape of
            // the source.
            if (src instanceof Collection || src instanceof Iterator || src instanceof Enumeration
                    || src.getClass().isArray()) {
                json = "[]";
            }
        }
        return json;
    }

    /**
     * Uses the defaults: null fields omitted, no version filter, the default date pattern and all
     * fields included.
     */
    public static String toJson(Object src) {
        return toJson(src, null, false, null, null, false);
    }

    /** A JSON array of classOfT objects; null for an empty text or one that does not parse. */
    public static <T> List<T> StringToObjectArray(String json, Class<T> classOfT) {
        if (isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, classOfT).getType());
        } catch (Exception e) {
            return null;
        }
    }
}
