/*
 * Passes player callbacks on to SendAudioObserver: error, completion and stop all end playback the
 * same way through onPlayStopped, while prepare and start need no action.
 */
package cn.galvizo.acg.act.my.feedback;

import cn.galvizo.acg.helper.audio.PlayerCallback;

class PlayStopListener implements PlayerCallback {
  final SendAudioObserver sendAudioObserver;

  PlayStopListener(SendAudioObserver observer) {
    sendAudioObserver = observer;
  }

  @Override
  public void onPrepared() {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onError() {
    sendAudioObserver.onPlayStopped();
  }

  @Override
  public void onComplete() {
    sendAudioObserver.onPlayStopped();
  }

  @Override
  public void onStop() {
    sendAudioObserver.onPlayStopped();
  }
}
