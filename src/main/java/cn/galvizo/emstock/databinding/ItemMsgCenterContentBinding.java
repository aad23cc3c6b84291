/*
 * Base binding type for the message-center content row: it holds four views that other code
 * reaches by name, plus the message item bound to them. ItemMsgCenterContentBindingImpl maps the
 * views, passes them into these fields through the constructor and does the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.message.MessageCenterAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMsgCenterContentBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView titleText;

    /**
     * Current row item; setMessage in ItemMsgCenterContentBindingImpl stores it here and marks it
     * dirty, and executeBindings reads it on the next pass.
     */
    @Bindable
    protected MessageCenterAdapter.MessageCenterItem mMessage;

    protected ItemMsgCenterContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          SimpleDraweeView icon, ConstraintLayout contentLayout, TextView summaryText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }
}
