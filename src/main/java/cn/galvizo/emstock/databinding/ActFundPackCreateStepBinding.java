/*
 * Declares the typed view fields and the view-model setter for a data-bound layout with a page
 * switcher and a title bar. A generated implementation subclass supplies the views and applies
 * theme colours. The constructor hands the binding component, the root and the observable slot
 * count to ViewDataBinding before it stores the two views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackCreateStepVM;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActFundPackCreateStepBinding extends ViewDataBinding {
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;

    protected ActFundPackCreateStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             PageSwitcher pageSwitcher, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@Nullable FundPackCreateStepVM viewModel);

}
