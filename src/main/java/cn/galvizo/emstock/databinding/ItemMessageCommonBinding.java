/*
 * Base binding type for a common message list row. It holds a bindable list position and a
 * MessageAdapter.MessageListItem, and declares setItem and setPosition for a subclass to
 * implement; it declares no view fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageAdapter;

public abstract class ItemMessageCommonBinding extends ViewDataBinding {

    @Bindable
    protected int position;
    @Bindable
    protected MessageAdapter.MessageListItem item;

    protected ItemMessageCommonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable MessageAdapter.MessageListItem item);
    public abstract void setPosition(int position);
}
