package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_pop_fund_stock_pool_filter: one filter option and whether it is
 * selected.
 */
public abstract class ItemPopFundStockPoolFilterBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    @Bindable
    protected boolean mSelected;

    protected ItemPopFundStockPoolFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    /**
     * The binding variable setter, not View.setSelected; the stored flag is applied to the root
     * text view in the subclass.
     */
    public abstract void setSelected(boolean selected);

    @Nullable
    public String getText() {
        return mText;
    }

    public boolean getSelected() {
        return mSelected;
    }
}
