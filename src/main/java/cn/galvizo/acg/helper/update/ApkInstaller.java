/*
 * Downloads an update APK, shows its progress in a notification, checks the file's MD5 against an
 * expected digest, and launches the system installer. It is a single-enum-constant singleton, so
 * all callers share one digest, notification builder and manager. The update checker calls
 * setFileMd5 first; downloadAndInstall or install then check that digest in createInstallIntent.
 * Download progress arrives through ApkDownloader callbacks: onStart builds the notification,
 * onProgress updates it, and onSuccess or onError ends it.
 */
package cn.galvizo.acg.helper.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.dialog.DialogHelper;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;

import cn.galvizo.emstock.R;

import java.io.File;

public enum ApkInstaller {
    INSTANCE;

    /**
     * Expected MD5 of the APK. While it is null, createInstallIntent rejects every file, so
     * setFileMd5 must be called before install or downloadAndInstall.
     */
    private String fileMd5;
    /**
     * A fixed id makes every progress update replace the same notification, and lets cancel remove
     * it.
     */
    private int mNotificationId = 123;
    /**
     * Set only in onStart and reused by the later callbacks. onError checks it for null because it
     * stays null until onStart runs.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;

    private boolean mIsDownloading;// 标记是否已经在下载

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    /**
     * 删除安装包
     */
    public void deleteApk() {
        String saveDir = "";
        if (FileUtils2.isExistsStorage()) {
            saveDir = AppUpdateChecker.getDownloadDir();
        }
        // Deletes the whole download directory, including any APK and the config file the checker
        // also saves there.
        FileUtils2.deleteFile(saveDir);
    }

    /**
     * 下载后开始安装
     *
     * @param url 下载地址
     */
    public void downloadAndInstall(String url) {
        Context context = Util.getApplicationContext();
        // onSuccess receives the path ApkDownloader saved to, which download builds from the
        // download directory and the URL's file name.
        download(url, new ApkDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                mIsDownloading = true;

                mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder = new NotificationCompat.Builder(context, "download");
                mBuilder.setContentTitle(String.format("下载%s", ResUtil.getRString(R.string.app_name)))
                        .setContentText("准备下载")
                        .setSmallIcon(R.drawable.icon_app_logo);
            }

            @Override
            public void onProgress(int progress) {
                mIsDownloading = true;
                // Clamps over-reported values, e.g. 104 becomes 100, so the bar never passes its
                // maximum of 100.
                progress = Math.min(progress, 100);
                mBuilder.setProgress(100, progress, false);
                mBuilder.setContentText("已下载 " + progress + "%");
                Notification noti = mBuilder.build();
                // FLAG_NO_CLEAR stops the user from swiping away the notification while the
                // download runs.
                noti.flags |= Notification.FLAG_NO_CLEAR;
                mNotificationManager.notify(mNotificationId, noti);
            }

            @Override
            public void onSuccess(String apkPath) {
                mIsDownloading = false;
                Intent intent = createInstallIntent(apkPath);
                if (intent != null) {
                    // The notification keeps the install intent, so tapping it later reopens the
                    // installer even though the installer also starts at once below.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentText("下载完成，点击安装")
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setProgress(0, 0, false);
                    mNotificationManager.notify(mNotificationId, mBuilder.build());

                    // 开安装
                    context.startActivity(intent);
                } else {
                    // 删除通知栏信息
                    mNotificationManager.cancel(mNotificationId);
                }
            }

            @Override
            public void onError(int errorFlag) {
                mIsDownloading = false;
                // A failed download removes partial files so findDownloadedApk will not later
                // offer them as finished.
                deleteApk();

                // Flag 1 is reported as a download already in progress. Every other flag counts as
                // a failure.
                if (errorFlag == 1) {
                    DialogHelper.showToast("正在下载更新包");
                } else {
                    DialogHelper.showToast("下载更新包失败");
                }
                // 删除通知栏信息
                if (mNotificationManager != null) {
                    mNotificationManager.cancel(mNotificationId);
                }
            }
        });
    }

    /**
     * Returns null after showing a toast when the file is missing, or when its MD5 differs from
     * fileMd5. A mismatched file is deleted so it is not found and offered again.
     */
    private Intent createInstallIntent(String fileStr) {
        File apkFile = new File(fileStr);
        if (!apkFile.exists()) {
            DialogHelper.showToast("安装包不存在");
            return null;
        }
        // md5校验
        if (fileMd5 == null || !fileMd5.equals(HashUtils.fileMd5(fileStr))) {
            DialogHelper.showToast("安装包检验失败");
            FileUtils2.deleteFile(fileStr);
            return null;
        }

        Intent install = new Intent();
        install.setAction(Intent.ACTION_INSTALL_PACKAGE);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(FileUtils2.getUri(Util.getApplicationContext(), install, apkFile),
                "application/vnd.android.package-archive");
        return install;
    }

    /**
     * 下载文件
     */
    public void download(String apkUrl, ApkDownloader.DownloadCallback callback) {
        // The saved path is the download directory plus the URL's file name, the same path
        // findDownloadedApk probes for.
        String saveDir = AppUpdateChecker.getDownloadDir();
        String saveName = FileUtils2.getFileNameFromUrl(apkUrl);
        ApkDownloader.getInstance().download(apkUrl, saveDir, saveName, callback);
    }

    /**
     * 安装文件
     *
     * @param apkFile 文件路径
     */
    public int install(String apkFile) {
        // Returns -1 when the file is missing or fails the MD5 check, and 0 after starting the
        // installer.
        Intent install = createInstallIntent(apkFile);
        if (install == null) {
            return -1;
        }
        Context context = Util.getApplicationContext();
        context.startActivity(install);
        return 0;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }
}
