/*
 * Abstract data-binding base for a search-results list page: a LinearLayout container around a
 * RecyclerView, plus the GlobalSearchResultsViewModel set through setViewModel, which
 * PageGlobalSearchResultListBindingImpl implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultsViewModel;

public abstract class PageGlobalSearchResultListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected GlobalSearchResultsViewModel mViewModel;

    /**
     * The shown concrete binding passes the container from slot 0 and the recycler view from slot
     * 1.
     */
    protected PageGlobalSearchResultListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable GlobalSearchResultsViewModel viewModel);
}
