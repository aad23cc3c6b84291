/*
 * Base for a list page binding that exposes a page switcher, a recycler view and a title bar. It
 * holds one bindable model, which is protected, so outside code changes it only through
 * setTopListModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.ashare.NetFlowPreviewViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class PageHushenTopListmoreBinding extends ViewDataBinding {
    @Bindable
    protected NetFlowPreviewViewModel topListModel;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the three views a subclass located in the inflated layout; they are matched by
     * parameter position.
     */
    protected PageHushenTopListmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           PageSwitcher pageSwitcher, RecyclerView recyclerView, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setTopListModel(@Nullable NetFlowPreviewViewModel topListModel);
}
