package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ToastLayoutBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ToastLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView toastText;

    /**
     * Stores the toast's text view, which ToastLayoutBindingImpl supplies from its mapped views.
     */
    protected ToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView toastText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastText = toastText;
    }
}
