/*
 * Fills the chart marker bubble for a touched point with its time and four counts. The x value
 * becomes a clock time through QuoteTradeUtil, using trade info fetched once in the constructor.
 * The entry's index in the "涨停" data set is then reused to read the same position from three other
 * data sets found by label.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import android.content.Context;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.QuoteTradeUtil;
import cn.galvizo.emstock.databinding.LayoutL2WindgapSuspensioncompareMakerBinding;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class WindGapMarkerView extends WindgapBubbleMarkerView {

    /**
     * Built once per marker and reused for every x-to-time conversion.
     */
    private QuoteTradeUtil.TradeInfo tradeInfo = null;
    private LayoutL2WindgapSuspensioncompareMakerBinding binding = null;

    public WindGapMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tradeInfo = QuoteTradeUtil.getTradeInfoBeijing(0, 1L);
        // The inflated layout must produce this binding type, or the cast fails during
        // construction.
        binding = (LayoutL2WindgapSuspensioncompareMakerBinding) this.getbinding();
    }

    @Override
    public BubbleStyle getBubble() {
        // Supplies the bubble layout from the inflated binding to the base marker class.
        return binding.mBubbleLayout;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        this.entry=e;
        // The x value is treated as a minute position, and pos2min maps it to minutes that are
        // then formatted as HH:MM.
        String time = DateUtils.formatTimeHH_MM(QuoteTradeUtil.pos2min(tradeInfo, (int) e.getX()));
        binding.mLabelView4.setText(time);

        String countZhangTing="--家";
        String countZhangTing2="--家";
        String countDieTing="--家";
        String countDieTing2="--家";
        int index=0;

        // Labels are matched ignoring case. getEntryIndex gives -1 when the entry is not in this
        // data set, which keeps the "--家" placeholders.
        index=this.getChartView().getData().getDataSetByLabel("涨停",true).getEntryIndex(this.entry);

        if (index >= 0){

            // The same index is read from all four sets, so they must hold matching entries at the
            // same positions. The int cast truncates, so 12.7 shows as 12家.
            countZhangTing=((int)this.getChartView().getData().getDataSetByLabel("涨停",true).getEntryForIndex(index).getY())+"家";
            countZhangTing2=((int)this.getChartView().getData().getDataSetByLabel("非一字板涨停",true).getEntryForIndex(index).getY())+"家";
            countDieTing=((int)this.getChartView().getData().getDataSetByLabel("跌停",true).getEntryForIndex(index).getY())+"家";
            countDieTing2=((int)this.getChartView().getData().getDataSetByLabel("非一字板跌停",true).getEntryForIndex(index).getY())+"家";

        }

        final String finalCountZhangTing = countZhangTing;
        final String finalCountZhangTing2 = countZhangTing2;
        final String finalCountDieTing = countDieTing;
        final String finalCountDieTing2 = countDieTing2;
        binding.mLabelView5.setText(finalCountZhangTing);
        binding.mLabelView3.setText(finalCountZhangTing2);
        binding.mLabelView1.setText(finalCountDieTing);
        binding.mLabelView2.setText(finalCountDieTing2);

    }

}
