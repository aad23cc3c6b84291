/*
 * Abstract base that exposes the tips layout view and holds the bindable header view model that a
 * concrete subclass binds.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderKzzBinding extends ViewDataBinding {

    @NonNull
    public final QuoteHeaderInfoTipsLayout tipsLayout;

    /**
     * The subclass setter writes this field, marks it dirty, notifies the property change and
     * requests a rebind.
     */
    @Bindable
    protected QuoteHeaderViewModel mModel;

    protected IncludeQuoteHeaderKzzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QuoteHeaderInfoTipsLayout tipsLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsLayout = tipsLayout;
    }
}
