package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection;

/**
 * Binding for layout/item_fund_strategysel_strategy: one fund picking strategy (title, summary, its
 * two recommended funds as cards, the detail and conclusion links and the choice mark).
 */
public abstract class ItemFundStrategyselStrategyBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView routerRead;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ItemFundSimpleInfoBinding cardFundpickFirst;
    @NonNull
    public final ItemFundSimpleInfoBinding cardFundpickSecond;
    @NonNull
    public final TextView itemReadmoreCardLastConclusion;
    @NonNull
    public final TextView selectView;

    /**
     * The impl shows its title, summary and first two funds. Null clears all of them.
     */
    @Bindable
    protected FundPickSection mPickSection;

    /**
     * The impl shows selectView only when this equals Boolean.TRUE. Null, false or any other
     * object (an ObservableBoolean included) hides it.
     */
    @Bindable
    protected Object mSelectedState;

    /**
     * Parameter order is the order the impl passes its mapped views. Both card bindings are
     * included layouts, not plain views.
     */
    protected ItemFundStrategyselStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView routerRead, TextView subtitleView
        , ItemFundSimpleInfoBinding cardFundpickFirst, ItemFundSimpleInfoBinding cardFundpickSecond
        , TextView itemReadmoreCardLastConclusion, TextView selectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.routerRead = routerRead;
        this.subtitleView = subtitleView;
        this.cardFundpickFirst = cardFundpickFirst;
        this.cardFundpickSecond = cardFundpickSecond;
        this.itemReadmoreCardLastConclusion = itemReadmoreCardLastConclusion;
        this.selectView = selectView;
    }

    /**
     * The impl stores the value, marks its bit dirty and requests a rebind.
     */
    public abstract void setPickSection(@Nullable FundPickSection pickSection);

    @Nullable
    public FundPickSection getPickSection() {
        return mPickSection;
    }

    /**
     * Typed as Object, so no value is rejected here. Only Boolean.TRUE shows the mark.
     */
    public abstract void setSelectedState(@Nullable Object selectedState);

    @Nullable
    public Object getSelectedState() {
        return mSelectedState;
    }
}
