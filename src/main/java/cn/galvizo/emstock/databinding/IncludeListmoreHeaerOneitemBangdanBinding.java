package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/include_listmore_heaer_oneitem_bangdan, with the views its callers read.
 */
public abstract class IncludeListmoreHeaerOneitemBangdanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView countText;

    @NonNull
    public final android.widget.LinearLayout headerContainer;

    @NonNull
    public final android.view.View headerExtra;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.view.View headerMark;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.Button landscapeButton;

    @NonNull
    public final android.widget.LinearLayout layoutHeader;

    @NonNull
    public final android.widget.LinearLayout layoutSummary;

    @NonNull
    public final android.widget.LinearLayout letterBar;

    @NonNull
    public final android.widget.EditText listView;

    @NonNull
    public final android.widget.LinearLayout llHeaderSlidetabContent;

    @NonNull
    public final android.widget.LinearLayout loadMoreLayout;

    @NonNull
    public final android.widget.TextView nameHeader;

    @NonNull
    public final android.view.View popupAnchor;

    @NonNull
    public final android.widget.TextView priceHeader;

    @NonNull
    public final android.view.View sortDivider;

    @NonNull
    public final android.widget.TextView sortTitle;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabRecycler;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView tvHeaderName;

    @NonNull
    public final android.widget.TextView tvHeaderSlidetab;

    @NonNull
    public final android.widget.TextView tvNotice;

    @Bindable
    protected Object mChildModel;

    @Bindable
    protected Object mViewModel;

    @Bindable
    protected Object mVm;

    @Bindable
    protected Object mFundIndex;

    protected IncludeListmoreHeaerOneitemBangdanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countText
        , android.widget.LinearLayout headerContainer
        , android.view.View headerExtra
        , android.widget.LinearLayout headerLayout
        , android.view.View headerMark
        , android.widget.TextView headerText
        , android.widget.ImageView icon
        , android.widget.Button landscapeButton
        , android.widget.LinearLayout layoutHeader
        , android.widget.LinearLayout layoutSummary
        , android.widget.LinearLayout letterBar
        , android.widget.EditText listView
        , android.widget.LinearLayout llHeaderSlidetabContent
        , android.widget.LinearLayout loadMoreLayout
        , android.widget.TextView nameHeader
        , android.view.View popupAnchor
        , android.widget.TextView priceHeader
        , android.view.View sortDivider
        , android.widget.TextView sortTitle
        , android.widget.TextView subtitleText
        , androidx.recyclerview.widget.RecyclerView tabRecycler
        , android.widget.TextView title
        , android.widget.TextView titleText
        , android.widget.TextView tvHeaderName
        , android.widget.TextView tvHeaderSlidetab
        , android.widget.TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.headerContainer = headerContainer;
        this.headerExtra = headerExtra;
        this.headerLayout = headerLayout;
        this.headerMark = headerMark;
        this.headerText = headerText;
        this.icon = icon;
        this.landscapeButton = landscapeButton;
        this.layoutHeader = layoutHeader;
        this.layoutSummary = layoutSummary;
        this.letterBar = letterBar;
        this.listView = listView;
        this.llHeaderSlidetabContent = llHeaderSlidetabContent;
        this.loadMoreLayout = loadMoreLayout;
        this.nameHeader = nameHeader;
        this.popupAnchor = popupAnchor;
        this.priceHeader = priceHeader;
        this.sortDivider = sortDivider;
        this.sortTitle = sortTitle;
        this.subtitleText = subtitleText;
        this.tabRecycler = tabRecycler;
        this.title = title;
        this.titleText = titleText;
        this.tvHeaderName = tvHeaderName;
        this.tvHeaderSlidetab = tvHeaderSlidetab;
        this.tvNotice = tvNotice;
    }

    public abstract void setChildModel(@Nullable Object childModel);

    @Nullable
    public Object getChildModel() {
        return mChildModel;
    }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public abstract void setVm(@Nullable Object vm);

    @Nullable
    public Object getVm() {
        return mVm;
    }

    public abstract void setFundIndex(@Nullable Object fundIndex);

    @Nullable
    public Object getFundIndex() {
        return mFundIndex;
    }
}
