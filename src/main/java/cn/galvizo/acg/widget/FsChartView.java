package cn.galvizo.acg.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.galvizo.acg.act.fund.widget.FundFsChartView;

/**
 * 卡片里的小分时走势图：按 setGoods 给的标的画走势，同 FundFsChartView。
 */
public class FsChartView extends FundFsChartView {

    /**
     * Only the layout-inflation constructors exist, so this view is created from XML.
     */
    public FsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FsChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
