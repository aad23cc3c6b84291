/*
 * Declares the bindable HaoguListItem and the single reasonView of a list row's reason layout; a
 * concrete subclass locates the view and binds the item.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.haogu.HaoguListItem;

public abstract class ItemHaogulistContentReasonBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected HaoguListItem item;
    // views

    @NonNull
    public final View reasonView;

    /**
     * localFieldCount tells the base class how many observables the subclass may register.
     */
    protected ItemHaogulistContentReasonBinding(Object bindingComponent, View root, int localFieldCount
        , View reasonView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.reasonView = reasonView;
    }
}
