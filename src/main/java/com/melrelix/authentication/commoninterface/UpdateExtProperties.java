/*
 * Reports the device environment to the server only when it has changed since the last report the
 * server accepted. The payload is hashed with MD5 and compared with the hash kept in a private
 * file. An unchanged hash skips the request. Otherwise the payload is encrypted with the data key,
 * wrapped with the ticket and posted. The new hash is saved only on a success code, so a report
 * that fails is sent again on the next call. The infoMD5 field carries the hash from building the
 * payload to the response listener.
 */
package com.melrelix.authentication.commoninterface;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrelix.authentication.Constants.HttpConstants;
import com.melrelix.authentication.callbacks.HBCallBack;
import com.melrelix.authentication.net.HttpUtils;
import com.melrelix.authentication.utils.AESUtil;
import com.melrelix.authentication.utils.CommonUtils;
import com.melrelix.authentication.utils.FileUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备环境信息上报
 */
public class UpdateExtProperties {

    private String TAG = "HBAuthentication";
    private String SUCCESS = "200";
    private String INVALID = "801";
    /**
     * Set each time a payload is built and read later by the success listener, so a second
     * toUpdate on this instance before the first reply arrives replaces the hash that reply will
     * store.
     */
    private String infoMD5;
    /**
     * Private app file holding the MD5 of the last payload the server answered with code "200".
     */
    private String fileName = "hbExtProperties";

    /**
     * Returns the encrypted request body, or null when the payload hash equals the stored one.
     * JSON and encryption failures are thrown out through toUpdate.
     */
    private JSONObject getExtPropertiesJson(Context context, Map<String, Object> params) throws Exception {

        JSONObject termInfo = new JSONObject();//新的设备环境信息
        termInfo.put("devId", CommonUtils.getHBDeviceid(context));//设备标识
        termInfo.put("sysVersion", CommonUtils.getSystemVersion()); //客户端操作系统版本号,eg:8.0.10
        termInfo.put("appId", params.get("appId"));
        // A caller-supplied appVersion wins. The installed version name is used only when the map
        // has no non-null value for that key.
        termInfo.put("appVersion", params.get("appVersion") != null ? params.get("appVersion") : CommonUtils.getVersionName(context));//应用版本号(app自定义，非必填)
        termInfo.put("isSingle", false);
        termInfo.put("sysId", "android");// iOS / Android
        JSONObject extProperties = new JSONObject();
        extProperties.put("imei", CommonUtils.getHBDeviceid(context)); //设备标识
        // String concatenation turns a missing channelId into the text "null" instead of leaving
        // the key out.
        extProperties.put("channelId", params.get("channelId") + ""); //渠道标识
        termInfo.put("extProperties", extProperties); //扩展字段(非必填)

        // 与上次成功上报的信息一致时不再上报
        String md5_local = FileUtils.read(context, fileName);
        // The hash is taken over the plaintext JSON text before encryption, so any changed value
        // produces a new hash and a new report.
        infoMD5 = CommonUtils.md5(termInfo.toString());

        HBECLog.e(TAG, "updateExtProperties >> termInfo: " + termInfo.toString());
        HBECLog.e(TAG, "updateExtProperties >> md5_local: " + md5_local);
        HBECLog.e(TAG, "updateExtProperties >> md5: " + infoMD5);

        // Returning null tells toUpdate to send nothing, and no callback is invoked.
        if (infoMD5.equals(md5_local)) {
            return null;
        }

        String encData = AESUtil.encrypt(HBAuthentication.getInstance(context).getDataKey(), termInfo.toString());
        JSONObject termInfoRequest = new JSONObject();
        // The ticket travels beside the ciphertext, outside the encrypted part.
        termInfoRequest.put("ticket", params.get("ticket"));
        termInfoRequest.put("encData", encData);

        return termInfoRequest;
    }

    /**
     * 设备环境信息上报
     */
    public void toUpdate(final Context context, Map<String, Object> params, final HBCallBack callBack) throws Exception {
        JSONObject request = getExtPropertiesJson(context, params);
        // With a null request the method returns without calling callBack at all.
        if(request != null) {
            HBECLog.e(TAG, "updateExtProperties >> request: " + request.toString());
            HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance(context).getUpdateExtProperties(), request,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            HBECLog.e(TAG, "updateExtProperties >> onResponse : " + (response != null ? response.toString() : "null"));
                            if (response != null) {
                                try {
                                    // JSONObject.get throws JSONException when "code" is absent;
                                    // the catch below only prints it, so neither callback runs.
                                    if (response.get("code") != null) {
                                        // Codes are compared as Strings, so the server must send
                                        // "200" as a JSON string for it to match.
                                        if (response.get("code").equals(SUCCESS)) {
                                            // The hash is stored only here. Failures and other
                                            // codes leave the old hash in place, so the next call
                                            // resends the payload.
                                            FileUtils.write(context, fileName, infoMD5);
                                            if (callBack != null) {
                                                callBack.onSuccess("");
                                            }
                                        } else if (response.get("code").equals(INVALID)) {
                                            // Code "801" removes the stored data key, uuid and
                                            // anonymous ticket but not the hash file, then reports
                                            // failure. Any other code invokes neither callback.
                                            FileUtils.deleteAll(context);
                                            if (callBack != null) {
                                                callBack.onFailure("");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network errors are only logged. callBack hears nothing and no hash
                            // is saved, so the next call retries.
                            HBECLog.e(StringUtils.getExceptionAll(error));
                        }
                    });
        }
    }
}
