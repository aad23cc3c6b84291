/*
 * Helpers for a web view's file picker and for APK downloads. The chooser helpers turn accepted
 * MIME types into capture intents: a camera writing to a fixed temp JPEG, and video and audio
 * recorders, all wrapped in a system chooser. downloadAndInstalkApk reuses a non-empty APK already
 * saved under a URL-derived name, or else downloads it with HttpClient. It shows progress in a
 * notification on the main thread and starts installation on success.
 */
package cn.galvizo.acg.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import app.dialog.DialogHelper;

import cn.galvizo.sky.libs.log.Logger;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.IntentUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebViewUtil {


    public static boolean containsMIME(String mime, String... acceptTypes) {
        if (Util.isNotEmpty(acceptTypes)) {
            for (String s : acceptTypes) {
                if (s.toLowerCase().contains(mime)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static Intent createAudioRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);

    }

    /**
     * Any old photo at the path is deleted first, so the camera writes to an absent file; the
     * output URI comes from FileUtils2.getUri for the same path.
     */
    public static Intent createCameraIntent(Context context, String tmpFilePath) {
        Intent m = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File ff = new File(tmpFilePath);
        if (ff.exists()) {
            ff.delete();
        }
        m.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils2.getUri(context, m, new File(tmpFilePath)));
        return m;
    }

    public static Intent createChooserIntent(String title, Intent... initialIntents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        chooser.putExtra(Intent.EXTRA_TITLE, title);

        return chooser;
    }

    /**
     * The list is copied into an array for EXTRA_INITIAL_INTENTS; a list that fails
     * Util.isNotEmpty leaves that extra unset, and only the title is added.
     */
    public static Intent createChooserIntent(String title, List<Intent> intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        if (Util.isNotEmpty(intents)) {
            Intent[] temp = new Intent[intents.size()];
            for (int i = 0; i < intents.size(); i++) {
                temp[i] = intents.get(i);
            }
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, temp);
        }
        chooser.putExtra(Intent.EXTRA_TITLE, title);

        return chooser;
    }

    public static Intent createChooserIntent(Context context, String... acceptTypes) {
        List<Intent> intents = new ArrayList<>();

        if (containsMIME("image/", acceptTypes)) {
            intents.add(createCameraIntent(context, getTempCamerafilePath()));
        }

        if (containsMIME("video/", acceptTypes)) {
            intents.add(createVideoRecorderIntent());
        }

        if (containsMIME("audio/", acceptTypes)) {
            intents.add(createAudioRecorderIntent());
        }
        return createChooserIntent("选择类型", intents);
    }


    public static Intent createVideoRecorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

    }

    /**
     * Deletes the same fixed path the camera intent writes to.
     */
    public static void deleteTempFile() {
        FileUtils2.deleteFile(getTempCamerafilePath());
    }

    public static void downloadAndInstalkApk(Context context, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // Hashing the URL gives each URL a stable file name, so a repeat call finds the earlier
        // download.
        String fileName = HashUtils.hash(url) + ".apk";
        String savePath = EMFileUtils.getTempSaveDirPath();
        if (savePath == null) {
            DialogHelper.showToast("手机存储暂不可用，请检查手机状态");
            return;
        }
        File file = new File(savePath + fileName);
        // A non-empty existing file is installed without downloading; an empty one is deleted and
        // fetched again.
        if (file.exists()) {
            if (file.length() > 0) {
                IntentUtil.installApk(Util.getApplicationContext(), file.getAbsolutePath());
                return;
            } else {
                file.delete();
            }
        }

        // Events are observed on the main thread, where the notification and toasts are updated.
        HttpClient.download(url, savePath, fileName).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceSubscriber<DownloadInfo>() {
            final int notificationId = 312432;
            boolean canceled = false;
            NotificationCompat.Builder builder;
            NotificationManager notificationManager;
            boolean success = false;

            @Override
            public void onComplete() {
                // success holds what the last onNext computed, so completion without a full,
                // complete final event takes the failure branch.
                if (!canceled) {
                    if (success) {
                        //下载完成
                        Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //安装权限
                        installIntent.setDataAndType(FileUtils2.getUri(context, installIntent, new File(savePath + fileName)), "application/vnd.android.package-archive");
                        // The notification gets a tap-to-install intent in addition to the
                        // installer launched directly below.
                        PendingIntent intent = PendingIntent.getActivity(context, 0,
                                installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentText("下载完成，点击安装").setContentIntent(intent).setAutoCancel(true).setProgress(0, 0, false);
                        notificationManager.notify(notificationId, builder.build());
                        IntentUtil.installApk(context, savePath + fileName);
                    } else {
                        Logger.log("下载失败。");
                        DialogHelper.showToast("下载失败。");
                        file.delete();
                        notificationManager.cancel(notificationId);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.log("下载文件出错。");
                file.delete();
                DialogHelper.showToast("下载文件出错。");
                notificationManager.cancel(notificationId);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // The manager and builder are created here, before any onNext, because the other
                // callbacks use them.
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                builder = new NotificationCompat.Builder(context, "download");
                builder.setContentTitle(String.format("下载apk"))
                        .setContentText("准备下载").setSmallIcon(2131231397);
            }

            @Override
            public void onNext(DownloadInfo downloadInfo) {
                // Percent comes from bytes, e.g. 5242880 of 10485760 gives 50.
                int percent = (int) (downloadInfo.getDownloadedBytes() * 100L / downloadInfo.getTotalBytes());
                // True only when every byte has arrived and the download reports completion.
                success = downloadInfo.getDownloadedBytes() == downloadInfo.getTotalBytes() && downloadInfo.isComplete();
                Logger.log("下载 " + url + ": 进度" + percent + "%");

                builder.setProgress(100, percent, false);
                builder.setContentText("已下载 " + percent + "%");
                Notification notification = builder.build();
                // FLAG_NO_CLEAR stops the progress notification from being cleared; reusing
                // notificationId makes each update replace the previous one.
                notification.flags |= Notification.FLAG_NO_CLEAR;
                notificationManager.notify(notificationId, notification);
            }
        });
    }

    /**
     * One fixed file name in the temp save directory, shared by the camera intent and
     * deleteTempFile.
     */
    public static String getTempCamerafilePath() {
        return EMFileUtils.getTempSaveDirPath() + "web_upload.jpg";
    }
}
