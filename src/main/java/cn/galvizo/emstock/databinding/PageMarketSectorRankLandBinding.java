/*
 * Holds view references for a layout with a header frame, a root ConstraintLayout, a LinearLayout
 * and five sector frames, plus a LandRankPageVM. Mapping views and applying the view model are
 * left to the subclass through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.land.LandRankPageVM;

public abstract class PageMarketSectorRankLandBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHeader;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final FrameLayout flSectorOne;
    @NonNull
    public final FrameLayout flSectorTwo;
    @NonNull
    public final FrameLayout flSectorThree;
    @NonNull
    public final FrameLayout flSectorFour;
    @NonNull
    public final LinearLayout llSectorList;
    @NonNull
    public final FrameLayout flSectorFive;
    @Bindable
    protected LandRankPageVM mViewModel;

    /**
     * The parameter order alone decides which view lands in which field. flSectorFive comes after
     * llSectorList, so callers must pass the views in exactly this order.
     */
    protected PageMarketSectorRankLandBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flHeader, ConstraintLayout clRoot, FrameLayout flSectorOne, FrameLayout flSectorTwo, FrameLayout flSectorThree, FrameLayout flSectorFour, LinearLayout llSectorList, FrameLayout flSectorFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeader = flHeader;
        this.clRoot = clRoot;
        this.flSectorOne = flSectorOne;
        this.flSectorTwo = flSectorTwo;
        this.flSectorThree = flSectorThree;
        this.flSectorFour = flSectorFour;
        this.llSectorList = llSectorList;
        this.flSectorFive = flSectorFive;
    }

    public abstract void setViewModel(@Nullable LandRankPageVM viewModel);
}
