package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the live-room list's section row (item_live_room_divider): LiveRoomListAdapter sets its item,
 * the section's name.
 */
public abstract class ItemLiveRoomDividerBinding extends ViewDataBinding {

    /**
     * Any object. The Impl shows it as text through String.valueOf.
     */
    @Bindable
    protected Object mValue;

    protected ItemLiveRoomDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null clears the section name.
     */
    public abstract void setValue(@Nullable Object value);
}
