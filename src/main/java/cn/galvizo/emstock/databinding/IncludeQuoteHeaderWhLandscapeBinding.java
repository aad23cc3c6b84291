/*
 * Declares the bindable state of the landscape quote header, a GoodsComponent model and a
 * GoodsNavListener, which the concrete binding fills through setVariable.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderWhLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected GoodsComponent quoteModel;
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener landscapeListener;

    /**
     * localFieldCount sets how many observable slots a subclass may register.
     */
    protected IncludeQuoteHeaderWhLandscapeBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
