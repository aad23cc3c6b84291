package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_suspension_analyze, with the views its callers read.
 */
public abstract class PageSuspensionAnalyzeBinding extends ViewDataBinding {

    /**
     * Both includes are child bindings whose types come from their own layouts. The subclass
     * invalidates and runs them along with this one.
     */
    @NonNull
    public final IncludeDabanshengqiCalendarBinding calendarInclude;

    @NonNull
    public final android.widget.LinearLayout filterLayout;

    @NonNull
    public final ItemDabanshenqiHeaderBinding headerInclude;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout;

    @NonNull
    public final android.widget.RadioGroup tabGroup;

    /**
     * Typed as Object, so any value is accepted. The Impl binds it only when it is a
     * SuspensionAnalysisViewModel and treats anything else as null.
     */
    @Bindable
    protected Object mViewModel;

    protected PageSuspensionAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeDabanshengqiCalendarBinding calendarInclude
        , android.widget.LinearLayout filterLayout
        , ItemDabanshenqiHeaderBinding headerInclude
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.jingchen.pulltorefresh.PullToRefreshLayout refreshLayout
        , android.widget.RadioGroup tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarInclude = calendarInclude;
        this.filterLayout = filterLayout;
        this.headerInclude = headerInclude;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabGroup = tabGroup;
    }

    /**
     * Implementations store the value, mark the binding dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
