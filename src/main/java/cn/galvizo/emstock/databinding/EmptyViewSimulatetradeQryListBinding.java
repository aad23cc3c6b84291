package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_view_simulatetrade_qry_list, with the views its callers read.
 */
public abstract class EmptyViewSimulatetradeQryListBinding extends ViewDataBinding {

    /** The empty list's notice: the revoke list names it emptyView, the query lists tvEmpty. */
    @NonNull
    public final android.widget.TextView emptyView;

    /**
     * Assigned from the same constructor argument as emptyView, so both names reach one TextView.
     */
    @NonNull
    public final android.widget.TextView tvEmpty;

    protected EmptyViewSimulatetradeQryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.tvEmpty = emptyView;
    }
}
