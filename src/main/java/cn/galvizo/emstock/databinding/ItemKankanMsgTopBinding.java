/*
 * Abstract base for the top message item layout. It holds the bindable message item and click
 * handler that the implementing binding forwards to its include.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemKankanMsgTopBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.kankan.msg.KankanMsgItem mMsg;
    @Bindable
    protected cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener mHandler;

    protected ItemKankanMsgTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
