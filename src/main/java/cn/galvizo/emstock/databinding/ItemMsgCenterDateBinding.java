/*
 * Base binding type for the message-center date row; it holds only the bound message item, and the
 * subclass maps and updates the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageCenterAdapter;

public abstract class ItemMsgCenterDateBinding extends ViewDataBinding {

    @Bindable
    protected MessageCenterAdapter.MessageCenterItem mMessage;

    protected ItemMsgCenterDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
