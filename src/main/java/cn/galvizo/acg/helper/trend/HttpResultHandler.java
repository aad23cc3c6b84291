/*
 * Turns HTTP outcomes into log lines, failure-count changes and, for errors, ApiException values.
 * onResponse handles successes and mapError maps error codes. Between them, a 200 and the four
 * error codes mapError lists clear ErrorCounter, while only unlisted error codes count toward
 * starting the heartbeat service. The 403 and 401 branches also log the user out before returning.
 */
package cn.galvizo.acg.helper.trend;

import cn.galvizo.acg.helper.LoginManager;
import cn.galvizo.sky.libs.http.ApiException;
import cn.galvizo.sky.libs.http.ResponseListener;
import cn.galvizo.sky.libs.log.Logger;

public class HttpResultHandler implements ResponseListener {

    @Override
    public void onResponse(int code, String protocolId) {

        // Only 200 clears the failure count; 290 is just logged as a cache hit, and any other code
        // is ignored here.
        if (code == 200) {

            ErrorCounter.clearIfActive();

            Logger.log("http_log", "[OK] -> protocolid:" + protocolId);
        } else if (code == 290) {

            Logger.log("http_log", "[Cache OK] -> protocolid:" + protocolId);
        }

    }

    @Override
    public ApiException mapError(int code, String protocolId) {

        ApiException apiException;
        switch (code) {
            case 406:
                ErrorCounter.clearIfActive();

                apiException = new ApiException(-100010, "Err:No Access",protocolId);

                Logger.log("http_log", "[ERR] -> (NO_ACCESS) protocolid:" + protocolId);
                break;
            case 403:
                ErrorCounter.clearIfActive();
                // 403 and 401 both end the session through LoginManager.logout, passing 5 here and
                // 4 below.
                LoginManager.logout(5);
                apiException = new ApiException(-100004, "Err:Invalid_token_tickoff",protocolId);
                Logger.log("http_log", "[ERR] -> (TOKEN ERR-TICKOFF) protocolid:" + protocolId);
                break;
            case 401:
                ErrorCounter.clearIfActive();
                LoginManager.logout(4);
                apiException = new ApiException(-100009, "Err:Invalid_token_overdue",protocolId);
                Logger.log("http_log", "[ERR] -> (TOKEN ERR-OVERDUE) protocolid:" + protocolId);
                break;
            case -100005:
                ErrorCounter.clearIfActive();
                apiException = new ApiException(-100010, "Err:Response Invalid",protocolId);
                Logger.log("http_log", "[ERR] -> (RESPONSE INVALID) protocolid:" + protocolId);
                break;
            default:
                // For example, 500 adds one to the failure count and returns -100005 with message
                // "500".
                ErrorCounter.countFailure();
                apiException = new ApiException(-100005, "" + code, protocolId);
                Logger.log("http_log", "[ERR] -> (HTTPCODE ERR:)" + code + " protocolid:" + protocolId);
                break;
        }
        return apiException;
    }
}
