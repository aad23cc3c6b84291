package cn.galvizo.acg.fix3rd;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.XAxisLabelRenderer;

/**
 * X axis renderer of the fund-flow and wind-gap charts: the first and last labels move inward
 * so that they are not cut in half (with the axis' avoidFirstLastClipping), and the centred
 * labels of AlignedLimitLines stand on their lines, above the content or among the x labels.
 */
public class CustomXAxisRenderer extends XAxisLabelRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        // The library draws the lines and side labels first. Centred labels are drawn over them
        // here, since getLabel hides them from the library.
        super.renderLimitLines(c);
        if (mXAxis.getLimitLines() == null) {
            return;
        }
        // Reused for every line. Only the x pixel is read; y comes from the content's edges.
        float[] position = new float[2];
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled() || !(l instanceof AlignedLimitLine) || !((AlignedLimitLine) l).isCentered()) {
                continue;
            }
            String text = ((AlignedLimitLine) l).getText();
            if (text == null || text.isEmpty()) {
                continue;
            }
            position[0] = l.getLimit();
            // The y value is not read after the transform.
            position[1] = 0.f;
            mTrans.pointValuesToPixel(position);
            mLimitLinePaint.setStyle(l.getTextStyle());
            // The paint is shared with the line drawing, so the line's dash effect is cleared
            // before text is drawn.
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setStrokeWidth(0.5f);
            mLimitLinePaint.setTextSize(l.getTextSize());
            mLimitLinePaint.setTypeface(l.getTypeface());
            mLimitLinePaint.setTextAlign(Paint.Align.CENTER);
            float height = Utils.calcTextHeight(mLimitLinePaint, text);
            // CENTER_TOP puts the baseline yOffset above the content's top. CENTER_BOTTOM goes
            // below the bottom by yOffset, one text height (the baseline lies under the text) and
            // the axis' offset, so it sits in the x label row.
            float y = ((AlignedLimitLine) l).getLabelAlignment() == AlignedLimitLine.LimitLabelAlignment.CENTER_TOP
                    ? mViewPortHandler.contentTop() - l.getYOffset()
                    : mViewPortHandler.contentBottom() + l.getYOffset() + height + mXAxis.getYOffset();
            c.drawText(text, position[0], y, mLimitLinePaint);
        }
    }
}
