/*
 * Parses a generic reply's success flag, data text, message and statusCode. Any JSON error,
 * including a missing "success", leaves the remaining fields at their defaults.
 */
package com.galvizo.trade.network.company;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户状态
 */
public class ResultResponse extends BaseResponse2 {

    private String data;

    private boolean success = false;
    private String message;
    /**
     * An Integer, so it stays null when statusCode is absent.
     */
    private Integer statusCode;

    public ResultResponse() {

    }

    public ResultResponse(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            success = json.getBoolean("success");
            if (json.has("data")) {
                data = json.getString("data");
            }
            if (json.has("message")) {
                message = json.getString("message");
            }
            if (json.has("statusCode")) {
                statusCode = json.getInt("statusCode");
            }
        } catch (JSONException e) {
        }
    }
}
