package cn.galvizo.acg.fix3rd;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Legend renderer the fund-flow charts hand to their chart (setLegendRender): one coloured key
 * and name per series, at the legend's alignment.
 */
public class FlowLegendRenderer extends LegendRenderer {

    /**
     * Only forwards; the legend is drawn by the library renderer unchanged.
     */
    public FlowLegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler, legend);
    }
}
