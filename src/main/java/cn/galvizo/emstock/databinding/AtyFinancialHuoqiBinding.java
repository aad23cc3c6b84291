/*
 * Declares the huoqi screen's public view handles and a bindable view model slot; a subclass
 * supplies the views from the inflated layout and implements setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.huoqi.FinancialHuoQiViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class AtyFinancialHuoqiBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvHint;
    @Bindable
    protected FinancialHuoQiViewModel mViewModel;

    public final TextView subtitleText;
    protected AtyFinancialHuoqiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar loadingBar, PullToRefreshLayout refreshLayout, PullableRecyclerView recyclerView
        , TitleBar titleBar, TextView tvBuy, TextView tvHint) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvBuy = tvBuy;
        this.tvHint = tvHint;
        this.subtitleText = this.tvBuy;
    }
    public abstract void setViewModel(@Nullable FinancialHuoQiViewModel viewModel);
}
