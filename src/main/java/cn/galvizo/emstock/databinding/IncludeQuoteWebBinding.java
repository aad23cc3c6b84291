/*
 * Declares the binding type for the include_quote_web layout; it exposes the layout's WebViewEx
 * and offers static inflate helpers.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewEx;

public abstract class IncludeQuoteWebBinding extends ViewDataBinding {
    @NonNull
    public final WebViewEx webView;

    protected IncludeQuoteWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebViewEx webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static IncludeQuoteWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeQuoteWebBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root to a container itself.
        return (IncludeQuoteWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_quote_web, null, false, bindingComponent);
    }
}
