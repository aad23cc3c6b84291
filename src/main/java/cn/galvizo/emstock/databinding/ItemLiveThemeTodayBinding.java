/*
 * Exposes the cover and title views of the theme-today item layout. It also holds the layout's two
 * bindable inputs, a live-room item and a followed flag, which the generated subclass reads in
 * executeBindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveThemeTodayBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem mLiveRoomItem;
    /**
     * It is a primitive, so it reads false until setFollowed assigns it.
     */
    @Bindable
    protected boolean mFollowed;

    protected ItemLiveThemeTodayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
    }

}
