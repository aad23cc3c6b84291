package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.market.land.LandOptionTabVM;
import androidx.databinding.Bindable;

/**
 * Base of PageMarketOptionTabBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageMarketOptionTabBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flAside;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnPortrait;

    @Bindable
    protected LandOptionTabVM mOptionTabViewModel;

    /**
     * Takes five views; recyclerView and btnPortrait are not parameters but reuse rvList and
     * tvTitle.
     */
    protected PageMarketOptionTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flAside
        , ConstraintLayout clRoot
        , FrameLayout flHeader
        , RecyclerView rvList
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAside = flAside;
        this.clRoot = clRoot;
        this.flHeader = flHeader;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        // These are the same objects under second names: an adapter set on recyclerView is the one
        // on rvList, and text set on btnPortrait shows in tvTitle.
        this.recyclerView = rvList;
        this.btnPortrait = tvTitle;
    }

    public abstract void setOptionTabViewModel(@Nullable LandOptionTabVM OptionTabViewModel);

    @Nullable
    public LandOptionTabVM getOptionTabViewModel() {
        return mOptionTabViewModel;
    }

    /**
     * Another name for setOptionTabViewModel; both set the same model.
     */
    public void setViewModel(@Nullable LandOptionTabVM value) {
        setOptionTabViewModel(value);
    }
}
