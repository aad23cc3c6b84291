package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.value.custom.StrategyCustomViewModel;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;
import androidx.databinding.Bindable;

/**
 * Base of PageStrategyCustomBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageStrategyCustomBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout conditionLayout;

    @NonNull
    public final RelativeLayout diejiaLayout;

    @NonNull
    public final RelativeLayout quickLayout;

    @NonNull
    public final RelativeLayout zhanfaLayout;

    @NonNull
    public final ImageView conditionBtn;

    @NonNull
    public final ImageView diejiaBtn;

    @NonNull
    public final ImageView quickBtn;

    @NonNull
    public final ImageView zhanfaBtn;

    /**
     * refreshlayout and refreshLayout differ only in case. The first is a
     * PullableCoordinatorLayout and the second a PullToRefreshLayout.
     */
    @NonNull
    public final PullableCoordinatorLayout refreshlayout;

    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * ptrLayout, pullToRefresh and scrollHelper are second names for refreshLayout, diejiaLayout
     * and quickLayout. Each pair holds the same object.
     */
    @NonNull
    public final PullToRefreshLayout ptrLayout;

    @NonNull
    public final RelativeLayout pullToRefresh;

    @NonNull
    public final RelativeLayout scrollHelper;

    @Bindable
    protected StrategyCustomViewModel mViewModel;

    /**
     * These are second names for diejiaBtn, quickBtn, conditionBtn and zhanfaBtn, and
     * scrollIndicator for refreshlayout. Each holds the same object as its original.
     */
    public final ImageView btnDiejia, btnQuick, btnCondition, btnAddZhanfa;
    public final PullableCoordinatorLayout scrollIndicator;

    /**
     * The second names are filled only from these arguments, so every name for a view always
     * points to the same instance.
     */
    protected PageStrategyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout conditionLayout
        , RelativeLayout diejiaLayout
        , RelativeLayout quickLayout
        , RelativeLayout zhanfaLayout
        , ImageView conditionBtn
        , ImageView diejiaBtn
        , ImageView quickBtn
        , ImageView zhanfaBtn
        , PullableCoordinatorLayout refreshlayout
        , PullToRefreshLayout refreshLayout
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionLayout = conditionLayout;
        this.diejiaLayout = diejiaLayout;
        this.quickLayout = quickLayout;
        this.zhanfaLayout = zhanfaLayout;
        this.conditionBtn = conditionBtn;
        this.diejiaBtn = diejiaBtn;
        this.quickBtn = quickBtn;
        this.zhanfaBtn = zhanfaBtn;
        this.refreshlayout = refreshlayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.ptrLayout = refreshLayout;
        this.pullToRefresh = diejiaLayout;
        this.scrollHelper = quickLayout;
        this.btnDiejia = diejiaBtn;
        this.btnQuick = quickBtn;
        this.btnCondition = conditionBtn;
        this.btnAddZhanfa = zhanfaBtn;
        this.scrollIndicator = refreshlayout;
    }

    public abstract void setViewModel(@Nullable StrategyCustomViewModel ViewModel);

    /**
     * Null until setViewModel is called, or after it is called with null.
     */
    @Nullable
    public StrategyCustomViewModel getViewModel() {
        return mViewModel;
    }
}
