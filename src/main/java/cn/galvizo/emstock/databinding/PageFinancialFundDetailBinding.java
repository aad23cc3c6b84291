package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.financial.FinancialFundDetailViewModel;
import cn.galvizo.acg.act.market.financial.FinancialFundInfoLayout;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;
import androidx.databinding.Bindable;

/**
 * Base of PageFinancialFundDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFinancialFundDetailBinding extends ViewDataBinding {

    @NonNull
    public final PageSwitcher detailLock;

    @NonNull
    public final FrameLayout vComparePlaceHolder2;

    @NonNull
    public final LinearLayout add1;

    @NonNull
    public final FinancialFundInfoLayout detailLayout;

    @NonNull
    public final FrameLayout addTradesRl;

    @NonNull
    public final LinearLayout llChart;

    @NonNull
    public final LinearLayout llChartContent;

    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;

    @NonNull
    public final PullableScrollView scrollView;

    @NonNull
    public final TextView scDetail;

    @NonNull
    public final TextView scFirst;

    @NonNull
    public final TextView scSecond;

    @NonNull
    public final TextView scThird;

    @NonNull
    public final PageSwitcher viewPager;

    @NonNull
    public final TextView firstTabButton;

    @NonNull
    public final TextView secondTabButton;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final FrameLayout stickyTabContainer;

    @NonNull
    public final FinancialFundInfoLayout detailTabView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    /** The course button (set by the subclass, which holds its row). */
    public View videoButton;

    @NonNull
    public final TextView optionButton;

    @NonNull
    public final TextView pkButton;

    @NonNull
    public final TextView historyButton;

    @Bindable
    protected FinancialFundDetailViewModel mViewModel;

    /**
     * Takes 13 views in slot order. The other button fields are either aliases of these or looked
     * up by id.
     */
    protected PageFinancialFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageSwitcher detailLock
        , FrameLayout vComparePlaceHolder2
        , LinearLayout add1
        , FinancialFundInfoLayout detailLayout
        , FrameLayout addTradesRl
        , LinearLayout llChart
        , LinearLayout llChartContent
        , PullToRefreshLayout pullToRefreshLayout
        , PullableScrollView scrollView
        , TextView scDetail
        , TextView scFirst
        , TextView scSecond
        , TextView scThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailLock = detailLock;
        this.vComparePlaceHolder2 = vComparePlaceHolder2;
        this.add1 = add1;
        this.detailLayout = detailLayout;
        this.addTradesRl = addTradesRl;
        this.llChart = llChart;
        this.llChartContent = llChartContent;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.scrollView = scrollView;
        this.scDetail = scDetail;
        this.scFirst = scFirst;
        this.scSecond = scSecond;
        this.scThird = scThird;
        // From here on the fields are second names for views already held above, not new views.
        // viewPager is the same object as detailLock.
        this.viewPager = detailLock;
        // The chart tabs, the history more-button and the bar under the page.
        this.firstTabButton = scSecond;
        this.secondTabButton = scThird;
        this.historyButton = scFirst;
        // findViewById searches the whole tree under the root, not the binding slots. It returns
        // null when no view carries that id.
        this.optionButton = _root.findViewById(cn.galvizo.emstock.R.id.fund_detail_option_button);
        this.pkButton = _root.findViewById(cn.galvizo.emstock.R.id.fund_detail_pk_button);
        // Aliases share the object, so a change made through scrollContent shows on add1 too.
        this.scrollContent = add1;
        this.stickyTabContainer = vComparePlaceHolder2;
        this.detailTabView = detailLayout;
        this.contentLayout = llChartContent;
    }

    public abstract void setViewModel(@Nullable FinancialFundDetailViewModel ViewModel);

    /**
     * Returns mViewModel, which is null until a model is set.
     */
    @Nullable
    public FinancialFundDetailViewModel getViewModel() {
        return mViewModel;
    }
}
