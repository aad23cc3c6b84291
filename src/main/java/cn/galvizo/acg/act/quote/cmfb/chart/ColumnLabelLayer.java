/*
 * Splits its bounds into columnCount equal-width cells and draws one label centered in each cell's
 * rectangle, alternating two gravity values between even and odd columns.
 */
package cn.galvizo.acg.act.quote.cmfb.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import chart.util.DisplayUtils;
import app.chart.view.ChartComponent;
import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

public class ColumnLabelLayer extends ChartComponent {
    private int columnCount = 4;
    private float columnWidth;

    private final RectF cellRect = new RectF();
    private String[] labels;

    public ColumnLabelLayer(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(ThemeUtil.getTheme().axisTextColor);
        paint.setTextSize(ResUtil.getRDimensionPixelSize(2131167631));
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Empty or absent labels draw nothing; otherwise labels must hold at least columnCount
        // entries.
        if(Util.isEmpty(labels))
            return;

        for(int i=0;i<columnCount;i++) {
            cellRect.left=bounds.left+i*columnWidth;
            cellRect.top=bounds.top;
            cellRect.right=cellRect.left+columnWidth;
            cellRect.bottom=bounds.bottom;

            int gravity=i%2==0?1048576:65536;
            DisplayUtils.drawText(canvas, labels[i], paint, cellRect, gravity, true);
        }
    }

    @Override
    public void applyBounds(RectF bounds) {
        super.applyBounds(bounds);
        // Example: a 400 px wide area with 4 columns gives 100 px cells, so cell 2 spans left+200
        // to left+300.
        columnWidth=bounds.width()/columnCount;//除去y轴，刚好四个字段的位置，每个字段长度一样
    }
}
