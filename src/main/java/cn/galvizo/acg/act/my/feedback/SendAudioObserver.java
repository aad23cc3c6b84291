package cn.galvizo.acg.act.my.feedback;

import android.content.Intent;

import cn.galvizo.acg.helper.audio.ProtocolInfo;
import cn.galvizo.acg.service.MusicControlService;
import cn.galvizo.sky.libs.log.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Plays one chat item's audio once AudioUploader has prepared it. When playback ends or
 * preparation fails, it clears the item's selection and stops the playback service.
 */
class SendAudioObserver implements Observer<ProtocolInfo> {
  final FeedbackChatAct chatAct;
  final FeedbackChatItem chatItem;

  SendAudioObserver(FeedbackChatAct act, FeedbackChatItem item) {
    chatAct = act;
    chatItem = item;
  }

  final void onPlayStopped() {
    Logger.log("doOnPlayStop");
    chatItem.selected.set(false);
    chatAct.stopService(new Intent(chatAct, MusicControlService.class));
    return;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(ProtocolInfo audioInfo) {
    // Keeps MusicControlService running during playback, stops any clip already playing, then
    // plays the local path; PlayStopListener calls onPlayStopped when playback ends.
    chatAct.startService(new Intent(chatAct, MusicControlService.class));
    chatAct.audioPlayer.stopPlayback();
    chatAct.audioPlayer.playWithListener(audioInfo.getPath(), new PlayStopListener(this));

  }


  @Override
  public void onError(Throwable e) {
    onPlayStopped();
  }

  @Override
  public void onComplete() {


  }
}
