/*
 * Declares the views and bindable inputs of a day-tabs header: an arrow icon, two tab labels, an
 * auto-shrinking value text, a divider and an included tabs binding. A concrete subclass passes
 * the views in through the constructor and implements setTab.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;

public abstract class HeaderHgtFundFlowGoodsDaytabsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArrow;

    /**
     * Binding of an included layout, exposed so callers can reach its views and variables
     * directly.
     */
    @NonNull
    public final IncludeHgtFundHeaderTabsBinding includeTabs;

    /**
     * Bindable inputs tab and title are protected so the subclass's bindings can read them.
     */
    @Bindable
    protected HGTFundFlowViewModel tab;

    @NonNull
    public final TextView tvTabOne;

    @NonNull
    public final TextView tvTabTwo;

    @NonNull
    public final AutoShrinkTextView tvShrinkValue;

    @Bindable
    protected String title;

    @NonNull
    public final View viewDivider;

    /**
     * _localFieldCount is the number of observable inputs the subclass registers; each view
     * argument is stored in the field of the same name.
     */
    protected HeaderHgtFundFlowGoodsDaytabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, IncludeHgtFundHeaderTabsBinding includeTabs, TextView tvTabOne, TextView tvTabTwo, AutoShrinkTextView tvShrinkValue, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.includeTabs = includeTabs;
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
        this.tvShrinkValue = tvShrinkValue;
        this.viewDivider = viewDivider;
    }

    public abstract void setTab(@Nullable HGTFundFlowViewModel tab);

}
