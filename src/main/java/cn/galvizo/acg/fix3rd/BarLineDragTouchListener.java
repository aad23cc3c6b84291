package cn.galvizo.acg.fix3rd;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

/**
 * Touch listener of the wind-gap charts: a long press highlights the value under the finger and
 * keeps the scrolling parent from taking the gesture, so the highlight follows the drag; while a
 * highlight is shown every new gesture is kept from the parent too.
 */
public class BarLineDragTouchListener extends BarLineChartTouchListener {

    public BarLineDragTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                    Matrix touchMatrix, float dragTriggerDistance) {
        super(chart, touchMatrix, dragTriggerDistance);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Highlights at once on long press; the true flag makes the chart tell its selection
        // listener.
        mChart.highlightValue(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), true);
        if (mChart.getParent() != null) {
            // Without this, the scrolling parent takes the following drag and the highlight no
            // longer follows the finger.
            mChart.getParent().requestDisallowInterceptTouchEvent(true);
        }
        super.onLongPress(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // Each new gesture sets the request afresh. With no highlight the parent may intercept
            // again and the page scrolls; with one, the gesture stays with the chart.
            boolean highlighted = mChart.getHighlighted() != null && mChart.getHighlighted().length > 0;
            v.getParent().requestDisallowInterceptTouchEvent(highlighted);
        }
        return super.onTouch(v, event);
    }
}
