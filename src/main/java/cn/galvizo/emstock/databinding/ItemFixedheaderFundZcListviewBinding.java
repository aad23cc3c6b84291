package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fixedheader_fund_zc_listview, with the views its callers read.
 */
public abstract class ItemFixedheaderFundZcListviewBinding extends ViewDataBinding {

    /**
     * Declares no views or variables. The subclass maps only the root, and the local field count
     * is passed through unchanged.
     */
    protected ItemFixedheaderFundZcListviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
