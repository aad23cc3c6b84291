/*
 * Holds the two TextViews of a two-option popup and the nullable, bindable checked flag that
 * decides which of them shows the primary text color. The subclass's setter writes the flag and
 * triggers the rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopMultiSortMenuBinding extends ViewDataBinding {

    @Bindable
    protected Boolean checked;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    protected PopMultiSortMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
