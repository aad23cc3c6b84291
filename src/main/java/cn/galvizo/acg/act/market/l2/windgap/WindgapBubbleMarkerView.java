/*
 * Base chart marker that places a bubble layout beside the highlighted point. Subclasses supply
 * the bubble, and they must store the highlighted entry before the chart asks for the drawing
 * offset. The offset centres the marker vertically in the chart. It then flips the arrow and the
 * side depending on whether the entry lies in the left half of the x range.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;

import cn.galvizo.acg.fix3rd.BindingMarkerView;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class WindgapBubbleMarkerView extends BindingMarkerView {
    /**
     * Stays null until a subclass sets it, and while it is null the superclass offset is returned
     * unchanged.
     */
    protected Entry entry = null;

    public WindgapBubbleMarkerView(Context context, int layoutId) {
        super(context, layoutId);
    }

    public abstract BubbleStyle getBubble();

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        BubbleStyle bubble = getBubble();
        MPPointF p = super.getOffsetForDrawingAtPoint(posX, posY);
        Chart chartView = getChartView();
        if (chartView != null && entry != null && bubble != null) {
            // centre the bubble vertically and place it on the side away from the chart's middle
            p = new MPPointF();
            p.y = -posY + (chartView.getViewPortHandler().getChartHeight() / 2.0f) - getHeight() / 2;

            float range = chartView.getXRange();
            float x = entry.getX();
            // With an x range of 240, x 100 gets a left arrow and sits 5 px right of the point. x
            // 120 or a negative x gets a right arrow and sits 5 px left of it.
            if (x >= 0 && x < range / 2.0f) {
                bubble.setArrowDirection(BubbleStyle.ArrowDirection.Left);
                p.x = 5;
            } else {
                bubble.setArrowDirection(BubbleStyle.ArrowDirection.Right);
                p.x = -getWidth() - 5;
            }
            bubble.requestUpdateBubble();
        }
        return p;
    }
}
