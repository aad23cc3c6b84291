// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): VodDownLoader, downloads recorded videos for offline play. The vendor's site can't be reached here:
// a download asked for is listed (0 %, not downloading) and reports error -103 (site unavailable); delete drops it.
package com.gensee.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class VodDownLoader {

    public static final int ERR_SITE_UNUSE = -103;

    public interface OnDownloadListener {
        void onDLPrepare(String downloadId);

        void onDLStart(String downloadId);

        void onDLPosition(String downloadId, int percent);

        void onDLStop(String downloadId);

        void onDLFinish(String downloadId, String localPath);

        void onDLError(String downloadId, int errCode);

        void onRecordInfo(String recordId, long audioSize, long flowSize, long videoSize);
    }

    private static final List<VodDownLoadEntity> DOWNLOADS = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDownloadListener listener;

    private VodDownLoader(OnDownloadListener listener) {
        this.listener = listener;
    }

    public static VodDownLoader instance(Context context, String siteId, OnDownloadListener listener,
                                         String downloadDir) {
        return new VodDownLoader(listener);
    }

    public List<VodDownLoadEntity> getDownloadList() {
        return new ArrayList<>(DOWNLOADS);
    }

    public int download(String downloadId) {
        delete(downloadId);
        DOWNLOADS.add(new VodDownLoadEntity(downloadId));
        final OnDownloadListener current = listener;
        handler.post(() -> {
            if (current != null) {
                current.onDLError(downloadId, ERR_SITE_UNUSE);
            }
        });
        return ERR_SITE_UNUSE;
    }

    public void stop(String downloadId) {
    }

    public void delete(String downloadId) {
        DOWNLOADS.removeIf(entity -> entity.getDownLoadId().equals(downloadId));
    }

    public void release() {
        listener = null;
    }
}
