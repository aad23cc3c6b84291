/*
 * Abstract data-binding base for a quote header layout; it exposes one bindable view model, which
 * the generated subclass reads for its texts, colors, icon state and clicks.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderEtfBinding extends ViewDataBinding {

    @Bindable
    protected QuoteHeaderViewModel quoteComponent;

    protected IncludeQuoteHeaderEtfBinding(Object localFieldCount, View root, int theme) {
        super(localFieldCount,root, theme);
    }

}
