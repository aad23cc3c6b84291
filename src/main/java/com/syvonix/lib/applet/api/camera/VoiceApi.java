/*
 * Maps the three voice events playVoice, pauseVoice and stopVoice onto private handlers, each of
 * which receives the request's param and callback.
 */
package com.syvonix.lib.applet.api.camera;

import android.app.Activity;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class VoiceApi extends BaseApi {
    static {
        new VoiceApiCompanion();
    }

    public VoiceApi(@NotNull Activity mActivity) {
        super(mActivity);
    }

    private void stopVoice(JSONObject param, ICallback callback) {

    }

    private void playVoice(JSONObject param, ICallback callback) {

    }

    private void pauseVoice(JSONObject param, ICallback callback) {

    }


    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {

        // Switches on the string's hash code and then confirms with equals, since distinct strings
        // can share a hash; a name that matches no case returns without calling the callback.
        switch (event.hashCode()) {
            case -1885976994:
                if (event.equals("playVoice")) {
                    playVoice(param, callback);
                }
                break;
            case -55634724:
                if (event.equals("pauseVoice")) {
                    pauseVoice(param, callback);
                }
                break;
            case 1621662288:
                if (event.equals("stopVoice")) {
                    stopVoice(param, callback);
                }
                break;
        }

    }

    /**
     * Lists the same three names that invoke recognises.
     */
    @NotNull
    @Override
    public String[] apis() {
        return new String[]{"stopVoice", "playVoice", "pauseVoice"};
    }

    public static final class VoiceApiCompanion {
        private VoiceApiCompanion() {
        }

    }
}
