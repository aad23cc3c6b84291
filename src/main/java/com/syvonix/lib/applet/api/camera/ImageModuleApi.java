/*
 * Routes five image events (choosing, compressing, previewing images or media, and saving to the
 * photo album) to a single ImageModuleHandler. The handler is built lazily from the activity and
 * listener on the first call that needs it, whether an event or an activity result, and is then
 * reused. Activity results therefore reach the same instance that served the events. Any other
 * event name gets onFail.
 */
package com.syvonix.lib.applet.api.camera;

import android.app.Activity;
import android.content.Intent;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ImageModuleApi extends BaseApi {

    private final ApiListener apiListener;

    /**
     * kotlin.Lazy wrapper whose initializer runs at most once, on the first getValue; later calls
     * return the cached handler.
     */
    private final kotlin.Lazy imageModuleHandler$delegate;

    private final Activity activity;

    static {
        new ImageModuleApiCompanion();
    }

    public ImageModuleApi(@NotNull Activity mActivity, @NotNull ApiListener mApiListener) {
        super(mActivity);
        this.activity = mActivity;
        this.apiListener = mApiListener;
        // Only captures the constructor arguments; no handler is created at this point.
        imageModuleHandler$delegate = kotlin.LazyKt.lazy(() -> new ImageModuleHandler(activity, apiListener));

    }

    /**
     * Logs the incoming param before delegating; chooseImage and saveImageToPhotosAlbum also pass
     * the event name to the handler, while the other three pass only param and callback.
     */
    private final void chooseImage(final String event, final JSONObject param, final ICallback callback) {
        FinAppTrace.d(
            "ImageModule",
            "chooseImage param=" + param
        );
        getImageModuleHandler2().chooseImage(event, param, callback);
    }

    private final void compressImage(final JSONObject param, final ICallback callback) {
        getImageModuleHandler2().compressImage(param, callback);
    }

    private final void previewImage(final JSONObject param, final ICallback callback) {
        getImageModuleHandler2().previewImage(param, callback);
    }

    private final void previewMedia(final JSONObject param, final ICallback callback) {
        getImageModuleHandler2().previewMedia(param, callback);
    }

    private final void saveImageToPhotosAlbum(final String event, final JSONObject param, final ICallback callback) {
        getImageModuleHandler2().saveImageToPhotosAlbum(event, param, callback);
    }

    /**
     * Forwards every activity result to the handler, whatever its requestCode, and creates the
     * handler if no event has run yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @NotNull ICallback callback) {
        getImageModuleHandler2().onActivityResult(requestCode, resultCode, data, callback);
    }

    @NotNull
    @Override
    public String[] apis() {
        return new String[]{"chooseImage", "previewImage", "previewMedia", "compressImage", "saveImageToPhotosAlbum"};
    }

    /**
     * Casts the Lazy value back to ImageModuleHandler, the only type its initializer builds.
     */
    private final ImageModuleHandler getImageModuleHandler2() {
        kotlin.Lazy mediaModuleHandler2 = imageModuleHandler$delegate;
        return (ImageModuleHandler) mediaModuleHandler2.getValue();
    }

    @Override
    public void invoke(@NotNull final String api, @NotNull final JSONObject param, @NotNull final ICallback callback) {
        FinAppTrace.d(
            "ImageModule",
            "invoke " +
                    "event=" + api +
                    " param=" + param +
                    " callback=" + callback
        );
        // Keep these cases in step with the names returned by apis(); any unmatched name falls
        // through to onFail.
        switch (api) {
            case "chooseImage":
                chooseImage(api, param, callback);
                break;
            case "compressImage":
                compressImage(param, callback);
                break;
            case "previewImage":
                previewImage(param, callback);
                break;
            case "previewMedia":
                previewMedia(param, callback);
                break;
            case "saveImageToPhotosAlbum":
                saveImageToPhotosAlbum(api, param, callback);
                break;
            default:
                callback.onFail();
        }
    }

    public static final class ImageModuleApiCompanion {
        private ImageModuleApiCompanion() {
        }

    }
}
