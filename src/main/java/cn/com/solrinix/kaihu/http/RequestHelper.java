/*
 * Builds a signed request body and posts it to a given URL. getJsonObject fills the common
 * parameters, nests the app details under reqdata, and serializes the result to a string stored as
 * "data". It then adds a lowercase HMAC-SHA1 "sign" of that same string. checkHost sends the body
 * and does nothing in either callback.
 */
package cn.com.solrinix.kaihu.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import cn.com.solrinix.kaihu.http.urlhttp.CallBackUtil;
import cn.com.solrinix.kaihu.http.urlhttp.UrlHttpUtil;
import cn.com.solrinix.kaihu.utils.AESUtils;
import cn.com.solrinix.kaihu.utils.AppUtils;
import cn.com.solrinix.kaihu.utils.EncryptUtils;

import org.json.JSONObject;

@Keep
public class RequestHelper {
    public static JSONObject getJsonObject(String appSign,String appId,String hostAddress) {
        JSONObject allObject = new JSONObject();
        JSONObject publicObject = new JSONObject();
        JSONObject reqdataObject = new JSONObject();
        try {
            // appSign is passed as the device ID, so an empty value falls back to "sdk".
            PublicParameterGenerator.generatorPublicParameterV2(publicObject,appSign);

            // RequestBodyKey.APPID is a non-empty constant, so these four fields are always added.
            if(!TextUtils.isEmpty(RequestBodyKey.APPID)){
                reqdataObject.put("appId", appId);
                reqdataObject.put("appKey", hostAddress);
                reqdataObject.put("applicationId", AppUtils.getAppPackageName());
                reqdataObject.put("redirect", "openAccount");
            }

            publicObject.put(RequestBodyKey.REQDATA, reqdataObject);
            // The sign is computed over this exact string, so changing the data after this point
            // would make the two disagree.
            String data = publicObject.toString();
            allObject.put("data", data);
            // Sign the payload with HMAC-SHA1 using the decrypted signing key
            allObject.put("sign",  EncryptUtils.encryptHmacSHA1ToString(data, AESUtils.getInstance().decrypt("VsSBavg2Nr7ihIYhS877Gg==")).toLowerCase());
        } catch (Exception e) {
            // On any failure the partly filled allObject is still returned, possibly without data
            // or sign.
            e.printStackTrace();
        }
        return allObject;
    }

    public static void checkHost(String url,String appSign,String appId,String hostAddress) {
            UrlHttpUtil.postJson(url,getJsonObject(appSign, appId, hostAddress).toString(),new CallBackUtil.CallBackString(){

                @Override
                public void onFailure(int code, String errorMessage) {

                }

                @Override
                public void onResponse(String response) {

                }
            });


    }
}
