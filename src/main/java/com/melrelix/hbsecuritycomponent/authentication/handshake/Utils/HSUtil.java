/*
 * Turns a handshake server status code into one of the numeric authentication error codes held by
 * the CommonConstants singleton.
 */
package com.melrelix.hbsecuritycomponent.authentication.handshake.Utils;

import com.melrelix.hbsecuritycomponent.authentication.handshake.Constants.HSConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.CommonConstants;
import com.melrelix.authentication.utils.StringUtils;

public class HSUtil {
    /**
     * 获取错误码
     */
    public static int getErrorCode(String code) {
        int errorCode;
        // Codes that StringUtils.isNum rejects go straight to the refresh-ticket error.
        if (!StringUtils.isNum(code)) {
            errorCode = CommonConstants.getInstance().getAUTH_REFRESH_TICKET_ERROR();
            return errorCode;
        }
        // Expired "600", illegal "400" and forbidden "403" share the illegal-ticket error, while
        // "801" maps to the device error.
        if (HSConstants.EXPIRED.equalsIgnoreCase(code)
                || HSConstants.ILLEGAL.equalsIgnoreCase(code)
                || HSConstants.FORBIDDEN.equalsIgnoreCase(code)) {
            errorCode = CommonConstants.getInstance().getAUTH_ILLEGAL_TICKET_ERROR();
            return errorCode;
        }
        if (HSConstants.INVALID.equalsIgnoreCase(code)) {
            errorCode = CommonConstants.getInstance().getAUTH_DEVICE_ERROR();
            return errorCode;
        }
        // Any other numeric code, including "200" and "300", ends here and yields the
        // refresh-ticket error.
        errorCode = CommonConstants.getInstance().getAUTH_REFRESH_TICKET_ERROR();
        return errorCode;
    }
}
