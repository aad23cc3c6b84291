package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

/**
 * Binding for layout/item_viewpager_listvie_detail: one featured live room, its cover, title, heat
 * and latest content, with a lock while the room is not bought.
 */
public abstract class ItemViewpagerListvieDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView heatText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView lockView;

    /**
     * The room whose cover, title, heat and content are shown.
     */
    @Bindable
    protected LiveRoomListItem mRoom;

    /**
     * A Boolean, so it may be null, which is distinct from false.
     */
    @Bindable
    protected Boolean mUnPurchase;

    /**
     * The views arrive in this order: cover, title, heat, content, lock.
     */
    protected ItemViewpagerListvieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView coverView, TextView titleText, TextView heatText
        , TextView contentText, ImageView lockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleText = titleText;
        this.heatText = heatText;
        this.contentText = contentText;
        this.lockView = lockView;
    }

    public abstract void setRoom(@Nullable LiveRoomListItem room);

    /**
     * Passing null is allowed.
     */
    public abstract void setUnPurchase(@Nullable Boolean unPurchase);

    @Nullable
    public LiveRoomListItem getRoom() {
        return mRoom;
    }

    @Nullable
    public Boolean getUnPurchase() {
        // May return null as well as true or false.
        return mUnPurchase;
    }
}
