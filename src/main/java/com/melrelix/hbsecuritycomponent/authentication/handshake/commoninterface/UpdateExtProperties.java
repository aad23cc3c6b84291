/*
 * Uploads a device and app description (device id, system and app versions, app id, IMEI and
 * channel) to the ext-properties service, but only when it differs from the last accepted upload.
 * getExtPropertiesJson builds the description, hashes it with MD5 and compares the hash with the
 * value read from the file named by fileName; if they differ, it encrypts the description with AES
 * under the data key and wraps it with the ticket. toUpdate sends that body and, on a "200" reply,
 * writes the new hash to the file, so identical later calls send nothing. The hash travels from
 * builder to listener through the infoMD5 field.
 */
package com.melrelix.hbsecuritycomponent.authentication.handshake.commoninterface;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HttpConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.callbacks.XutilCallBack;
import com.melrelix.hbsecuritycomponent.authentication.xutils.net.HttpUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AESUtil;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AuthDataUtils;
import com.melrelix.authentication.utils.CommonUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.FileUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.MD5Util;
import com.melrelix.authentication.utils.StringUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 扩展属性上送工具类
 */

public class UpdateExtProperties {
    private String TAG = "HBAuthentication";

    /**
     * Compared with the parsed "code" object through equals, so only a string code of the same
     * text matches.
     */
    private String SUCCESS = "200";
    private String INVALID = "801";
    /**
     * Hash of the last built description; getExtPropertiesJson sets it and the success listener
     * stores it, so it only has meaning after a toUpdate on this object.
     */
    private String infoMD5;
    private String fileName = "hbExtProperties";//存储扩展信息md5文件文件名

    private JSONObject getExtPropertiesJson(final Context context, Map<String, Object> params) throws Exception {
        String encData;//加密后传输字段encData
        JSONObject request;//请求传输数据对象
        JSONObject termInfo = new JSONObject();//请求体对象
        termInfo.put("devId", CommonUtils.getHBDeviceUuid(context));//UUID，唯一标识
        termInfo.put("sysVersion", CommonUtils.getSystemVersion());//操作系统版本
        termInfo.put("appId", params.get("appId"));//appID
        termInfo.put("appVersion", params.get("appVersion") != null ? params.get("appVersion") : CommonUtils.getVersionName(context));//未传入时取应用的版本名
        termInfo.put("isSingle", false);//是否单机，一般为false
        termInfo.put("sysId", "android");
        //渠道信息对象
        JSONObject extPropertice = new JSONObject();
        extPropertice.put("imei", CommonUtils.getHBDeviceId(context));//IMEI
        // Concatenating an empty string turns a missing channelId into the text "null" instead of
        // leaving the key out.
        extPropertice.put("channelId", params.get("channelId") + "");//渠道：应用从哪里下载，并被安装
        termInfo.put("extProperties", extPropertice);
        //渠道信息生成MD5，更新后储存,不需要每次请求
        String md5 = FileUtils.read(context, fileName);
        // The hash covers the whole termInfo text, so a change in any field, including the nested
        // extProperties, triggers a new upload.
        infoMD5 = MD5Util.md5(termInfo.toString());
        HBECLog.e(TAG, "updateExtProperties >> termInfo: " + termInfo.toString());
        HBECLog.e(TAG, "updateExtProperties >> md5_local: " + md5);
        HBECLog.e(TAG, "updateExtProperties >> md5: " + infoMD5);
        // A matching hash returns null, which toUpdate treats as nothing to send; if the file read
        // yields null, equals is false and the body is built.
        if (infoMD5.equals(md5)) {
            return null;
        }
        //加密，获得encData
        encData = AESUtil.encrypt(AuthDataUtils.getDataKey(context), termInfo.toString());
        //请求体
        request = new JSONObject();
        // The ticket stays outside the encrypted part, next to encData.
        request.put("ticket", params.get("ticket"));
        request.put("encData", encData);
        return request;
    }


    /**
     * 扩展属性上送开始更新
     */
    public void toUpdate(final Context context, Map<String, Object> params, final XutilCallBack callBack) throws Exception {
        // When the hash is unchanged, the method returns without a request and without calling the
        // callback.
        JSONObject request = getExtPropertiesJson(context, params);
        if (request != null) {
            HBECLog.e(TAG, "updateExtProperties >> request: " + request.toString());
            HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance().getUpdateExtProperties(),
                    request, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            HBECLog.e(TAG, "updateExtProperties >> onResponse : " + (response != null ? response.toString() : "null"));
                            Object code;
                            if (response != null) {
                                try {
                                    // get throws when "code" is absent, which ends in the catch
                                    // and onFailure; codes other than "200" and "801" produce no
                                    // callback.
                                    if (response.get("code") != null) {
                                        code = response.get("code");

                                        if (code.equals(SUCCESS)) {//成功

                                            //将新的MD5存入文件
                                            FileUtils.write(context, fileName, infoMD5);

                                            if (callBack != null) {
                                                callBack.onSuccess((String) response.get("code"));
                                            }
                                        } else if (code.equals(INVALID)) {
                                            if (callBack != null) {
                                                // Code "801" passes just the code text to onFailure,
                                                // not a JSON error object.
                                                callBack.onFailure((String) response.get("code"));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (callBack != null) {
                                        callBack.onFailure(StringUtils.getExceptionAll(e));
                                    }
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            HBECLog.e(StringUtils.getExceptionAll(error));
                            if (callBack != null) {
                                // Transport errors pass their full exception text to onFailure,
                                // with no retry.
                                callBack.onFailure(StringUtils.getExceptionAll(error));
                            }
                        }
                    }
            );
        }
    }
}
