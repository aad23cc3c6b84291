package cn.galvizo.acg.data.protocol.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果串 "resultStatus={9000};memo={...};result={...}" 的解析。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null or empty string leaves all three fields null. Parts without '=' and unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    public PayResult(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            // Braces are removed only when a value has both, so "{9000}" gives "9000" and "{9000"
            // stays as it is.
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
