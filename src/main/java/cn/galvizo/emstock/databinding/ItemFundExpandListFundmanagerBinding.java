/*
 * Base type for the fund-manager row binding. It holds the bindable FundSearchItem that the
 * implementation's setViewModel stores and executeBindings reads, and it exposes no views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

public abstract class ItemFundExpandListFundmanagerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected cn.galvizo.acg.act.fund.search.FundSearchItem viewModel;

    protected ItemFundExpandListFundmanagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
