/*
 * Declares the bound state for a live-room list row: a checked flag, a LiveRoomListItem and the
 * title view, which is exposed for direct access. The setters are left to the concrete subclass,
 * which marks dirty bits and rebinds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

public abstract class ItemLiveDynamicBinding extends ViewDataBinding {

    /**
     * The subclass uses this flag only for the indicator image's visibility.
     */
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected LiveRoomListItem mLiveRoomItem;

    //region widgets
    @NonNull
    public final android.widget.TextView titleView;
    //endregion widgets

    protected ItemLiveDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
    }

    //region setters
    public abstract void setChecked(boolean Checked);
    public abstract void setLiveRoomItem(@Nullable LiveRoomListItem LiveRoomItem);
    //endregion setters
}
