/*
 * Static helpers for player screens: a flag parser, a minutes:seconds formatter and an audio focus
 * request, plus the same video/studio type to class table that PlayerFactory holds.
 */
package cn.galvizo.video.core;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import cn.galvizo.video.plugin.GeeLive;
import cn.galvizo.video.plugin.GeeVideo;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ScreenKeeper {



    public static final HashMap<Integer, HashMap<Integer, Class>> playerClasses = new HashMap<Integer, HashMap<Integer, Class>>();

    static {
        HashMap<Integer, Class> geeClasses = new HashMap<>();
        geeClasses.put(100, GeeVideo.class);
        geeClasses.put(101, GeeLive.class);
        playerClasses.put(10, geeClasses);
    }

    public static boolean isFlagSet(String value){
        return parseFlag(value);
    }

    /**
     * Truncates to whole seconds and pads each part to two digits without capping minutes, so
     * 125000 gives "02:05" and 3725000 gives "62:05".
     */
    public static String formatDuration(int millis) {
        int seconds = millis / 1000;
        int minute = seconds / 60;
        int sec = seconds % 60;

        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secStr = sec < 10 ? "0" + sec : "" + sec;
        return minuteStr + ":" + secStr;
    }


    public static void requestAudioFocus2(Context context) {
        try {
            AudioManager localAudioManager = (AudioManager) context.getSystemService("audio");
            // Asks for lasting audio focus with a listener that ignores focus changes; any
            // exception is printed and swallowed.
            localAudioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int paramInt) {
                }
            }, 3, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty counts as set; otherwise only the exact string "1" does, so "0", "true" or "
     * 1" all give false.
     */
    private static boolean parseFlag(String exp) {
        if (TextUtils.isEmpty(exp)){
            return true;
        }else {
            return exp.equals("1");
        }
    }

}
