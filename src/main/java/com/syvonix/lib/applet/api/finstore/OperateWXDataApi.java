/*
 * Answers operateWXData requests whose data.api_name is webapi_getuserinfo by asking the host for
 * user info over IPC. It shapes the answer into a userInfo reply for the mini app. invoke parses
 * the request synchronously, while the reply is built inside the Function1 passed to
 * callServerApi. Only nickName and avatarUrl come from the host; every other field is a fixed
 * value.
 */
package com.syvonix.lib.applet.api.finstore;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcServerApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理 operateWXData，目前仅支持获取用户信息
 *
 * @see BaseApi
 */
public class OperateWXDataApi extends BaseApi {

    private static final String TAG = "d";
    private ApiListener apiListener;

    public OperateWXDataApi(Context context, @NonNull ApiListener apiListener) {
        super(context);
        this.apiListener = apiListener;
    }

    @Override
    public String[] apis() {
        return new String[]{"operateWXData"};
    }

    @Override
    public void invoke(final String event, final JSONObject param, final ICallback callback) {
        FinAppTrace.d(TAG, String.format("invoke event:%s", event));
        try {
            // getJSONObject and getString throw when data or api_name is missing, which lands in
            // the catch below and fails the request.
            JSONObject data = param.getJSONObject("data");
            String api_name = data.getString("api_name");
            // Any api_name other than webapi_getuserinfo matches no case and leaves the callback
            // uncalled.
            switch (api_name) {
                case "webapi_getuserinfo":
                    apiListener.callServerApi("getUserInfo", new Function1<IpcServerApi, Object>() {
                        @Override
                        public Object invoke(IpcServerApi finStoreApi) {
                            try {
                                Map userInfo = finStoreApi.getUserInfo();
                                // A null map from the host is treated as empty, so the reply still
                                // goes out with the fixed fields.
                                if (userInfo == null) {
                                    userInfo = new HashMap<>();
                                }
                                JSONObject result = new JSONObject();

                                JSONObject data = new JSONObject();
                                JSONObject userInfoObj = new JSONObject();
                                // If the host map lacks a key, get returns null, and
                                // JSONObject.put with a null value removes the mapping, so
                                // nickName or avatarUrl is then absent from the reply rather than
                                // null.
                                userInfoObj.put("nickName", userInfo.get("nickName"));
                                userInfoObj.put("avatarUrl", userInfo.get("avatarUrl"));
                                userInfoObj.put("gender", "0");
                                userInfoObj.put("city", "");
                                userInfoObj.put("province", "");
                                userInfoObj.put("country", "");
                                userInfoObj.put("language", "zh-CN");

                                data.put("userInfo", userInfoObj);
                                // signature, encryptedData, rawData and iv are always sent as
                                // empty strings.
                                data.put("signature", "");
                                data.put("encryptedData", "");
                                data.put("rawData", "");
                                data.put("iv", "");

                                result.put("data", data);
                                callback.onSuccess(result);
                            } catch (RemoteException | JSONException e) {
                                e.printStackTrace();
                                callback.onFail();
                            }
                            return null;
                        }
                    });
                    break;
            }
        } catch (JSONException e) {
            FinAppTrace.e(TAG, e);
            callback.onFail();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
