/*
 * Declares the bound state for a live-room row that also carries an avatar: a checked flag, a
 * LiveRoomListItem and four views exposed for direct access. A subclass provides setChecked and
 * the binding logic. The views are handed in already located and stored once in the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.focus.LiveRoomListItem;

public abstract class ItemLiveRoomBinding extends ViewDataBinding {

    /**
     * Bindable, so subclass code can announce changes to it through notifyPropertyChanged.
     */
    @Bindable
    protected boolean mChecked;
    /**
     * Filled in by subclass code; the abstract setter declared below covers only mChecked.
     */
    @Bindable
    protected LiveRoomListItem mLiveRoomItem;

    //region widgets
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    //endregion widgets

    protected ItemLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarView
        , android.widget.LinearLayout rootLayout
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView titleText
        ) {
        // Passes on the number of observed local fields chosen by the subclass; the four view
        // fields are final and are set only here.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    //region setters
    public abstract void setChecked(boolean Checked);
    //endregion setters
}
