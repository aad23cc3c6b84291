/*
 * Serializes any object to a JSON string with a fresh default Gson for each call.
 */
package com.galvizo.trade.utils;

import com.google.gson.Gson;

public class JsonDataApi {
    /**
     * 把一个类对象转成json字符串
     */
    public static String toJson2(Object T) {
        Gson gson = new Gson();
        return gson.toJson(T);
    }
}
