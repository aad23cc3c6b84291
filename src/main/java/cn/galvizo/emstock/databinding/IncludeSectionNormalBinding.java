/*
 * Declares a section header with a title text view, a divider view and one bindable title string;
 * the concrete subclass supplies both views and implements setTitle to store the title and
 * schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSectionNormalBinding extends ViewDataBinding {
    @Bindable
    protected String title;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    protected IncludeSectionNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dividerView = dividerView;
    }
    public abstract void setTitle(@Nullable String title);

}
