/*
 * Long-pressing a chart turns on point highlighting, and a later tap turns it off. highlightActive
 * is an observable shared with the caller that mirrors this state. While it is true, the chart's
 * parent is asked not to intercept touches, so a drag moves the highlight instead of scrolling the
 * surrounding layout.
 */
package cn.galvizo.acg.act.market.business.hk.north_south_fund;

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

    public HighlightTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix,
                                  float dragTriggerDistance, ObservableBoolean highlightActive) {
        super(chart, touchMatrix, dragTriggerDistance);
        this.highlightActive = highlightActive;
    }

    @Override
    public void onLongPress(MotionEvent me) {
        // Acts only when nothing is highlighted, so a long press during an active highlight does
        // not reset it.
        if (Util.isEmpty(mChart.getHighlighted())) {
            // Drag, tap and per-set highlighting are switched on here and switched off again in
            // onSingleTapUp. The first highlight is then taken from the press position.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);
            for (IBarLineScatterCandleBubbleDataSet set : mChart.getData().getDataSets()) {
                set.setHighlightEnabled(true);
            }

            Highlight highlight = mChart.getHighlighter().getHighlight(me.getX(), me.getY());
            mChart.highlightValue(highlight);

            //禁止父布局拦截
            mChart.getParent().requestDisallowInterceptTouchEvent(true);
            mChart.invalidate();
            highlightActive.set(true);
        }

        // The base handling runs in both cases.
        super.onLongPress(me);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Highlight[] highlighted = mChart.getHighlighted();
        // A tap while something is highlighted clears it, lets the parent intercept again and
        // turns every highlight switch off. Returning true consumes the tap, so the base class
        // does not highlight again at the tapped point.
        if (highlighted != null && highlighted.length > 0) {
            mChart.highlightValue(null);
            mChart.getParent().requestDisallowInterceptTouchEvent(false);
            highlightActive.set(false);
            mChart.setHighlightPerDragEnabled(false);
            mChart.setHighlightPerTapEnabled(false);
            for (IBarLineScatterCandleBubbleDataSet set : mChart.getData().getDataSets()) {
                set.setHighlightEnabled(false);
            }
            return true;
        }
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //高亮状态下按下时禁止父布局拦截
        if (event.getAction() == MotionEvent.ACTION_DOWN && highlightActive.get()){
            // A parent ViewGroup clears this request on every new ACTION_DOWN, so it has to be
            // made again at the start of each gesture while the highlight is active.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouch(v, event);
    }
}
