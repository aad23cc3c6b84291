/*
 * Base for video player plugins. It holds the source list, current item, position, video size,
 * listeners and an optional play gate, and leaves playback control to subclasses. init must come
 * first because it creates the listener list that addCallBack and removeCallBack use.
 */
package cn.galvizo.video.plugin;

import android.content.Context;
import android.view.View;

import cn.galvizo.video.pojo.VideoObj;

import com.gensee.media.PlaySpeed;

import java.util.ArrayList;
import java.util.List;

public abstract class IVideo {
    protected List<IVideoCallBack> callBackList;
    protected Context context;
    /**
     * Index of the next source to select; subclasses advance it as sources finish.
     */
    protected int currentSourceIndex;
    public VideoObj currentVideoObj;
    public boolean isPlaying;
    protected List<VideoObj> sources;
    public int totalTime;
    public int videoHeight;
    protected IVideoInterceptor videoInterceptor;
    public int videoWidth;

    public void addCallBack(IVideoCallBack callBack) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (callBack != null && !this.callBackList.contains(callBack)) {
            this.callBackList.add(callBack);
        }
    }

    public abstract void destory();

    public abstract PlaySpeed getSpeed();

    public abstract View getVideoView();

    public void init(Context context) {
        this.context = context;
        callBackList = new ArrayList<>();
    }

    public abstract boolean isOffline();

    public abstract void onOrientionChange(boolean isLandScape);

    public abstract void pause();

    public abstract void play();

    public abstract void replay();

    public abstract void resume();

    public void removeCallBack(IVideoCallBack callBack) {
        if (callBack != null) {
            this.callBackList.remove(callBack);
        }
    }

    public abstract void seekTo(int position);

    public void setVideoInterceptor(IVideoInterceptor videoInterceptor) {
        this.videoInterceptor = videoInterceptor;
    }

    public void setVideoSource(List<VideoObj> sources) {
        // Keeps the caller's list itself, so later changes to that list are seen here.
        this.sources = sources;
    }

    public abstract boolean setSpeed(PlaySpeed speed);
}
