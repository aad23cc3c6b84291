/*
 * Holds six objects of its layout, a GridViewEx, two recycler views, two text views and the
 * binding of an included layout, plus a bindable model. A subclass passes all six to the
 * constructor and implements the abstract setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.stockselection.StockSelectionViewModel;
import cn.galvizo.acg.widget.GridViewEx;

public abstract class PageL2StockselectionBinding extends ViewDataBinding {
    @NonNull
    public final GridViewEx gridView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    /**
     * Unlike the other five fields, this holds an IncludeL2StockselTitleBinding rather than a
     * view, and it is stored as passed.
     */
    @NonNull
    public final IncludeL2StockselTitleBinding titleBinding;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;

    /**
     * Written only through the abstract setViewModel.
     */
    @Bindable
    protected StockSelectionViewModel viewModel;

    /**
     * Stores each argument in the field of the same name, after ViewDataBinding is given
     * _localFieldCount to size its observer slots.
     */
    protected PageL2StockselectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridViewEx gridView
        , RecyclerView recyclerView
        , RecyclerView secondRecyclerView
        , IncludeL2StockselTitleBinding titleBinding
        , TextView headerText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleBinding = titleBinding;
        this.headerText = headerText;
        this.footerText = footerText;
    }
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.stockselection.StockSelectionViewModel viewModel);
}
