/*
 * Runs against the host's IpcServerApi once callServerApi hands it over. invoke packs the app
 * title, avatar, id, user id and the raw share request into a JSON string. It then calls
 * shareAppMessage with the bitmap and a ShareCallback built from this action, which later uses the
 * stored activity.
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

class ShareMessageAction implements Function1<IpcServerApi, Object> {
    final FinAppInfo appInfo;
    final JSONObject param;
    final ICallback callback;
    final Bitmap bitmap;
    final FinAppHomeActivity activity;

    ShareMessageAction(ShareAppMessageApi api, FinAppInfo appInfo, JSONObject param, ICallback callback, Bitmap bitmap, FinAppHomeActivity activity) {
        this.appInfo = appInfo;
        this.param = param;
        this.callback = callback;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    /**
     * callback.onSuccess(null) follows the IPC call directly, so the mini app sees success once
     * the host accepts the call, whatever the share outcome; JSON or remote errors report onFail
     * instead.
     */
    @Override
    public Object invoke(IpcServerApi finStoreApi) {
        try {
            JSONObject data = new JSONObject();
            try {
                data.put("appTitle", this.appInfo.getAppTitle());
                data.put("appAvatar", this.appInfo.getAppAvatar());
                data.put("appId", this.appInfo.getAppId());
                data.put("userId", this.appInfo.getUserId());
                data.put("params", this.param);
                finStoreApi.shareAppMessage(data.toString(), this.bitmap, new ShareCallback(this));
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
