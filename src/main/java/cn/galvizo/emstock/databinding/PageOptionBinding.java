package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_option, with the views its callers read.
 */
public abstract class PageOptionBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View addHotView;

    @NonNull
    public final android.view.View analysisView;

    @NonNull
    public final android.widget.EditText editListView;

    @NonNull
    public final android.widget.TextView firstHeaderView;

    @NonNull
    public final android.view.View fundSearchView;

    @NonNull
    public final android.view.View fundTabView;

    @NonNull
    public final android.widget.TextView groupSwitchView;

    @NonNull
    public final android.widget.LinearLayout headerContainer;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final cn.galvizo.acg.act.market.option.hold.OptionHoldBottomBoard holdBottomBoard;

    @NonNull
    public final android.view.View holdFadeView;

    @NonNull
    public final android.view.View holdTabView;

    @NonNull
    public final android.view.View importIconView;

    @NonNull
    public final android.view.View importLoginView;

    @NonNull
    public final android.view.View importView;

    @NonNull
    public final android.view.View indexTabView;

    @NonNull
    public final android.view.View landRankView;

    @NonNull
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview listView;

    @NonNull
    public final android.view.View loginTipView;

    @NonNull
    public final android.view.View multiStockView;

    @NonNull
    public final android.view.View onlineServiceView;

    @NonNull
    public final android.view.View optionNewsView;

    /**
     * The four recommended cards are included bindings, not views. The Impl binds each one to an
     * item of the model's selectableItems and to a fixed position from 0 to 3.
     */
    @NonNull
    public final IncludeOptionHotStockItemBinding recommendItem1;

    @NonNull
    public final IncludeOptionHotStockItemBinding recommendItem2;

    @NonNull
    public final IncludeOptionHotStockItemBinding recommendItem3;

    @NonNull
    public final IncludeOptionHotStockItemBinding recommendItem4;

    @NonNull
    public final android.view.View searchAddView;

    @NonNull
    public final android.view.View searchIconView;

    @NonNull
    public final android.view.View searchView;

    @NonNull
    public final android.view.View selectGoodsView;

    @NonNull
    public final android.view.View topAdView;

    /**
     * Held as Object. The Impl reads it only when it is an OptionViewModel; any other value, null
     * included, binds empty cards and hides addHotView.
     */
    @Bindable
    protected Object mModel;

    /**
     * Parameters follow the field order, and the Impl passes its mapped views 1 to 31 in that
     * order. Most are typed View, so a swapped argument still compiles but binds the wrong view.
     */
    protected PageOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View addHotView
        , android.view.View analysisView
        , android.widget.EditText editListView
        , android.widget.TextView firstHeaderView
        , android.view.View fundSearchView
        , android.view.View fundTabView
        , android.widget.TextView groupSwitchView
        , android.widget.LinearLayout headerContainer
        , android.widget.LinearLayout headerLayout
        , cn.galvizo.acg.act.market.option.hold.OptionHoldBottomBoard holdBottomBoard
        , android.view.View holdFadeView
        , android.view.View holdTabView
        , android.view.View importIconView
        , android.view.View importLoginView
        , android.view.View importView
        , android.view.View indexTabView
        , android.view.View landRankView
        , cn.galvizo.sky.libs.widget.FixedHeaderListview listView
        , android.view.View loginTipView
        , android.view.View multiStockView
        , android.view.View onlineServiceView
        , android.view.View optionNewsView
        , IncludeOptionHotStockItemBinding recommendItem1
        , IncludeOptionHotStockItemBinding recommendItem2
        , IncludeOptionHotStockItemBinding recommendItem3
        , IncludeOptionHotStockItemBinding recommendItem4
        , android.view.View searchAddView
        , android.view.View searchIconView
        , android.view.View searchView
        , android.view.View selectGoodsView
        , android.view.View topAdView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addHotView = addHotView;
        this.analysisView = analysisView;
        this.editListView = editListView;
        this.firstHeaderView = firstHeaderView;
        this.fundSearchView = fundSearchView;
        this.fundTabView = fundTabView;
        this.groupSwitchView = groupSwitchView;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.holdBottomBoard = holdBottomBoard;
        this.holdFadeView = holdFadeView;
        this.holdTabView = holdTabView;
        this.importIconView = importIconView;
        this.importLoginView = importLoginView;
        this.importView = importView;
        this.indexTabView = indexTabView;
        this.landRankView = landRankView;
        this.listView = listView;
        this.loginTipView = loginTipView;
        this.multiStockView = multiStockView;
        this.onlineServiceView = onlineServiceView;
        this.optionNewsView = optionNewsView;
        this.recommendItem1 = recommendItem1;
        // Registers the included binding as a child of this one, so a rebind it requests runs in
        // this binding's pass.
        setContainedBinding(this.recommendItem1);
        this.recommendItem2 = recommendItem2;
        setContainedBinding(this.recommendItem2);
        this.recommendItem3 = recommendItem3;
        setContainedBinding(this.recommendItem3);
        this.recommendItem4 = recommendItem4;
        setContainedBinding(this.recommendItem4);
        this.searchAddView = searchAddView;
        this.searchIconView = searchIconView;
        this.searchView = searchView;
        this.selectGoodsView = selectGoodsView;
        this.topAdView = topAdView;
    }

    /**
     * Marks the model dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable Object model);
}
