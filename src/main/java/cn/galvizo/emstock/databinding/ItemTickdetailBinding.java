/*
 * Declares the bindable variables for a tick-detail row: the detail item and two flags for
 * highlighting and expansion. It holds no view fields, and its constructor only forwards the local
 * observable count to ViewDataBinding, while the subclass implements the three setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.TickDetailItem;

public abstract class ItemTickdetailBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected TickDetailItem mTickDetail;

    @Bindable
    protected boolean mIsHighlighted;

    @Bindable
    protected boolean mIsExpanded;

    protected ItemTickdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHighlighted(boolean Highlighted);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setTickDetail(@Nullable TickDetailItem TickDetail);
}
