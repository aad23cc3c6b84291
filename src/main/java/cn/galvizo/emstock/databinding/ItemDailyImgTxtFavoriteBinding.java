/*
 * Declares the same five views as ItemDailyImgTxtBinding, bound to a VideoHistoryModel instead of
 * a course info; an implementing subclass must provide setVideoHistory.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.widget.DashView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemDailyImgTxtFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final DashView dashView;
    @NonNull
    public final SimpleDraweeView coverImage;
    /**
     * Protected so an implementing subclass can store and read the model passed to
     * setVideoHistory.
     */
    @Bindable
    protected VideoHistoryModel videoHistory;

    /**
     * Passes the local field count to ViewDataBinding and stores the five views exactly as given,
     * in the order title, tag, time, dash, cover.
     */
    protected ItemDailyImgTxtFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView tagView
        , TextView timeView
        , DashView dashView
        , SimpleDraweeView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.tagView = tagView;
        this.timeView = timeView;
        this.dashView = dashView;
        this.coverImage = coverImage;
    }
    /**
     * Left to the implementing subclass, which decides how a new history model marks the views for
     * rebinding.
     */
    public abstract void setVideoHistory(@Nullable VideoHistoryModel VideoHistory);
}
