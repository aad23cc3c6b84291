package kline.chart.candle.layer;

import android.content.Context;
import android.graphics.Canvas;

import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.view.ChartComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Candle layer: draws the candle series it holds in the bar styles given for rising (bull) and
 * falling (bear) bars. The styles fill the renderer's colour slots in order, bull ones first.
 */
public class CandleLayer extends ChartComponent {

    /** One bar style: its kind, colour and line width; the colour and width are drawn. */
    public static class BarStyle {
        public final int style;
        public final int color;
        public final int width;

        public BarStyle(int style, int color, int width) {
            this.style = style;
            this.color = color;
            this.width = width;
        }
    }

    private List<BarStyle> bullStyles = new ArrayList<>();
    private List<BarStyle> bearStyles = new ArrayList<>();

    public CandleLayer(Context context) {
        super(context);
    }

    public void setBullStyles(List<BarStyle> styles) {
        // The list is kept as given, not copied, so later changes to it show at the next draw.
        this.bullStyles = styles;
    }

    public void setBearStyles(List<BarStyle> styles) {
        this.bearStyles = styles;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        for (ChartRenderer renderer : series) {
            if (renderer instanceof CandleRenderer) {
                // Colours are set before the isDrawing check, so a hidden renderer is restyled
                // too.
                applyStyles((CandleRenderer) renderer);
            }
            if (renderer.isDrawing()) {
                renderer.draw(canvas);
            }
        }
    }

    private void applyStyles(CandleRenderer renderer) {
        // Bull styles come first. E.g. 2 bull and 1 bear give colors[0..1] bull and colors[2]
        // bear.
        List<BarStyle> styles = new ArrayList<>(bullStyles);
        styles.addAll(bearStyles);
        // Styles beyond the renderer's slots are dropped; slots beyond the styles keep their old
        // colour.
        for (int i = 0; i < styles.size() && i < renderer.colors.length; i++) {
            renderer.colors[i] = styles.get(i).color;
        }
        if (!styles.isEmpty()) {
            // One stroke width for the whole renderer: the first bull style's, or the first bear
            // style's when there are no bull styles.
            renderer.paint.setStrokeWidth(styles.get(0).width);
        }
    }
}
