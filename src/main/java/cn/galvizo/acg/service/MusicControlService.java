/*
 * Asks for short-lived audio focus when other music is already playing, and gives it back when the
 * service is destroyed. onStartCommand looks up the AudioManager and stores in musicActive whether
 * music is playing. Only in that case does it request AUDIOFOCUS_GAIN_TRANSIENT on STREAM_MUSIC
 * with a new AudioFocusListener. onDestroy reads the same flag and abandons focus with the manager
 * and listener that the latest start stored, so the service has to be started before it is
 * destroyed.
 */
package cn.galvizo.acg.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.galvizo.sky.libs.log.Logger;

/**
 * @Description: 音频焦点控制
 */
public class MusicControlService extends Service {

    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    /**
     * Static, so every instance of the service shares one value, and each onStartCommand
     * overwrites it.
     */
    private static boolean musicActive = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放焦点
        if (musicActive) {
            audioManager.abandonAudioFocus(focusListener);
        }
        Logger.log("MusicControlService onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("MusicControlService onStartCommand");
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        musicActive = audioManager.isMusicActive();

        // monitor audio focus changes 音频焦点
        focusListener = new AudioFocusListener();

        if (musicActive) {
            // Transient focus is requested only when music was found playing, so onDestroy
            // abandons only what may have been requested.
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Logger.log("MusicControlService requestAudioFocus successfully.");
            } else {
                //代表获取焦点失败
                Logger.log("MusicControlService requestAudioFocus failed.");
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }


    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    }
}
