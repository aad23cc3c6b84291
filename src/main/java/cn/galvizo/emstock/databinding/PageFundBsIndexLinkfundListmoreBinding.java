/*
 * Declares the binding for the fund list-more page: references to a header layout, a fixed-header
 * list, a footer, two text views, a divider and a container, plus the bindable view model
 * fundIndex set through the abstract setFundIndex.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.bs.BsIndexLinkFundViewModel;
import cn.galvizo.acg.act.fund.bs.HeaderETFLayout;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageFundBsIndexLinkfundListmoreBinding extends ViewDataBinding {

    @Bindable
    protected BsIndexLinkFundViewModel mFundIndex;
    @NonNull
    public final HeaderETFLayout headerLayout;
    @NonNull
    public final FixedHeaderListview listView;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Parameter order differs from field order: containerLayout comes third, before footerLayout.
     * Callers must pass views in this parameter order.
     */
    protected PageFundBsIndexLinkfundListmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeaderETFLayout headerLayout, FixedHeaderListview listView, LinearLayout containerLayout,
        RelativeLayout footerLayout, TextView titleText, TextView subtitleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public abstract void setFundIndex(@Nullable BsIndexLinkFundViewModel FundIndex);

}
