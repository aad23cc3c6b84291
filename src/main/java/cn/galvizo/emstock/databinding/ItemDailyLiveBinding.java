package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_daily_live, with the views its callers read.
 */
public abstract class ItemDailyLiveBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View bottomLine;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    /**
     * Typed Object; the Impl shows it through toString, and null clears the text.
     */
    @Bindable
    protected Object mDownloadStatus;

    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo mItem;

    protected ItemDailyLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomLine
        , com.facebook.drawee.view.SimpleDraweeView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.coverImage = coverImage;
    }

    /**
     * The Impl maps only id 185 in setVariable, so download state is set only through this method.
     */
    public abstract void setDownloadStatus(@Nullable Object downloadStatus);

    public abstract void setItem(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo item);
}
