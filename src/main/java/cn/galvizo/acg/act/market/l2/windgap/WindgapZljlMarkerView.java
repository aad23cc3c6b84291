/*
 * Chart marker that shows the highlighted point's time and value in a bubble, relying on the base
 * class to place it. refreshContent stores the entry for that placement. It maps the x position to
 * a minute through the trade info built once in the constructor, then formats the y value and
 * colours it by the theme and the value's sign handling in ColorUtils.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.databinding.LayoutL2WindgapZljlMakerBinding;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class WindgapZljlMarkerView extends WindgapBubbleMarkerView {
    private QuoteTradeUtil.TradeInfo tradeInfo = null;

    private LayoutL2WindgapZljlMakerBinding binding = null;

    public WindgapZljlMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // Built once here, and pos2min reads it on every refresh.
        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(0, 1L);
        binding = (LayoutL2WindgapZljlMakerBinding) getbinding();
    }

    @Override
    public BubbleStyle getBubble() {
        return binding.bubbleLayout;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Must be set before the chart asks for the drawing offset, because the base class skips
        // bubble placement while it is null.
        entry = e;

        int pos = (int) e.getX();
        int time = QuoteTradeUtil.pos2min(tradeInfo, pos);
        binding.upText.setText(DateUtils.formatTimeHH_MM(time));


        // The cast to long drops the fractional part before formatting and colouring.
        long value = (long) entry.getY();
        String text = DataUtils.formatJL(value, 0, 1L);
        binding.downText.setText(text);
        int color = ColorUtils.getColorByPoM(ThemeUtil.getTheme(), value);
        binding.downText.setTextColor(color);
    }
}
