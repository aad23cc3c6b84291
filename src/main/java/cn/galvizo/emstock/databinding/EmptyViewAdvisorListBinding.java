package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/**
 * Base of EmptyViewAdvisorListBindingImpl: the views it maps and the variables it binds.
 */
public abstract class EmptyViewAdvisorListBinding extends ViewDataBinding {

    /**
     * The view that holds the list's text, found in the inflated layout.
     */
    @NonNull
    public final TextView textView;

    /**
     * An ObservableInt, so a subclass can watch changes to it and not only replaced values.
     */
    @Bindable
    protected ObservableInt loadingState;

    /**
     * Subclasses pass the TextView already found in the inflated layout.
     */
    protected EmptyViewAdvisorListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setLoadingState(@Nullable ObservableInt LoadingState);
}
