package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.haogu.HaoguListPage;
import androidx.databinding.Bindable;

/**
 * Base of HeaderHaogulistBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderHaogulistBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout dateLayout;

    @NonNull
    public final android.widget.FrameLayout goodsHeaderLayout;

    @NonNull
    public final cn.galvizo.acg.widget.GridViewEx goodsGrid;

    @NonNull
    public final android.widget.LinearLayout view13;

    @NonNull
    public final android.widget.LinearLayout summaryLayout;

    @NonNull
    public final android.widget.ImageView view14;

    @NonNull
    public final android.widget.LinearLayout sortHeaderLayout;

    @NonNull
    public final android.widget.TextView titleLabel;

    @NonNull
    public final android.widget.TextView timeView;

    @NonNull
    public final android.widget.TextView sortLabel;

    @NonNull
    public final android.widget.TextView emptyView;

    /**
     * The bound page is reached through getViewModel.
     */
    @Bindable
    protected cn.galvizo.acg.act.haogu.HaoguListPage mViewModel;

    /**
     * The parameters follow the layout's binding slots in order. Reordering them without
     * reordering the subclass call assigns views to the wrong fields.
     */
    protected HeaderHaogulistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout dateLayout
        , android.widget.FrameLayout goodsHeaderLayout
        , cn.galvizo.acg.widget.GridViewEx goodsGrid
        , android.widget.LinearLayout view13
        , android.widget.LinearLayout summaryLayout
        , android.widget.ImageView view14
        , android.widget.LinearLayout sortHeaderLayout
        , android.widget.TextView titleLabel
        , android.widget.TextView timeView
        , android.widget.TextView sortLabel
        , android.widget.TextView emptyView) {
        // The observable slot count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLayout = dateLayout;
        this.goodsHeaderLayout = goodsHeaderLayout;
        this.goodsGrid = goodsGrid;
        this.view13 = view13;
        this.summaryLayout = summaryLayout;
        this.view14 = view14;
        this.sortHeaderLayout = sortHeaderLayout;
        this.titleLabel = titleLabel;
        this.timeView = timeView;
        this.sortLabel = sortLabel;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.haogu.HaoguListPage viewModel);

    /**
     * May return null, so check before use.
     */
    @Nullable
    public cn.galvizo.acg.act.haogu.HaoguListPage getViewModel() {
        return mViewModel;
    }
}
