/*
 * Holds the authentication module's result codes and their messages behind a lazily created shared
 * instance.
 */
package com.melrelix.authentication.Constants;

import android.content.Context;

public class CommonConstants {
    private static CommonConstants commonConstants;

    //Error Code
    private int AUTH_DEVICE_ERROR = 30000;
    private int AUTH_REFRESH_TICKET_ERROR = 30001;
    private int AUTH_SAVE_TICKET_ERROR = 30002;
    private int AUTH_NOT_BRIDGE_ERROR = 30003;
    private int AUTH_INTERNET_ERROR = 30004;

    //Error Message
    private String AUTH_DEVICE_ERROR_MSG = "Auth Device Error";
    /**
     * Each message shares its name stem with a code above; for example, AUTH_REFRESH_TICKET_ERROR
     * (30001) pairs with this string.
     */
    private String AUTH_REFRESH_TICKET_ERROR_MSG = "Auth Refresh Ticket Error";
    private String AUTH_SAVE_TICKET_ERROR_MSG = "Auth Save Ticket Error";
    private String AUTH_NOT_BRIDGE_ERROR_MSG = "Auth Bridge Not Support Method";
    private String AUTH_INTERNET_ERROR_MSG = "Auth Internet Error";

    /**
     * The success and failure codes stand apart from the 30000 to 30004 auth error range.
     */
    private int SUCCESS = 200;
    private String SUCCESS_MSG = "操作成功";

    private int FAILED = 300;
    private String FAILED_MSG = "操作失败";

    /**
     * The context argument is not used; the first call creates the instance and later calls return
     * that same object.
     */
    public static CommonConstants getInstance(Context context) {
        if (commonConstants == null) {
            commonConstants = new CommonConstants();
        }
        return commonConstants;
    }

    /**
     * Each getter returns its field as set at construction, and nothing here changes those values.
     */
    public int getAUTH_DEVICE_ERROR() {
        return AUTH_DEVICE_ERROR;
    }

    public String getAUTH_DEVICE_ERROR_MSG() {
        return AUTH_DEVICE_ERROR_MSG;
    }

    public int getAUTH_INTERNET_ERROR() {
        return AUTH_INTERNET_ERROR;
    }

    public String getAUTH_INTERNET_ERROR_MSG() {
        return AUTH_INTERNET_ERROR_MSG;
    }

    public int getAUTH_NOT_BRIDGE_ERROR() {
        return AUTH_NOT_BRIDGE_ERROR;
    }

    public String getAUTH_NOT_BRIDGE_ERROR_MSG() {
        return AUTH_NOT_BRIDGE_ERROR_MSG;
    }

    public int getAUTH_REFRESH_TICKET_ERROR() {
        return AUTH_REFRESH_TICKET_ERROR;
    }

    public String getAUTH_REFRESH_TICKET_ERROR_MSG() {
        return AUTH_REFRESH_TICKET_ERROR_MSG;
    }

    public int getAUTH_SAVE_TICKET_ERROR() {
        return AUTH_SAVE_TICKET_ERROR;
    }

    public String getAUTH_SAVE_TICKET_ERROR_MSG() {
        return AUTH_SAVE_TICKET_ERROR_MSG;
    }

    public int getFAILED() {
        return FAILED;
    }

    public String getFAILED_MSG() {
        return FAILED_MSG;
    }

    public int getSUCCESS() {
        return SUCCESS;
    }

    public String getSUCCESS_MSG() {
        return SUCCESS_MSG;
    }
}
