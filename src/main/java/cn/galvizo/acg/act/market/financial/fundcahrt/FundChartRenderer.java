package cn.galvizo.acg.act.market.financial.fundcahrt;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of the fund charts: besides the highlight lines it draws a ring on the highlighted
 * point, and at the top of the highlighted x a box with the point's time and value as the point formatter writes them.
 */
public class FundChartRenderer extends LineChartRenderer {

    public interface PointFormatter {
        String formatTime(JzPoint point);

        String formatValue(JzPoint point);
    }

    private PointFormatter pointFormatter;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FundChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // STROKE makes ringPaint draw only the outline over the filled circle.
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(Utils.convertDpToPixel(10));
    }

    /** fillColor inside the point's ring, strokeWidth of the ring in pixels, lineColor of the box, circleColor of the ring. */
    public void setHighlightStyle(int fillColor, int strokeWidth, int lineColor, int circleColor) {
        fillPaint.setColor(fillColor);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(circleColor);
        boxPaint.setColor(lineColor);
    }

    public void setPointFormatter(PointFormatter formatter) {
        pointFormatter = formatter;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        // Only the first highlight gets the box and ring. Without a formatter, only the base
        // class's highlight lines are drawn.
        if (pointFormatter == null || indices == null || indices.length == 0) return;
        Highlight high = indices[0];
        ILineDataSet set = mChart.getLineData().getDataSetByIndex(high.getDataSetIndex());
        Entry entry = set == null ? null : set.getEntryForXValue(high.getX(), high.getY());
        // Entries built without a JzPoint payload, such as FundJzViewModel's category and index
        // lines, get no box or ring.
        if (entry == null || !(entry.getData() instanceof JzPoint)) return;
        JzPoint point = (JzPoint) entry.getData();
        String text = pointFormatter.formatTime(point) + "  " + pointFormatter.formatValue(point);
        // The padding is a third of the text size. At 30 px text, pad is 10 px and the box is 50
        // px tall.
        float pad = textPaint.getTextSize() / 3;
        float width = textPaint.measureText(text) + pad * 2;
        float height = textPaint.getTextSize() + pad * 2;
        // The box is centred on the highlighted x and kept inside the content area.
        float left = Math.min(Math.max(high.getDrawX() - width / 2, mViewPortHandler.contentLeft()), mViewPortHandler.contentRight() - width);
        // The box sits wholly above contentTop, with its bottom on the content's top edge.
        float top = mViewPortHandler.contentTop() - height;
        c.drawRect(left, top, left + width, top + height, boxPaint);
        // The baseline is one text size below the top padding, lifted by half the descent.
        c.drawText(text, left + pad, top + pad + textPaint.getTextSize() - textPaint.descent() / 2, textPaint);
        // The radius is twice the stroke width, so a 3 px stroke gives a 6 px radius. The fill is
        // drawn first so the ring stays on top.
        float radius = ringPaint.getStrokeWidth() * 2;
        c.drawCircle(high.getDrawX(), high.getDrawY(), radius, fillPaint);
        c.drawCircle(high.getDrawX(), high.getDrawY(), radius, ringPaint);
    }
}
