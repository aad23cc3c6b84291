/*
 * Declares the title bar and title text view a trade page binding exposes. No bindable variable is
 * declared, and the subclass passes both views in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageTradeBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleTextView;

    protected PageTradeBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.titleTextView = titleTextView;
    }

}
