package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreGoodsModel;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FsChartView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import androidx.databinding.Bindable;

/**
 * Base of IncludeSectorMoreHomeHeaderBindingImpl: the views it maps and the variables it binds.
 */
public abstract class IncludeSectorMoreHomeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FsChartView chartView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HBarPercentChartView chartHbar;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subLabelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final DigitalTextView zdfText;

    @NonNull
    public final FsChartView layoutHeader;

    @NonNull
    public final TextView tvRiseCount;

    @NonNull
    public final TextView tvFallCount;

    @NonNull
    public final TextView tvFlatCount;

    @Bindable
    protected SectorMoreGoodsModel sector;

    /**
     * Takes eight views; the four alias fields are filled from them, not from extra parameters.
     */
    protected IncludeSectorMoreHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FsChartView chartView
        , ConstraintLayout contentLayout
        , HBarPercentChartView chartHbar
        , ImageView arrowImage
        , TextView labelText
        , TextView subLabelText
        , TextView valueText
        , DigitalTextView zdfText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.contentLayout = contentLayout;
        this.chartHbar = chartHbar;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
        this.valueText = valueText;
        this.zdfText = zdfText;
        // The last four fields are aliases, not views of their own. layoutHeader is chartView, and
        // tvRiseCount, tvFallCount and tvFlatCount are labelText, subLabelText and valueText. A
        // change through either name changes the same view.
        this.layoutHeader = chartView;
        this.tvRiseCount = labelText;
        this.tvFallCount = subLabelText;
        this.tvFlatCount = valueText;
    }

    public abstract void setSector(@Nullable SectorMoreGoodsModel Sector);

    /**
     * Another name for setSector: both set the same sector variable.
     */
    public void setViewModel(@Nullable SectorMoreGoodsModel value) {
        setSector(value);
    }
}
