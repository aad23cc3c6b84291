/*
 * Adds a long-press highlight mode to a bar/line chart touch listener. A long press with nothing
 * highlighted does four things: it turns highlighting on for the chart and all its data sets,
 * highlights the point under the finger, stops the parent from intercepting touches, and sets the
 * shared highlightActive flag. A tap while something is highlighted undoes all of that. onTouch
 * reads the flag on each new touch, so the parent keeps off the gesture while the mode is on.
 */
package cn.galvizo.acg.act.fund.manager;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import cn.galvizo.acg.util.Util;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public class HighlightTouchListener extends BarLineChartTouchListener {
    private ObservableBoolean highlightActive;

    public HighlightTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart,
                                  Matrix touchMatrix, float dragTriggerDistance, ObservableBoolean highlightActive) {
        super(chart, touchMatrix, dragTriggerDistance);
        this.highlightActive = highlightActive;
    }

    @Override
    public void onLongPress(MotionEvent me) {
        // The mode is entered only from an unhighlighted state; a long press while something is
        // highlighted goes straight to the base behaviour.
        if (Util.isEmpty(mChart.getHighlighted())) {
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);
            for (IBarLineScatterCandleBubbleDataSet dataSet : mChart.getData().getDataSets()) {
                dataSet.setHighlightEnabled(true);
            }

            Highlight h = mChart.getHighlighter().getHighlight(me.getX(), me.getY());
            mChart.highlightValue(h);
            // Stops an enclosing scroll container from taking the gesture, so dragging moves the
            // highlight instead of scrolling.
            mChart.getParent().requestDisallowInterceptTouchEvent(true);
            mChart.invalidate();
            highlightActive.set(true);
        }
        super.onLongPress(me);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Highlight[] highlights = mChart.getHighlighted();
        // Returning true consumes the tap, so the base tap handling does not also run.
        if (highlights != null && highlights.length > 0) {
            mChart.highlightValue(null);
            mChart.getParent().requestDisallowInterceptTouchEvent(false);
            highlightActive.set(false);
            // Highlighting is switched off again, so ordinary taps and drags select no points
            // until the next long press.
            mChart.setHighlightPerDragEnabled(false);
            mChart.setHighlightPerTapEnabled(false);
            for (IBarLineScatterCandleBubbleDataSet dataSet : mChart.getData().getDataSets()) {
                dataSet.setHighlightEnabled(false);
            }
            return true;
        } else {
            return super.onSingleTapUp(e);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The framework clears requestDisallowInterceptTouchEvent on each new gesture's down
        // event, so it is reapplied here while the mode is active.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (highlightActive.get()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouch(v, event);
    }
}
