/*
 * Declares the views of a fund option page: an indicator, a fixed-header list, header and tab
 * layouts, empty and title text, and a ViewPager2. It also holds the FundOptionViewModel they
 * display.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageFundOptionBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final FixedHeaderListview listView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected FundOptionViewModel mViewModel;

    /**
     * Stores each view as passed; the subclass decides which layout slot fills which field.
     */
    protected PageFundOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator indicator, FixedHeaderListview listView, LinearLayout headerLayout, RelativeLayout tabLayout, TextView emptyText, TextView titleText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract so the concrete binding can record the model, mark it dirty and request a
     * rebind.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.fundoption.FundOptionViewModel viewModel);
}
