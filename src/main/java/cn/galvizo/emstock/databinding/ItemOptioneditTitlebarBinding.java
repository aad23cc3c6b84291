/*
 * Declares what every title bar row binding exposes: the titleView reference, stored once by the
 * constructor, and the bindable numberValue observable. Subclasses accept that observable through
 * setNumberValue and bind it into the view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptioneditTitlebarBinding extends ViewDataBinding {
    @Bindable
    protected ObservableLong numberValue;
    @NonNull
    public final TextView titleView;

    protected ItemOptioneditTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setNumberValue(@Nullable ObservableLong numberValue);
}
