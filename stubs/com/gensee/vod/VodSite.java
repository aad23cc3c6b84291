// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): VodSite, looks recorded videos up
// on the vendor's site. A video's number resolves to itself as its vod id (the player and the downloader then refuse
// it); its details can't be had here, so a detail look-up reports error -103 (site unavailable).
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;

import java.util.List;

public class VodSite {

    public static final int ERR_SITE_UNUSE = -103;

    public interface OnVodListener {
        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);

        void onVodErr(int errCode);

        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObj);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    /** Sets the SDK up; there is nothing to set up here, and the callback, if any, hears success. */
    public static void init(Context context, OnTaskRet ret) {
        if (ret != null) {
            ret.onTaskRet(true, 0, "");
        }
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(InitParam initParam) {
        final String vodId = initParam.getNumber() != null ? initParam.getNumber() : initParam.getLiveId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVodObject(vodId);
                }
            }
        });
    }

    public void getVodDetail(String vodId) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVodErr(ERR_SITE_UNUSE);
                }
            }
        });
    }
}
