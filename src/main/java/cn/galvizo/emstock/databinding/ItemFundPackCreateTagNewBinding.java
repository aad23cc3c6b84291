/*
 * Data-binding base for an item layout. It keeps a public, non-null reference to the layout's
 * FrameLayout container, assigned once in the constructor after ViewDataBinding receives the root
 * and observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFundPackCreateTagNewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected ItemFundPackCreateTagNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
