/*
 * Sends a signed request to a host-check endpoint after a trade page opens. getJsonObject puts
 * public parameters for the openId and the app credentials into a data object and serialises it
 * once. It then signs that exact string with HMAC-SHA1, using a key chosen by the current
 * environment. checkHost posts the result and ignores the reply.
 */
package cn.com.solrinix.sdk.trade.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import cn.com.solrinix.sdk.trade.EssenceMobileTrade;
import cn.com.solrinix.kaihu.http.PublicParameterGenerator;
import cn.com.solrinix.kaihu.http.urlhttp.CallBackUtil;
import cn.com.solrinix.kaihu.http.urlhttp.UrlHttpUtil;
import cn.com.solrinix.kaihu.utils.AESUtils;
import cn.com.solrinix.kaihu.utils.AppUtils;
import cn.com.solrinix.kaihu.utils.EncryptUtils;

import org.json.JSONObject;

@Keep
public class RequestHelper
{
    public static void checkHost(String url, String openId, String appId, String appKey)
    {
        // Both callbacks are empty, so failures and responses are dropped without notice.
        UrlHttpUtil.postJson(url, getJsonObject(openId, appId, appKey).toString(), new CallBackUtil.CallBackString()
        {
            @Override
            public void onFailure(int statusCode, String error)
            {
            }

            @Override
            public void onResponse(String response)
            {
            }
        });
    }

    public static JSONObject getJsonObject(String openId, String appId, String appKey)
    {
        JSONObject jSONObject = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject reqdata = new JSONObject();
        try
        {
            PublicParameterGenerator.generatorPublicParameterV2(data, openId);
            if (!TextUtils.isEmpty("appId"))
            {
                reqdata.put("appId", appId);
                reqdata.put("appKey", appKey);
                reqdata.put("applicationId", AppUtils.getAppPackageName());
                reqdata.put("redirect", "trade");
            }

            data.put("reqdata", reqdata);
            // The serialised text is stored as a string field and signed unchanged, so the
            // receiver checks the signature against the same text; serialising data a second time
            // could give different text.
            String dataValue = data.toString();
            jSONObject.put("data", dataValue);

            String key = "";
            // PRD uses one key, while UAT and SIT share the other.
            if(EssenceMobileTrade.getEnvironment() == EssenceMobileTrade.TradeEnvironment.PRD)
            {
                key = AESUtils.getInstance().decrypt("QcCtXuXpoyTDQye4NoQbiw==");
            }
            else
            {
                key = AESUtils.getInstance().decrypt("VsSBavg2Nr7ihIYhS877Gg==");
            }

            // The signature string is lowercased before it is added.
            jSONObject.put("sign", EncryptUtils.encryptHmacSHA1ToString(dataValue, key).toLowerCase());
        }
        catch (Exception e)
        {
            // Any failure is only logged, and the returned object may then lack sign or even data.
            e.printStackTrace();
        }

        return jSONObject;
    }
}
