/*
 * Exposes the downloadFile applet call and forwards it unchanged to a DownloadModule created with
 * the same context and listener. The same module handles cancellation: abort stops one task by id,
 * and onDestroy calls cancelAll when the API is destroyed.
 */
package com.syvonix.lib.applet.api.request;

import android.content.Context;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 下载文件API实现
 */
public final class DownloadFileApi extends BaseApi {

    private final DownloadModule manager;

    public DownloadFileApi(@Nullable Context context, @NotNull ApiListener apiListener) {
        super(context);

        this.manager = new DownloadModule(context, apiListener);
    }

    @Override
    @NotNull
    public String[] apis() {
        String[] strArr = new String[1];
        strArr[0] = "downloadFile";
        return strArr;
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        // Any other event name is rejected with callback.onFail.
        if (event.hashCode() != 1108651556 || !event.equals("downloadFile")) {
            callback.onFail();
        } else {
            dispatch(event, param, callback);

        }
    }

    /**
     * 处理API事件
     *
     * @param event    事件名
     * @param param    参数
     * @param callback 回调
     */
    private void dispatch(String event, JSONObject param, ICallback callback) {
          this.manager.downloadFile(event, param, callback);
    }


    @Override
    public void onDestroy() {
          this.manager.cancelAll();
    }

    /**
     * Cancels a single download by task id; TaskAbortApi calls this for type "downloadFile".
     */
    public final void abort(@NotNull String taskId) {
        this.manager.cancelTask(taskId);
    }

}
