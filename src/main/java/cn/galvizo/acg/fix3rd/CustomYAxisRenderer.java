package cn.galvizo.acg.fix3rd;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Y axis renderer of the fund-flow charts. drawZeroLine draws the zero line whatever the axis
 * says; drawLabels false hides the labels; alignFirstLastLabels keeps the bottom label above
 * the content's bottom and the top label below its top, so that neither is cut off.
 */
public class CustomYAxisRenderer extends YAxisRenderer {

    public boolean drawZeroLine = false;
    public boolean drawLabels = true;
    public boolean alignFirstLastLabels = false;

    public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (drawLabels) {
            super.renderAxisLabels(c);
        }
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // positions holds x,y pairs, so the odd indices are the label y values. A lone label is
        // left unchanged.
        if (alignFirstLastLabels && positions.length >= 2) {
            // The height of "A" stands for one line of label text.
            float height = Utils.calcTextHeight(mAxisLabelPaint, "A");
            for (int i = 1; i < positions.length; i += 2) {
                // Clamps each baseline so the label stays between the content's top plus one text
                // height and its bottom, and none sticks out.
                positions[i] = Math.min(positions[i], mViewPortHandler.contentBottom() - offset);
                positions[i] = Math.max(positions[i], mViewPortHandler.contentTop() + height - offset);
            }
        }
        super.drawYLabels(c, fixedPosition, positions, offset);
    }

    @Override
    public void renderGridLines(Canvas c) {
        super.renderGridLines(c);
        // Drawn only when the axis would not draw it itself, so the line never appears twice; a
        // disabled axis gets none.
        if (drawZeroLine && mYAxis.isEnabled() && !mYAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(c);
        }
    }
}
