package cn.galvizo.acg.fix3rd;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.XAxisLabelRenderer;

/**
 * X axis renderer of the fund-flow and wind-gap charts: the first and last labels move inward
 * so that they are not cut in half (with the axis' avoidFirstLastClipping).
 */
public class CustomXAxisRenderer extends XAxisLabelRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }
}
