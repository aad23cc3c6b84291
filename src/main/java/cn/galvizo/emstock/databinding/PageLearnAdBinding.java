package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_learn_ad, with the views its callers read.
 */
public abstract class PageLearnAdBinding extends ViewDataBinding {

    /**
     * Typed View here. The Impl maps a SimpleDraweeView into it and casts it to ImageView to load
     * the cover.
     */
    @NonNull
    public final android.view.View adView;

    /**
     * Read by the Impl for the cover picture, title and teacher.
     */
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.learn.VideoCoverViewModel mModel;

    protected PageLearnAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }

    public abstract void setModel(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.VideoCoverViewModel model);
}
