/*
 * Links a loading dialog's cancel action to one FileDownloadTask; the download itself keeps
 * running.
 */
package cn.galvizo.acg.act.browser;

import app.dialog.LoadingDialog;

class ProgressCancelListener implements LoadingDialog.CancelCallback {
    final FileDownloadTask task;

    ProgressCancelListener(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onCancelProgressDialog() {
        // 标记已取消，下载完成后不再打开文件
        task.cancelled = true;
    }
}
