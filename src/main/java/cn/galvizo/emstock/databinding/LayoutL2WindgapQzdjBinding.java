package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of LayoutL2WindgapQzdjBindingImpl: the views it maps and the variables it binds.
 */
public abstract class LayoutL2WindgapQzdjBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.chart.ChartView chartView;

    @NonNull
    public final android.widget.FrameLayout labelsLayout;

    @NonNull
    public final android.widget.LinearLayout overlayButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View popupAnchor;

    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView tagText;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView goodsNameText;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView valueText;

    @NonNull
    public final android.view.View markView;

    @Bindable
    protected cn.galvizo.acg.act.market.l2.windgap.WindgapViewModel viewModel;

    /**
     * Parameter order differs from field order (imageView comes second); a subclass must pass the
     * views in this order.
     */
    protected LayoutL2WindgapQzdjBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.chart.ChartView chartView
        , android.widget.ImageView imageView
        , android.widget.LinearLayout overlayButton
        , android.widget.LinearLayout popupAnchor
        , android.widget.FrameLayout labelsLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tagText
        , android.widget.TextView descText
        , android.widget.TextView titleText
        , android.widget.TextView goodsNameText
        , cn.galvizo.acg.widget.DigitalTextView valueText
        , android.view.View markView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.labelsLayout = labelsLayout;
        this.overlayButton = overlayButton;
        this.recyclerView = recyclerView;
        // popupAnchor arrives as a LinearLayout but is exposed only as a View.
        this.popupAnchor = popupAnchor;
        this.imageView = imageView;
        // The level-2 tip is the description line.
        this.tipText = descText;
        this.tagText = tagText;
        this.descText = descText;
        this.titleText = titleText;
        this.goodsNameText = goodsNameText;
        this.valueText = valueText;
        this.markView = markView;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.market.l2.windgap.WindgapViewModel ViewModel);
}
