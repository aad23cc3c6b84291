/*
 * Declares a search input row binding with four views: a container, the edit field, a clear icon
 * and a hint label. It declares no bindable variables. The subclass maps these views and colors
 * them from the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFinancialSearchInputBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView hintText;

    /**
     * The subclass supplies the views from the mapped bindings array, in the order of these
     * parameters.
     */
    protected ItemFinancialSearchInputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, EditText searchInput, ImageView clearIcon,
        TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
    }
}
