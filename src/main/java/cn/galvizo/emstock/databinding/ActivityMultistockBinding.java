/*
 * Declares the views of the multi-stock list screen: a frame, a page switcher, a RecyclerView, a
 * title bar and its title text. It also declares a bindable StockListViewModel that subclasses set
 * through setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.multistock.list.StockListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActivityMultistockBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected StockListViewModel model;

    /**
     * Each view is handed in already located and becomes a public final field.
     */
    protected ActivityMultistockBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, PageSwitcher pageSwitcher, RecyclerView recyclerView, TitleBar titleBar, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.pageSwitcher = pageSwitcher;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleTextView = titleTextView;
    }

    /**
     * Subclasses store the model and schedule a rebind. Null is allowed by the annotation.
     */
    public abstract void setModel(@Nullable StockListViewModel model);
}
