/*
 * Playback events that AudioPlayer and AudioPlayerController report to listeners.
 */
package cn.galvizo.acg.helper.audio;

public interface PlayerCallback {
    void onPrepared();

    void onError();

    void onComplete();

    void onStart();

    void onStop();
}
