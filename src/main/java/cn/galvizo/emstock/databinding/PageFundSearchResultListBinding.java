/*
 * Base binding for a fund search result list page. It exposes the content layout and recycler
 * view, and a bindable FundSearchResultViewModel field that the subclass fills through
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchResultViewModel;

public abstract class PageFundSearchResultListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected FundSearchResultViewModel mViewModel;

    /**
     * The views arrive already looked up and cast by the subclass; this constructor only stores
     * them.
     */
    protected PageFundSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchResultViewModel ViewModel);

}
