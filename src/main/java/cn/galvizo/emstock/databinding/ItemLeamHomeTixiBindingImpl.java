/*
 * Binds one TixiVideoInfo to a row: title, cover image, formatted duration, view count and a
 * watched-percentage label, with text colors from the shared ThemeUtil.theme field. setVideoInfo,
 * setClickListener and the theme observer mark bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and rewrites only the views whose inputs changed.
 * Clicks on the row's root layout go through a ClickListener into onItemClick, which passes the
 * video held at that moment to the callback. The callback is read at click time, so changing it
 * does not require any view update.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Implements ViewClickCallback so that the ClickListener built in the constructor can call back
 * into onItemClick with the current variables.
 */
public class ItemLeamHomeTixiBindingImpl extends ItemLeamHomeTixiBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coverView, 6);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout clickLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView durationView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView progressView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView viewCountView;
    /**
     * Created once in the constructor and attached to clickLayout on the first full bind. The
     * listener itself never changes, only the callback it ends up calling.
     */
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    /**
     * Bits: 0x1 marks a theme change, 0x2 the video, 0x4 the click callback and 0x8 a full rebind.
     * No executeBindings mask contains 0x4, so setting the callback alone triggers a pass that
     * writes nothing.
     */
    private long dirtyFlags = -1L;

    public ItemLeamHomeTixiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated root. Slot 6 comes from
        // sViewsWithIds, and the other slots come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemLeamHomeTixiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[6]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.clickLayout = (android.widget.RelativeLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.durationView = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.durationView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.progressView = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.progressView.setTag(null);
        this.viewCountView = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.viewCountView.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Sets 0x8 for the first bind, which attaches the click listener, draws the duration
        // background and fills the text and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setVideoInfo((cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo) variable);
        } else if (176 == variableId) {
            setClickListener((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo VideoInfo) {
        this.videoInfo = VideoInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo> ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the theme dirty only on a whole-value change (BR._all). Returning true makes the
     * framework schedule executeBindings.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the bits under the lock means any setter that runs during this
        // pass queues another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean videoInfoNotNull = false;
        boolean videoInfoDurationGt0 = false;
        boolean videoInfoWatchProcessGt0 = false;
        long videoInfoViewCount = 0;
        int videoInfoWatchProcess = 0;
        int colorsT = 0;
        java.lang.String videoInfoTitle = null;
        java.lang.String stringFormatXVideoInfoViewCount = null;
        cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo videoInfo = this.videoInfo;
        java.lang.String stringWatchedProcessFormatKdVideoInfoWatchProcess = null;
        int colorsV = 0;
        int colorsX = 0;
        long videoInfoDuration = 0L;
        java.lang.String videoInfoDurationConvertToDuration = null;
        java.lang.String videoInfoCoverImg = null;
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;

        if ((dirtyFlags & 0xaL) != 0) {

                // With a null video every value keeps its default: view count "0", watch progress
                // 0, a null title and cover, and duration 0.
                if (videoInfo != null) {
                    // read videoInfo.viewCount
                    videoInfoViewCount = videoInfo.viewCount;
                    // read videoInfo.watchProcess
                    videoInfoWatchProcess = videoInfo.watchProcess;
                    // read videoInfo.title
                    videoInfoTitle = videoInfo.title;
                    // read videoInfo.coverImg
                    videoInfoCoverImg = videoInfo.coverImg;
                    // read videoInfo.duration
                    videoInfoDuration = videoInfo.duration;
                }


                // read (videoInfo) != (null)
                videoInfoNotNull = (videoInfo) != (null);
                // read ("" + videoInfo.viewCount)
                stringFormatXVideoInfoViewCount = ("" + videoInfoViewCount);
                // read ("已看 " + videoInfo.watchProcess + "%")
                stringWatchedProcessFormatKdVideoInfoWatchProcess = ("已看 " + videoInfoWatchProcess) + "%";
                // read (videoInfo.watchProcess) > (0)
                videoInfoWatchProcessGt0 = (videoInfoWatchProcess) > (0);
                // With watchProcess 45 the progress label reads "已看 45%" and watchProcessGt0 is
                // true. With 0 the label is still built, but the flag is false, and bindGoneUnless
                // uses it for progressView.
                videoInfoDurationConvertToDuration = cn.galvizo.acg.util.DateUtils.formatDuration(videoInfoDuration);
                // read (videoInfo.duration) > (0)
                videoInfoDurationGt0 = (videoInfoDuration) > (0);
        }
        // Runs on a theme change or a full rebind. It registers ThemeUtil.theme at slot 0, so
        // later set calls on that field reach onThemeChanged. A null field or null colors leaves
        // every color at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                colors = themeField.get();
            }
            if (colors != null) {
                colorsT = colors.textPrimaryColor;
                colorsV = colors.textSecondaryColor;
                colorsX = colors.textLightColor;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility of the whole clickable area follows whether a video is bound, handled
            // through bindInvisibleUnless.
            cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.clickLayout, videoInfoNotNull);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.durationView, videoInfoDurationGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, videoInfoDurationConvertToDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, videoInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressView, stringWatchedProcessFormatKdVideoInfoWatchProcess);
            // The watched label's visibility follows watchProcessGt0, and the duration's
            // visibility follows durationGt0, each through bindGoneUnless.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.progressView, videoInfoWatchProcessGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, stringFormatXVideoInfoViewCount);
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageUriExt(this.coverImage, videoInfoCoverImg);
        }
        // Only a full rebind reaches this block. The click listener and the duration background
        // have no inputs from the video or the theme, so passes for those changes skip them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clickLayout.setOnClickListener(this.rootClickListener);
            Drawables.setViewBackground(this.durationView, 0, ColorUtils.formatColor(60, 0), 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    this.durationView.getResources().getDimension(2131166543), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
        }
        // Theme colors are applied only on a theme change or a full rebind, so a video-only pass
        // keeps the current colors.
        if ((dirtyFlags & 0x9L) != 0) {
            this.durationView.setTextColor(colorsX);
            this.titleView.setTextColor(colorsT);
            this.progressView.setTextColor(colorsV);
            this.viewCountView.setTextColor(colorsV);
        }
    }

    /**
     * Called through rootClickListener. Both fields are copied into locals first, so a setter that
     * runs mid-call cannot mix an old video with a new callback. With no callback set the click
     * does nothing, and a null video is passed as null.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo videoInfo = this.videoInfo;
        cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo> clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onValueReceived(videoInfo);
        }
    }
}
