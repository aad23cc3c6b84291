package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemLatestVideoBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemLatestVideoBinding extends ViewDataBinding {

    @NonNull
    public final pl.droidsonroids.gif.GifImageView liveGifView;

    @NonNull
    public final android.widget.FrameLayout coverView;

    @NonNull
    public final android.widget.LinearLayout progressView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView subTitleView;

    @NonNull
    public final android.widget.TextView tagView;

    @NonNull
    public final android.widget.TextView teacherView;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView dateView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView viewCountView;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView tagBrandIcon;

    /**
     * Set only through setCourseInfo, and may be null.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo courseInfo;

    /** The cover image (id cover in the cover frame), which the adapter loads by hand. */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;

    /**
     * Parameters follow the field order, and the implementation must pass mapped views in that
     * order. Many of them are TextViews, so a swap would still compile.
     */
    protected ItemLatestVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.droidsonroids.gif.GifImageView liveGifView
        , android.widget.FrameLayout coverView
        , android.widget.LinearLayout progressView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView subTitleView
        , android.widget.TextView tagView
        , android.widget.TextView teacherView
        , cn.galvizo.acg.widget.DigitalTextView dateView
        , android.widget.TextView titleView
        , cn.galvizo.acg.widget.DigitalTextView viewCountView
        , com.facebook.drawee.view.SimpleDraweeView tagBrandIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveGifView = liveGifView;
        this.coverView = coverView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.subTitleView = subTitleView;
        this.tagView = tagView;
        this.teacherView = teacherView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.viewCountView = viewCountView;
        this.tagBrandIcon = tagBrandIcon;
        // Looked up during construction, after coverView is assigned. findViewById returns null if
        // coverView holds no view with id cover, so the layout must keep one.
        this.cover = coverView.findViewById(cn.galvizo.emstock.R.id.cover);
    }

    public abstract void setCourseInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo CourseInfo);
}
