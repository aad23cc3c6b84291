package cn.galvizo.acg.act.fund.pack.detail

/**
 * One point of the yield chart: the date (yyyyMMdd) and the three series values. The summary
 * above the chart reads them as primary (this portfolio), secondary (category average) and
 * tertiary (index) rates.
 */
class FundPackChartYieldItem(
        val date: String,
        val fundPFNAV: Double,
        val hs300: Double,
        val categoryAvg: Double) {

    @JvmField
    val primaryRate: Float? = fundPFNAV.toFloat()

    /**
     * The secondary rate is the category average and the tertiary rate is hs300, which is not the
     * constructor's order.
     */
    @JvmField
    val secondaryRate: Float? = categoryAvg.toFloat()

    @JvmField
    val tertiaryRate: Float? = hs300.toFloat()
}
