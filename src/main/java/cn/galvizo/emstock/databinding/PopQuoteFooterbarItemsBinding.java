/*
 * Abstract binding base that exposes a single LinearLayout container;
 * PopQuoteFooterbarItemsBindingImpl supplies it from binding slot 0, which is the root view, and
 * sets its theme background.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopQuoteFooterbarItemsBinding extends ViewDataBinding {

    protected PopQuoteFooterbarItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public final LinearLayout container;
}
