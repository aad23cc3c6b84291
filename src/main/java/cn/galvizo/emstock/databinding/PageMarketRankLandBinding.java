/*
 * Holds the root layout, a title, a list and two frame views for a ranking-page layout, along with
 * a LandRankPageVM. Choosing views and applying the view model are left to the subclass through
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.land.LandRankPageVM;

public abstract class PageMarketRankLandBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHeader;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final FrameLayout flAside;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected LandRankPageVM mViewModel;

    /**
     * Stores the views in the order given; the subclass decides which mapped view is passed for
     * each parameter.
     */
    protected PageMarketRankLandBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHeader, ConstraintLayout clRoot, FrameLayout flAside, RecyclerView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeader = flHeader;
        this.clRoot = clRoot;
        this.flAside = flAside;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable LandRankPageVM viewModel);
}
