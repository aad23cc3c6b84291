package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_item_haogu_multiple_card, with the views its callers read.
 */
public abstract class IncludeItemHaoguMultipleCardBinding extends ViewDataBinding {

    /**
     * The subclass casts this to HaoguInfo.StrategySummary. A value of any other type throws
     * ClassCastException there.
     */
    @Bindable
    protected Object mCardItem;

    @Bindable
    protected Object mHaogu;

    /**
     * The subclass casts this to HaoguHomeCardAdapter.CardListener when binding.
     */
    @Bindable
    protected Object mListener;

    protected IncludeItemHaoguMultipleCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCardItem(@Nullable Object cardItem);

    public abstract void setHaogu(@Nullable Object haogu);

    public abstract void setListener(@Nullable Object listener);
}
