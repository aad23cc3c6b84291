/*
 * Abstract base for the single message item layout. It holds the bindable message item and click
 * handler that the implementing binding hands to its include.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemKankanMsgSingleBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.kankan.msg.KankanMsgItem mMsg;
    @Bindable
    protected cn.galvizo.acg.act.kankan.msg.KankanMsgAdapter.ItemClickListener mHandler;

    protected ItemKankanMsgSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
