package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of PageStrategyOperationBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageStrategyOperationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final android.widget.TextView mainTextView;

    @NonNull
    public final android.widget.TextView reportTextView;

    @NonNull
    public final android.widget.TextView labelTextView;

    @NonNull
    public final android.widget.TextView toPreselectTextView;

    /**
     * The five views must come in this order; each field is final and set once here, so a view
     * cannot be swapped after construction.
     */
    protected PageStrategyOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView mainTextView
        , android.widget.TextView reportTextView
        , android.widget.TextView labelTextView
        , android.widget.TextView toPreselectTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.mainTextView = mainTextView;
        this.reportTextView = reportTextView;
        this.labelTextView = labelTextView;
        this.toPreselectTextView = toPreselectTextView;
    }
}
