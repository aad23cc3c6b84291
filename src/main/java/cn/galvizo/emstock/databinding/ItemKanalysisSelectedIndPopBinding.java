package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_kanalysis_selected_ind_pop, with the views its callers read.
 */
public abstract class ItemKanalysisSelectedIndPopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Must be an IndicatorItem or null. The subclass casts it to IndicatorItem when binding.
     */
    @Bindable
    protected Object mIndicator;

    protected ItemKanalysisSelectedIndPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setIndicator(@Nullable Object indicator);
}
