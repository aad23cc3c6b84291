/*
 * Colors the value labels of a horizontal bar chart by sign: label text that contains "%" is drawn
 * in the theme's fall color when it starts with "-" and in the rise color otherwise. All other
 * labels keep the color the base renderer passes in.
 */
package cn.galvizo.acg.act.quote.component.klinestory.marketreview;

import android.graphics.Canvas;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PercentValueRenderer extends HorizontalBarChartRenderer {

    public PercentValueRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawValue(Canvas c, String valueText, float x, float y, int color) {
        if (Util.isNotEmpty(valueText) && valueText.contains("%")) {
            // Only a leading minus counts, so "-0.5%" gets the fall color while "0.5%" and "+0.5%"
            // get the rise color.
            if (valueText.startsWith("-")) {
                color = ThemeUtil.getTheme().fallColor;
            } else {
                color = ThemeUtil.getTheme().riseColor;
            }
        }
        super.drawValue(c, valueText, x, y, color);
    }
}
