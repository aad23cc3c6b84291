/*
 * Reacts to the chart's gesture callbacks only for direction changes, showing a toast with the
 * sh_index string for DIRECTION_DOWN and the shangzhang string for DIRECTION_UP. Every other
 * callback has an empty body.
 */
package cn.galvizo.acg.act.quote.kgame

import cn.galvizo.emstock.R
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.act.quote.xt.cursor.CursorGestureHandler
import app.dialog.DialogHelper

/**
 * 滑动事件监听
 */
internal class ScrollChangeListener : CursorGestureHandler.Callback {
    fun onScrollStop() {}
    fun onScrollStart() {}

    /**
     * Direction types other than these two show nothing.
     */
    override fun onDirectionChanged(type: Int) {
        if (type == CursorGestureHandler.DIRECTION_DOWN) {
            DialogHelper.showToast(ResUtil.getRString(R.string.sh_index))
        } else if (type == CursorGestureHandler.DIRECTION_UP) {
            DialogHelper.showToast(ResUtil.getRString(R.string.shangzhang))
        }
    }

    fun onCrossIndexChanged(index: Int) {}

    override fun onPositionChanged(visibleStartIndexKlineSpec: Int, visibleEndIndexKlineSpec: Int, visibleKlineCount: Int) {}

    override fun onRefresh() {}

    override fun onEdgeReached() {}

    override fun onSideTouched(side: Int) {}

}
