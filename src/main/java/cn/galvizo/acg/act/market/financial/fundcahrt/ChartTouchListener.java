package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.Chart;

/**
 * Touch listener of the fund charts: a finger that moves further than the touch slop is a drag,
 * during which highlighting is switched off (onDisableHighlight); lifting the finger switches it
 * back on (onEnableHighlight). Every event is handed on to the chart itself.
 */
public class ChartTouchListener implements View.OnTouchListener {

    public interface DragHighlightListener {
        void onDisableHighlight();

        void onEnableHighlight();
    }

    private final Chart<?> chart;
    private final DragHighlightListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ChartTouchListener(Chart<?> chart, DragHighlightListener listener) {
        this.chart = chart;
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, not the last move, so a slow drag
                // counts once it has gone touchSlop in total. This fires at most once per gesture.
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    listener.onDisableHighlight();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap never reaches onEnableHighlight. Only a gesture that disabled highlighting
                // turns it back on.
                if (dragging) {
                    dragging = false;
                    listener.onEnableHighlight();
                }
                break;
            default:
                break;
        }
        // The chart still receives every event, drags included, and its result is returned as this
        // listener's.
        return chart.onTouchEvent(event);
    }
}
