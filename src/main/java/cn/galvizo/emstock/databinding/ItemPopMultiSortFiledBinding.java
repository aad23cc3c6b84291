package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.FieldModel;

/**
 * Binding for layout/item_pop_multi_sort_filed: one sort field row of the multi-stock sort pop.
 */
public abstract class ItemPopMultiSortFiledBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    @Bindable
    protected FieldModel mFieldModel;

    /**
     * This is compared with the field model's param to mark the row selected. Until
     * setSelectedParam is called it is 0, so a field whose param is 0 shows as selected.
     */
    @Bindable
    protected int mSelectedParam;

    protected ItemPopMultiSortFiledBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setFieldModel(@Nullable FieldModel fieldModel);

    public abstract void setSelectedParam(int selectedParam);
}
