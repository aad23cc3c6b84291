/*
 * Abstract data-binding base for a landscape quote header layout: it declares two bindable
 * variables, a navigation listener and a goods component, which the generated subclass stores and
 * reads when it rebinds its views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderDjiLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected QuoteLandscapePage.GoodsNavListener landscapePresenter;

    @Bindable
    protected GoodsComponent quoteComponent;

    protected IncludeQuoteHeaderDjiLandscapeBinding(Object localFieldCount, View root, int theme) {
        super(localFieldCount,root, theme);
    }

}
