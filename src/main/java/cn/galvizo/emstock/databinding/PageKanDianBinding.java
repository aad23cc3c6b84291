/*
 * Exposes the WebViewLayout of a page with no bound variables. PageKanDianBindingImpl finds it by
 * id and themes the root.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewLayout;

public abstract class PageKanDianBinding extends ViewDataBinding {
    // views
    @NonNull
    
    public final WebViewLayout webViewLayout;
    
    protected PageKanDianBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebViewLayout webViewLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once and final.
        this.webViewLayout = webViewLayout;
    }
    
}
