/*
 * Holds the single TextView of a minute item, which the subclass constructor passes in and which
 * is exposed as the public minuteView; no bindable variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteMinuteBinding extends ViewDataBinding {

    @NonNull
    public final TextView minuteView;


    protected ItemQuoteMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView minuteView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.minuteView = minuteView;
    }
}
