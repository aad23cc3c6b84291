/*
 * Abstract binding base for the Fjjj quote header. Its subclass constructor hands in the root
 * LinearLayout, and a bindable QuoteHeaderViewModel field holds the header's model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderFjjjBinding extends ViewDataBinding {
    protected IncludeQuoteHeaderFjjjBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
	@Bindable
	protected QuoteHeaderViewModel mHeaderModel;

	/**
	 * Set once in the constructor from the argument the subclass passes.
	 */
	@NonNull
	public final LinearLayout rootLayout;

}
