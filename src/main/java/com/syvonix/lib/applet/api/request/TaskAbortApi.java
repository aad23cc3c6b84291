/*
 * Handles the taskAbort call by routing a task id to the module that owns that kind of task,
 * chosen by the "type" parameter: the request module, the download API or the upload manager. Any
 * of these references may be null, in which case aborting that type does nothing. The callback is
 * never called on any path.
 */
package com.syvonix.lib.applet.api.request;

import android.content.Context;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 任务中止API实现
 */
public final class TaskAbortApi extends BaseApi {

    private final RequestModule requestApi;
    private final DownloadFileApi downloadApi;

    private final UploadManager uploadApi;

    @Override
    @NotNull
    public String[] apis() {
        String[] strArr = new String[1];
        strArr[0] = "taskAbort";
        return strArr;
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @Nullable ICallback callback) {
        // A missing "type" defaults to "request"; a missing or empty taskId ends the call before
        // any module is touched.
        String type = param.optString("type", "request");
        String taskId = param.optString("taskId");
        if (taskId == null || taskId.length() == 0) {
            return;
        }

        if (type == null) {
            return;
        }
        switch (type) {
            case "request":
                RequestModule requestApi = this.requestApi;
                if (requestApi != null) {
                    requestApi.cancelTask(taskId);
                }
                break;
            case "downloadFile":
                DownloadFileApi downloadApi = this.downloadApi;
                if (downloadApi != null) {
                    downloadApi.abort(taskId);
                }
                break;
            case "uploadFile":
                UploadManager uploadApi = this.uploadApi;
                if (uploadApi != null) {
                    uploadApi.cancelTask(taskId);
                }
                break;
            // Unknown types, such as "other", are ignored silently.
            default:
                break;
        }
    }

    public TaskAbortApi(@NotNull Context context,
                        @Nullable RequestModule requestApi,
                        @Nullable DownloadFileApi downloadApi,
                        @Nullable UploadManager uploadApi) {
        super(context);

        // References are stored as given, so aborts reach the modules passed in here.
        this.requestApi = requestApi;
        this.downloadApi = downloadApi;
        this.uploadApi = uploadApi;
    }

}
