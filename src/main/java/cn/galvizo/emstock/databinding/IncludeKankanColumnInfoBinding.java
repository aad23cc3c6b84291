package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of IncludeKankanColumnInfoBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeKankanColumnInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;

    @NonNull
    public final android.widget.TextView authorText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView favoriteText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * A primitive boolean cannot hold null. If a caller never sets favorited or expanded, false is
     * bound.
     */
    @Bindable
    protected boolean favorited;

    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel columnItem;

    @Bindable
    protected boolean expanded;

    /**
     * The five views arrive already mapped from the generated subclass, in this order. Each one is
     * kept final for callers to read.
     */
    protected IncludeKankanColumnInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverImage
        , android.widget.TextView authorText
        , android.widget.TextView descriptionText
        , android.widget.TextView favoriteText
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.descriptionText = descriptionText;
        this.favoriteText = favoriteText;
        this.titleText = titleText;
    }

    /**
     * If a caller passes a null Boolean, unboxing it at the call site throws before this method
     * runs.
     */
    public abstract void setFavorited(@Nullable boolean Favorited);

    public abstract void setColumnItem(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel ColumnItem);

    public abstract void setExpanded(@Nullable boolean Expanded);
}
