/*
 * Supplies fixed authentication error codes, result codes and user-facing messages through one
 * shared instance whose getters return preset values. Codes 30000 to 30004 sit with the English
 * auth messages, 200 and 300 sit with the success and failure messages, and the static final
 * strings at the end can be read without obtaining the instance.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.Constants;

import android.content.Context;

public class CommonConstants {

    private static CommonConstants commonConstants = null;

    /**
     * The context argument is not used. This overload and the no-argument one lazily create and
     * return the same single instance, so either can be called first.
     */
    public static CommonConstants getInstance(Context context) {
        if (commonConstants == null) {
            commonConstants = new CommonConstants();
        }
        return commonConstants;
    }

    public static CommonConstants getInstance() {
        if (commonConstants == null) {
            commonConstants = new CommonConstants();
        }
        return commonConstants;
    }

    /**
     * The auth error codes run consecutively from 30000 to 30004 and do not overlap SUCCESS (200)
     * or FAILED (300), so callers can tell a result code from an auth error code.
     */
    private int AUTH_DEVICE_ERROR = 30000;
    private int AUTH_REFRESH_TICKET_ERROR = 30001;
    private int AUTH_ILLEGAL_TICKET_ERROR = 30002;
    private int AUTH_NOT_BRIDGE_ERROR = 30003;
    private int AUTH_INTERNET_ERROR = 30004;

    public int getAUTH_DEVICE_ERROR() {

        return AUTH_DEVICE_ERROR;
    }

    public int getAUTH_REFRESH_TICKET_ERROR() {
        return AUTH_REFRESH_TICKET_ERROR;
    }

    public int getAUTH_ILLEGAL_TICKET_ERROR() {
        return AUTH_ILLEGAL_TICKET_ERROR;
    }

    public int getAUTH_NOT_BRIDGE_ERROR() {
        return AUTH_NOT_BRIDGE_ERROR;
    }

    public int getAUTH_INTERNET_ERROR() {
        return AUTH_INTERNET_ERROR;
    }

    private String AUTH_DEVICE_ERROR_MSG = "Auth Device Error";

    public String getAUTH_DEVICE_ERROR_MSG() {
        return AUTH_DEVICE_ERROR_MSG;
    }

    private String AUTH_REFRESH_TICKET_ERROR_MSG = "Auth Refresh Ticket Error";

    public String getAUTH_REFRESH_TICKET_ERROR_MSG() {
        return AUTH_REFRESH_TICKET_ERROR_MSG;
    }

    private String AUTH_SAVE_TICKET_ERROR_MSG = "Auth Save Ticket Error";

    public String getAUTH_SAVE_TICKET_ERROR_MSG() {
        return AUTH_SAVE_TICKET_ERROR_MSG;
    }

    private String AUTH_NOT_BRIDGE_ERROR_MSG = "Auth Bridge Not Support Method";

    public String getAUTH_NOT_BRIDGE_ERROR_MSG() {
        return AUTH_NOT_BRIDGE_ERROR_MSG;
    }

    private String AUTH_INTERNET_ERROR_MSG = "Auth Internet Error";

    public String getAUTH_INTERNET_ERROR_MSG() {
        return AUTH_INTERNET_ERROR_MSG;
    }

    /**
     * These are Chinese messages for a network anomaly and for an empty value returned by the
     * interface. They are returned as is, with no localization.
     */
    private String NETWORK_ANOMALY = "网络异常";

    public String getNETWORK_ANOMALY() {
        return NETWORK_ANOMALY;
    }

    private String NULL_VALUE = "接口返回空值";

    public String getNULL_VALUE() {
        return NULL_VALUE;
    }

    private int SUCCESS = 200;

    public int getSUCCESS() {
        return SUCCESS;
    }

    private String SUCCESS_MSG = "操作成功";

    public String getSUCCESS_MSG() {
        return SUCCESS_MSG;
    }

    private int FAILED = 300;

    public int getFAILED() {
        return FAILED;
    }

    private String FAILED_MSG = "操作失败";

    public String getFAILED_MSG() {
        return FAILED_MSG;
    }

    /**
     * Unlike the fields above, these are static constants and are read through the class rather
     * than through getInstance.
     */
    public static final String FAILURE_MSG = "获取数据失败！";
    public static final String EMPTY_PARAMETER = "参数为空！";
    public static final String EXCEPTION = "程序异常！";
    public static final String INVALID_PARAMETER = "参数非法！";

}
