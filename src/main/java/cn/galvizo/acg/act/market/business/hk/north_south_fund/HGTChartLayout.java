/*
 * Abstract FrameLayout base for fund flow chart views: subclasses must supply direction setting,
 * chart setup and refresh.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HGTChartLayout extends FrameLayout {

    public HGTChartLayout(@NonNull Context context) {
        super(context);
    }

    public HGTChartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HGTChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setFundFlowDirection(int fundType);

    /**
     * Does nothing by default, so a subclass overrides only the side setters it uses.
     */
    public void setLeftAmounts(long allAmount, long inFlow, long outFlow) {}

    public void setRightAmounts(long allAmount, long inFlow, long outFlow) {}

    public abstract void refreshChart();

    public abstract void initChart();
}
