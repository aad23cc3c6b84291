/*
 * Records an output location for a new video and starts the system camera recorder;
 * VideoSourceListener runs it after the camera and storage permissions are granted. The FileInfo
 * stored in VideoApi.pendingFile is what VideoApi.onActivityResult later processes for request
 * code 2, so it is set before the activity starts.
 */
package com.syvonix.lib.applet.api.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.syvonix.lib.applet.model.FileInfo;
import com.syvonix.lib.applet.utils.FileUtils2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CameraPermissionAction implements Function0<Unit> {

    final VideoSourceListener listener;

    CameraPermissionAction(VideoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        Uri captureUri;
        // Android 10 and later get a MediaStore URI whose path is resolved back from it; Android 7
        // to 9 wrap a new file through FileUtils2.getUriForFile; older versions use a plain file
        // URI. Each name is a millisecond timestamp plus .mp4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            captureUri = FileUtils2.createMediaUri(listener.videoApi.activity, System.currentTimeMillis() + ".mp4", "video/mp4");
            listener.videoApi.pendingFile = new FileInfo(captureUri, FileUtils2.getPathFromUri(listener.videoApi.activity, captureUri));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File captureFile = FileUtils2.createMediaFile(System.currentTimeMillis() + ".mp4");
            captureUri = FileUtils2.getUriForFile(listener.videoApi.activity, captureFile);
            listener.videoApi.pendingFile = new FileInfo(captureUri, captureFile.getAbsolutePath());
        } else {
            File captureFile = FileUtils2.createMediaFile(System.currentTimeMillis() + ".mp4");
            captureUri = Uri.fromFile(captureFile);
            listener.videoApi.pendingFile = new FileInfo(captureUri, captureFile.getAbsolutePath());
        }

        //跳转相机并获取视频文件
        String asFront = listener.params.optString("camera", "back");
        // maxDuration defaults to 60 and goes into EXTRA_DURATION_LIMIT, which is counted in
        // seconds; quality 0 asks the recorder for low quality.
        int durationLimit = listener.params.optInt("maxDuration", 60);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        listener.videoApi.activity.startActivityForResult(intent, 2);
        return null;
    }

}
