// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): Player, joins a live session. The live service can't be reached here: join reports result -1 (not joined), and
// the view stays black; leaving reports the leave.
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.gensee.entity.InitParam;

public class Player {

    public static final int JOIN_FAILED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayListener listener;
    private View videoView;

    public void setGSVideoView(View view) {
        this.videoView = view;
    }

    public void join(Context context, InitParam initParam, OnPlayListener playListener) {
        this.listener = playListener;
        handler.post(() -> {
            if (listener != null) {
                listener.onJoin(JOIN_FAILED);
            }
        });
    }

    public void leave() {
        final OnPlayListener current = listener;
        if (current != null) {
            handler.post(() -> current.onLeave(0));
        }
    }

    public void release(Context context) {
        listener = null;
        videoView = null;
    }
}
