/*
 * Abstract binding base for a popup layout whose only exposed view is a title TextView; the
 * subclass passes that view and the observed field count to the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopQuoteChartOprationBinding extends ViewDataBinding {

    protected PopQuoteChartOprationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public final TextView titleText;
}
