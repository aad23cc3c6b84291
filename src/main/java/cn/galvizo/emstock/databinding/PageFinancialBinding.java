package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.financial.FinancialHomeViewModel;
import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.widget.BannerEx;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;

/**
 * Base of PageFinancialBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFinancialBinding extends ViewDataBinding {

    @NonNull
    public final BannerEx banner;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final PullableScrollView scrollView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final View view35;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View view36;
    /**
     * Holds the click listener. setPageState and setClickListener both write it.
     */
    @Bindable
    protected FinancialPage.FinancialClickListener pageState;
    @Bindable
    protected FinancialHomeViewModel viewModel;

    /**
     * Views arrive in slot order, banner first. A layout change must keep this parameter order.
     */
    protected PageFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerEx banner
        , ImageView imageView
        , PullToRefreshLayout refreshLayout
        , PullableScrollView scrollView
        , TextView nameView
        , TextView valueView
        , TextView timeView
        , View view35
        , View dividerBottom
        , View view36) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.nameView = nameView;
        this.valueView = valueView;
        this.timeView = timeView;
        this.view35 = view35;
        this.dividerBottom = dividerBottom;
        this.view36 = view36;
    }

    public abstract void setPageState(@Nullable FinancialPage.FinancialClickListener pageState);

    public abstract void setViewModel(@Nullable FinancialHomeViewModel viewModel);

    /**
     * A second name for setPageState. Both set the same variable.
     */
    public void setClickListener(@Nullable FinancialPage.FinancialClickListener value) {
        setPageState(value);
    }
}
