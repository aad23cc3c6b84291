/*
 * Base type for the message-list date row: it exposes no views and holds only the bound
 * MessageItem2, which a subclass renders.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageListAdapter;

public abstract class ItemMsgListDateBinding extends ViewDataBinding {
    @Bindable
    protected MessageListAdapter.MessageItem2 mItem;
    protected ItemMsgListDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
