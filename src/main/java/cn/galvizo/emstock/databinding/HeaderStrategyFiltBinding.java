package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.galvizo.acg.act.strategyradar.filt.StrategyFiltModel;
import androidx.databinding.Bindable;

/**
 * Base of HeaderStrategyFiltBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderStrategyFiltBinding extends ViewDataBinding {

    /**
     * A binding of the included lock layout, not a View.
     */
    @NonNull
    public final IncludeStrategyFiltLockBinding layoutOpenPro;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listFour;

    @NonNull
    public final RecyclerView listFive;

    @NonNull
    public final View topBackground;

    @NonNull
    public final TextView optionOneText;

    @NonNull
    public final TextView optionTwoText;

    @NonNull
    public final TextView optionThreeText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView indexOne;

    @NonNull
    public final TextView indexTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View footerBackground;

    @NonNull
    public final RecyclerView rvBand;

    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final RecyclerView rvPeriod;

    @NonNull
    public final RecyclerView rvCpx;

    @NonNull
    public final RecyclerView rvSelected;

    @NonNull
    public final TextView tvBand1;

    @NonNull
    public final TextView tvBand2;

    @NonNull
    public final TextView tvBand3;

    @NonNull
    public final TextView tvSelectedCount;

    @Bindable
    protected StrategyFiltModel mStrategyModel;

    /**
     * The parameters come as listOne, listThree, listTwo. The aliases below go by name, not by
     * position, so rvIndicator is listTwo.
     */
    protected HeaderStrategyFiltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeStrategyFiltLockBinding layoutOpenPro
        , View headerLayout
        , LinearLayout bottomBar
        , RecyclerView listOne
        , RecyclerView listThree
        , RecyclerView listTwo
        , RecyclerView listFour
        , RecyclerView listFive
        , View topBackground
        , TextView optionOneText
        , TextView optionTwoText
        , TextView optionThreeText
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView indexOne
        , TextView indexTwo
        , TextView titleText
        , TextView subtitleText
        , View footerBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOpenPro = layoutOpenPro;
        this.headerLayout = headerLayout;
        this.bottomBar = bottomBar;
        this.listOne = listOne;
        this.listThree = listThree;
        this.listTwo = listTwo;
        this.listFour = listFour;
        this.listFive = listFive;
        this.topBackground = topBackground;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.indexOne = indexOne;
        this.indexTwo = indexTwo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerBackground = footerBackground;
        // The lists under the items the Impl binds to them: band, indicator, period, cpx and five.
        this.rvBand = listOne;
        this.rvIndicator = listTwo;
        this.rvPeriod = listThree;
        this.rvCpx = listFour;
        this.rvSelected = listFive;
        // The three band labels are labelFour, indexOne and indexTwo. The selected count is shown
        // in labelOne, so writing either name changes the same TextView.
        this.tvBand1 = labelFour;
        this.tvBand2 = indexOne;
        this.tvBand3 = indexTwo;
        this.tvSelectedCount = labelOne;
    }

    /**
     * Takes no effect until the subclass's setter stores it. getStrategyModel returns
     * mStrategyModel as last stored.
     */
    public abstract void setStrategyModel(@Nullable StrategyFiltModel StrategyModel);

    @Nullable
    public StrategyFiltModel getStrategyModel() {
        return mStrategyModel;
    }
}
