package cn.galvizo.acg.act.quote.kgame

import cn.galvizo.acg.util.ResUtil
import chart.IndicatorTypes
import toast.ToastUtil

/**
 * 滑动事件监听
 */
internal class ScrollChangeListener : IndicatorTypes.IndicatorListener {
    override fun onScrollStop() {}
    override fun onScrollStart() {}

    /**
     * Shows a toast when scrolling reaches the left or right end of the data.
     */
    override fun onScrollLimit(type: Int) {
        if (type == IndicatorTypes.LIMIT_LEFT) {
            ToastUtil.show(ResUtil.getRString(2131755851))
        } else if (type == IndicatorTypes.LIMIT_RIGHT) {
            ToastUtil.show(ResUtil.getRString(2131755852))
        }
    }

    override fun onCrossIndexChanged(index: Int) {}

    override fun onVisibleRangeChanged(visibleStartIndexKlineSpec: Int, visibleEndIndexKlineSpec: Int, visibleKlineCount: Int) {}

}
