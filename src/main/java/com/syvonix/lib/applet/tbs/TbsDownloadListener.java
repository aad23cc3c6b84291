/*
 * Relays TBS kernel download progress and completion from the SDK listener to an optional
 * TbsInitCallback and logs each event; install completion is only logged.
 */
package com.syvonix.lib.applet.tbs;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.tencent.smtt.sdk.TbsListener;

/**
 * 转发 TBS 内核下载进度的监听器
 */
public final class TbsDownloadListener implements TbsListener {


    /**
     * May be null; each forwarding method checks it before calling.
     */
    final TbsInitializer.TbsInitCallback callback;

    TbsDownloadListener(final TbsInitializer.TbsInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDownloadFinish(final int stateCode) {
        FinAppTrace.d("TbsInitializer", "Tbs onDownloadFinish : " + stateCode);
        TbsInitializer.TbsInitCallback callback = this.callback;
        if (callback != null) {
            // Only state code 100 counts as a finished download, and any other code is reported as
            // false.
            callback.onDownloadFinish(stateCode == 100);
        }
    }

    @Override
    public void onDownloadProgress(final int i) {
        FinAppTrace.d("TbsInitializer", "Tbs onDownloadProgress : " + i);
        TbsInitializer.TbsInitCallback callback = this.callback;
        if (callback != null) {
            callback.onDownloadProgress(i);
        }
    }

    @Override
    public void onInstallFinish(final int stateCode) {
        FinAppTrace.d("TbsInitializer", "Tbs onInstallFinish : " + stateCode);
    }
}
