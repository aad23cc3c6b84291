package cn.galvizo.acg.fix3rd;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar chart the layouts name; it adds nothing to the library's chart.
 */
public class FixBarChart extends BarChart {

    public FixBarChart(Context context) {
        super(context);
    }

    /**
     * The constructors only forward; layout inflation uses the two- and three-argument ones.
     */
    public FixBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
