package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.fund.bs.BsIndexViewModel;
import androidx.databinding.Bindable;

/**
 * Base of PageFundBsIndexListmoreBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageFundBsIndexListmoreBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final cn.galvizo.sky.libs.widget.FixedHeaderListview listView;

    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subText;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView contentText;

    /** The summary frame; BsIndexPage opens the summary's link on its click. */
    @NonNull
    public final android.view.View layoutSummary;

    /** The fixed column's header cell (the header row's title). */
    @NonNull
    public final android.widget.TextView sortTitle;

    @NonNull
    public final android.view.View sortDivider;

    /** The header cells of the scrolled columns, which the page inflates. */
    @NonNull
    public final android.widget.LinearLayout llHeaderSlidetabContent;

    /**
     * Null until setViewModel is called. getViewModel returns it exactly as stored.
     */
    @Bindable
    protected BsIndexViewModel mViewModel;

    /**
     * Ten views are passed, in this order. sortTitle has no parameter of its own.
     */
    protected PageFundBsIndexListmoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , cn.galvizo.sky.libs.widget.FixedHeaderListview listView
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subText
        , android.widget.TextView actionText
        , android.widget.TextView contentText
        , android.view.View layoutSummary
        , android.view.View sortDivider
        , android.widget.LinearLayout llHeaderSlidetabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subText = subText;
        this.actionText = actionText;
        this.contentText = contentText;
        this.layoutSummary = layoutSummary;
        // sortTitle and titleText are the same TextView, so text or listeners set through one show
        // through the other.
        this.sortTitle = titleText;
        this.sortDivider = sortDivider;
        this.llHeaderSlidetabContent = llHeaderSlidetabContent;
    }

    public abstract void setViewModel(@Nullable BsIndexViewModel viewModel);

    @Nullable
    public BsIndexViewModel getViewModel() {
        return mViewModel;
    }
}
