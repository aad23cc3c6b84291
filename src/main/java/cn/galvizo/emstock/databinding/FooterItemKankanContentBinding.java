package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/footer_item_kankan_content, with the views its callers read.
 */
public abstract class FooterItemKankanContentBinding extends ViewDataBinding {

    /**
     * The five views come from binding slots 1 to 5, in the order of the constructor arguments.
     */
    @NonNull
    public final android.view.View commentView;

    /**
     * favoriteIconView and praiseIconView are typed as View, but the implementation casts them to
     * ImageView to set theme icons.
     */
    @NonNull
    public final android.view.View favoriteIconView;

    @NonNull
    public final android.view.View favoriteView;

    @NonNull
    public final android.view.View praiseIconView;

    @NonNull
    public final android.view.View praiseView;

    /**
     * Set through setItemModel; null shows zero counts and unselected icons.
     */
    @Nullable
    protected cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel mItemModel;

    protected FooterItemKankanContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View commentView
        , android.view.View favoriteIconView
        , android.view.View favoriteView
        , android.view.View praiseIconView
        , android.view.View praiseView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = commentView;
        this.favoriteIconView = favoriteIconView;
        this.favoriteView = favoriteView;
        this.praiseIconView = praiseIconView;
        this.praiseView = praiseView;
    }

    public abstract void setItemModel(@Nullable cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel itemModel);
}
