/*
 * Abstract data-binding base for a landscape quote header layout. It holds a bindable navigation
 * listener and a bindable goods component, and passes its three constructor arguments unchanged to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderEtfLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected QuoteLandscapePage.GoodsNavListener landscapePresenter;

    @Bindable
    protected GoodsComponent quoteComponent;

    protected IncludeQuoteHeaderEtfLandscapeBinding(Object localFieldCount, View root, int theme) {
        super(localFieldCount,root, theme);
    }

}
