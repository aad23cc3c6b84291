/*
 * Holds direct references to the views of a market page layout, including a nested section
 * binding, plus two bindable variables that concrete subclasses push into those views. The
 * constructor only stores view references handed in by a subclass, which has already located them
 * in the inflated hierarchy. The two model fields are protected, so outside code changes them only
 * through the abstract setters. moreHeader is not a separate view but a second name for
 * summaryLayout, so code using either field touches the same LinearLayout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.business.ashare.HuShenIndexViewModel;
import cn.galvizo.acg.act.market.business.ashare.HuShenRaiseFallLayout;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.ViewCallback;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public abstract class PageHushenBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final HBarPercentChartView chartView;
    @NonNull
    public final IncludeSectionMoreBinding includeSectionMore;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HuShenRaiseFallLayout raiseFallLayout;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final PullableRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rankLayoutA;
    @NonNull
    public final RelativeLayout rankLayoutB;
    @NonNull
    public final RelativeLayout rankLayoutC;
    @NonNull
    public final RelativeLayout rankLayoutD;
    @NonNull
    public final RelativeLayout rankLayoutE;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Protected with no public getter, so code outside this class and its subclasses can change it
     * only through setSummaryModel.
     */
    @Bindable
    protected ViewCallback summaryModel;
    /**
     * Changed from outside only through setRankModel, for the same reason as summaryModel.
     */
    @Bindable
    protected HuShenIndexViewModel rankModel;
    @NonNull
    public final DigitalTextView valueText;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final ViewPager viewPager;

    public final LinearLayout moreHeader;
    /**
     * Views are matched by position only: swapping two arguments of the same type, such as the
     * five RelativeLayouts or the several TextViews, still compiles but binds the wrong views.
     */
    protected PageHushenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppBarLayout appBarLayout, HBarPercentChartView chartView, IncludeSectionMoreBinding includeSectionMore,
                                CircleIndicator indicator, ImageView headerImage, ConstraintLayout rootLayout,
                                HuShenRaiseFallLayout raiseFallLayout, LinearLayout summaryLayout, PullableRecyclerView recyclerView,
                                RelativeLayout rankLayoutA, RelativeLayout rankLayoutB, RelativeLayout rankLayoutC,
                                RelativeLayout rankLayoutD, RelativeLayout rankLayoutE, ImageView arrowImage, TextView titleText,
                                TextView subtitleText, DigitalTextView valueText, TextView labelOne, TextView labelTwo,
                                TextView labelThree, ViewPager viewPager) {
        // _localFieldCount tells the base class how many observable listener slots the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.chartView = chartView;
        this.includeSectionMore = includeSectionMore;
        this.indicator = indicator;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.raiseFallLayout = raiseFallLayout;
        this.summaryLayout = summaryLayout;
        this.recyclerView = recyclerView;
        this.rankLayoutA = rankLayoutA;
        this.rankLayoutB = rankLayoutB;
        this.rankLayoutC = rankLayoutC;
        this.rankLayoutD = rankLayoutD;
        this.rankLayoutE = rankLayoutE;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.viewPager = viewPager;
        this.moreHeader = this.summaryLayout;
    }

    /**
     * Accepts null, which clears the variable; what the views then show depends on the subclass
     * implementation.
     */
    public abstract void setSummaryModel(@Nullable ViewCallback summaryModel);
    public abstract void setRankModel(@Nullable HuShenIndexViewModel rankModel);
}
