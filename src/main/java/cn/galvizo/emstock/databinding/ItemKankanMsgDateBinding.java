/*
 * Abstract base for the date message item layout. It carries only the bindable message item, with
 * no click handler.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemKankanMsgDateBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.kankan.msg.KankanMsgItem mMsg;

    protected ItemKankanMsgDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
