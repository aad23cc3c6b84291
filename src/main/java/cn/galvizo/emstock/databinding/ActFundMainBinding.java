package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.FundMainViewModel;

/**
 * Binding for layout/act_fund_main: the page container and the bottom bar's three tabs (home, rank,
 * my) under FundMainAct's view model.
 */
public abstract class ActFundMainBinding extends ViewDataBinding {

    /**
     * Has no binding tag; the implementation finds it by R.id.fl_content and stores it in slot 5.
     */
    @NonNull
    public final FrameLayout flContent;
    /**
     * Tabs home, rank and my are indexes 0, 1 and 2 of the view model's currentIndex.
     */
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabRank;
    @NonNull
    public final TextView tabMy;

    /**
     * The tab colours follow this model's currentIndex; while the model is null the home tab is
     * highlighted.
     */
    @Bindable
    protected FundMainViewModel mViewModel;

    protected ActFundMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , TextView tabHome
        , TextView tabRank
        , TextView tabMy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.tabHome = tabHome;
        this.tabRank = tabRank;
        this.tabMy = tabMy;
    }

    public abstract void setViewModel(@Nullable FundMainViewModel viewModel);

    @Nullable
    public FundMainViewModel getViewModel() {
        return mViewModel;
    }
}
