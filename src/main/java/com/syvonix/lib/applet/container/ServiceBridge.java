package com.syvonix.lib.applet.container;

import android.content.Context;

import com.syvonix.lib.applet.ext.FileKt;
import com.syvonix.lib.applet.ext.StringKt;
import com.syvonix.lib.applet.image.FileLoadCallback;
import com.syvonix.lib.applet.image.ImageDownloader;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.interfaces.OnEventListener;
import com.syvonix.lib.applet.rest.model.Package;
import com.tencent.smtt.sdk.URLUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceBridge {

    private final AppConfig appConfig;

    private final PageCore pageCore;

    private final OnEventListener onEventListener;

    /**
     * Lazy holder: the first getContext call reads pageCore.getContext and later calls reuse that
     * value.
     */
    private final Lazy contextDelegate;

    public ServiceBridge(@NotNull AppConfig appConfig, @NotNull PageCore pageCore,
                         @NotNull OnEventListener onEventListener) {
        this.appConfig = appConfig;
        this.pageCore = pageCore;
        this.onEventListener = onEventListener;
        this.contextDelegate = LazyKt.lazy(new Function0<Context>() {
            @Override
            public Context invoke() {
                return pageCore.getContext();
            }
        });
    }


    public final void loadImage(final @Nullable String event, @Nullable String paramsStr) {
        // Each call builds its own ImageResult bound to this event name, so concurrent downloads
        // answer the right subscriber.
        final ServiceBridge.ImageResult sendResult = new ImageResult(this, event);
        if (paramsStr == null || StringsKt.isBlank(paramsStr)) {
            // Mask 7 nulls all three arguments, so the sent data string reads
            // "data:image/null;base64,null" by Java string concatenation.
            ImageResult.sendImageResult$default(sendResult, null, null, null, 7, null);
            return;
        }

        try {
            JSONObject params = new JSONObject(paramsStr);
            final String src = params.optString("src");
            if (src == null || StringsKt.isBlank(src)) {
                // Mask 6 keeps src but nulls the extension and the data.
                ImageResult.sendImageResult$default(sendResult, src, null, null, 6, null);
                return;
            }
            final String extension = StringKt.getFileExtension(src);
            if (URLUtil.isNetworkUrl(src)) {
                ImageDownloader.Downloader downloader = ImageDownloader.instance;
                Context context = getContext();
                // The download runs through the callback, so this branch returns before any result
                // is sent.
                downloader.get(context).download(src, new ImageLoadCallback(sendResult, src, extension));
            } else if (StringsKt.startsWith(src, "finfile://", false)) {
                sendResult.sendImageResult(src, extension,
                        FileKt.toBase64(new File(appConfig.getFinFileAbsolutePath(getContext(), src))));
            } else {
                String sourcePath = appConfig.getMiniAppSourcePath(getContext());
                // The leading slash is removed before appending, e.g. "/img/a.png" becomes
                // sourcePath + "img/a.png".
                File file = new File(sourcePath + StringsKt.removePrefix(src, "/"));
                // Comparing canonical paths rejects a src such as "../../x.png" that would resolve
                // outside the source directory; that case gets mask 4, which keeps src and
                // extension with null data.
                if (isInsideDirectory(new File(sourcePath), file)) {
                    sendResult.sendImageResult(src, extension, FileKt.toBase64(file));
                } else {
                    ImageResult.sendImageResult$default(sendResult, src, extension, null, 4, null);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ImageResult.sendImageResult$default(sendResult, null, null, null, 7, null);
        }
    }

    /**
     * Holds the result sender, src and extension captured when the download starts, and answers on
     * success or failure.
     */
    public static final class ImageLoadCallback implements FileLoadCallback {
        final /* synthetic */ ImageResult val$result;
        final /* synthetic */ String val$src;
        final /* synthetic */ String val$extension;

        public ImageLoadCallback(ImageResult imageResult, String str, String str2) {
            val$result = imageResult;
            val$src = str;
            val$extension = str2;
        }

        @Override
        public void onLoadSuccess(@NotNull File r) {
            val$result.sendImageResult(val$src, val$extension,
                    FileKt.toBase64(r));
        }

        @Override
        public void onLoadFailure() {
            // Failure keeps src and extension and sends null data (mask 4).
            ImageResult.sendImageResult$default(val$result, val$src, val$extension, null, 4, null);
        }
    }

    public final void notifySubscribe(@Nullable String name, @Nullable String data, int pageId) {
        this.onEventListener.notifyServiceSubscribeHandler(name, data, pageId);
    }

    public final void loadPackages(@NotNull List<Package> packages) throws JSONException {
        this.onEventListener.notifyServiceLoadPackageJs(packages);
    }

    private final Context getContext() {
        return (Context) this.contextDelegate.getValue();
    }

    /**
     * The appended separator stops sibling matches: with base "/a/src", the file "/a/src2/x" fails
     * the "/a/src/" prefix. An IOException during canonicalization counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String basePath = directory.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.equals(basePath) || filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends image results and can also be called as a three-argument function through invoke.
     */
    static final class ImageResult extends Lambda implements Function3 {
        final ServiceBridge serviceBridge;
        final String event;

        public final void sendImageResult(@Nullable String src, @Nullable String extension, @Nullable String data) {
            try {
                // The data URL is built from the extension and base64 text as given, with no check
                // for null.
                final JSONObject result = new JSONObject()
                        .put("src", src)
                        .put("data", "data:image/" + extension + ";base64," + data);
                serviceBridge.pageCore.invokeSubscribeHandler(event, result.toString());
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Bit 1 clears the first argument, bit 2 the second and bit 4 the third; the trailing
         * Object is ignored.
         */
        public static void sendImageResult$default(ServiceBridge.ImageResult imageResult, String str, String str2, String str3, int i, Object obj) {
            if ((i & 1) != 0) {
                str = null;
            }
            if ((i & 2) != 0) {
                str2 = null;
            }
            if ((i & 4) != 0) {
                str3 = null;
            }
            imageResult.sendImageResult(str, str2, str3);
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            sendImageResult((String) o, (String) o2, (String) o3);
            return Unit.INSTANCE;
        }

        ImageResult(ServiceBridge serviceBridge, String event) {
            // Arity 3 matches the three String arguments taken by invoke.
            super(3);
            this.serviceBridge = serviceBridge;
            this.event = event;
        }

        // 不声明受检异常，直接重新抛出（如 JSONException）
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
