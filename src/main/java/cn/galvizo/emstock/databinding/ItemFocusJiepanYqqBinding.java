/*
 * Declares the binding for a simpler live-room row that exposes only a picture and a title, with
 * the same three bindable inputs and forwarding wrappers as ItemFocusJiepanCelueBinding: item,
 * lock-icon flag and last-row flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

public abstract class ItemFocusJiepanYqqBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mShowIcon;
    @Bindable
    protected LiveRoomListItem mItem;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView pictureView;
    @NonNull
    public final TextView titleView;

    protected ItemFocusJiepanYqqBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView pictureView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.titleView = titleView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setShowIcon(boolean showIcon);

    /** A locked room shows the lock icon (showIcon); a group's last row swaps the dividers (selected). */
    public void setLocked(boolean locked) {
        setShowIcon(locked);
    }

    /**
     * In the subclass, true hides the first divider and shows the second.
     */
    public void setIsLast(boolean isLast) {
        setSelected(isLast);
    }

    public abstract void setItem(@Nullable LiveRoomListItem item);

    /**
     * Only forwards to setItem, so null clears the row as setItem(null) does.
     */
    public void setLiveRoom(LiveRoomListItem value) {
        setItem(value);
    }
}
