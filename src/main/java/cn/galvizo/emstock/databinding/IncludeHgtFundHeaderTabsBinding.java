/*
 * Declares a header with four tab text views exposed as public fields, plus two bindable inputs: a
 * fund flow view model and a callback that takes an Integer selected index. The protected
 * constructor receives the four views from a subclass and stores them, while the setters are left
 * abstract for a subclass to implement.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class IncludeHgtFundHeaderTabsBinding extends ViewDataBinding {

    // setters
        public abstract void setFundType(@Nullable HGTFundFlowViewModel FundType);
        public abstract void setSelectedIndex(@Nullable ValueCallback2<java.lang.Integer> SelectedIndex);
    // variables
    @Bindable
    protected HGTFundFlowViewModel fundType;
    @Bindable
    protected ValueCallback2<java.lang.Integer> selectedIndex;
    // views
    @NonNull
    public final TextView tabFirst;
    @NonNull
    public final TextView tabSecond;
    @NonNull
    public final TextView tabThird;
    @NonNull
    public final TextView tabFourth;


    /**
     * The four TextView arguments are stored in first-to-fourth order; passing them in any other
     * order would change which public field refers to which tab.
     */
    protected IncludeHgtFundHeaderTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,  TextView tabFirst,  TextView tabSecond,  TextView tabThird,  TextView tabFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
    }

}
