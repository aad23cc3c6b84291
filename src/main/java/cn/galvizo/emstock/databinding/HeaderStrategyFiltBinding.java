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

    @NonNull
    public final IncludeStrategyFiltLockBinding rvBand;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final LinearLayout listFive;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listFour;

    @NonNull
    public final RecyclerView titleText;

    @NonNull
    public final View subtitleText;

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
    public final TextView bottomBar;

    @NonNull
    public final TextView topBackground;

    @NonNull
    public final View footerBackground;

    @NonNull
    public final RecyclerView rvPeriod;

    @NonNull
    public final RecyclerView rvCpx;

    @NonNull
    public final RecyclerView rvSelected;

    @NonNull
    public final LinearLayout layoutOpenPro;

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

    protected HeaderStrategyFiltBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeStrategyFiltLockBinding rvBand
        , View headerLayout
        , LinearLayout listFive
        , RecyclerView listOne
        , RecyclerView listThree
        , RecyclerView listTwo
        , RecyclerView listFour
        , RecyclerView titleText
        , View subtitleText
        , TextView optionOneText
        , TextView optionTwoText
        , TextView optionThreeText
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView indexOne
        , TextView indexTwo
        , TextView bottomBar
        , TextView topBackground
        , View footerBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBand = rvBand;
        this.headerLayout = headerLayout;
        this.listFive = listFive;
        this.listOne = listOne;
        this.listThree = listThree;
        this.listTwo = listTwo;
        this.listFour = listFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionOneText = optionOneText;
        this.optionTwoText = optionTwoText;
        this.optionThreeText = optionThreeText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.indexOne = indexOne;
        this.indexTwo = indexTwo;
        this.bottomBar = bottomBar;
        this.topBackground = topBackground;
        this.footerBackground = footerBackground;
        this.rvPeriod = listOne;
        this.rvCpx = listThree;
        this.rvSelected = listTwo;
        this.layoutOpenPro = listFive;
        this.tvBand1 = optionOneText;
        this.tvBand2 = optionTwoText;
        this.tvBand3 = optionThreeText;
        this.tvSelectedCount = labelOne;
    }

    public abstract void setStrategyModel(@Nullable StrategyFiltModel StrategyModel);

    @Nullable
    public StrategyFiltModel getStrategyModel() {
        return mStrategyModel;
    }
}
