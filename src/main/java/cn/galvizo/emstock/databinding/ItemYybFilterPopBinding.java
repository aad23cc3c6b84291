package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.R;

/**
 * Base binding for the filter popup item layout; it exposes its single text view.
 */
public abstract class ItemYybFilterPopBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView filterText;

    protected ItemYybFilterPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView filterText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterText = filterText;
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout. Cannot be null
     */
    @NonNull
    public static ItemYybFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

        /**
         * Inflates the layout with the given binding component, passed as Object.
         *
         * @param inflater The LayoutInflater used to inflate the binding layout. Cannot be null
         * @param _bindingComponent The DataBindingComponent
         */
        @Deprecated
        @NonNull
        public static ItemYybFilterPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
            // The view is inflated without a parent and not attached to one; the caller adds the
            // root.
            return (ItemYybFilterPopBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.item_yyb_filter_pop, null, false, _bindingComponent);
        }
}
