/*
 * Declares the views and the view-model slot for the fund-search-by-stock layout binding.
 * ActFundSearchByStockBindingImpl supplies the mapped views through the constructor and implements
 * setViewModel and the bind logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.searchbystock.FundSearchByStockViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.google.android.flexbox.FlexboxLayout;

public abstract class ActFundSearchByStockBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout filterFlexbox;
    @NonNull
    public final ItemFundSearchByStockAddBinding addItemBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView resultText;

    @Bindable
    protected FundSearchByStockViewModel mViewModel;

    /**
     * Views arrive by position from the subclass's mapped array. Some parameter names differ from
     * the fields they fill (flexbox goes to filterFlexbox, included to addItemBinding, topLayout
     * to contentLayout), so the argument order matters more than the names.
     */
    protected ActFundSearchByStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FlexboxLayout flexbox, ItemFundSearchByStockAddBinding included,
                                          LinearLayout topLayout, ProgressBar loadingBar, RecyclerView recyclerView, TitleBar titleBar,
                                          TextView hintText, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterFlexbox = flexbox;
        this.addItemBinding = included;
        this.contentLayout = topLayout;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.resultText = resultText;
    }


    /**
     * The implementation stores the model, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable FundSearchByStockViewModel viewModel);

    @Nullable
    public FundSearchByStockViewModel getViewModel() {
        return mViewModel;
    }

}
