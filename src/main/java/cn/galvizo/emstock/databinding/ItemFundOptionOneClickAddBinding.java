/*
 * Declares the abstract binding base for a one-click-add fund row, holding the bindable
 * FundOptionItem that the concrete binding reads.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.my.FundOptionItem;

public abstract class ItemFundOptionOneClickAddBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected FundOptionItem mFundOption;

    /**
     * The local field count is the number of observable slots a subclass may register; the
     * implementation below passes 2.
     */
    protected ItemFundOptionOneClickAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mboundView1
        , LinearLayout mboundView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
