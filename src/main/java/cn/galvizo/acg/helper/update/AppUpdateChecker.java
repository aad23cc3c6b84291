/*
 * Decides whether a newer app version exists and offers it to the user, either automatically or on
 * manual request. checkVersion downloads a JSON config file for the app's channel, compares its
 * "ver" with the installed version, and posts a result code to the main thread: -1 for failure, 0
 * for up to date, 1 for a newer version. The automatic and manual entry points turn code 1 into
 * either an install of an already downloaded APK, a background download, or a dialog. Before
 * installing, they pass the config's "finger_print" to ApkInstaller as the expected MD5. Paths
 * that do not keep an update going end by deleting the download directory.
 */
package cn.galvizo.acg.helper.update;

import android.app.Activity;
import android.text.TextUtils;

import app.dialog.ButtonClickListener;
import app.dialog.ConfirmDialog2;
import app.dialog.DialogHelper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.thread.MainThreadExecutor;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import cn.galvizo.emstock.R;

import java.io.File;
import java.util.Locale;

public class AppUpdateChecker {

    // 检查的回调
    private interface UpdateCheckCallback {
        /**
         * @param result 检查结果码
         * @param json   最新版本信息
         */
        void onResult(int result, JSONObject json);
    }

    public static String getDownloadDir() {// 下载路径目录
        // ApkInstaller and findDownloadedApk use this same directory, so deleteApk clears both
        // cached APKs and the config file.
        String savePath = EMFileUtils.getEMAPPFilePath() + "download/apk_update/";
        return savePath;
    }

    // 下载app检查更新的配置内容
    private static void checkVersion(boolean forceCheck, String channel, String curVersion, UpdateCheckCallback callback) {
        // Manual checks read a separate config file from the automatic one. The timestamp query
        // makes each request URL different.
        String url = forceCheck ?
                String.format(Locale.CHINA, "https://app-static.example/down13/emstock/android/release/%s/manual_phone_app_info.dat?t=%d", channel, DateUtils.getTimestampFixed()) :
                String.format(Locale.CHINA, "https://app-static.example/down13/emstock/android/release/%s/phone_app_info.dat?t=%d", channel, DateUtils.getTimestampFixed());
        // The config is saved under a fixed name in the download directory.
        ApkDownloader.getInstance().download(url, getDownloadDir(), "phone_app_info.dat", new ApkDownloader.DownloadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String apkPath) {
                try {
                    // The file is read into memory, then deleted before it is parsed, so a parse
                    // failure leaves no copy behind.
                    String jsonStr = FileUtils2.fileToString(apkPath);
                    FileUtils2.deleteFile(apkPath);
                    if (jsonStr == null) {
                        Logger.log("sky 检查更新文件失败-json为空");
                        MainThreadExecutor.post(() -> callback.onResult(-1, null));
                        return;
                    }
                    JSONObject json = JSON.parseObject(jsonStr);
                    String remoteVersion = json.getString("ver");

                    // 比较远程下载的文件版本和当前的文件版本
                    int result = DataUtils.compareVersion(curVersion, remoteVersion);

                    // A newer version is reported only when compareVersion(current, remote)
                    // returns -1. Any other value is treated as up to date, and no JSON is passed
                    // on.
                    MainThreadExecutor.post(() -> {
                        if (result == -1) {
                            callback.onResult(1, json);
                        } else {// 当前为最新版本
                            callback.onResult(0, null);
                        }
                    });
                } catch (Exception e) {
                    // Parse errors and a missing "ver" end here and are reported as -1, the same
                    // as a download failure.
                    e.printStackTrace();
                    Logger.log("sky 检查更新文件失败-json异常");
                    MainThreadExecutor.post(() -> callback.onResult(-1, null));
                }
            }

            @Override
            public void onError(int erroFlag) {
                Logger.log("sky 自动检查更新 下载检查文件失败 erroFlag:" + erroFlag);
                MainThreadExecutor.post(() -> callback.onResult(-1, null));
            }
        });
    }

    // 判断是否强制更新
    private static boolean isForceUpdate(JSONObject json) {
        // Without a "force_update_ver" key the update is optional. With the key, a value the
        // comparison ranks at or above the installed version makes the update forced.
        if (json != null && json.containsKey("force_update_ver")) {
            String forceVersion = json.getString("force_update_ver");
            if (DataUtils.compareVersion(forceVersion, DataModule.G_APK_VERSION_NAME) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static void showUpdateDialog(Activity activity, boolean isDownloaded, boolean isForce,
                                         String remoteVer, String filePath, String downloadUrl, String desc, boolean isAuto) {
        if (isAuto) {
            // 是否显示弹窗
            long time = Util.getDBHelper().getLong("key_last_update_prompt_cancel_time", 0l);
            long timeCurr = DateUtils.getTimestampFixed();
            // Only unforced automatic prompts are suppressed, for 1000*60*60*24*5 = 432,000,000
            // timestamp units after the last cancel. For example, a cancel at t=0 hides prompts
            // until t=432,000,000, while a forced update still shows.
            boolean isShowDialog = !(!isForce && timeCurr - time < (1000 * 60 * 60 * 24 * 5));
            if (!isShowDialog) {
                return;
            }
        }

        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setTitle(isDownloaded ? ResUtil.getRString(R.string.update_apk_title) : ResUtil.getRString(R.string.auto_update_check_dialog_title));
        dialog.setConfirmText(isDownloaded ? ResUtil.getRString(R.string.update_apk_btn) : ResUtil.getRString(R.string.update_download_btn));
        dialog.setMessage(ResUtil.getRString(R.string.find_new_apk_version) + remoteVer + "\n"
                + desc);
        // A forced update's dialog cannot be dismissed by cancelling.
        dialog.setCancelable2(!isForce);

        dialog.setListener(new ButtonClickListener() {
            @Override
            public void onClickConfirmBtn() {
                if (isDownloaded) {
                    // filePath points to an APK already on disk, so confirming skips the download,
                    // but the MD5 check in install can still reject it.
                    if (ApkInstaller.getInstance().install(filePath) == 0) {
                        Logger.log("安装开始");
                    }
                } else {
                    ApkInstaller.getInstance().downloadAndInstall(downloadUrl);
                }
            }

            @Override
            public void onClickCancelBtn() {
                if (isAuto) {
                    // Only automatic prompts record the cancel time that starts the suppression
                    // window. Manual checks neither set it nor consult it.
                    Util.getDBHelper().putLong("key_last_update_prompt_cancel_time", DateUtils.getTimestampFixed());
                }
            }
        });

        // The dialog is shown on the main thread, because this can be reached from a download
        // callback.
        MainThreadExecutor.post(() -> dialog.show());
    }


    public static void checkUpdateAuto(Activity activity) {
        // Outcomes for a newer version: an APK already on disk gets an install dialog. On network
        // type 1, which the logs call wifi, the APK downloads silently and the dialog appears when
        // it finishes. Otherwise a dialog offers to download.
        checkVersion(false, DataModule.G_APK_CHANEL, DataModule.G_APK_VERSION_NAME, (resultCode, json) -> {
            if (resultCode == 1) {// 有更新版本
                try {
                    Logger.log("sky 自动检查更新 有新版本");
                    String ver = json.getString("ver");
                    String downloadUrl = json.getString("uri");

                    String filePath = findDownloadedApk(downloadUrl);

                    boolean isForceUpdate = isForceUpdate(json);
                    // The digest is stored before any path can reach install, so the MD5 check has
                    // a value to compare.
                    ApkInstaller.getInstance().setFileMd5(json.getString("finger_print"));
                    String desc = json.containsKey("update_info") ? json.getString("update_info") : "";

                    // 本地是否已经下载成功
                    if (!TextUtils.isEmpty(filePath)) {
                        Logger.log("sky 自动检查更新 本地已下载成功");
                        showUpdateDialog(activity, true, isForceUpdate, ver, filePath, downloadUrl, desc, true);
                        return;
                    }

                    if (DataModule.G_CURRENT_NETWORK_TYPE == 1) {
                        Logger.log("sky 自动检查更新 wifi 启动自动下载");
                        // onSuccess shows the dialog only after the file is complete. A failed
                        // download deletes the directory, and nothing else is shown.
                        ApkInstaller.getInstance().download(downloadUrl, new ApkDownloader.DownloadCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onSuccess(String apkPath) {
                                Logger.log("sky 自动检查更新 wifi 下载apk成功,打开更新对话框");
                                showUpdateDialog(activity, true, isForceUpdate, ver, apkPath, downloadUrl, desc, true);
                            }

                            @Override
                            public void onError(int erroFlag) {
                                Logger.log("sky 自动检查更新 wifi 下载apk失败");
                                // 删除老的版本
                                ApkInstaller.getInstance().deleteApk();
                            }
                        });
                        return;
                    }

                    Logger.log("sky 自动检查更新 4G 弹出更新对话框");
                    // 4G 弹框
                    showUpdateDialog(activity, false, isForceUpdate, ver, filePath, downloadUrl, desc, true);
                    // Each path that keeps an update going returns here, skipping the deleteApk at
                    // the end that the other results reach.
                    return;
                } catch (JSONException e) {
                    Logger.log("sky 自动检查更新 检测解析失败");
                    // 删除老的版本
                    ApkInstaller.getInstance().deleteApk();

                    e.printStackTrace();
                    return;
                }
            } else if (resultCode == 0) {
                Logger.log("sky 自动检查更新 没有更新的版本");
            } else if (resultCode == 2) {
                Logger.log("sky 自动检查更新 正在检查更新文件");
            } else {
                Logger.log("sky 自动检查更新 检查失败");
            }
            // 删除老的版本
            ApkInstaller.getInstance().deleteApk();
        });
    }

    // 查找已经存在的下载文件
    private static String findDownloadedApk(String downloadApkUrl) {
        // Returns "" when there is no external storage or the expected file is absent. Callers
        // test the result with TextUtils.isEmpty.
        String saveDir = "";
        if (FileUtils2.isExistsStorage()) {
            saveDir = getDownloadDir();
            saveDir += FileUtils2.getFileNameFromUrl(downloadApkUrl);
        }
        if (new File(saveDir).exists()) {
            return saveDir;
        }
        return "";
    }

    public static void checkUpdateManual(Activity activity) {
        // The manual check differs from the automatic one: it always reports the result as a
        // toast, installs a cached APK without asking, and starts a forced update's download
        // without a dialog.
        DialogHelper.showToast("正在检查新版本...");

        checkVersion(true, DataModule.G_APK_CHANEL, DataModule.G_APK_VERSION_NAME, (resultCode, json) -> {
            if (resultCode == 1) {// 有更新版本
                try {
                    String ver = json.getString("ver");
                    String downloadUrl = json.getString("uri");
                    String filePath = findDownloadedApk(downloadUrl);
                    // This must run before install or downloadAndInstall below, since both check
                    // the file against this digest.
                    ApkInstaller.getInstance().setFileMd5(json.getString("finger_print"));

                    // 本地是否已经下载成功
                    if (!TextUtils.isEmpty(filePath)) {
                        DialogHelper.showToast("检测到最新版本:" + ver + " 开始安装...");
                        if (ApkInstaller.getInstance().install(filePath) == 0) {
                            Logger.log("安装开始");
                        }
                    } else {
                        boolean isForceUpdate = isForceUpdate(json);
                        // A forced update starts downloadAndInstall at once. An optional one shows
                        // a dialog with isAuto false, so the five-day suppression does not apply.
                        if (isForceUpdate) {
                            DialogHelper.showToast("检测到最新版本:v" + ver + " 开始下载...");
                            ApkInstaller.getInstance().downloadAndInstall(downloadUrl);
                        } else {
                            String desc = json.containsKey("update_info") ? json.getString("update_info") : "";
                            showUpdateDialog(activity, false, isForceUpdate, ver, "", downloadUrl, desc, false);
                        }
                    }

                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogHelper.showToast("检查失败");
                }
            } else if (resultCode == 0) {
                DialogHelper.showToast("当前已经是最新版本");
            } else if (resultCode == 2) {
                DialogHelper.showToast("正在检查更新");
            } else {
                // All non-success outcomes, including a JSONException, fall through to clear the
                // download directory.
                DialogHelper.showToast("检查失败");
            }

            // 删除老的版本
            ApkInstaller.getInstance().deleteApk();
        });
    }
}
