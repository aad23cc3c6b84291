/*
 * Declares the bindable inputs for a skill row: a FinancialHomeResponse.SkillItem to display and a
 * FinancialPage.FinancialClickListener held in the field named page. Each has an abstract setter,
 * setSkillItem and setPage, that the concrete binding implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialPage;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialHomeResponse;

public abstract class ItemFinancialHomeSkillBinding extends ViewDataBinding {
    @Bindable
    protected FinancialHomeResponse.SkillItem skillItem;
    @Bindable
    protected FinancialPage.FinancialClickListener page;

    protected ItemFinancialHomeSkillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPage(@Nullable FinancialPage.FinancialClickListener Page);

    public abstract void setSkillItem(@Nullable FinancialHomeResponse.SkillItem SkillItem);
}
