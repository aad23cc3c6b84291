/*
 * Declares the shared shape of a live-room list row binding: the views a subclass must supply and
 * three bindable inputs, the room item, a lock-icon flag and a last-row flag. Callers set them
 * through the abstract setters or through the domain-named wrappers, which only forward. The
 * concrete subclass decides how each change reaches the views and when the rebind runs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

public abstract class ItemFocusJiepanCelueBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mShowIcon;
    @Bindable
    protected LiveRoomListItem mItem;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView pictureView;
    /**
     * All three tag rows come from the same included layout; the subclass fills them with the
     * first three entries of the item's tag list.
     */
    @NonNull
    public final ItemCelueTagBinding tagOne;
    @NonNull
    public final ItemCelueTagBinding tagTwo;
    @NonNull
    public final ItemCelueTagBinding tagThree;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount is how many observable slots the subclass registers; the views arrive
     * already cast from its binding array.
     */
    protected ItemFocusJiepanCelueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView pictureView, ItemCelueTagBinding tagOne, ItemCelueTagBinding tagTwo
        , ItemCelueTagBinding tagThree, LinearLayout tagContainer, LinearLayout contentLayout, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagContainer = tagContainer;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setShowIcon(boolean showIcon);

    /** A locked room shows the lock icon (showIcon); a group's last row swaps the dividers (selected). */
    public void setLocked(boolean locked) {
        setShowIcon(locked);
    }

    public void setIsLast(boolean isLast) {
        setSelected(isLast);
    }

    public abstract void setItem(@Nullable LiveRoomListItem item);

    /**
     * Only forwards to setItem, so null clears the row exactly as setItem(null) does.
     */
    public void setLiveRoom(LiveRoomListItem value) {
        setItem(value);
    }
}
