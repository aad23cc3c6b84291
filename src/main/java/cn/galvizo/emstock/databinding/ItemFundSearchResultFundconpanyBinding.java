package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;

/**
 * Binding for layout/item_fund_search_result_fundconpany: a fund-company search row, the company name, its fund
 * count and a divider.
 */
public abstract class ItemFundSearchResultFundconpanyBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyNameView;

    @NonNull
    public final TextView fundCountView;

    @NonNull
    public final View divider;

    /**
     * The subclass setters write these fields and mark them dirty. Writing a field directly
     * schedules no rebind.
     */
    @Bindable
    protected FundSearchItem searchItem;

    @Bindable
    protected String keyword;

    /**
     * Keeps the three views the subclass maps, in the order passed.
     */
    protected ItemFundSearchResultFundconpanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView companyNameView, TextView fundCountView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameView = companyNameView;
        this.fundCountView = fundCountView;
        this.divider = divider;
    }
}
