/*
 * Abstract binding base for a scrolling news page. It exposes the root frame, a zoomable photo
 * view, a pull-to-refresh layout, a recycler view and an empty-state frame as final fields set
 * once by the constructor. It also holds the bindable rollData model, which subclasses assign
 * through setRollData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.info.news.roll.RollNewsModel;
import cn.galvizo.acg.widget.InfoPtrLayout;

import com.jingchen.pulltorefresh.PullableRecyclerView;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class PageRollBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final PhotoDraweeView photoView;
    @NonNull
    public final InfoPtrLayout refreshLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final FrameLayout emptyFrame;
    // variables
    @Bindable
    protected RollNewsModel rollData;

    /**
     * The view parameters are stored in the order given, so a subclass's super call must pass them
     * in this same order.
     */
    protected PageRollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame
        , PhotoDraweeView photoView
        , InfoPtrLayout refreshLayout
        , PullableRecyclerView recyclerView
        , FrameLayout emptyFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.photoView = photoView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyFrame = emptyFrame;
    }

    /**
     * Subclasses implement this to store rollData and schedule a rebind. The protected field lets
     * them read it while binding.
     */
    public abstract void setRollData(@Nullable RollNewsModel rollData);

}
