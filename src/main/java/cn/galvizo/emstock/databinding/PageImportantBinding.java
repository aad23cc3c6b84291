/*
 * Base for a news page binding that exposes a pull-to-refresh layout, a recycler view and a frame
 * container. It holds one bindable ImportantNewsModel, which outside code changes through
 * setNewsModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.important.ImportantNewsModel;
import cn.galvizo.acg.widget.InfoPtrLayout;

import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageImportantBinding extends ViewDataBinding {
    @NonNull
    public final InfoPtrLayout infoPtrLayout;
    @Bindable
    protected ImportantNewsModel newsModel;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final FrameLayout container;

    /**
     * Stores the three views in parameter order; the subclass decides which inflated slot feeds
     * each one.
     */
    protected PageImportantBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   InfoPtrLayout infoPtrLayout, PullableRecyclerView recyclerView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoPtrLayout = infoPtrLayout;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setNewsModel(@Nullable ImportantNewsModel newsModel);
}
