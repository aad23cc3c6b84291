package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_option_group_edit_titleitem, with the views its callers read.
 */
public abstract class ViewOptionGroupEditTitleitemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @Bindable
    protected Object mSelected;

    @Bindable
    protected Object mSelectedValue;

    /**
     * titleText must be the view tagged at index 1, and the subclass passes it in that position.
     */
    protected ViewOptionGroupEditTitleitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Accepts any object. Only Boolean.TRUE later selects the title; null and every other value
     * clear it.
     */
    public abstract void setSelected(@Nullable Object selected);

    public abstract void setSelectedValue(@Nullable Object selectedValue);
}
