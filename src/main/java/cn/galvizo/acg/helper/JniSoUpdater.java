/*
 * Keeps a downloaded archive of extra native libraries up to date and unpacked, then loads
 * libraries from it. checkAndUpdateSo compares the local zip's modified time with the server's
 * Last-Modified header, then either downloads a new copy or re-extracts the local one. A finished
 * download stamps the zip with the server time and then extracts it. Extraction is skipped when a
 * hash of the unpacked files' modified times matches the one stored in the database; otherwise it
 * runs on the io scheduler, so loadLibrary finds libraries only after that background step ends.
 */
package cn.galvizo.acg.helper;

import android.content.Context;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.device.AppContextHolder;
import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.device.NativeLibLoader;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JniSoUpdater extends NativeLibLoader {

    private static final String remoteUrl = "https://static.appvendor.example/client/android/jni_ex/";
    private static final String EXT_NAME = ".zip";
    private static final String FILE_NAME = "jniLibs_ex";

    /**
     * The download and extract folders both sit inside jniDir, so clearing jniDir removes the zip
     * and the unpacked files.
     */
    public static final String jniDir = EMFileUtils.getEMAPPFilePath() + "jni/";
    public static final String downloadDir = EMFileUtils.getEMAPPFilePath() + "jni/download/";
    public static final String extractDir = EMFileUtils.getEMAPPFilePath() + "jni/extract/";
    /**
     * Read once at class initialisation and used to cancel and tag the header request.
     */
    public static final String sdkToken = AppContextHolder.getToken();

    /**
     * Stops downloadSoZip from starting a second download while one is running; onError and
     * onComplete both reset it.
     */
    private static boolean downloading;

    static void extractLocal() {
        extractIfChanged();
    }

    static void downloadSo() {
        downloadSoZip();
    }

    public static void checkAndUpdateSo() {
        String name = FILE_NAME + EXT_NAME;
        File f = new File(downloadDir, name);
        // Without a local zip there is nothing to compare, so the download starts straight away.
        if (!f.exists()) {
            downloadSoZip();
            return;
        }

        //存一个modifiedTime用于比对
        long time = f.lastModified();

        // Cancels any earlier request made under the same token before issuing the header check.
        HttpClient.cancelRequest(sdkToken);

        HttpClient.fetchHeaders(remoteUrl + name, sdkToken)
                .observeOn(Schedulers.io())
                .map(headers -> {
                    boolean needDownload = false;

                    if (headers != null && headers.containsKey("last-modified")) {
                        String v = headers.get("last-modified").get(0);
                        // Drops the zone name and any parenthesised part so the RFC 2822 pattern
                        // can parse the header.
                        v = v.replace("GMT", "").replaceAll("\\(.*\\)", "");

                        Date t = DateUtils.convert2Date(v, DateUtils.mFormatRFC2822);
                        // Ten-minute tolerance: a local time of 12:00:00 and a server time of
                        // 12:15:00 differ by 900000 ms, which triggers a download; a missing
                        // header or an unparsable date gives false.
                        if (t != null && Math.abs(t.getTime() - time) > 600000) {
                            // 相差10分钟之内不需要更新
                            needDownload = true;
                        }
                    }
                    return needDownload;
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Logger.log("JNI_SO", "checkAndUpdateSo -> download");
                    downloadSo();
                } else {
                    Logger.log("JNI_SO", "checkAndUpdateSo -> checkExtractJniSoZip");
                    extractLocal();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed header request falls back to the local archive.
                extractLocal();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private static void extractIfChanged() {
        String name = FILE_NAME + EXT_NAME;
        File jniFile = new File(downloadDir, name);
        if (!jniFile.exists()) {
            return;
        }
        String dirName = name.replace(EXT_NAME, "");
        // Unpacked files are looked for under extractDir/jniLibs_ex/, so only archive entries in
        // that folder count toward the hash and toward loadLibrary.
        File dir = new File(extractDir, dirName + File.separator);
        boolean needUnzip = true;
        if (dir.exists() && dir.length() > 0) {
            List<File> filelist = new ArrayList<>();
            FileUtils2.listFiles(filelist, dir);
            StringBuffer sb = new StringBuffer();
            for (File f : filelist) {
                sb.append(f.lastModified());
            }
            // The hash covers only modified times and their order, so any touched, added or
            // removed file forces a fresh unzip.
            String hash = HashUtils.hash(sb.toString());
            if (Util.isNotEmpty(hash) && hash.equals(Util.getDBHelper().getString("key_jniso_dir_hash",
                    ""))) {
                needUnzip = false;
            }
        }

        if (needUnzip) {
            Schedulers.io().scheduleDirect(() -> {
                // 先清空
                FileUtils2.clearDir(extractDir);
                // 再解压
                FileUtils2.unZipFile(downloadDir + name, extractDir);

                List<File> filelist1 = new ArrayList<>();
                FileUtils2.listFiles(filelist1, dir);

                // The hash is saved only when the folder holds files after unzipping.
                if (filelist1.size() > 0) {
                    StringBuffer sb1 = new StringBuffer();
                    for (File f : filelist1) {
                        sb1.append(f.lastModified());
                    }
                    String hash = HashUtils.hash(sb1.toString());
                    Util.getDBHelper().putString("key_jniso_dir_hash", hash);
                }
            });
        }

    }

    private static void downloadSoZip() {
        if (downloading) {
            return;
        }
        // Clears the whole jni tree first, removing the old zip and the unpacked files before the
        // new download.
        FileUtils2.clearDir(jniDir);
        downloading = true;
        String name = FILE_NAME + EXT_NAME;
        HttpClient.downloadFile(remoteUrl + name, downloadDir, name, true)
                .subscribe(new ResourceSubscriber<DownloadInfo>() {
                    @Override
                    public void onError(Throwable t) {
                        downloading = false;
                    }

                    @Override
                    public void onComplete() {
                        downloading = false;
                        // Unpacks the new archive once the download stream ends.
                        extractLocal();
                    }

                    @Override
                    public void onNext(DownloadInfo info) {
                        // Acts only on the progress event where every byte has arrived.
                        if (info.getTotalBytes() > 0 && info.getDownloadedBytes() == info.getTotalBytes()) {
                            if (Util.isNotEmpty(info.getLastModified())) {
                                File f = new File(info.getDirectory(), info.getFileName());
                                String t = info.getLastModified();
                                t = t.replace("GMT", "");
                                t = t.replaceAll("\\(.*\\)", "");
                                Date date = DateUtils.convert2Date(t, DateUtils.mFormatRFC2822);
                                if (date != null) {
                                    // Stamping the file with the server time makes the next
                                    // checkAndUpdateSo see a near-zero difference and skip the
                                    // download.
                                    f.setLastModified(date.getTime());
                                }
                            }
                        }
                    }

                });
    }

    public static boolean loadLibrary(Context context, String libName) {
        String name = (FILE_NAME + EXT_NAME).replace(EXT_NAME, "");
        // Passes the extracted folder to the inherited copyAndLoadSo and returns its result.
        return copyAndLoadSo(context, libName, extractDir + name + File.separator);

    }
}
