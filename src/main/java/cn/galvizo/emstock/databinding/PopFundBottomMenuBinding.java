/*
 * Base binding for the fund bottom-menu popup that exposes the anchor view and the title text and
 * declares two bindable values. One value is a click listener held in the field named menuType;
 * the other is the list of menu items. Their setters are abstract, so a subclass decides how
 * changes are stored and applied.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop;

import java.util.List;

/**
 * 基金底部菜单
 */
public abstract class PopFundBottomMenuBinding extends ViewDataBinding {

    /**
     * Despite its name, this field holds an OnItemClickListener, not a menu kind.
     */
    @Bindable
    protected FinancialFundBottomMenuPop.OnItemClickListener menuType;
    @Bindable
    protected List<FinancialFundBottomMenuPop.MenuItem> menuItems;
    @NonNull
    public final View anchorView;
    @NonNull
    public final TextView titleText;

    /**
     * Only views are stored here; the two bindable values have no getters in this class and are
     * set through the abstract setters.
     */
    protected PopFundBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       View anchorView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.titleText = titleText;
    }

    public abstract void setMenuType(@Nullable FinancialFundBottomMenuPop.OnItemClickListener menuType);

    public abstract void setMenuItems(@Nullable List<FinancialFundBottomMenuPop.MenuItem> menuItems);

}
