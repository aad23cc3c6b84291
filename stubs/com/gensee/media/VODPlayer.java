// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): VODPlayer, plays a recorded video. Nothing can be fetched or decoded here: play is refused with
// error 12 (not permitted) and the view stays black; pause, resume and stop report their state changes to the listener.
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.gensee.taskret.OnTaskRet;

public class VODPlayer extends GSOLPlayer {

    public static final int ERR_PLAY_REFUSED = 12;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnOLPlayListener listener;
    private View videoView;
    private PlaySpeed speed = PlaySpeed.SPEED_NORMAL;

    public void setGSVideoView(View view) {
        this.videoView = view;
    }

    public void play(String vodIdOrLocalPath, OnOLPlayListener playListener, String password, boolean isDecode) {
        this.listener = playListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onError(ERR_PLAY_REFUSED);
            }
        });
    }

    public void pause() {
        report(l -> l.onPlayPause());
    }

    public void resume() {
        report(l -> l.onPlayResume());
    }

    public void stop() {
        report(l -> l.onPlayStop());
    }

    public void seekTo(int position) {
        report(l -> l.onSeek(position));
    }

    public boolean setSpeed(PlaySpeed playSpeed, OnTaskRet ret) {
        this.speed = playSpeed;
        if (ret != null) {
            ret.onTaskRet(true, 0, "");
        }
        return true;
    }

    public void release() {
        listener = null;
        videoView = null;
    }

    private interface Report {
        void to(OnOLPlayListener l);
    }

    private void report(Report report) {
        final OnOLPlayListener current = listener;
        if (current != null) {
            handler.post(() -> report.to(current));
        }
    }
}
