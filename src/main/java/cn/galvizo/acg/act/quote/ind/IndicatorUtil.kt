package cn.galvizo.acg.act.quote.ind

import cn.galvizo.ind.Indicator

/**
 * Kinds of indicator names: composite names join several indicators with "+", and model
 * indicators are those that the local config (config_ind.json) does not define, so Indicator
 * cannot calculate them on the device.
 */
object IndicatorUtil {

    /**
     * Null gives false.
     */
    @JvmStatic
    fun isCompositeInd(name: String?): Boolean = name?.contains('+') == true

    @JvmStatic
    fun isModelInd(name: String?, exchange: Int, category: Long, period: Int): Boolean =
        !name.isNullOrEmpty() && name != "成交量" && name != "VOL" && Indicator.getIndParam(name) == null

    /** 本机算不出的指标（模型指标）对该股票/周期不适用 */
    @JvmStatic
    fun isIndDisabled(name: String?, exchange: Int, category: Long, period: Int): Boolean =
        isModelInd(name, exchange, category, period)
}
