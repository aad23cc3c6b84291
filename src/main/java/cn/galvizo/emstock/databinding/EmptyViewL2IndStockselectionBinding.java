/*
 * Abstract binding base for a layout with an icon ImageView and a title TextView, exposed as
 * public fields, plus a bindable ObservableInt index whose setter the subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewL2IndStockselectionBinding extends ViewDataBinding {
    protected EmptyViewL2IndStockselectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views come from the subclass's mapped view array and stay fixed for the life of the
        // binding.
        this.icon = icon;
        this.title = title;
    }

    public abstract void setIndex(@Nullable ObservableInt Index);

    @Bindable
    protected ObservableInt index;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

}
