/*
 * Declares the base binding for a video row. It exposes two views and holds a TixiVideoInfo plus a
 * click callback as bindable variables, and ItemLeamHomeTixiBindingImpl implements both setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo;
import cn.galvizo.acg.share.ValueCallback2;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLeamHomeTixiBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout tagLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    // variables
    @Bindable
    protected TixiVideoInfo videoInfo;
    @Bindable
    protected ValueCallback2<TixiVideoInfo> clickListener;

    protected ItemLeamHomeTixiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout tagLayout
        , SimpleDraweeView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLayout = tagLayout;
        this.coverImage = coverImage;
    }

    /**
     * Implementations store the video and schedule a rebind of the row's text, cover and
     * visibility.
     */
    public abstract void setVideoInfo(@Nullable TixiVideoInfo ItemViewModel);

    public abstract void setClickListener(@Nullable ValueCallback2<TixiVideoInfo> SingleClickListener);
}
