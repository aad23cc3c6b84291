/*
 * Receives playback events from an IVideo; GeeVideo posts each event through its Handler onto the
 * thread that created it.
 */
package cn.galvizo.video.plugin;

import cn.galvizo.video.pojo.VideoObj;

public interface IVideoCallBack {
    void onCaching(boolean isCaching);
    void onError(IVideo iVideo,int errorCode);
    void onPause();
    void onPlay(VideoObj videoObj);
    void onPosition(VideoObj videoObj, int position);
    void onReady(VideoObj videoObj, int duration);
    void onResume();
    void onStop();
    void onVideoSize(int videoWidth, int videoHeight);
    void onVideoStart();
}
