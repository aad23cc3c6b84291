/*
 * Builds the common fields sent with each request. Each instance captures device, app and network
 * details and a fresh request ID when it is created. The static generatorPublicParameterV2 creates
 * one instance and copies six of those values into a JSON object under the RequestBodyKey names.
 * The request time, IP and app ID are available only through getters.
 */
package cn.com.solrinix.kaihu.http;

import android.text.TextUtils;

import cn.com.solrinix.kaihu.utils.AppUtils;
import cn.com.solrinix.kaihu.utils.DeviceUtil;
import cn.com.solrinix.kaihu.utils.NetworkUtils;
import cn.com.solrinix.kaihu.utils.TimeUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicParameterGenerator {

    /**
     * Computed once when the class loads and shared by every instance, unlike the instance fields
     * below, which are read again for each new generator.
     */
    private static final String osVersion = "" + DeviceUtil.getOsVersionSdk();
    private final String appVersion = AppUtils.getAppVersionName();
    private String deviceId = "sdk";
    private String requestTime = TimeUtils.getNowString();
    private String ip = NetworkUtils.getIPAddress(true);
    /**
     * A random UUID string with the current epoch milliseconds appended, so each generator carries
     * its own ID.
     */
    private String requestId = UUID.randomUUID().toString() + System.currentTimeMillis();
    private static final String APPID ="mobile.solrinix.com.cn";
    private static final String osType ="Android" ;
    private String channelId = "sdk";


    public PublicParameterGenerator(String deviceid) {
        // Use the given device ID when present, otherwise keep the "sdk" default
        if(!TextUtils.isEmpty(deviceid)){
            deviceId = deviceid;
        }
    }

    /**
     * Any of these keys already present in jsonObject is overwritten, and a failing put throws
     * JSONException to the caller.
     */
    public static void generatorPublicParameterV2(JSONObject jsonObject,String deviceId) throws JSONException{
        PublicParameterGenerator generator = new PublicParameterGenerator(deviceId);
        jsonObject.put(RequestBodyKey.USER_DEVICE_ID, generator.getDeviceId());
        jsonObject.put(RequestBodyKey.OS_VERSION, generator.getOsVersion());
        jsonObject.put(RequestBodyKey.APP_VERSION, generator.getAppVersion());
        jsonObject.put(RequestBodyKey.REQUEST_ID, generator.getRequestId());
        jsonObject.put(RequestBodyKey.OS_TYPE, generator.getOsType());
        jsonObject.put(RequestBodyKey.CHANNEL_ID, generator.getChannelId());
    }





    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIp() {
        return ip;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    /**
     * Leaves deviceId and channelId at their "sdk" defaults.
     */
    public PublicParameterGenerator() {

    }

    public String getAPPID() {
        return APPID;
    }

}
