/*
 * Bridges the applet's "innerAudio" calls to an InnerAudioContextManager. invoke routes the event
 * to dispatchMethod, which picks a handler from the "method" field. Each handler checks
 * innerAudioContextId and, where needed, the "data" object, then calls the manager and reports
 * through the callback. One manager is built lazily on first use and shared by every handler;
 * onPause releases it. A JSONException raised while building a failure payload is rethrown
 * unchecked.
 */
package com.syvonix.lib.applet.api.camera;

import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.ext.JsonKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class InnerAudioApi extends BaseApi {

    private static final String TAG = "InnerAudioContext";

    private static final String EVENT_INNER_AUDIO = "innerAudio";

    private static final String KEY_METHOD = "method";
    private static final String KEY_INNER_AUDIO_CONTEXT_ID = "innerAudioContextId";
    private static final String KEY_DATA = "data";
    private static final String KEY_SRC = "src";
    private static final String KEY_START_TIME = "startTime";
    private static final String KEY_AUTO_PLAY = "autoPlay";
    private static final String KEY_LOOP = "loop";
    private static final String KEY_VOLUME = "volume";
    private static final String KEY_PLAYBACK_RATE = "playbackRate";
    private static final String KEY_POSITION = "position";

    private static final String API_FAIL_KEY_ERR_MSG = "errMsg";

    private static final String METHOD_CREATE = "create";
    private static final String METHOD_DESTROY = "destroy";
    private static final String METHOD_PLAY = "play";
    private static final String METHOD_PAUSE = "pause";
    private static final String METHOD_STOP = "stop";
    private static final String METHOD_SEEK = "seek";

    /**
     * Wrapped in Lazy so the manager, which needs the activity, is only constructed when a handler
     * or onPause first asks for it; after that every call reuses the same instance.
     */
    private final Lazy<InnerAudioContextManager> innerAudioContextManager;

    public InnerAudioApi(@NotNull FinAppHomeActivity activity) {
        super(activity);
        innerAudioContextManager = LazyKt.lazy(() -> new InnerAudioContextManager(activity));
    }

    @Override
    public void invoke(@NotNull String event, @NotNull JSONObject param, @NotNull ICallback callback) {
        FinAppTrace.d(TAG, "invoke " + event + ", " + param);
        // Any event other than "innerAudio" falls through without touching the callback, so the
        // caller gets no success or failure reply.
        switch (event) {
            case EVENT_INNER_AUDIO:
                dispatchMethod(param, callback);
                break;
        }
    }

    @NotNull
    @Override
    public String[] apis() {
        // Advertises the single event name that invoke acts on.
        return new String[]{
                EVENT_INNER_AUDIO
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // getValue forces creation, so pausing before any audio call still constructs a manager
        // just to release it.
        getInnerAudioContextManager().release();
    }

    private void dispatchMethod(JSONObject param, ICallback callback) {
        // An empty param fails with no payload. A missing method also ends in the default branch,
        // because optString yields "" and "" matches no case.
        if (JsonKt.isJsonObjectEmpty(param)) {
            callback.onFail();
            return;
        }
        String method = param.optString(KEY_METHOD);
        FinAppTrace.d(TAG, "innerAudio method : " + method);
        switch (method) {
            case METHOD_CREATE:
                handleCreate(param, callback);
                break;
            case METHOD_DESTROY:
                handleDestroy(param, callback);
                break;
            case METHOD_PLAY:
                handlePlay(param, callback);
                break;
            case METHOD_PAUSE:
                handlePause(param, callback);
                break;
            case METHOD_STOP:
                handleStop(param, callback);
                break;
            case METHOD_SEEK:
                handleSeek(param, callback);
                break;
            default:
                callback.onFail();
                break;
        }
    }

    private void handleCreate(JSONObject param, ICallback callback) {
        try {
            // optString returns "" for a missing key, so the blank check is what rejects an absent
            // id; the message then reads "innerAudioContextId is " followed by nothing.
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            JSONObject data = param.optJSONObject(KEY_DATA);
            if (data == null || JsonKt.isJsonObjectEmpty(data)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "data is " + data));
                return;
            }
            // Unlike handlePlay, src is not checked here, so a missing src reaches create as "".
            // Absent options default to start 0, no autoplay, no loop, and volume and rate of 1.0;
            // the doubles are narrowed to float, so 0.5 stays 0.5.
            String src = data.optString(KEY_SRC);
            int startTime = data.optInt(KEY_START_TIME, 0);
            boolean autoPlay = data.optBoolean(KEY_AUTO_PLAY, false);
            boolean loop = data.optBoolean(KEY_LOOP, false);
            float volume = (float) data.optDouble(KEY_VOLUME, 1.0);
            float playbackRate = (float) data.optDouble(KEY_PLAYBACK_RATE, 1.0);
            getInnerAudioContextManager().create(instanceId, src, startTime, autoPlay, loop, volume, playbackRate);
            // Success carries a null payload and is sent only after the manager call returns
            // without throwing.
            callback.onSuccess(null);
        } catch (JSONException e) {
            // rethrow lets the checked JSONException from put escape unchanged; writing it as a
            // throw keeps the catch block ending in a throw statement.
            throw rethrow(e);
        }
    }

    private void handleDestroy(JSONObject param, ICallback callback) {
        try {
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            getInnerAudioContextManager().destroy(instanceId);
            callback.onSuccess(null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    private void handlePlay(JSONObject param, ICallback callback) {
        try {
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            JSONObject data = param.optJSONObject(KEY_DATA);
            if (data == null || JsonKt.isJsonObjectEmpty(data)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "data is " + data));
                return;
            }
            String src = data.optString(KEY_SRC);
            // Play is stricter than create: a blank or absent src fails with "src is " plus the
            // value.
            if (src == null || StringsKt.isBlank(src)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "src is " + src));
                return;
            }
            int startTime = data.optInt(KEY_START_TIME, 0);
            boolean autoPlay = data.optBoolean(KEY_AUTO_PLAY, false);
            boolean loop = data.optBoolean(KEY_LOOP, false);
            float volume = (float) data.optDouble(KEY_VOLUME, 1.0);
            float playbackRate = (float) data.optDouble(KEY_PLAYBACK_RATE, 1.0);
            getInnerAudioContextManager().play(instanceId, src, startTime, autoPlay, loop, volume, playbackRate);
            callback.onSuccess(null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    private void handlePause(JSONObject param, ICallback callback) {
        try {
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            getInnerAudioContextManager().pause(instanceId);
            callback.onSuccess(null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    private void handleStop(JSONObject param, ICallback callback) {
        try {
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            getInnerAudioContextManager().stop(instanceId);
            callback.onSuccess(null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    private void handleSeek(JSONObject param, ICallback callback) {
        try {
            String instanceId = param.optString(KEY_INNER_AUDIO_CONTEXT_ID);
            if (instanceId == null || StringsKt.isBlank(instanceId)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "innerAudioContextId is " + instanceId));
                return;
            }
            JSONObject data = param.optJSONObject(KEY_DATA);
            if (data == null || JsonKt.isJsonObjectEmpty(data)) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "data is " + data));
                return;
            }
            // -1 serves as the "not given" marker. A missing key, a non-numeric value or an
            // explicit -1 all fail with "no position". A fractional value is truncated by optInt,
            // so 2.9 seeks to 2.
            int position = data.optInt(KEY_POSITION, -1);
            if (position == -1) {
                callback.onFail(new JSONObject().put(API_FAIL_KEY_ERR_MSG, "no position"));
                return;
            }
            getInnerAudioContextManager().seek(instanceId, position);
            callback.onSuccess(null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * Every handler reaches the manager through here, so the first caller triggers construction.
     */
    private InnerAudioContextManager getInnerAudioContextManager() {
        return innerAudioContextManager.getValue();
    }

    /**
     * Rethrows the given throwable unchanged without declaring it as checked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
