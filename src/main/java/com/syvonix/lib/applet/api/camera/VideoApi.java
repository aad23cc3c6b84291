/*
 * Serves three applet video APIs: choosing, previewing and saving. For choosing, a bottom sheet
 * hands the selection to VideoSourceListener, whose permission actions start the picker or the
 * camera with request code 1 or 2. onActivityResult then queues processVideo on a single
 * background thread, which copies the video into the applet temp directory, writes a cover image,
 * reads metadata and reports back through HANDLER. The camera path passes its output file through
 * pendingFile, and every processVideo run shares one MediaMetadataRetriever, which the
 * single-thread executor keeps to one use at a time.
 */
package com.syvonix.lib.applet.api.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.api.CallbackHandlerKt;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.container.PageView;
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet;
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem;
import com.syvonix.lib.applet.ext.JsonKt;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.model.FileInfo;
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity;
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData;
import com.syvonix.lib.applet.modules.permission.PermissionKt;
import com.syvonix.lib.applet.utils.FileUtils2;
import com.syvonix.lib.applet.utils.HashUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoApi extends BaseApi {

    private static final String API_CHOOSE_VIDEO = "chooseVideo";
    private static final String API_PREVIEW_VIDEO = "previewVideo";
    private static final String API_SAVE_VIDEO_TO_PHOTOS_ALBUM = "saveVideoToPhotosAlbum";

    /**
     * Package-private so the permission actions and VideoSourceListener can start activities from
     * it.
     */
    Activity activity;

    private ContentResolver resolver;
    private ApiListener apiContext;
    /**
     * Reused for every video; processVideo, which the shown code only runs on the executor, is its
     * only user.
     */
    private MediaMetadataRetriever retriever;

    /**
     * One worker thread, so queued processVideo calls run in order and never touch the retriever
     * at the same time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set by CameraPermissionAction before the camera starts, and read when the queued
     * request-code-2 task runs rather than when it is queued.
     */
    FileInfo pendingFile;

    public VideoApi(Activity activity, @NonNull ApiListener ctx) {
        super(activity);
        this.activity = activity;
        resolver = activity.getContentResolver();
        apiContext = ctx;
        retriever = new MediaMetadataRetriever();
    }

    /**
     * Builds the chooseVideo result for a picked or recorded video and reports it to callback on
     * HANDLER. It needs both the URI and a non-empty path: the URI feeds the retriever and the
     * Android 10+ copy, and the path names the temp files and drives the older copy.
     */
    private void processVideo(FileInfo mediaInfo, ICallback callback) {
        final Uri contentUri = mediaInfo.getUri();
        final String originPath = mediaInfo.getPath();
        if (contentUri == null || TextUtils.isEmpty(originPath)) {
            callback.onFail();
            return;
        }

        // The host activity must be a FinAppHomeActivity to reach its current page; page may be
        // null, and every use below checks for that.
        FinAppHomeActivity finAppHomeActivity = (FinAppHomeActivity) activity;
        PageView page = finAppHomeActivity.getCurrentPage();
        // The loading overlay is posted through HANDLER rather than shown from this worker thread;
        // goBackInPage takes it down on both the success and the failure path.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JsonObject loadingJson = new JsonObject();
                loadingJson.addProperty("title", "加载中");
                loadingJson.addProperty("image", "loading");
                if (page != null) {
                    page.showLoading(true, loadingJson.toString());
                }
            }
        });
        try {
            retriever.setDataSource(activity, contentUri);
            // Temp names come from the MD5 of the source path, so choosing the same path again
            // gives the same names and overwrites the earlier copy and cover.
            final String hashId = "chooseVideo_" + originPath;
            final String md5 = HashUtil.md5(hashId);

            final String fileName = "tmp_" + md5 + FileUtils2.getFileExtension(originPath);
            final String finFileDirPath = apiContext.getAppConfig().getMiniAppTempPath(activity);
            final File finFile = new File(finFileDirPath, fileName);

            boolean success;
            // From Android 10 the content is read through the resolver from the URI; before that
            // the file at the path is copied directly. If the copy fails, tempFilePath falls back
            // to a file: URI of the original path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                InputStream inputStream = resolver.openInputStream(contentUri);
                success = FileUtils2.copyStreamToFile(inputStream, finFile.getAbsolutePath());
            } else {
                success = FileUtils2.copyFile(originPath, finFile.getAbsolutePath());
            }
            //移动/复制成功才使用finfile://路径
            String useTempPath = success ? "finfile://" + fileName : "file:" + originPath;

            // A negative time asks for a representative frame; a null frame throws on the next
            // line and ends in the catch below.
            Bitmap frame = retriever.getFrameAtTime(-1); //取默认帧
            // Width and height are read before scaling, so the result reports the full frame size
            // while the cover is a quarter in each direction: 1920x1080 gives a 480x270 cover,
            // with integer division.
            int width = frame.getWidth();
            int height = frame.getHeight();
            frame = Bitmap.createScaledBitmap(frame, width / 4, height / 4, false);

            String imageFileName = "tmp_" + md5 + ".png";
            File imagePath = new File(finFileDirPath, imageFileName);
            // PNG is lossless, so the quality argument of 50 has no effect.
            FileUtils2.saveBitmap(imagePath, frame, Bitmap.CompressFormat.PNG, 50);
            String coverImagePath = "finfile://" + imageFileName;

            final JSONObject result = new JSONObject();
            result.put("tempFilePath", useTempPath);
            result.put("coverImagePath", coverImagePath);
            // Duration is the retriever's value in milliseconds; parseInt throws on a missing
            // value, which also lands in the catch.
            result.put("duration", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            result.put("size", FileUtils2.getFileSize(finFile.getAbsolutePath()));
            result.put("width", width);
            result.put("height", height);

            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                    if (page != null) {
                        page.goBackInPage();
                    }
                }
            });
        } catch (Exception e) {
            // Every exception from setDataSource onward reports onFail on HANDLER and still takes
            // down the loading page.
            FinAppTrace.e("VideoModule", "chooseVideo assemble result exception!");
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFail();
                    if (page != null) {
                        page.goBackInPage();
                    }
                }
            });
        }
    }

    /**
     * Shows a bottom sheet with one entry per recognised sourceType plus a cancel entry, and gives
     * it a VideoSourceListener that carries callback, action and params to the permission actions.
     * Empty params, a missing sourceType array or an empty one fail at once.
     */
    private void showSourcePicker(String action, @Nullable JSONObject params, final ICallback callback) {
        if (params == null || JsonKt.isJsonObjectEmpty(params)) {
            callback.onFail();
            return;
        }

        final JSONArray sourceTypes = params.optJSONArray("sourceType");
        if (sourceTypes == null) {
            callback.onFail();
            return;
        }

        int size = sourceTypes.length();
        if (size < 1) {
            callback.onFail();
            return;
        }

        // Item ids are array positions, and unknown types are skipped without shifting them;
        // cancel takes size as its id, so album and camera give ids 0, 1 and 2. If no type is
        // recognised, only cancel is shown.
        List<MenuItem> sourcePickerItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String sourceType = sourceTypes.optString(i);
            if ("album".equals(sourceType)) {
                sourcePickerItems.add(new BottomSheetMenuItem(getContext(), i, activity.getString(R.string.fin_applet_album), null));
            } else if ("camera".equals(sourceType)) {
                sourcePickerItems.add(new BottomSheetMenuItem(getContext(), i, activity.getString(R.string.fin_applet_camera), null));
            }
        }
        sourcePickerItems.add(new BottomSheetMenuItem(getContext(), size, activity.getString(R.string.fin_applet_cancel), null));

        new BottomSheet.Builder(getContext()).setMenuItems(sourcePickerItems).setListener(new VideoSourceListener(this, callback, action, params)).show();
    }

    private void previewVideo(final JSONObject params, ICallback callback) {
        if (params == null || JsonKt.isJsonObjectEmpty(params)) {
            callback.onFail();
            return;
        }

        String videoUrl = params.optString("url", "");
        if (TextUtils.isEmpty(videoUrl)) {
            FinAppTrace.w("VideoModule", "urls is null");
            callback.onFail();
            return;
        }
        boolean autoplay = params.optBoolean("autoplay", false);

        if (videoUrl.startsWith("finfile://")) {
            if (videoUrl.startsWith("finfile://usr/")) {
                videoUrl = apiContext.getAppConfig().getUserDataFileAbsolutePath(activity, videoUrl);
            } else if (videoUrl.startsWith("finfile://")) {
                videoUrl = apiContext.getAppConfig().getFinFileAbsolutePath(activity, videoUrl);
            }

            if (!new File(videoUrl).exists()) {
                FinAppTrace.d("VideoModule", "The url(" + videoUrl + ") is not exists.");
                callback.onFail();
                return;
            }
        }

        ArrayList<MediaViewerData> datas = new ArrayList<>();
        datas.add(new MediaViewerData(2, videoUrl));
        MediaViewerActivity.Companion.start(activity, datas, 0, null, apiContext.getAppConfig().getMiniAppStorePath(activity));
        callback.onSuccess(null);
    }

    private void saveVideoToAlbum(String action, @Nullable JSONObject params, final ICallback callback) {
        PermissionKt.checkPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (params == null || JsonKt.isJsonObjectEmpty(params)) {
                    callback.onFail();
                    return null;
                }

                String videoPath = params.optString("filePath");
                if (TextUtils.isEmpty(videoPath)) {
                    callback.onFail();
                    return null;
                }

                //仅处理finfile://协议路径的文件
                if (!videoPath.startsWith("finfile://")) {
                    callback.onFail();
                    return null;
                }

                File videoFile = apiContext.getAppConfig().getLocalFile(activity, videoPath);
                if (!videoFile.exists()) {
                    callback.onFail();
                    return null;
                }

                String videoMimeType = FileUtils2.getMimeType(activity, Uri.fromFile(videoFile));
                // Only files whose detected MIME type starts with video/ are saved; anything else,
                // including an unknown type, fails.
                if (!TextUtils.isEmpty(videoMimeType) && videoMimeType.startsWith("video/")) {
                    File downloadDirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    if (!downloadDirFile.exists()) {
                        downloadDirFile.mkdirs();
                    }

                    String fileName = System.currentTimeMillis() + FileUtils2.getFileExtension(videoPath);
                    if (FileUtils2.saveFileToDirectory(activity, videoFile, downloadDirFile, fileName, videoMimeType)) {
                        callback.onSuccess(null);
                    } else {
                        callback.onFail();
                    }
                    return null;
                }
                callback.onFail();
                return null;
            }
        }, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CallbackHandlerKt.unauthorized(callback, action);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CallbackHandlerKt.disableAuthorized(callback, action);
                return null;
            }
        });
    }

    /**
     * Names the events this module answers; invoke dispatches on the same strings.
     */
    @Override
    public String[] apis() {
        return new String[]{API_CHOOSE_VIDEO, API_PREVIEW_VIDEO, API_SAVE_VIDEO_TO_PHOTOS_ALBUM};
    }

    @Override
    public void invoke(String event, JSONObject param, ICallback callback) {
        FinAppTrace.d("VideoModule", "invoke event=" + event + " param=" + param);
        if (API_CHOOSE_VIDEO.equals(event)) {
            showSourcePicker(event, param, callback);
        } else if (API_PREVIEW_VIDEO.equals(event)) {
            previewVideo(param, callback);
        } else if (API_SAVE_VIDEO_TO_PHOTOS_ALBUM.equals(event)) {
            saveVideoToAlbum(event, param, callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, final ICallback callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
            return;
        }

        if (requestCode == 1) {
            if (data == null) {
                callback.onFail();
                return;
            }

            Uri mediaUri;
            // The picker may return its selection in ClipData or in the data URI; ClipData is
            // checked first, and its first non-null item is used.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                int size = clipData.getItemCount();
                if (size < 1) {
                    callback.onFail();
                    return;
                }

                ClipData.Item item = null;
                for (int i = 0; i < size; i++) {
                    item = clipData.getItemAt(i);
                    if (item != null) {
                        break;
                    }
                }
                if (item == null) {
                    callback.onFail();
                    return;
                }

                mediaUri = item.getUri();
            } else {
                mediaUri = data.getData();
            }
            // The path is resolved here because processVideo needs both the URI and a path; a null
            // URI or an unresolvable path fails.
            String filePath = FileUtils2.getPathFromUri(activity, mediaUri);
            if (mediaUri == null || TextUtils.isEmpty(filePath)) {
                callback.onFail();
                return;
            }

            final FileInfo mediaInfo = new FileInfo(mediaUri, filePath);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    processVideo(mediaInfo, callback);
                }
            });
        } else if (requestCode == 2) {
            // Without a pending camera file there is nothing to process, so the request fails.
            if (pendingFile == null) {
                callback.onFail();
                return;
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    processVideo(pendingFile, callback);
                }
            });
        }
    }
}
