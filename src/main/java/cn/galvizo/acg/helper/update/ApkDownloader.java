/*
 * Downloads a file over HTTP into a given directory on a background AsyncTask and reports the
 * lifecycle through one shared DownloadCallback: start, percent progress, the saved path on
 * success, or an integer error code. download validates its inputs and storage, then startDownload
 * stores the callback and launches DownloadTask. The task streams the body into a "temp_" file and
 * renames it to the requested name only when the byte count matches the response's content length.
 * The singleton's mIsDownloading flag is set in the background and cleared in onPostExecute, and
 * while it is set a new request is rejected with code 1.
 */
package cn.galvizo.acg.helper.update;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.http.HttpExecutor;

import okhttp3.Response;
import okhttp3.Request;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public enum ApkDownloader {
    INSTANCE;

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * Set in doInBackground just before the request and cleared only in onPostExecute, so it
     * covers the whole network and write phase.
     */
    private boolean mIsDownloading;

    /**
     * Error codes in this class: 1 busy, 2 empty or non-network URL or empty name, 3 no storage, 4
     * launching failed, 5 I/O failure or short read, -1 no response or body.
     */
    private void notifyError(int errorCode) {
        if (mCallback != null) {
            mCallback.onError(errorCode);
        }
    }

    /**
     * 下载APK
     *
     */
    public void download(String apkUrl, @NonNull String saveDir, @NonNull String saveName, DownloadCallback callback) {
        // Checks run in a fixed order, so a busy downloader reports 1 even when the arguments are
        // also invalid.
        if (mIsDownloading) {
            notifyError(1);
            return;
        }
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(saveName)) {
            notifyError(2);
            return;
        }
        if (!FileUtils2.isExistsStorage()) {
            notifyError(3);
            return;
        }

        // Any exception thrown while creating or submitting the task is reported as code 4.
        try {
            startDownload(apkUrl, saveDir, saveName, callback);
        } catch (Exception ex) {
            notifyError(4);
        }
    }


    /**
     * A single field shared by all calls; each startDownload replaces it, so only the most recent
     * caller receives events.
     */
    private DownloadCallback mCallback;

    public void startDownload(String apkUrl, String saveDir, String saveName, DownloadCallback callback) {
        mCallback = callback;
        if (!mIsDownloading) {
            // Every launch creates a new cached thread pool for its one task.
            new DownloadTask().executeOnExecutor(Executors.newCachedThreadPool(), apkUrl, saveDir, saveName);
        } else {
            notifyError(1);
        }
    }


    /**
     * 用来获取下载进度及结果，对应下载的整个生命周期
     */
    public interface DownloadCallback {
        void onStart();

        /**
         * 用来设置返回的下载进度，大小为0~100
         */
        void onProgress(int progress);

        /**
         * 下载成功的回调，返回apk的本地存储路径
         */
        void onSuccess(String apkPath);

        /**
         * 下载异常的回调，参数为错误码
         */
        void onError(int errorFlag);
    }

    /**
     * Receives url, directory and file name as varargs, publishes integer percentages, and returns
     * 0 for success or one of the error codes.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Integer> {
        private int lastPercent;
        private String saveDir;
        private String fileName;

        @Override
        protected Integer doInBackground(String... strings) {
            String url = strings[0];
            saveDir = strings[1];
            fileName = strings[2];

            // Non-network URLs are rejected with code 2 before anything on disk is touched.
            if (!URLUtil.isNetworkUrl(url)) {
                return 2;
            }
            Uri uri = Uri.parse(url);
            File saveDirFile = new File(saveDir);
            if (!saveDirFile.exists()) {
                saveDirFile.mkdirs();
            }

            // Removes any existing final file and leftover temp file so the download always starts
            // from empty.
            File targetFile = new File(saveDir, fileName);
            if (targetFile.exists() && targetFile.isFile()) {
                targetFile.delete();
            }

            String tempFileName = "temp_" + fileName;
            File apkFile = new File(saveDir, tempFileName);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            // 配置下载
            Request request = new Request.Builder().url(uri.toString())
                    .tag(tempFileName)
                    .build();

            BufferedSink bufferedSink;
            try {
                // onStart runs on the background thread, while progress and result callbacks are
                // delivered by AsyncTask on the main thread.
                if (mCallback != null) {
                    mCallback.onStart();
                }

                mIsDownloading = true;
                Response response = HttpExecutor.executeWithTimeout(request, 30);
                if (response == null || response.body() == null) {
                    return -1;
                }

                long fileLength = response.body().contentLength();

                DownloadInfo info = new DownloadInfo();
                info.setTotalBytes(fileLength);

                bufferedSink = Okio.buffer(Okio.sink(apkFile));
                Buffer bufferedSinkBuffer = bufferedSink.buffer();
                long total = 0;
                long len;
                Source source = response.body().source();
                // Reads up to 200 KiB at a time straight into the sink's buffer, and emit() pushes
                // it to the file; the loop ends at end of stream or once the declared length is
                // reached.
                while (info.getDownloadedBytes() < info.getTotalBytes() && ((len = source.read(bufferedSinkBuffer, 200 * 1024)) != -1)) {
                    bufferedSink.emit();
                    total += len;

                    info.setDownloadedBytes(total);

                    // 计算已下载百分比，下载进度
                    int percent = (int) (info.getDownloadedBytes() * 100 / info.getTotalBytes());
                    if (percent != lastPercent) {
                        publishProgress(percent);
                    }
                    lastPercent = percent;
                }
                source.close();
                bufferedSink.close();
                // Only an exact length match counts as complete; otherwise code 5 is returned and
                // the temp file stays under its temp name.
                if (info.getTotalBytes() == info.getDownloadedBytes()) {
                    // 下载完成
                    apkFile.renameTo(new File(saveDir, fileName));

                    // 完成大小和下载一致则说明下载完成
                    info.setComplete(true);
                    return 0;
                } else {
                    // 下载不完整
                    return 5;
                }
            } catch (IOException e) {
                return 5;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Runs on the main thread and clears the busy flag before the callback, so the
            // callback may start another download.
            mIsDownloading = false;

            if (integer == 0) {
                if (mCallback != null) {
                    mCallback.onSuccess(saveDir + File.separator + fileName);
                }
            } else {
                notifyError(integer);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (mCallback != null) {
                mCallback.onProgress(values[0]);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
}
