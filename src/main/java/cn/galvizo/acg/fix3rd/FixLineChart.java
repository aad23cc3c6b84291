package cn.galvizo.acg.fix3rd;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The line chart the layouts name; it adds nothing to the library's chart.
 */
public class FixLineChart extends LineChart {

    public FixLineChart(Context context) {
        super(context);
    }

    /**
     * The constructors only forward; layout inflation uses the two- and three-argument ones.
     */
    public FixLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
