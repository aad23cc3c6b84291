package cn.galvizo.emstock.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

/**
 * Binding for layout/layout_float_video, with the views its callers read.
 */
public abstract class LayoutFloatVideoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button closeButton;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final android.widget.LinearLayout videoContainer;

    /**
     * Both variables are plain Object. The subclass shows one as text, preferring statusText when
     * both are set.
     */
    @Bindable
    protected Object mStatusText;

    @Bindable
    protected Object mVideoUrl;

    protected LayoutFloatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , android.widget.LinearLayout container
        , android.widget.ImageView coverImage
        , android.widget.LinearLayout videoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.coverImage = coverImage;
        this.videoContainer = videoContainer;
    }

    public abstract void setStatusText(@Nullable Object statusText);

    public abstract void setVideoUrl(@Nullable Object videoUrl);

    @NonNull
    public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, the caller adds the root
        // to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates layout_float_video, whatever the caller's root. Only the parent and
        // attach flag vary.
        return ViewDataBinding.<LayoutFloatVideoBinding>inflateInternal(inflater, R.layout.layout_float_video, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and its layout params are not resolved
        // against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFloatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutFloatVideoBinding>inflateInternal(inflater, R.layout.layout_float_video, null, false, component);
    }
}
