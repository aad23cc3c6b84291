/*
 * Abstract holder for a chart popup. It holds a line chart, a thumbnail image, a chart container
 * and a bindable market model that the subclass turns into view state. Callers reach the views
 * through the public fields and set the model through setMarketModel or setModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.megatrends.JbmdsMarketModel;

import com.github.mikephil.charting.charts.LineChart;

public abstract class PopSylHistoryChartBinding extends ViewDataBinding {
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final LinearLayout chartContainer;
    @Bindable
    protected JbmdsMarketModel marketModel;

    public final ImageView closeView;
    protected PopSylHistoryChartBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, ImageView thumbnail, LinearLayout chartContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.thumbnail = thumbnail;
        this.chartContainer = chartContainer;
        // closeView is not a separate view; it refers to the same ImageView as thumbnail.
        this.closeView = this.thumbnail;
    }

    public abstract void setMarketModel(@Nullable JbmdsMarketModel marketModel);


    /**
     * This delegates unchanged, so setModel and setMarketModel have the same effect, including the
     * dirty marking in the subclass.
     */
    public void setModel(JbmdsMarketModel value) {
        setMarketModel(value);
    }
}
