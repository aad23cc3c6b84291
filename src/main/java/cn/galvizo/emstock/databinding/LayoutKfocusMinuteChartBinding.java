/*
 * Holds seven views of the minute chart layout: the chart view, the root container, an image, two
 * panels, a price text and an AutoShrinkDigitalTextView. Subclasses find these views in the
 * inflated tree and hand them to the constructor. The constructor stores each once in a public
 * final field for callers to read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.kfocusfs.KFocusFsChartView;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;

public abstract class LayoutKfocusMinuteChartBinding extends ViewDataBinding {
    @NonNull
    public final KFocusFsChartView chartView;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final ImageView chartImage;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AutoShrinkDigitalTextView valueText;

    /**
     * The argument order differs from the slot order the subclass reads, so a change to either
     * must be matched in the other.
     */
    protected LayoutKfocusMinuteChartBinding(Object obj, View view, int localFieldCount, KFocusFsChartView chartView, LinearLayout chartContainer, ImageView chartImage, LinearLayout leftPanel, LinearLayout rightPanel, TextView priceText, AutoShrinkDigitalTextView valueText) {
        super(obj, view, localFieldCount);
        this.chartView = chartView;
        this.chartContainer = chartContainer;
        this.chartImage = chartImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.priceText = priceText;
        this.valueText = valueText;
    }
}
