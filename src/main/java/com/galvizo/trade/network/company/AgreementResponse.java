/*
 * Parses an agreement status reply. The top level holds success, message and statusCode, and its
 * "data" field holds JSON text that is parsed a second time for the query URL, sign status, error
 * number and error info. Fields that are missing or cannot be read keep their defaults.
 */
package com.galvizo.trade.network.company;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户状态
 */
public class AgreementResponse extends BaseResponse2 {

    private String data;

    private boolean success = false;
    /**
     * Evaluated when the object is created, so it reflects the account in use at that moment; a
     * query_Url in the reply replaces it.
     */
    private String queryUrl = ApiUrls.getWebUrl("6");
    private int signStatus;
    /**
     * Stays -1 when error_no is absent or cannot be read as an int.
     */
    private int errorNo = -1;
    private String errorInfo;
    private String message;
    private int statusCode;

    public AgreementResponse() {

    }

    public boolean isSuccess() {
        return success;
    }


    public String getQueryUrl() {
        return queryUrl;
    }


    /**
     * Autoboxes the int field, which is 0 when sign_status was absent.
     */
    public Integer getSignStatus() {
        return signStatus;
    }

    public Integer getErrorNo() {
        return errorNo;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public AgreementResponse(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // getBoolean throws when "success" is missing, and the catch then skips every later
            // field.
            success = json.getBoolean("success");
            if (json.has("data")) {
                data = json.getString("data");
                // The data text is parsed again as its own JSON object.
                JSONObject json1 = new JSONObject(data);
                if (json1.has("query_Url")) {
                    queryUrl = json1.getString("query_Url") == null ? queryUrl : json1.getString("query_Url");
                }
                if (json1.has("error_info")) {
                    errorInfo = json1.getString("error_info");
                }
                // Each numeric field has its own try, so a bad sign_status does not stop error_no
                // from being read.
                try {
                    if (json1.has("sign_status")) {
                        signStatus = json1.getInt("sign_status");
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (json1.has("error_no")) {
                        errorNo = json1.getInt("error_no");
                    }
                } catch (Exception ignored) {
                }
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
