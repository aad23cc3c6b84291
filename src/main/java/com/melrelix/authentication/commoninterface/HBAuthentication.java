/*
 * Registers the device with a backend through two handshakes, then keeps the login ticket and
 * session values that later calls rely on. initAuthentication loads a list of public keys from an
 * asset file and starts firstHandShake; each network reply then drives the next step:
 * secondHandShake, then setUUid, which decrypts and stores dataKey, uuid and an anonymous ticket
 * through FileUtils. The stored dataKey is needed afterwards by saveTicket, saveAnonymousTicket
 * and refresh to decrypt tickets, and getTicket feeds isLogin, refresh and exitLogin. One shared
 * instance holds the pending callbacks, the loaded key list and extension properties waiting to be
 * sent after a successful refresh.
 */
package com.melrelix.authentication.commoninterface;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrelix.authentication.Constants.CommonConstants;
import com.melrelix.authentication.Constants.HttpConstants;
import com.melrelix.authentication.beans.ErrorMessage;
import com.melrelix.authentication.beans.PairKey;
import com.melrelix.authentication.callbacks.CloseWebViewListener;
import com.melrelix.authentication.callbacks.HBCallBack;
import com.melrelix.authentication.callbacks.SyncInfoListener;
import com.melrelix.authentication.net.HttpUtils;
import com.melrelix.authentication.utils.AESUtil;
import com.melrelix.authentication.utils.DeviceUUidUtil;
import com.melrelix.authentication.utils.FileUtils;
import com.melrelix.authentication.utils.HBECLog;
import com.melrelix.authentication.utils.JsonUtils;
import com.melrelix.authentication.utils.RSAUtil;
import com.melrelix.authentication.utils.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户认证接口
 */
public class HBAuthentication {

    /**
     * Static and set only by the first getInstance call, so later calls that pass another Context
     * still use this first one.
     */
    private static Context context;
    private static CommonConstants commonConstants;
    private static HttpConstants httpConstants;
    /**
     * Reply code that counts as success; it is compared with equalsIgnoreCase against the "code"
     * field of the handshake and refresh replies.
     */
    private String SUCCESS = "200";

    private static HBAuthentication hbAuthentication;
    private static HttpUtils httpUtils;
    private String TAG = "HBAuthentication";

    /**
     * Public keys read by initAuthentication; the handshakes pick entries by index, so every
     * keyIndex the server sends must be less than this list's size.
     */
    private List<PairKey> pairKeys;
    private SyncInfoListener syncInfoListener;
    private CloseWebViewListener closeWebViewListener;
    /**
     * Pending callback for getUserInfo, fired once by syncInfoCallBack and then cleared.
     */
    private HBCallBack authInfoCallBack;
    /**
     * One-shot callback used by the single-argument sendSuccessMessage and sendErrorMessage; it is
     * cleared after it fires.
     */
    private HBCallBack ticketCallBack;

    private String source;
    /**
     * Extension properties stored by updateExtProperties; they are sent by toUpdata after a
     * successful refresh and cleared once that upload succeeds.
     */
    private Map<String, Object> deviceMap = new HashMap<>();

    /**
     * 删除Cookie
     */
    private void removeCookie(){
        try{
            // CookieSyncManager.createInstance must run before getInstance, which throws if no
            // instance exists; any failure here is only printed, so deleteTicket still finishes.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the shared instance and its helper singletons only on the first call; every later
     * call returns the same object whatever context it passes.
     */
    public static HBAuthentication getInstance(Context context){
        if(null == hbAuthentication){
            hbAuthentication = new HBAuthentication();
            HBAuthentication.context = context;
            commonConstants = CommonConstants.getInstance(context);
            httpConstants = HttpConstants.getInstance(context);
            httpUtils = HttpUtils.getInstance(context);
        }
        return hbAuthentication;
    }

    /**
     * Must run before initAuthentication for the DEV key file to be chosen there, because that
     * method checks the environment when it loads the keys.
     */
    public void setEnvironment(String environment) {
        this.httpConstants.setEnvironment(environment);
    }

    /**
     * 获取设备Id
     *
     * @return
     */
    public String getDeviceid() {
        // Returns an empty string instead of null when no UUID can be obtained.
        DeviceUUidUtil deviceUUidUtil = new DeviceUUidUtil(context);
        UUID uuid = deviceUUidUtil.getDeviceUuid();
        return null != uuid?uuid.toString():"";
    }

    /**
     * 初始化加载数据
     *
     * @param sysVersion
     * @param appId
     * @param appVersion
     * @param callBack
     */
    public void initAuthentication(final String devId, final String sysVersion, final String appId, final String appVersion, final HBCallBack callBack) {
        //没有联网
        if(!isNetworkAvailable()) {
            // Without a connection nothing is loaded and no request is sent; the caller gets the
            // internet error code and message as JSON.
            sendErrorMessage(callBack, commonConstants.getAUTH_INTERNET_ERROR(), commonConstants.getAUTH_INTERNET_ERROR_MSG());
            return;
        }
        try {
            //加载密钥对
            InputStream inputStream;
            // The DEV environment reads a separate key file, so the key indexes exchanged with the
            // server refer to the list that matches that environment.
            if(HttpConstants.getInstance(context).getEnvironment().equals(HttpConstants.getInstance(context).getDEV())){
                inputStream = context.getAssets().open("sourcePublicPairKeys_DEV.txt");
                HBECLog.i(TAG + " initAuthentication_DEV", HttpConstants.getInstance(context).getEnvironment());
            }else {
                inputStream = context.getAssets().open("sourcePublicPairKeys.txt");
                HBECLog.i(TAG + " initAuthentication", HttpConstants.getInstance(context).getEnvironment());
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // Only the first line of the asset is parsed, so the whole key array must be JSON on
            // one line.
            if (null != inputStream) {
                pairKeys = JsonUtils.StringToObjectArray(bufferedReader.readLine(), PairKey.class);
            }

            //第一次握手 请求服务端
            firstHandShake(devId, sysVersion, appId, appVersion, callBack);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while loading keys or building the first request, including an empty or
            // missing key list, ends here as a device error.
            sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
        }
    }

    /**
     * 第一次握手
     *
     * @param sysVersion
     * @param appId
     * @param appVersion
     * @param callBack
     * @throws Exception
     */
    private void firstHandShake(final String devId, final String sysVersion, final String appId, final String appVersion, final HBCallBack callBack)throws Exception {

        // temp falls in 0..99998 and pairTemp in 0..size-1; with 4 keys, for example, pairTemp can
        // be 0 to 3.
        Random rand = new Random();
        //取五位以内的随机数

        int temp = rand.nextInt(99999);

        //密钥对下标
        final int pairTemp = rand.nextInt(pairKeys.size());
        // The random number is encrypted with the chosen public key, and the key's index goes
        // along in keyIndex so the server knows which key was used.
        String encNum = RSAUtil.encrypt(pairKeys.get(pairTemp).getPublicKeyString(), String.valueOf(temp), true);
        HBECLog.i(TAG + " firstHandShake_onResponse", "encNum: " + encNum);

        // Device details sent with the first handshake; the caller supplies devId and the
        // versions, and sysId is always "android".
        JSONObject termInfo = new JSONObject();
        termInfo.put("devId", devId);
        termInfo.put("sysVersion", sysVersion);
        termInfo.put("appId", appId);
        termInfo.put("appVersion", appVersion);
        termInfo.put("isSingle", false);
        termInfo.put("sysId", "android");
        //request请求参数 termInfo设备信息
        JSONObject request = new JSONObject();
        request.put("encryptData", encNum);
        request.put("keyIndex", pairTemp);
        request.put("termInfo", termInfo);
        HBECLog.i(TAG + " firstHandShake_onResponse", String.valueOf(request));
        HBECLog.i(TAG + " firstHandShake_onResponse", "request: " + request.get("encryptData").toString());
        // The call is asynchronous, so the next step runs in the listener; a null reply or any
        // exception in secondHandShake becomes a device error.
        httpUtils.jsonObject(httpConstants.getHandshakeService(), request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject mresponse) {
                HBECLog.i("firstHandShake_onResponse_mresponse", "mresponse " + String.valueOf(mresponse));
                // 比对一下 成功开始第二次握手 失败 提示无法登录
                if(mresponse != null) {
                    try {
                        secondHandShake(mresponse, callBack);
                    } catch (Exception e) {
                        sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                        e.printStackTrace();
                    }
                }else {
                    sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure of the first handshake gets the same device error code
                // as a bad reply.
                sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                error.printStackTrace();
            }
        });
    }

    /**
     * 第二次握手
     *
     * @param mresponse
     * @param callBack
     * @throws Exception
     */
    private void secondHandShake(final JSONObject mresponse, final HBCallBack callBack)throws Exception {
        // Another number in 0..99998 that is encrypted for the server with the key it names.
        Random rand = new Random();
        int thirdKeyIndex3 = rand.nextInt(99999);

        //获取第二次解密的密钥对下标
        int secondKeyIndex = mresponse.getInt("keyIndex");
        // The server's keyIndex picks which public key decrypts encData; the plain text must be a
        // decimal index, and parsing fails with an exception if it is not.
        String secondKey = pairKeys.get(secondKeyIndex).getPublicKeyString();
        // The decrypted value chooses the third key; for example, a plain text of "2" makes the
        // code use pairKeys.get(2) to encrypt the new random number.
        String thirdKeyIndexs = RSAUtil.decrypt(secondKey, mresponse.getString("encData"),true);
        HBECLog.i(TAG + " secondHandShake_onResponse", "thirdKeyIndexs: " +thirdKeyIndexs);
        //第三次加密的密钥对下标
        int thirdKeyIndex = Integer.parseInt(thirdKeyIndexs);
        //第三次加公钥
        String thirdKey = pairKeys.get(thirdKeyIndex).getPublicKeyString();

        //第三次 公钥加密
        String encryptData3 = RSAUtil.encrypt(thirdKey, String.valueOf(thirdKeyIndex3), true);

        // The token from the first reply goes back to the server with the new encrypted number,
        // and both are posted to the same handshake service.
        JSONObject requestJson = new JSONObject();
        requestJson.put("encryptData", encryptData3);
        requestJson.put("token", mresponse.getString("token"));
        Map<String, String> params = new HashMap<>();
        params.put("request", requestJson.toString());
        HBECLog.i(TAG + " secondHandShake_onResponse", "secondKey: " +secondKey);
        HBECLog.i(TAG + " secondHandShake_onResponse", "requestJson: " +requestJson);
        // The second reply goes to setUUid, which checks its code; null replies, exceptions and
        // network errors all map to the device error.
        httpUtils.jsonObject(httpConstants.getHandshakeService(), requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                HBECLog.i(TAG + " secondHandShake_onResponse", "response code: " + (null != response ? response.optString("code") : null));
                //有响应则保存uuid 并返回给调用者 否则提示无法登录
                if(response != null) {
                    try {
                        setUUid(response, callBack);
                    } catch (Exception e) {
                        sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                        e.printStackTrace();
                    }
                }else {
                    sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
                error.printStackTrace();
            }
        });
    }

    /**
     * 保存UUid
     *
     * @param response
     * @throws Exception
     */
    private void setUUid(JSONObject response, HBCallBack callBack)throws Exception {

        HBECLog.i(TAG + " secondHandShake_setUUid", "response code: " + response.optString("code"));
        // Any code other than "200", in any letter case, counts as a failed handshake; missing
        // fields throw, and the caller turns that into a device error.
        if(SUCCESS.equalsIgnoreCase(response.getString("code"))) {
            int fourthKeyIndex = response.getInt("keyIndex");
            String encData = response.getString("encData");
            String uuid1 = response.getString("uuid");
            String ticket = response.getString("ticket");
            //解密获取dataKey
            String dataKey = RSAUtil.decrypt(pairKeys.get(fourthKeyIndex).getPublicKeyString(), encData,true);

            //解密获取uuid
            String uuid = AESUtil.decrypt(dataKey, uuid1);


            // An empty dataKey or uuid is treated as failure, and nothing is written in that case.
            if (StringUtils.isEmpty(dataKey) || StringUtils.isEmpty(uuid)) {
                sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
            } else {
                //保存 dataKey uuid ticket
                FileUtils.write(context, "dataKey", dataKey);
                // dataKey is written first because saveAnonymousTicket reads it back through
                // getDataKey to decrypt the ticket.
                FileUtils.write(context, "uuid", uuid);
                // 保存一个匿名的ticket供匿名访问
                saveAnonymousTicket(ticket);
                sendSuccessMessage(callBack, uuid);
            }

            // Logs only whether a uuid is now stored, read back from the file rather than from the
            // local variable.
            HBECLog.i(TAG + " secondHandShake_onResponse", "uuid saved: " + !StringUtils.isEmpty(getUUid()));
        }else {
            //握手失败
            sendErrorMessage(callBack, commonConstants.getAUTH_DEVICE_ERROR(), commonConstants.getAUTH_DEVICE_ERROR_MSG());
        }
    }

    /**
     * 保存一个匿名的ticket供匿名访问
     * @param encAnonymousTicket
     */
    public void saveAnonymousTicket(String encAnonymousTicket)throws Exception{
        HBECLog.i(TAG + " secondHandShake_saveAnonymousTicket", "anonymousTicket received: " + !StringUtils.isEmpty(encAnonymousTicket));
        // An empty ticket is skipped without error; a decrypt or write failure is thrown to
        // setUUid's caller.
        if (!StringUtils.isEmpty(encAnonymousTicket)){
            // Relies on the dataKey that setUUid stored just before this call; when no dataKey is
            // stored, getDataKey returns an empty string.
            String anonymousTicket = AESUtil.decrypt(getDataKey(), encAnonymousTicket);
            FileUtils.write(context, "anonymousTicket", anonymousTicket);
        }
    }

    /**
     * 登录 保存ticket 记录状态
     *
     * @param encTicket
     */
    public void saveTicket(String encTicket, HBCallBack callBack) {
        HBECLog.i(TAG + " saveTicket1", "ticket received: " + !StringUtils.isEmpty1(encTicket));
        // An empty encrypted ticket is reported both to ticketCallBack, if one is set, and to the
        // given callback, and nothing is stored.
        if (StringUtils.isEmpty1(encTicket)) {
            sendErrorMessage(commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
            sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
            return;
        }
        try {
            // The ticket is decrypted with the stored dataKey, so a handshake must have completed
            // first; the plain ticket is what gets stored and returned.
            String ticket = AESUtil.decrypt(getDataKey(), encTicket);
            FileUtils.write(context, "ticket", ticket);
            //登录成功回调
            sendSuccessMessage(ticket);
            // The plain ticket goes to both the one-shot ticketCallBack and the given callback;
            // refresh passes null here and reports its own result.
            sendSuccessMessage(callBack, ticket);
        } catch (Exception e) {
            sendErrorMessage(commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
            sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
            e.printStackTrace();
        }
    }

    /**
     * 用户退出接口
     */
    public void exitLogin() {
        if(isNetworkAvailable()){
            JSONObject json = new JSONObject();
            try {
                // The ticket is read here, before deleteTicket at the end of this method, so the
                // logout request still carries it.
                json.put("ticket", getTicket());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is only logged; the local ticket is deleted without waiting for it,
            // whether or not the request succeeds.
            HttpUtils.getInstance(context).jsonObject(httpConstants.getExitService(), json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    HBECLog.i(TAG + " exitLogin_onResponse", "response: " +response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
        }
        // Runs whether or not a network is available, so a logout without network still clears
        // local state.
        deleteTicket();
    }

    /**
     * 删除Ticket
     */
    public void deleteTicket(){
        HBECLog.i(TAG + " deleteTicket", "ticket:");
        // Only the ticket file and cookies are removed; dataKey, uuid and the anonymous ticket
        // remain, so a new login needs no new handshake.
        if(null != context){
            FileUtils.delete(context, "ticket");
            //清除Cookie
            removeCookie();
        }
    }

    /**
     * 检查是否登录
     *
     * @return true 已登录。false 未登录
     */
    public Boolean isLogin() {
        // getTicket returns an empty string on a missing file or a read error, so both cases count
        // as logged out.
        String ticket = getTicket();
        if (StringUtils.isEmpty(ticket)) {
            return false;
        }
        return true;
    }

    /**
     * 判断有无网络
     * @return
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // Both isConnected and the CONNECTED state must hold; a missing
                // ConnectivityManager or no active network gives false.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 刷新ticket接口
     *
     * @param callBack
     */
    public void refresh(final HBCallBack callBack) {
        // Without a stored ticket no request is sent, and the refresh error goes to the caller.
        if (StringUtils.isEmpty(getTicket())) {
            sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
        } else {
            if(isNetworkAvailable()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("ticket", getTicket());
                } catch (JSONException e) {
                    sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
                }
                HttpUtils.getInstance(context).jsonObject(httpConstants.getRefresh(), json, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            HBECLog.i(TAG + " refresh_onResponse", "response code: " + (null != response ? response.optString("code") : null));
                            // A null reply or a code other than "200" gives the refresh error; a
                            // reply with no "code" field throws and ends in the catch block below
                            // with the same error.
                            if (response == null || !SUCCESS.equalsIgnoreCase(response.getString("code"))) {
                                sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
                            } else {
                                // The new encrypted ticket is decrypted and stored with no caller
                                // callback, then decrypted again here so the caller gets the plain
                                // ticket.
                                saveTicket(response.getString("ticket"), null);
                                sendSuccessMessage(callBack, AESUtil.decrypt(getDataKey(), response.getString("ticket")));
                                // Extension properties left over from updateExtProperties are
                                // uploaded only after a successful refresh, when a fresh ticket is
                                // stored.
                                if(null != deviceMap && deviceMap.size() > 0){
                                    toUpdata();
                                }
                            }
                        } catch (Exception e) {
                            sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        sendErrorMessage(callBack, commonConstants.getAUTH_REFRESH_TICKET_ERROR(), commonConstants.getAUTH_REFRESH_TICKET_ERROR_MSG());
                        error.printStackTrace();
                    }
                });
            }else {
                sendErrorMessage(callBack, commonConstants.getAUTH_INTERNET_ERROR(), commonConstants.getAUTH_INTERNET_ERROR_MSG());
            }
        }
    }

    /**
     * 获取登录用户ticket
     *
     * @return
     */
    public String getTicket() {
        try {
            // A missing ticket or a read exception both give an empty string, never null.
            String ticket = FileUtils.read(context, "ticket");
            return null != ticket?ticket:"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取匿名登录用户ticket
     *
     * @return
     */
    public String getAnonymousTicket(){
        try {
            String anonymousTicket = FileUtils.read(context, "anonymousTicket");
            return null != anonymousTicket?anonymousTicket:"";
        } catch (Exception e) {
            HBECLog.i(TAG + " getTicket", "anonymousTicket:");
        }
        return "";
    }

    /**
     * 获取会话 key
     *
     * @return
     */
    public String getDataKey() {
        // Unlike getTicket, read exceptions are not caught here and pass to the caller; a null
        // value gives an empty string.
        String dataKey = FileUtils.read(context, "dataKey");
        return null != dataKey?dataKey:"";
    }

    /**
     * 获取唯一标识
     *
     * @return
     */
    public String getUUid() {
        String uuid = FileUtils.read(context, "uuid");
        return null != uuid?uuid:"";
    }

    /**
     * 用户同步信息接口类
     *
     * @param syncInfoListener
     */
    public void setSyncInfoListener(SyncInfoListener syncInfoListener) {
        this.syncInfoListener = syncInfoListener;
    }

    /**
     * 用户信息同步调用接口
     *
     * @param hbCallBack
     */
    public void getUserInfo(final HBCallBack hbCallBack) {
        // The callback waits until the host calls syncInfoCallBack; a second call before then
        // replaces the first pending callback.
        this.authInfoCallBack = hbCallBack;
        if (null != syncInfoListener) {
            syncInfoListener.getUserInfo();
        }
    }

    /**
     * 用户信息回调接口
     *
     */
    public void syncInfoCallBack(String userJson) {
        // Delivers the user JSON once; later calls do nothing until getUserInfo stores a new
        // callback.
        if (null != authInfoCallBack) {
            authInfoCallBack.onSuccess(userJson);
            authInfoCallBack = null;
            HBECLog.e("getUserInfo_syncInfoCallBack", userJson);
        }
    }

    /**
     * 关闭H5页面接口类
     *
     * @param closeWebViewListener
     */
    public void setCloseWebViewListener(CloseWebViewListener closeWebViewListener){
        this.closeWebViewListener = closeWebViewListener;
    }

    /**
     * 关闭H5回调接口
     *
     * @param activity
     */
    public void closeWebView(Activity activity){
        // Without a registered listener the request is ignored.
        if (null != closeWebViewListener){
            closeWebViewListener.closeWebView(activity);
        }
    }

    /**
     * 调用后台接口扩展用户信息
     */
    public void toUpdata(){
        try{
            // deviceMap is cleared only on success, so after a failure the same properties are
            // sent again after the next successful refresh.
            new UpdateExtProperties().toUpdate(context, deviceMap, new HBCallBack() {
                @Override
                public void onSuccess(String resultStr) {
                    deviceMap.clear();
                }

                @Override
                public void onFailure(String resultStr) {

                }
            });
        }catch (Exception e){
            HBECLog.e(StringUtils.getExceptionAll(e));
        }
    }

    /**
     * 拓展用户信息扩展接口
     *
     * @param updateMap
     */
    public void updateExtProperties(Map<String, Object> updateMap){
        try{
            // A null or empty map leaves the pending properties unchanged.
            if(null == updateMap || updateMap.size() <= 0){
                return;
            }

            // Replaces, rather than merges, any pending properties; for example, pending {a=1}
            // followed by a call with {b=2} leaves only {b=2} to be sent.
            if(null != deviceMap){
                deviceMap.clear();
            }
            // Keys are copied as strings into deviceMap; the values are the same objects as in
            // updateMap.
            for(Object key : updateMap.keySet()){
                String keyStr = key.toString();
                deviceMap.put(keyStr, updateMap.get(keyStr));
            }
        }catch (Exception e){
            HBECLog.e(StringUtils.getExceptionAll(e));
        }
    }

    private void sendSuccessMessage(String ticket){
        // Fires and clears ticketCallBack, so each registered ticket callback gets at most one
        // result.
        if(null != ticketCallBack){
            ticketCallBack.onSuccess(ticket);
            ticketCallBack = null;
        }
    }

    /**
     * Used for every success result, including tickets from saveTicket and refresh; a null
     * callback is ignored.
     */
    private void sendSuccessMessage(HBCallBack callBack, String uuid){
        if(null != callBack){
            callBack.onSuccess(uuid);
        }
    }

    /**
     * Always logs the message, but delivers it only to a pending ticketCallBack, which is then
     * cleared.
     */
    private void sendErrorMessage(String errorMessage){
        HBECLog.e(TAG + " sendErrorMessage_onFailure", errorMessage);
        if(null != ticketCallBack){
            ticketCallBack.onFailure(errorMessage);
            ticketCallBack = null;
            HBECLog.e(TAG + " sendErrorMessage_onFailure1", errorMessage);
        }
    }

    /**
     * Sends the code and message as the JSON of an ErrorMessage to onFailure; a null callback gets
     * nothing.
     */
    private void sendErrorMessage(HBCallBack hbCallBack, int errorCode, String errorMessage){
        if (null != hbCallBack){
            ErrorMessage message = new ErrorMessage();
            message.setErrorCode(errorCode);
            message.setErrorMessage(errorMessage);
            hbCallBack.onFailure(JsonUtils.toJson(message));
        }
    }
}
