/*
 * Declares the views of a fund learning home page so callers can reach them by field. They include
 * a banner, four knowledge entries, three course entries and seven xzpx entries, each a nested
 * item binding. The rest are a pull-to-refresh container, a list, a nested scroll view, a title
 * bar, and header and footer text. The class also holds the page's FundLearnHomeViewModel;
 * setViewModel is left abstract for a subclass to supply.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;

public abstract class PageFundLearnHomeBinding extends ViewDataBinding {
    @NonNull
    public final BannerEx banner;
    @NonNull
    public final ItemFundHomeKnowledgeBinding knowledgeItem1;
    @NonNull
    public final ItemFundHomeKnowledgeBinding knowledgeItem2;
    @NonNull
    public final ItemFundHomeKnowledgeBinding knowledgeItem3;
    @NonNull
    public final ItemFundHomeKnowledgeBinding knowledgeItem4;
    @NonNull
    public final ItemFundHomeCourseBinding courseItem1;
    @NonNull
    public final ItemFundHomeCourseBinding courseItem2;
    @NonNull
    public final ItemFundHomeCourseBinding courseItem3;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem1;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem2;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem3;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem4;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem5;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem6;
    @NonNull
    public final ItemFundLearnHomeXzpxBinding xzpxItem7;
    @NonNull
    public final PullToRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PullableNestedScrollView scrollView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected FundLearnHomeViewModel mViewModel;

    /**
     * Only stores the arguments, in declaration order, with no null checks, so the subclass must
     * pass every view the layout provides.
     */
    protected PageFundLearnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerEx banner, ItemFundHomeKnowledgeBinding knowledgeItem1, ItemFundHomeKnowledgeBinding knowledgeItem2, ItemFundHomeKnowledgeBinding knowledgeItem3, ItemFundHomeKnowledgeBinding knowledgeItem4, ItemFundHomeCourseBinding courseItem1, ItemFundHomeCourseBinding courseItem2, ItemFundHomeCourseBinding courseItem3, ItemFundLearnHomeXzpxBinding xzpxItem1, ItemFundLearnHomeXzpxBinding xzpxItem2, ItemFundLearnHomeXzpxBinding xzpxItem3, ItemFundLearnHomeXzpxBinding xzpxItem4, ItemFundLearnHomeXzpxBinding xzpxItem5, ItemFundLearnHomeXzpxBinding xzpxItem6, ItemFundLearnHomeXzpxBinding xzpxItem7, PullToRefreshLayout refreshLayout, RecyclerView recyclerView, PullableNestedScrollView scrollView, TitleBar titleBar, TextView headerText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.knowledgeItem1 = knowledgeItem1;
        this.knowledgeItem2 = knowledgeItem2;
        this.knowledgeItem3 = knowledgeItem3;
        this.knowledgeItem4 = knowledgeItem4;
        this.courseItem1 = courseItem1;
        this.courseItem2 = courseItem2;
        this.courseItem3 = courseItem3;
        this.xzpxItem1 = xzpxItem1;
        this.xzpxItem2 = xzpxItem2;
        this.xzpxItem3 = xzpxItem3;
        this.xzpxItem4 = xzpxItem4;
        this.xzpxItem5 = xzpxItem5;
        this.xzpxItem6 = xzpxItem6;
        this.xzpxItem7 = xzpxItem7;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * The annotation allows null; the body is supplied by a subclass.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.learn.FundLearnHomeViewModel viewModel);
}
