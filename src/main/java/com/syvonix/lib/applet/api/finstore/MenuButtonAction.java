/*
 * Runs against the host's IpcServerApi when a custom more-menu item is clicked. invoke packs the
 * mini app identity and the original request into a JSON string and hands it, with an optional
 * preview bitmap, to onMoreMenuItemClicked. The MenuCallback built from this action later uses the
 * stored activity to bring the mini app back to the front.
 */
package com.syvonix.lib.applet.api.finstore;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcServerApi;
import com.syvonix.lib.applet.main.FinAppHomeActivity;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

class MenuButtonAction implements Function1<IpcServerApi, Object> {
    final FinAppInfo appInfo;
    final JSONObject param;
    final ICallback callback;
    final Bitmap bitmap;
    final FinAppHomeActivity activity;

    MenuButtonAction(MenuButtonApi api, FinAppInfo appInfo, JSONObject param, ICallback callback, Bitmap bitmap, FinAppHomeActivity activity) {
        this.appInfo = appInfo;
        this.param = param;
        this.callback = callback;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    /**
     * The mini app callback gets onSuccess as soon as the IPC call returns, not when the host
     * reports an outcome; host outcomes only reach MenuCallback. JSON and remote errors report
     * onFail instead.
     */
    @Override
    public Object invoke(IpcServerApi finStoreApi) {
        try {
            String appId = this.appInfo.getAppId();
            String menuId = this.param.optString("menuId");
            String path = this.param.optString("path");
            JSONObject data = new JSONObject();
            try {
                data.put("appTitle", this.appInfo.getAppTitle());
                data.put("appAvatar", this.appInfo.getAppAvatar());
                data.put("appId", appId);
                data.put("userId", this.appInfo.getUserId());
                // The whole request, including menuId and path, is also nested under params.
                data.put("params", this.param);
                finStoreApi.onMoreMenuItemClicked(appId, path, menuId, data.toString(), this.bitmap, new MenuCallback(this));
                this.callback.onSuccess(null);
            } catch (JSONException e) {
                e.printStackTrace();
                this.callback.onFail();
            }
        } catch (RemoteException e2) {
            e2.printStackTrace();
            this.callback.onFail();
        }
        return null;
    }
}
