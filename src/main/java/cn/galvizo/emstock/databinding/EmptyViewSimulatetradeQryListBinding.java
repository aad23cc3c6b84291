package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_view_simulatetrade_qry_list, with the views its callers read.
 */
public abstract class EmptyViewSimulatetradeQryListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView calendar;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout refreshLayout;

    @NonNull
    public final android.widget.TextView tvEmpty;

    @Bindable
    protected Object mQueryModel;

    protected EmptyViewSimulatetradeQryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView calendar
        , android.widget.TextView emptyView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout refreshLayout
        , android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setQueryModel(@Nullable Object queryModel);
}
