/*
 * Holds the preselect strategy page's list and three text views as public final fields, filled
 * once by the constructor; the base class receives the root and the count of observable slots.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PageStrategyPreselectBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView mainTextView;
    @NonNull
    public final android.widget.TextView reportTextView;
    @NonNull
    public final android.widget.TextView toOperateTextView;

    /**
     * localFieldCount sizes the base class's table of observed fields; the Impl passes 1, for the
     * theme holder.
     */
    protected PageStrategyPreselectBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView mainTextView
        , android.widget.TextView reportTextView
        , android.widget.TextView toOperateTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.mainTextView = mainTextView;
        this.reportTextView = reportTextView;
        this.toOperateTextView = toOperateTextView;
    }
}
