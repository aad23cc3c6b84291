package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of ActivityExchangerecordBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActivityExchangerecordBinding extends ViewDataBinding {

    @NonNull
    public final com.jingchen.pulltorefresh.PullableRecyclerView recyclerView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout bar;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView firstColumnText;

    @NonNull
    public final android.widget.TextView secondColumnText;

    @NonNull
    public final android.widget.TextView thirdColumnText;

    @NonNull
    public final android.widget.TextView fourthColumnText;

    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    /**
     * This is the same ProgressBar object as progressBar, because the constructor fills both from
     * one argument. Visibility or progress set through either name acts on one view.
     */
    @NonNull
    public final android.widget.ProgressBar setViewModel;

    /**
     * This is the same PullToRefreshLayout as bar, filled from the same argument, so refresh state
     * set through either name is shared.
     */
    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    @Bindable
    protected cn.galvizo.acg.act.motif.ExchangeRecordViewModel mViewModel;

    /**
     * Takes nine views in the order the Impl passes them. setViewModel and refreshLayout get no
     * argument of their own and are filled from progressBar and bar.
     */
    protected ActivityExchangerecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullableRecyclerView recyclerView
        , android.widget.ProgressBar progressBar
        , com.jingchen.pulltorefresh.PullToRefreshLayout bar
        , android.widget.LinearLayout headerLayout
        , android.widget.TextView firstColumnText
        , android.widget.TextView secondColumnText
        , android.widget.TextView thirdColumnText
        , android.widget.TextView fourthColumnText
        , cn.galvizo.sky.libs.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.bar = bar;
        this.headerLayout = headerLayout;
        this.firstColumnText = firstColumnText;
        this.secondColumnText = secondColumnText;
        this.thirdColumnText = thirdColumnText;
        this.fourthColumnText = fourthColumnText;
        this.titleBar = titleBar;
        this.setViewModel = progressBar;
        this.refreshLayout = bar;
    }

    /**
     * The annotation allows null. getViewModel returns mViewModel as the Impl stored it.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.motif.ExchangeRecordViewModel ViewModel);

    @Nullable
    public cn.galvizo.acg.act.motif.ExchangeRecordViewModel getViewModel() {
        return mViewModel;
    }
}
