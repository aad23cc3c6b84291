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
    public final android.widget.LinearLayout layoutRoot;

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

    @NonNull
    public final android.view.View layoutHeader;

    @NonNull
    public final android.view.View adapter;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fieldModels;

    @NonNull
    public final android.widget.LinearLayout selectedParam;

    @NonNull
    public final android.widget.RelativeLayout goods;

    @NonNull
    public final android.widget.TextView layoutSummary;

    @NonNull
    public final android.widget.TextView summary;

    @NonNull
    public final android.widget.TextView sortTitle;

    @NonNull
    public final android.widget.TextView titles;

    @Bindable
    protected BsIndexViewModel mViewModel;

    protected PageFundBsIndexListmoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout
        , cn.galvizo.sky.libs.widget.FixedHeaderListview listView
        , android.widget.LinearLayout layoutRoot
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subText
        , android.widget.TextView actionText
        , android.widget.TextView contentText
        , android.view.View layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.layoutRoot = layoutRoot;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subText = subText;
        this.actionText = actionText;
        this.contentText = contentText;
        this.layoutHeader = layoutHeader;
        this.adapter = layoutHeader;
        this.fieldModels = containerLayout;
        this.selectedParam = layoutRoot;
        this.goods = headerLayout;
        this.layoutSummary = titleText;
        this.summary = subText;
        this.sortTitle = actionText;
        this.titles = contentText;
    }

    public abstract void setViewModel(@Nullable BsIndexViewModel viewModel);

    @Nullable
    public BsIndexViewModel getViewModel() {
        return mViewModel;
    }
}
