package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageCenterAdapter;

/**
 * Binding for layout/item_msg_center_child: one message of the message centre (MessageCenterAdapter sets its row by the variable id item).
 */
public abstract class ItemMsgCenterChildBinding extends ViewDataBinding {

    /**
     * The Impl reads its title, time, content, image URL and observed read state.
     */
    @Bindable
    protected MessageCenterAdapter.MessageCenterItem mItem;

    protected ItemMsgCenterChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null item clears every text and hides the picture.
     */
    public abstract void setItem(@Nullable MessageCenterAdapter.MessageCenterItem item);
}
