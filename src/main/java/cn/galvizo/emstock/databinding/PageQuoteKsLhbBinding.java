/*
 * Declares the abstract binding base for a layout driven by one LhbViewModel, which sits in a
 * bindable field that subclasses set through setLhbModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PageQuoteKsLhbBinding extends androidx.databinding.ViewDataBinding {

    protected PageQuoteKsLhbBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    @Bindable
    protected cn.galvizo.acg.act.quote.component.klinestory.lhb.LhbViewModel mLhbModel;


    public abstract void setLhbModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.lhb.LhbViewModel LhbModel);
}
