/*
 * Loads a cover image from a network URL or a local path and shows it in a GifImageView that fills
 * the cover's content frame. applyParams resolves the path and hands it to ImageDownloader; the
 * success callback reads the file's bytes and either plays them as a GIF or decodes them to a
 * bitmap, and the failure callback collapses the view. View changes are posted with runOnUiThread.
 * Each outcome sets the view's size and reports the image's pixel size to the CoverView through
 * notifyResize. addContent must run before any load callback, because resizing edits layout params
 * that only exist once the view has a parent.
 */
package com.syvonix.lib.applet.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library.GifImageView;
import com.syvonix.lib.applet.main.AppletRuntime;
import com.syvonix.lib.applet.ext.NumberKt;
import com.syvonix.lib.applet.image.FileLoadCallback;
import com.syvonix.lib.applet.image.ImageDownloader;
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams;
import com.syvonix.lib.applet.utils.BitmapFileUtils;
import com.syvonix.lib.applet.utils.FileDataUtils;
import com.syvonix.lib.applet.utils.PathUtils;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;

public final class CoverImageAdapter extends BaseCover {

    static {
        new Companion(null);
    }

    /**
     * Built from the constructor's context on first access, then reused by every callback, so a
     * new load replaces what the same view showed before.
     */
    private final Lazy imageView;

    /**
     * Fetched from AppletRuntime.FinAppletManager only on first use, which happens when a relative
     * path needs resolving.
     */
    private final Lazy appConfig;

    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoverImageAdapter.class),
                    "imageView",
                    "getImageView()Lcom/syvonix/lib/applet/externallib/felipecsl/gifimageview/library/GifImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoverImageAdapter.class),
                    "appConfig", "getAppConfig()Lcom/syvonix/lib/applet/config/AppConfig;"))};
    /**
     * The same CoverView is passed to the superclass; it receives the notifyResize calls.
     */
    private final CoverView coverImage;

    private final GifImageView getImageView() {
        Lazy lazy = this.imageView;
        KProperty kProperty = $$delegatedProperties[0];
        return (GifImageView) lazy.getValue();
    }

    private final AppConfig getAppConfig() {
        Lazy lazy = this.appConfig;
        KProperty kProperty = $$delegatedProperties[1];
        return (AppConfig) lazy.getValue();
    }

    public CoverImageAdapter(@NotNull final Context context, @NotNull CoverView coverView) {
        super(context, coverView, coverView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(coverView, "coverImage");
        this.coverImage = coverView;
        this.imageView = LazyKt.lazy(new Function0<GifImageView>() {
            @Override
            @NotNull
            public GifImageView invoke() {
                return new GifImageView(context);
            }
        });
        this.appConfig = LazyKt.lazy(new Function0<AppConfig>() {
            @Override
            @NotNull
            public AppConfig invoke() {
                return AppletRuntime.FinAppletManager.getAppConfig();
            }
        });
    }

    /**
     * Edits the existing LayoutParams in place, with -1 meaning MATCH_PARENT. A view that was
     * never added to a parent has no LayoutParams, so this relies on addContent having run.
     */
    private final void setLayoutSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = getImageView().getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    public void addContent(@NotNull FrameLayout contentView) {
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");
        // -1, -1 is MATCH_PARENT in both directions; adding the view also gives it the
        // LayoutParams that setLayoutSize later edits.
        contentView.addView(getImageView(), -1, -1);
    }

    @Override
    public void applyParams(@NotNull CoverParams coverParams) {
        Intrinsics.checkParameterIsNotNull(coverParams, "coverParams");
        // The path is held in a Ref so the anonymous callbacks can read the value after any
        // relative-path rewrite and log it.
        final Ref.ObjectRef<String> path = new Ref.ObjectRef<>();
        // The URL comes from getCover()'s params, not from the coverParams argument; a null URL
        // skips loading and leaves the view unchanged.
        path.element = getCover().getCoverParams().getUrl();
        String str = (String) path.element;
        if (str != null) {
            // Relative paths are resolved against the applet's local files
            if (!URLUtil.isNetworkUrl(str) && !PathUtils.isAbsolutePath((String) path.element)) {
                // A network URL or an absolute path passes through unchanged; any other string is
                // turned into an absolute local file path by AppConfig.
                path.element = getAppConfig().getLocalFileAbsolutePath(getContext(), (String) path.element);
            }
            ImageDownloader.instance.with(getContext()).load((String) path.element, new FileLoadCallback() {
                @Override
                public void onLoadSuccess(@NotNull File file) {
                    Intrinsics.checkParameterIsNotNull(file, "r");
                    FinAppTrace.d("CoverImageAdapter", "onLoadSuccess " + path.element);
                    // Whether to animate is decided from the file's bytes, not its name or
                    // extension. Bytes are read and checked before anything is posted to the UI
                    // thread.
                    final byte[] readBytes = FileDataUtils.readBytes(file);
                    if (FileDataUtils.isGif(readBytes)) {
                        AsyncKt.runOnUiThread(getContext(), new Function1<Context, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Context receiver) {
                                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                                setSize(CoverImageAdapter.this, -1, -1);
                                // Dropping any earlier still bitmap first keeps it from showing
                                // behind the GIF; notifyResize then reports the GIF's own
                                // dimensions.
                                imageViewOf(CoverImageAdapter.this).setImageBitmap(null);
                                imageViewOf(CoverImageAdapter.this).setBytes(readBytes);
                                imageViewOf(CoverImageAdapter.this).startAnimation();
                                getCoverImage(CoverImageAdapter.this).notifyResize(imageViewOf(CoverImageAdapter.this).getGifWidth(), imageViewOf(CoverImageAdapter.this).getGifHeight());
                                return Unit.INSTANCE;
                            }
                        });
                    } else {
                        // The file is decoded before posting, so only view updates run on the UI
                        // thread; the result may be null.
                        final Bitmap decodeFile = BitmapFileUtils.decodeFile(file, null);
                        AsyncKt.runOnUiThread(getContext(), new Function1<Context, Unit>() {
                            @Override
                            public Unit invoke(@NotNull Context receiver) {
                                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                                setSize(CoverImageAdapter.this, -1, -1);
                                // clear() stops an earlier GIF so it does not keep drawing over
                                // the new bitmap.
                                imageViewOf(CoverImageAdapter.this).clear();
                                imageViewOf(CoverImageAdapter.this).setImageBitmap(decodeFile);
                                CoverView coverImage = getCoverImage(CoverImageAdapter.this);
                                // orZero turns a null bitmap into zero. For example, a 640x480
                                // image reports notifyResize(640, 480), and a file that fails to
                                // decode reports (0, 0).
                                coverImage.notifyResize(NumberKt.orZero(decodeFile != null ? Integer.valueOf(decodeFile.getWidth()) : null).intValue(), NumberKt.orZero(decodeFile != null ? Integer.valueOf(decodeFile.getHeight()) : null).intValue());
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }

                @Override
                public void onLoadFailure() {
                    FinAppTrace.d("CoverImageAdapter", "onLoadFailure " + path.element);
                    AsyncKt.runOnUiThread(getContext(), new Function1<Context, Unit>() {
                        @Override
                        public Unit invoke(@NotNull Context receiver) {
                            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                            // On failure the view shrinks to 0x0, both the bitmap and the GIF are
                            // cleared, and a zero size is reported, so nothing stale stays
                            // visible.
                            setSize(CoverImageAdapter.this, 0, 0);
                            imageViewOf(CoverImageAdapter.this).setImageBitmap(null);
                            imageViewOf(CoverImageAdapter.this).clear();
                            getCoverImage(CoverImageAdapter.this).notifyResize(0, 0);
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
        }
    }

    /**
     * These static accessors let the anonymous callback classes reach private members of the
     * adapter.
     */
    public static final CoverView getCoverImage(CoverImageAdapter $this) {
        return $this.coverImage;
    }

    public static final void setSize(CoverImageAdapter $this, int width, int height) {
        $this.setLayoutSize(width, height);
    }

    public static final GifImageView imageViewOf(CoverImageAdapter $this) {
        return $this.getImageView();
    }

    /**
     * Has no members; one instance is created in the static initializer.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
