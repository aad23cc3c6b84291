/*
 * Abstract binding for a long-press pop control entry: it exposes a title TextView and a
 * background View and holds the bindable text. setText is left to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptionLongclickPopcontrolBinding extends ViewDataBinding {
    @Bindable
    protected String text;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView titleView;

    protected ItemOptionLongclickPopcontrolBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView titleView, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backgroundView = backgroundView;
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        // Returns the last value stored in text, even before it has been bound to a view.
        return text;
    }

}
