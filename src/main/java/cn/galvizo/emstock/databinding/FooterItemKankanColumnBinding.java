package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FooterItemKankanColumnBindingImpl: the views it maps and the variables it binds.
 */
public abstract class FooterItemKankanColumnBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView favoriteButton;

    @NonNull
    public final android.widget.ImageView praiseButton;

    @NonNull
    public final android.widget.LinearLayout favoriteLayout;

    @NonNull
    public final android.widget.LinearLayout mContentLayout;

    @NonNull
    public final android.widget.LinearLayout commentLayout;

    @NonNull
    public final android.widget.LinearLayout praiseLayout;

    @NonNull
    public final android.widget.ImageView favoriteIcon;

    @NonNull
    public final android.widget.ImageView praiseIcon;

    /**
     * Held for the implementation to bind and read back through getColumnItem.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel mColumnItem;

    protected FooterItemKankanColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView favoriteButton
        , android.widget.ImageView praiseButton
        , android.widget.LinearLayout favoriteLayout
        , android.widget.LinearLayout mContentLayout
        , android.widget.LinearLayout commentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteButton = favoriteButton;
        this.praiseButton = praiseButton;
        this.favoriteLayout = favoriteLayout;
        this.mContentLayout = mContentLayout;
        this.commentLayout = commentLayout;
        // praiseLayout is not a separate view; it is the same object as mContentLayout.
        this.praiseLayout = mContentLayout;
        // favoriteIcon and praiseIcon are the same objects as favoriteButton and praiseButton, so
        // the eight fields reach five views in all.
        this.favoriteIcon = favoriteButton;
        this.praiseIcon = praiseButton;
    }

    public abstract void setColumnItem(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel ColumnItem);

    @Nullable
    public cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel getColumnItem() {
        return mColumnItem;
    }
}
