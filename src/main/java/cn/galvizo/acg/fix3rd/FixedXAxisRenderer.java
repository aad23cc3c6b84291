package cn.galvizo.acg.fix3rd;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * X axis renderer with fixed label positions: the axis' label count is spread evenly from the
 * first to the last x value, so the first and last points always carry a label (3 labels on
 * 0..100 stand at 0, 50 and 100).
 */
public class FixedXAxisRenderer extends XAxisRenderer {

    public FixedXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void computeAxisValues(float min, float max) {
        int count = mAxis.getLabelCount();
        // Fewer than two labels or an empty range keep the library's spacing; this also avoids
        // dividing by zero.
        if (count < 2 || max <= min) {
            super.computeAxisValues(min, max);
            return;
        }
        float step = (max - min) / (count - 1);
        mAxis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            // Rounded to whole x values: 4 labels on 0..10 stand at 0, 3, 7 and 10.
            mAxis.mEntries[i] = Math.round(min + step * i);
        }
        mAxis.mEntryCount = count;
        // No decimals, matching the rounded entries.
        mAxis.mDecimals = 0;
        computeSize();
    }
}
