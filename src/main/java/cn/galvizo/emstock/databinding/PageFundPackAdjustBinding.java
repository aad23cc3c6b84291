package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_fund_pack_adjust: the pack adjust page root.
 */
public abstract class PageFundPackAdjustBinding extends ViewDataBinding {

    protected PageFundPackAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
