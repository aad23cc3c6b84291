/*
 * Abstract base for the FjjjB landscape header binding, holding the bindable page listener and
 * quote component that its implementation's setters assign.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderFjjjBLandscapeBinding extends ViewDataBinding {
    protected IncludeQuoteHeaderFjjjBLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
	@Bindable
	protected QuoteLandscapePage.GoodsNavListener mPageListener;
	/**
	 * Marked dirty by setQuoteComponent, which then requests a rebind.
	 */
	@Bindable
	protected GoodsComponent mQuoteComponent;
}
