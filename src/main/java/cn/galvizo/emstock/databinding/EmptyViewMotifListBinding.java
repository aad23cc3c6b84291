/*
 * Exposes the emptyText view and an observable item count, which the implementation watches to
 * decide whether the empty content is shown.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewMotifListBinding extends ViewDataBinding {

    /**
     * Held as an ObservableInt so that a new value set on the same object, not only a new object,
     * can trigger a rebind.
     */
    @Bindable
    protected ObservableInt mItemCount;

    @NonNull
    public final TextView emptyText;


    protected EmptyViewMotifListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }
}
