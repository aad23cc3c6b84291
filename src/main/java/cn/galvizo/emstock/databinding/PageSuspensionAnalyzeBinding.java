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

    @NonNull
    public final android.view.View calendarInclude;

    @NonNull
    public final android.widget.LinearLayout filterLayout;

    @NonNull
    public final android.widget.TextView headerInclude;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout refreshLayout;

    @NonNull
    public final android.widget.LinearLayout tabGroup;

    @Bindable
    protected Object mViewModel;

    protected PageSuspensionAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View calendarInclude
        , android.widget.LinearLayout filterLayout
        , android.widget.TextView headerInclude
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout refreshLayout
        , android.widget.LinearLayout tabGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarInclude = calendarInclude;
        this.filterLayout = filterLayout;
        this.headerInclude = headerInclude;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabGroup = tabGroup;
    }

    public abstract void setViewModel(@Nullable Object viewModel);
}
