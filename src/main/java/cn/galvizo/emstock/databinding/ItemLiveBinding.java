/*
 * Declares the bound state for a live-list row: the LiveDetail variable plus the avatar and
 * container views, which other code can reach directly. The concrete subclass supplies
 * setLiveDetail and the binding logic, and receives the views already located through the
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.LiveDetail;

public abstract class ItemLiveBinding extends ViewDataBinding {

    /**
     * Written through setLiveDetail and read by the subclass each time it rebinds.
     */
    @Bindable
    protected LiveDetail mLiveDetail;

    //region widgets
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.LinearLayout container;
    //endregion widgets

    protected ItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.LinearLayout container
        ) {
        // The view fields below are final and are assigned only here.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.container = container;
    }

    //region setters
    public abstract void setLiveDetail(@Nullable LiveDetail LiveDetail);
    //endregion setters
}
