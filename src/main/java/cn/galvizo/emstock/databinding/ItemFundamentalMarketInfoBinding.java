package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.home.megatrends.ValueSeekBar;
import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;
import cn.galvizo.acg.widget.DigitalTextView;
import com.github.mikephil.charting.charts.LineChart;
import androidx.databinding.Bindable;

/**
 * Base of ItemFundamentalMarketInfoBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFundamentalMarketInfoBinding extends ViewDataBinding {

    @NonNull
    public final View infoItemIndicatorLineChart;

    @NonNull
    public final LineChart chartLine;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout frameLayout;

    @NonNull
    public final ConstraintLayout indicatorIndecator;

    @NonNull
    public final FrameLayout selectLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final View entertext;

    @NonNull
    public final ValueSeekBar seekbarValue;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView label;

    @NonNull
    public final DigitalTextView settingRecycler;

    @NonNull
    public final View layoutChart;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView tvPettm;

    @NonNull
    public final LinearLayout layoutGoods;

    @NonNull
    public final View layoutExpand;

    @NonNull
    public final ConstraintLayout layoutValuationChart;

    /**
     * Set through setMarketModel or setModel. Both write this one variable through the impl.
     */
    @Bindable
    protected JbmdsMarketModel mMarketModel;

    public final ValueSeekBar progressPettm;
    public final View pettmIndicator;

    /**
     * Sixteen views in this exact order. The impl must pass its mapped views to match.
     */
    protected ItemFundamentalMarketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View infoItemIndicatorLineChart
        , LineChart chartLine
        , ImageView iconView
        , LinearLayout frameLayout
        , ConstraintLayout indicatorIndecator
        , FrameLayout selectLayout
        , View bottomDivider
        , View divider
        , View entertext
        , ValueSeekBar seekbarValue
        , TextView title
        , TextView subtitle
        , TextView unit
        , TextView label
        , DigitalTextView settingRecycler
        , View layoutChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoItemIndicatorLineChart = infoItemIndicatorLineChart;
        this.chartLine = chartLine;
        this.iconView = iconView;
        this.frameLayout = frameLayout;
        this.indicatorIndecator = indicatorIndecator;
        this.selectLayout = selectLayout;
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.entertext = entertext;
        this.seekbarValue = seekbarValue;
        this.title = title;
        this.subtitle = subtitle;
        this.unit = unit;
        this.label = label;
        this.settingRecycler = settingRecycler;
        this.layoutChart = layoutChart;
        // The following fields are second names for views already passed in, not separate views.
        // For example, ivArrow is iconView, and changing one changes the other.
        this.ivArrow = iconView;
        this.lineChart = chartLine;
        this.tvPettm = title;
        this.layoutGoods = frameLayout;
        this.layoutExpand = infoItemIndicatorLineChart;
        this.layoutValuationChart = indicatorIndecator;
        this.progressPettm = seekbarValue;
        this.pettmIndicator = entertext;
    }

    public abstract void setMarketModel(@Nullable JbmdsMarketModel MarketModel);

    @Nullable
    public JbmdsMarketModel getMarketModel() {
        return mMarketModel;
    }

    /**
     * Forwards to setMarketModel, so either name leads to the same rebind.
     */
    public void setModel(@Nullable JbmdsMarketModel value) {
        setMarketModel(value);
    }
}
