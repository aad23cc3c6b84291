package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/dialog_web, with the views its callers read.
 */
public abstract class DialogWebBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button closeButton;

    @NonNull
    public final cn.galvizo.acg.widget.WebViewEx webView;

    /**
     * closeButton comes first and webView second; the Impl passes bindings[1] and bindings[2] in
     * that order.
     */
    protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , cn.galvizo.acg.widget.WebViewEx webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;
    }
}
