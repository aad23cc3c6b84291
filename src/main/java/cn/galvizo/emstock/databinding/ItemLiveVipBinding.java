/*
 * Declares the VIP item layout's public views (avatar, container, name and description) and its
 * bindable LiveVipItem, all stored once by the constructor. setLiveVipItem is abstract, so the
 * generated subclass decides how a new item marks views dirty and triggers a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveVipBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem mLiveVipItem;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView descView;

    protected ItemLiveVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.LinearLayout container
        , android.widget.TextView nameView
        , android.widget.TextView descView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.container = container;
        this.nameView = nameView;
        this.descView = descView;
    }
    /**
     * The parameter is nullable, so callers may clear the item, and the subclass defines what the
     * views show then.
     */
    public abstract void setLiveVipItem(@Nullable cn.galvizo.acg.data.protocol.webapi.focus.LiveVipItem liveVipItem);

}
