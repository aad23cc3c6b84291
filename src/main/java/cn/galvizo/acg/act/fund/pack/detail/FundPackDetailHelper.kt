package cn.galvizo.acg.act.fund.pack.detail

import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioAssetsInfo
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioAssetsResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioLatestTradeResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioRiskModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioYieldChartsResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioYieldModel
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of the portfolio detail page: base info, yield chart, asset split, holds and the
 * latest trade of one portfolio (id), seen by its owner or through a share (shareUid).
 */
class FundPackDetailHelper : BaseViewModel() {

    /**
     * Must be set before any request, because body() sends it as fundPFID.
     */
    var id: String = ""
    /**
     * Non-null means the page is seen through a share. It then goes into every body and hides the
     * owner bar.
     */
    var shareUid: Int? = null

    val portfolioModel = ObservableField<FundPortfolioModel>()
    val chartHighlighting = ObservableBoolean(false)
    val selectedYieldItem = ObservableField<FundPackChartYieldItem>()
    var latestYieldItem: FundPackChartYieldItem? = null
    val sectorList = ObservableArrayList<FundPackChartYieldItem>()

    val assetsInfo = ObservableField<FundPortfolioAssetsInfo>()
    val pieItems = ObservableArrayList<HoldPercentItem>()

    val holdFunds = ObservableArrayList<FundPortfolioHoldModel>()
    val holdFundsAdapter = FundPackHoldFundsAdapter()
    val percentsPageIndex = ObservableInt(0)

    val latestTrade = ObservableField<FundPortfolioLatestTradeModel>()
    val latestTradeAdapter = FundPackDetailTradeAdapter()
    val latestTradeExpandState = ObservableInt(0)

    /**
     * A large limit, so the remark shows in full until something lowers it.
     */
    val remarkMaxLines = ObservableInt(1000)
    val remarkExpandState = ObservableInt(0)

    val publicState = ObservableInt(0)
    val concerned = ObservableBoolean(false)
    val followCount = ObservableInt(0)
    val showOwnerBar = ObservableBoolean(false)
    /**
     * Starts true. Only requestDetail turns it off, on any parsed response.
     */
    val loading = ObservableBoolean(true)
    val tagList = ObservableArrayList<String>()
    val noticeText = ObservableField<String>()
    val yieldList = ObservableArrayList<FundPortfolioYieldModel>()
    val maxDrawdownModel = ObservableField<FundPortfolioRiskModel>()
    val volatilityModel = ObservableField<FundPortfolioRiskModel>()
    val sharpeModel = ObservableField<FundPortfolioRiskModel>()

    fun getChartSelected() = chartHighlighting
    fun getYieldSummary() = selectedYieldItem
    fun getHoldList() = holdFunds
    fun getHoldIndex() = percentsPageIndex
    fun getHoldPercentList() = pieItems
    fun getIntroMaxLines() = remarkMaxLines
    fun getIntroExpandState() = remarkExpandState
    fun getYieldExpandState() = latestTradeExpandState
    fun getFollowed() = concerned

    /**
     * Builds the shared body: fundPFID always, shareUid only when set, then the extras, which may
     * overwrite either key. Example: body("publicStatus" to 1) gives
     * {"fundPFID":id,"publicStatus":1} for an owner.
     */
    private fun body(vararg extra: Pair<String, Any?>): String {
        val json = JSONObject()
        json["fundPFID"] = id
        if (shareUid != null) json["shareUid"] = shareUid
        extra.forEach { json[it.first] = it.second }
        return json.toJSONString()
    }

    /**
     * Results are parsed into type and delivered on the main thread, so the map blocks below may
     * set observables directly.
     */
    private fun <T : WebResponse> request(url: String, body: String, type: Class<T>): Observable<T> {
        val request = HttpRequest<T>()
        request.setUrl(url)
        request.setBody(body)
        return sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, type) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestDetail(observer: RequestObserver<FundPortfolioDetailResponse>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/QueryDetail", body(), FundPortfolioDetailResponse::class.java)
                .map {
                    // Loading ends on any parsed response, even one with a null detail.
                    loading.set(false)
                    val model = it.detail
                    portfolioModel.set(model)
                    val base = model?.baseInfo
                    // The owner bar shows only when the page is not opened through a share.
                    showOwnerBar.set(shareUid == null)
                    // A missing base info resets the status, follow state and count to 0 or false,
                    // so values from an earlier load do not remain.
                    publicState.set(base?.publicStatus ?: 0)
                    concerned.set(base?.isConcern ?: false)
                    followCount.set(base?.concernNum ?: 0)
                    tagList.clear()
                    // Tags arrive as one ";"-joined string, and empty pieces are dropped. Example:
                    // "a;;b;" gives [a, b].
                    base?.tags?.split(";")?.filter { t -> t.isNotEmpty() }?.let { t -> tagList.addAll(t) }
                    noticeText.set(base?.remark)
                    yieldList.clear()
                    model?.yieldItem?.let { y -> yieldList.addAll(y) }
                    // risk rows in the order volatility, max drawdown, sharpe
                    volatilityModel.set(model?.riskItem?.getOrNull(0))
                    // getOrNull leaves a risk model null when the server sends fewer than three
                    // rows.
                    maxDrawdownModel.set(model?.riskItem?.getOrNull(1))
                    sharpeModel.set(model?.riskItem?.getOrNull(2))
                    it
                }
                .subscribe(observer)
    }

    /**
     * Loads the net-value series and turns them into chart points; the last point becomes the
     * summary shown while nothing is highlighted.
     */
    fun requestYieldChart(observer: RequestObserver<List<FundPackChartYieldItem>>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/QueryYieldCharts", body(), FundPortfolioYieldChartsResponse::class.java)
                .map {
                    val model = it.detail
                    val items = ArrayList<FundPackChartYieldItem>()
                    // Points follow dates. A missing or shorter NAV series gives 0.0 at that
                    // index, and no dates gives no points.
                    model?.dates?.forEachIndexed { i, date ->
                        // the response carries no category-average series, so it stays 0
                        items.add(FundPackChartYieldItem(date,
                                model.fundPFNAVs?.getOrNull(i) ?: 0.0,
                                model.hs300Navs?.getOrNull(i) ?: 0.0,
                                0.0))
                    }
                    // The list is replaced, not appended to, so a reload does not duplicate
                    // points.
                    sectorList.clear()
                    sectorList.addAll(items)
                    // Null when there are no points.
                    latestYieldItem = items.lastOrNull()
                    // While a point is highlighted its summary is kept. The latest point shows
                    // only when nothing is highlighted.
                    if (!chartHighlighting.get()) selectedYieldItem.set(latestYieldItem)
                    items as List<FundPackChartYieldItem>
                }
                .subscribe(observer)
    }

    /**
     * Loads the asset split; each non-zero position becomes one pie slice.
     */
    fun requestAssets(observer: RequestObserver<FundPortfolioAssetsResponse>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/QueryAssets", body(), FundPortfolioAssetsResponse::class.java)
                .map {
                    // A null detail clears the shown info and, below, the pie.
                    assetsInfo.set(it.detail)
                    pieItems.clear()
                    // Slices keep this fixed order and colour. A null or 0 position is left out,
                    // so a portfolio with only a cash position draws one slice.
                    it.detail?.assets?.let { a ->
                        listOf(HoldPercentItem("股票", a.stockPosition, Color.RED),
                                HoldPercentItem("债券", a.bondPosition, Color.BLUE),
                                HoldPercentItem("现金", a.cashPosition, Color.GREEN),
                                HoldPercentItem("黄金", a.goldPosition, Color.YELLOW),
                                HoldPercentItem("美元", a.dollarPosition, Color.CYAN),
                                HoldPercentItem("QDII", a.qdiiPosition, Color.MAGENTA),
                                HoldPercentItem("其他", a.otherPosition, Color.GRAY))
                                .filter { p -> p.percent > 0 }
                                .forEach { p -> pieItems.add(p) }
                    }
                    it
                }
                .subscribe(observer)
    }

    fun requestHolds(observer: RequestObserver<FundPortfolioHoldResponse>) {
        // The hold rows are replaced. A null detail leaves them empty.
        request("/Fund/FundPortfolio/QueryHoldFunds", body(), FundPortfolioHoldResponse::class.java)
                .map {
                    holdFunds.clear()
                    it.detail?.let { d -> holdFunds.addAll(d) }
                    it
                }
                .subscribe(observer)
    }

    fun requestLatestTrade(observer: RequestObserver<FundPortfolioLatestTradeResponse>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/QueryLatestTrade", body(), FundPortfolioLatestTradeResponse::class.java)
                .map {
                    // A null detail clears the shown trade.
                    latestTrade.set(it.detail)
                    it
                }
                .subscribe(observer)
    }

    /**
     * Makes the portfolio public (true) or private; the state changes once the server accepts.
     */
    fun updatePublic(open: Boolean, observer: RequestObserver<WebResponse>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/UpdatePublicStatus", body("publicStatus" to if (open) 1 else 0), WebResponse::class.java)
                .map {
                    // Only code 0 changes the state, so a refused request leaves the switch as it
                    // was.
                    if (it.result?.code == 0) publicState.set(if (open) 1 else 0)
                    it
                }
                .subscribe(observer)
    }

    /**
     * Follows (true) or unfollows the portfolio; the count moves once the server accepts.
     */
    fun updateConcern(concern: Boolean, observer: RequestObserver<WebResponse>) {
        // path not given in the tree
        request("/Fund/FundPortfolio/Concern", body("isConcern" to concern), WebResponse::class.java)
                .map {
                    // The count moves only when the state actually flips. Example: already
                    // followed with 10 followers, a repeat follow keeps 10.
                    if (it.result?.code == 0 && concerned.get() != concern) {
                        concerned.set(concern)
                        followCount.set(followCount.get() + if (concern) 1 else -1)
                    }
                    it
                }
                .subscribe(observer)
    }

    /**
     * One asset class of the pie: label, share (0.01 is 1%) and slice colour.
     */
    class HoldPercentItem(val label: String, position: Double?, val color: Int) {
        /**
         * A missing position counts as 0, which requestAssets filters out.
         */
        val percent: Double = position ?: 0.0

        /**
         * The same number as percent, under another name.
         */
        val value: Double
            get() = percent
    }

    override fun initData() {}
}
