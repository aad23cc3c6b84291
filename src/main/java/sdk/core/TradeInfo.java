/*
 * Serializable holder for trade session data: app and user identifiers, key, token, timestamp and
 * the stock concerned; WebViewIntentBuilder puts it into the launch extras. Fields have no setters
 * and are assigned directly.
 */
package sdk.core;

import java.io.Serializable;

public class TradeInfo implements Serializable {
    public String appId;
    public String openId;

    public String appKey;
    public String token;
    public String timestamp;

    public String stockCode;
    public String stockName;

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
