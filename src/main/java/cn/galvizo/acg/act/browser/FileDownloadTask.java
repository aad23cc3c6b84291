/*
 * Downloads a URL into the download directory and opens it, run on the UI thread by
 * EMJavascriptObject.openFile. The file name is a hash of the URL plus the suffix, so a repeat
 * request for the same URL opens a non-empty file already on disk instead of downloading again.
 * The cancelled and downloaded flags are written by ProgressCancelListener and
 * FileDownloadSubscriber and read when the download completes.
 */
package cn.galvizo.acg.act.browser;

import app.dialog.DialogHelper;

import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.act.EMActivity;
import cn.galvizo.sky.libs.device.HashUtils;
import cn.galvizo.sky.libs.http.HttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

class FileDownloadTask implements Runnable {
    final EMJavascriptObject javascriptObject;
    final String url;
    final String fileSuffix;
    boolean cancelled;
    boolean downloaded;

    FileDownloadTask(EMJavascriptObject javascriptObject, String url, String fileSuffix) {
        this.javascriptObject = javascriptObject;
        this.url = url;
        this.fileSuffix = fileSuffix;
        cancelled = false;
        downloaded = false;
    }

    final void hideLoading() {
        DialogHelper.dismissLoading();
    }

    //打开已下载文件
    final boolean openDownloadedFile(File file, String fileSuffix) {
        try {
            // The WebView's context is cast to EMActivity; any failure here or while opening shows
            // a toast and returns false.
            EMFileUtils.openFile((EMActivity) javascriptObject.webView.getContext(), file.getPath(), fileSuffix);
            return true;
        } catch (Exception e) {
            Util.isEmpty(fileSuffix);
            DialogHelper.showToast("文件打开失败");
            return false;
        }

    }


    final void showLoading() {
        DialogHelper.showLoadingWithMessage(javascriptObject.webView.getContext(), "正在加载文件", new ProgressCancelListener(this));
    }

    @Override
    public void run() {
        String downloadDirectory = EMFileUtils.getDownloadPdfDirPath();
        if (downloadDirectory == null) {
            DialogHelper.showToast("手机存储暂不可用，请检查手机状态");
            return;
        }
        String filename = HashUtils.hash(url);
        if (Util.isNotEmpty(fileSuffix)) {
            filename = filename + "." + fileSuffix;
        }
        // The directory text and file name are joined with no separator added, so the directory
        // path must end with one.
        File imageFile = new File(downloadDirectory + filename);
        if (imageFile.exists()) {
            long fileSize = imageFile.length();
            if (fileSize > 0) {
                openDownloadedFile(imageFile, fileSuffix);
                return;
            } else {
                // An empty file left from an earlier attempt is removed so the download starts
                // fresh.
                imageFile.delete();
            }

        }


        HttpClient
                .download(url, downloadDirectory, filename)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileDownloadSubscriber(this, imageFile));
    }
}
