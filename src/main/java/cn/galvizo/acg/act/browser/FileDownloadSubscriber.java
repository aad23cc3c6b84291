/*
 * Receives download progress for one FileDownloadTask and decides what happens to its target file.
 * onNext records whether the latest report was a full download, and onComplete opens the file only
 * then and only if the user did not cancel; otherwise, or on error, the file is deleted with a
 * failure toast. The loading dialog is shown in onStart and hidden at either end.
 */
package cn.galvizo.acg.act.browser;

import app.dialog.DialogHelper;

import cn.galvizo.sky.libs.http.DownloadInfo;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;

class FileDownloadSubscriber extends ResourceSubscriber<DownloadInfo> {
    final FileDownloadTask task;
    final File file;

    FileDownloadSubscriber(FileDownloadTask task, File file) {
        this.task = task;
        this.file = file;
    }

    @Override
    public void onComplete() {
        if (!task.cancelled) {
            if (task.downloaded) {
                task.openDownloadedFile(file, task.fileSuffix);
            } else {
                DialogHelper.showToast("下载失败");
                Logger.log("下载未完成。");
                //下载失败删除文件
                file.delete();
            }
        }
        task.hideLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        task.showLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        DialogHelper.showToast("下载失败");
        Logger.log("下载文件出错。");
        //下载失败删除文件
        file.delete();
        throwable.printStackTrace();
        task.hideLoading();
    }

    @Override
    public void onNext(DownloadInfo info) {
        // Progress is only logged as a percent: 512 of 2048 bytes gives 25.
        long progress = info.getDownloadedBytes() * 100L / info.getTotalBytes();
        task.downloaded = info.isComplete() && info.getDownloadedBytes() == info.getTotalBytes();
        Logger.log("下载 " + task.url + ": 进度" + progress + "%");
    }
}
