/*
 * Collects the JSON key names used when building request bodies, so every writer of a field uses
 * the same spelling.
 */
package cn.com.solrinix.kaihu.http;

public class RequestBodyKey {
    public static final String E_TOKEN = "accessToken";
    public static final String SERVIDE_ID = "serviceId";
    public static final String USER_DEVICE_ID = "deviceId";
    public static final String REQUEST_TIME = "requestTime";
    public static final String IP = "ip";
    public static final String OS_VERSION = "osVersion";
    public static final String APP_VERSION = "appVersion";
    public static final String REQUEST_ID = "requestId";
    /**
     * Key under which the nested business payload sits inside the public parameters.
     */
    public static final String REQDATA = "reqdata";
    public static final String APPID = "appId";
    public static final String OS_TYPE ="osType";
    public static final String CHANNEL_ID ="channelId";



}
