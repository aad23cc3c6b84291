/*
 * Runs the client side of a multi-step key handshake with the handshake service over Volley and
 * reports the result through an XutilCallBack. initHBHandShake checks the network and the device
 * id and loads the stored key pairs into the singleton's pairKeys field. firstHandShake then sends
 * an RSA-encrypted random number; its response drives secondHandShake, and that response drives
 * setUUid, which decrypts the dataKey and uuid and saves them with the ticket. pairKeys must be
 * loaded before any step runs, since every step picks keys from it by index. Each failure goes
 * through sendErrorMessage, which calls the callback with a JSON ErrorMessage and appends the
 * error to a local file.
 */
package com.melrelix.hbsecuritycomponent.authentication.handshake.commoninterface;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.CommonConstants;
import com.melrelix.hbsecuritycomponent.authentication.xutils.Constants.HttpConstants;
import com.melrelix.authentication.beans.ErrorMessage;
import com.melrelix.hbsecuritycomponent.authentication.xutils.beans.PairKey;
import com.melrelix.hbsecuritycomponent.authentication.xutils.callbacks.XutilCallBack;
import com.melrelix.hbsecuritycomponent.authentication.xutils.net.HttpUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AESUtil;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.AuthDataUtils;
import com.melrelix.authentication.utils.CommonUtils;
import com.melrelix.hbsecuritycomponent.authentication.xutils.utils.FileUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.JsonUtils;
import com.melrelix.authentication.utils.RSAUtil;
import com.melrelix.authentication.utils.StringUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 握手 获取TICKET 负责发起整个握手流程，并将TICKET 及密钥信息存储在本地
 * <p>
 * 1、通过RSAUtil.encrypt(keyString, random + "", true) 加密生成第一次握手的请求参数
 * <p>
 * 2、获取返回的第二次握手响应参数，通过AuthDataUtils.getPairKeys(context)本地存储中获取对应的公钥，解密第二次握手数据信息
 * <p>
 * 3、通过AuthDataUtils.getPairKeys(context)获取第三次握手所用密钥，并加密第二次握手的随机数生成第三次握手的加密串
 * <p>
 * 4、解析第四次握手的返回安全信息，包括ticket，dataKey，uuid，并存储本地
 */
public class HBHandShake {
    /**
     * Filled by initPairKeys; the indexes sent to and received from the server select entries here
     * by position. It keeps its previous value, or stays null, when loading throws.
     */
    private List<PairKey> pairKeys; //密钥对本地存储信息

    private static String TAG = "HBAuthentication >> HBHandShake_";

    private HBHandShake() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single instance, on
     * the first getInstance call, and class initialization makes that happen exactly once across
     * threads.
     */
    private static class HBHandShakeHolder {
        private static final HBHandShake instance = new HBHandShake();
    }

    public static HBHandShake getInstance() {
        return HBHandShakeHolder.instance;
    }

    /**
     * 第四次握手，解析服务器返回的ticket、dataKey、uuid并存储
     */
    private void setUUid(final Context context, JSONObject jsonObject, final XutilCallBack callBack) throws Exception {
        HBECLog.e(TAG + " secondHandShake_setUUid", "response code: " + jsonObject.optString("code"));
        // Only code "200" reads the fields; getString and getInt throw JSONException if keyIndex,
        // encData, uuid or ticket is missing, and the listener in secondHandShake reports that as
        // a device error carrying the exception text.
        if ("200".equalsIgnoreCase(jsonObject.getString("code"))) {  //请求并解析ticket数据
            int keyIndex = jsonObject.getInt("keyIndex");
            String encData = jsonObject.getString("encData");
            String encUuid = jsonObject.getString("uuid");
            String encTicket = jsonObject.getString("ticket");
            // The server's keyIndex picks the key used with RSAUtil.decrypt to turn encData into
            // the dataKey, which then AES-decrypts the uuid; an index outside pairKeys throws
            // IndexOutOfBoundsException.
            String dataKey = RSAUtil.decrypt(pairKeys.get(keyIndex).getPublicKeyString(), encData, true);
            String uuid = AESUtil.decrypt(dataKey, encUuid);
            /**
             * 存储 ticket&dataKey&uuid ↓↓↓
             */
            if (StringUtils.isEmpty(encTicket) || StringUtils.isEmpty(dataKey) || StringUtils.isEmpty(uuid)) {
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                        "", CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR_MSG());
                return;
            }
            // Saving happens before onSuccess, and onSuccess receives the decrypted uuid.
            AuthDataUtils.saveAuthData(context, encTicket, dataKey, uuid); //存储参数
            sendSuccessMessage(callBack, uuid);
        } else {
            // Any code other than "200" fails with the device error and uses the whole response
            // JSON text as the message.
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                    "", jsonObject.toString());
        }
    }

    /**
     * 匿名模式ticket 获取
     */
    public String getAnonymousTicket(Context context) {
        HBECLog.i(TAG + " getTicket", "anonymousTicket requested");
        // Reads stored data only; it does not start a handshake.
        return AuthDataUtils.getAnonymousTicket(context);
    }

    /**
     * 登录、登出后数据用dataKey 及获取方法
     */
    public String getDataKey(Context context) {
        HBECLog.i(TAG + " getDataKey", "dataKey requested");
        return AuthDataUtils.getDataKey(context);
    }

    /**
     * 获取uuid
     */
    public String getUUid(Context context) {
        HBECLog.i(TAG + " getUUid", "uuid requested");
        return AuthDataUtils.getUUid(context);
    }

    /**
     * 注意：任何校验通过时才进行后续加密处理
     * 1、网络环境不可用时返回网络错误
     * 2、deviceId为空时返回设备错误
     */
    public void initHBHandShake(Context context, String deviceId, String sysVersion, String appId, String appVersion, XutilCallBack callBack) throws Exception {
        // The checks run in order, so a missing network is reported even when deviceId is also
        // empty, and each failure returns before any key is loaded or request sent.
        if (!CommonUtils.isNetworkAvailable(context)) {
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_INTERNET_ERROR(),
                    "", CommonConstants.getInstance(context).getNETWORK_ANOMALY());
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                    "", "deviceId为空");
            return;
        }
        // firstHandShake needs a non-empty pairKeys: a null list throws NullPointerException and
        // an empty one makes nextInt throw IllegalArgumentException, and both propagate to this
        // method's caller instead of reaching the callback.
        initPairKeys(context);
        firstHandShake(context, deviceId, sysVersion, appId, appVersion, callBack);
    }

    /**
     * 初始化本地公钥数据
     */
    public void initPairKeys(Context context) {
        try {
            pairKeys = AuthDataUtils.getPairKeys(context);
        } catch (Exception e) {
            // The exception is only logged, so pairKeys keeps whatever it held before.
            HBECLog.e(StringUtils.getExceptionAll(e));
        }
    }

    /**
     * 第一次握手，加密获取第二次握手的加密秘钥keyIndex，以及随机密钥
     */
    private void firstHandShake(final Context context, String deviceId, String sysVersion, String appId, String appVersion, final XutilCallBack callBack) throws Exception {
        Random random = new SecureRandom();
        // The random number is in 0..99998 and becomes decimal text before encryption, for example
        // 4271 becomes "4271".
        int random_i = random.nextInt(99999);
        // Chosen evenly over the stored pairs and sent in plain form as keyIndex next to
        // encryptData; with 5 pairs it is 0 to 4.
        int keyIndex = random.nextInt(pairKeys.size());
        PairKey pairKey = pairKeys.get(keyIndex);
        String keyString = pairKey.getPublicKeyString();
        String encNum = RSAUtil.encrypt(keyString, random_i + "", true);
        HBECLog.i(TAG + " firstHandShake_request", "encNum: " + encNum);
        JSONObject termInfo = new JSONObject();
        termInfo.put("devId", deviceId);
        termInfo.put("sysVersion", sysVersion);
        termInfo.put("appId", appId);
        termInfo.put("appVersion", appVersion);
        termInfo.put("isSingle", false);
        termInfo.put("sysId", "android");
        // Nests the device id from CommonUtils.getHBDeviceId and the app's channel meta-data value
        // under termInfo.
        JSONObject extProperties = new JSONObject();
        extProperties.put("imei", CommonUtils.getHBDeviceId(context));
        extProperties.put("channelId", CommonUtils.getAppMetaData(context, "UMENG_CHANNEL"));
        termInfo.put("extProperties", extProperties);
        final JSONObject request = new JSONObject();
        request.put("encryptData", encNum);
        request.put("keyIndex", keyIndex);
        request.put("termInfo", termInfo);
        HBECLog.i(TAG + " firstHandShake_request", request + "");
        HBECLog.i(TAG + " firstHandShake_request", "request: " + request.get("encryptData"));
        // The request is asynchronous: this method returns before any response, and results reach
        // the caller only through the listeners below and then the callback.
        HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance().getHandshakeService(), request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HBECLog.e(TAG, "firstHandShake_onResponse_response: " + response);
                // A null body ends the handshake with a device error and the configured null-value
                // message.
                if (response == null) {
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                            HttpConstants.getInstance().getHandshakeService(), CommonConstants.getInstance(context).getNULL_VALUE());
                    return;
                }
                try {  //解密第二次握手返回，获取第三次握手加密凭证
                    secondHandShake(context, response, callBack);
                } catch (Exception e) {
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                            HttpConstants.getInstance().getHandshakeService(), (response == null) ? CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR_MSG() : response.toString());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures reported by Volley become a device error carrying
                // Volley's message.
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                        HttpConstants.getInstance().getHandshakeService(), error.getMessage());
                error.printStackTrace();
            }
        });
    }

    /**
     * 第二次握手，加密获取第四次握手的随机密匙发送给服务器
     */
    private void secondHandShake(final Context context, JSONObject response, final XutilCallBack callBack) throws Exception {
        Random random = new SecureRandom();
        // The server names a key by keyIndex; decrypting encData with it gives the decimal index
        // of the key for the next step. A non-numeric result throws NumberFormatException and an
        // out-of-range one IndexOutOfBoundsException, and firstHandShake's catch reports either as
        // a device error with the response text.
        int keyIndex = response.getInt("keyIndex");
        String secondKey = pairKeys.get(keyIndex).getPublicKeyString();
        String secondKeyIndexs = RSAUtil.decrypt(secondKey, response.getString("encData"), true);
        int thirdKeyIndexs = Integer.parseInt(secondKeyIndexs);
        int random_i = random.nextInt(99999);
        // A new random number is encrypted with that third key and sent back with the token from
        // the first response.
        String encData = RSAUtil.encrypt(pairKeys.get(thirdKeyIndexs).getPublicKeyString(), random_i + "", true);
        JSONObject request = new JSONObject();
        request.put("encryptData", encData);
        request.put("token", response.getString("token"));
        Map<String, String> params = new HashMap<>();
        params.put("request", request.toString());
        HBECLog.i(TAG + " secondHandShake_request", "secondKey: " + secondKey);
        HBECLog.i(TAG + " secondHandShake_request", "requestJson: " + request);
        // Posts to the same handshake service URL as the first request.
        HttpUtils.getInstance(context).jsonObject(HttpConstants.getInstance().getHandshakeService(), request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                HBECLog.i(TAG + " secondHandShake_onResponse", "response received: " + (response != null));
                if (response == null) {
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                            HttpConstants.getInstance().getHandshakeService(), CommonConstants.getInstance(context).getNULL_VALUE());
                    return;
                }
                try {  //设置并存储uuid
                    setUUid(context, response, callBack);
                } catch (Exception e) {
                    // Failures inside setUUid are reported with the full exception text as the
                    // message.
                    sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                            HttpConstants.getInstance().getHandshakeService(), StringUtils.getExceptionAll(e));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendErrorMessage(context, callBack, CommonConstants.getInstance(context).getAUTH_DEVICE_ERROR(),
                        HttpConstants.getInstance().getHandshakeService(), StringUtils.getExceptionAll(error));
            }
        });
    }

    /**
     * 发送正确信息
     */
    private void sendSuccessMessage(XutilCallBack callBack, String value) {
        // A null callback is allowed; the result is then dropped.
        if (callBack != null) {
            callBack.onSuccess(value);
        }
    }

    /**
     * 发送错误消息
     */
    private void sendErrorMessage(Context context, XutilCallBack callBack, int errorCode, String requestUrl, String errorMessage) {
        HBECLog.e(TAG + " sendErrorMessage_onFailure", errorMessage);
        if (callBack != null) {
            ErrorMessage mErrorMessage = new ErrorMessage();
            mErrorMessage.setErrorCode(errorCode);
            mErrorMessage.setErrorMessage(errorMessage);
            // The failure payload is ErrorMessage serialized by JsonUtils.toJson, so any null
            // fields are left out of the JSON.
            callBack.onFailure(JsonUtils.toJson(mErrorMessage));
        }
        // Also appends the error to a local file with the request URL, which is empty for errors
        // raised before a request is sent.
        if (context != null) {
            FileUtils.write_append(context, "APP:  请求url：" + requestUrl
                    + "报错信息：" + errorMessage);
        }
    }

    /**
     * 设置环境
     */
    public void setEnvironment(String contype) {
        // Hands the value to the HttpConstants singleton, whose getHandshakeService result each
        // handshake step reads when it sends its request.
        HttpConstants.getInstance().setEnvironment(contype);
    }

}
