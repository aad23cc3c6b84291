/*
 * Abstract data-binding base for the default global-search page. It holds the fixed views that the
 * layout exposes and the GlobalSearchSuggestModel being shown. PageGlobalSearchDefaultBindingImpl
 * fills these fields from its mapped views and implements setViewModel, which stores the model and
 * schedules the rebind that applies theme colours, list contents and visibility.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.globalsearch.GlobalSearchSuggestModel;
import cn.galvizo.acg.widget.GridViewEx;

public abstract class PageGlobalSearchDefaultBinding extends ViewDataBinding {
    @NonNull
    public final GridViewEx gridView;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final LinearLayout historyContainer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView emptyHint;
    @Bindable
    protected GlobalSearchSuggestModel mViewModel;

    /**
     * Assigns each view once into a final field, so callers can keep these references for the
     * binding's whole life. _localFieldCount goes to ViewDataBinding, which sizes its table of
     * observed values from it.
     */
    protected PageGlobalSearchDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , GridViewEx gridView, RecyclerView historyList, LinearLayout historyContainer
            , FrameLayout frameContainer, LinearLayout searchContainer, RecyclerView resultList
            , TextView clearButton, TextView emptyHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.historyList = historyList;
        this.historyContainer = historyContainer;
        this.frameContainer = frameContainer;
        this.searchContainer = searchContainer;
        this.resultList = resultList;
        this.clearButton = clearButton;
        this.emptyHint = emptyHint;
    }

    public abstract void setViewModel(@Nullable GlobalSearchSuggestModel viewModel);
}
