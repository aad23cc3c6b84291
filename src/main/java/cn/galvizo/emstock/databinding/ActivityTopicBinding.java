/*
 * Declares the view fields and bindable TopicDetailViewModel of a topic-detail layout, leaving the
 * binding of the view model to a subclass through setViewModel. The constructor stores the views
 * it is handed, then points three extra fields at the same objects.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.topic.TopicDetailViewModel;

public abstract class ActivityTopicBinding extends ViewDataBinding {
    // views
    @NonNull
    public final cn.galvizo.acg.widget.CircleIndicator indicator;
    @NonNull
    public final cn.galvizo.sky.libs.widget.coverflow.CoverFlow coverFlow;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final RecyclerView topicRecyclerView;
    @NonNull
    public final RecyclerView tagRecyclerView;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;


    /**
     * Holds the view model last given to setViewModel; the implementing subclass reads it when
     * binding.
     */
    @Bindable
    protected TopicDetailViewModel mViewModel;

    /**
     * layoutHeaderBk, rvNews and rvStocks are second names for contentLayout, topicRecyclerView
     * and tagRecyclerView, and refer to the same instances.
     */
    public final android.widget.LinearLayout layoutHeaderBk;
    public final RecyclerView rvNews;
    public final RecyclerView rvStocks;
    /**
     * localFieldCount is passed to ViewDataBinding to size the slots for observable registrations.
     */
    protected ActivityTopicBinding(Object bindingComponent, View root, int localFieldCount, cn.galvizo.acg.widget.CircleIndicator indicator,
        cn.galvizo.sky.libs.widget.coverflow.CoverFlow coverFlow, android.widget.LinearLayout contentLayout,
        android.widget.LinearLayout footerLayout, RecyclerView topicRecyclerView,
        RecyclerView tagRecyclerView, cn.galvizo.sky.libs.bar.TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.coverFlow = coverFlow;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.topicRecyclerView = topicRecyclerView;
        this.tagRecyclerView = tagRecyclerView;
        this.titleBar = titleBar;
        // These aliases copy fields assigned just above, so they must stay after those
        // assignments.
        this.layoutHeaderBk = this.contentLayout;
        this.rvNews = this.topicRecyclerView;
        this.rvStocks = this.tagRecyclerView;
    }

    /**
     * Each implementation stores the view model and schedules a rebind of the views that depend on
     * it.
     */
    public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

}
