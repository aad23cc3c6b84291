package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel;
import androidx.databinding.Bindable;

/**
 * Base of LayoutHeaderTrainSummaryBindingImpl: the views it maps and the variables it binds.
 */
public abstract class LayoutHeaderTrainSummaryBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabs;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.LinearLayout imgMore;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView digitalText;

    /**
     * tabIndicator and container are set from tabs and imgMore below, so each pair names one view.
     */
    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

    @NonNull
    public final android.widget.LinearLayout container;

    @Bindable
    protected cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel mTrainSummary;

    /**
     * Views arrive by position; a subclass must pass them in exactly this order.
     */
    protected LayoutHeaderTrainSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabs
        , android.widget.ImageView imageView
        , android.widget.LinearLayout imgMore
        , android.widget.TextView titleText
        , cn.galvizo.acg.widget.DigitalTextView digitalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.imageView = imageView;
        this.imgMore = imgMore;
        this.titleText = titleText;
        this.digitalText = digitalText;
        // Aliases: a change made through tabIndicator or container is a change to tabs or imgMore.
        this.tabIndicator = tabs;
        this.container = imgMore;
    }

    public abstract void setTrainSummary(@Nullable cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel TrainSummary);

    /**
     * Returns mTrainSummary, which stays null until a subclass assigns it.
     */
    @Nullable
    public cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel getTrainSummary() {
        return mTrainSummary;
    }
}
