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
    public final android.webkit.WebView webView;

    protected DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button closeButton
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.webView = webView;
    }
}
