package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_msgcenter_box, with the views its callers read.
 */
public abstract class ViewMsgcenterBoxBinding extends ViewDataBinding {

    @Bindable
    protected androidx.databinding.ObservableField<String> mText;

    @Bindable
    protected Object mUnreadCount;

    protected ViewMsgcenterBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable androidx.databinding.ObservableField<String> text);

    public abstract void setUnreadCount(@Nullable Object unreadCount);
}
