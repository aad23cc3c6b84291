package cn.galvizo.acg.act.fund.strategy.detail.history

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableInt
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.widget.BaseListAdapter

/**
 * View model of a strategy's history review: the funds its pool held on a chosen date
 * (selectedDate, yyyyMMdd), the period tab (selectedIndex), the sort column and paging.
 */
class FundStrategyHistoryViewModel(extras: Bundle?) : BaseViewModel() {

    /**
     * The id arrives as a string extra; a missing or unparsable value gives 0.
     */
    val strategyId: Int = Util.parseInt(extras?.getString("strategy_id"), 0)
    val poolId: String? = extras?.getString("pool_id")
    val strategyName: String? = extras?.getString("name")

    val selectedIndex = ObservableInt(0)
    val selectedDate = ObservableInt(0)

    val headerNames = listOf("基金", "近1月", "近3月", "近6月", "近1年")
    val headerFields = listOf(FieldModel(0, "基金"), FieldModel(1, "近1月"), FieldModel(2, "近3月"),
            FieldModel(3, "近6月"), FieldModel(4, "近1年"))

    var sortParam: Int = 0
        private set
    var isSortUp: Boolean = false
        private set
    private var alignSide = 0
    private var pageKey: String? = null

    val funds = ArrayList<FundListItem>()
    /** Height of the summary header row that the list's columns follow. */
    val summaryData = ResUtil.dip2px(40f)
    val adapter = ListAdapter()

    fun setSortParam(param: Int) { sortParam = param }
    fun setSortUp(up: Boolean) { isSortUp = up }
    fun setAlignSide(side: Int) { alignSide = side }
    fun setPageKey(key: String?) { pageKey = key }

    /**
     * Loads one page of the pool's funds on selectedDate; a fresh load (isMore false) replaces
     * the rows, a paging load appends.
     */
    fun requestHistory(observer: RequestObserver<FundStrategyDetailResponse>, isMore: Boolean) {
        val json = JSONObject()
        json["strategyId"] = strategyId
        // poolId is sent only when the extra exists; a non-numeric value is sent as 0.
        if (poolId != null) json["poolId"] = Util.parseInt(poolId, 0)
        // 0 means no date chosen, so the key is left out.
        if (selectedDate.get() != 0) json["date"] = selectedDate.get()
        json["period"] = selectedIndex.get()
        json["sortParam"] = sortParam
        // Ascending is sent as 1, anything else as 2.
        json["sortType"] = if (isSortUp) 1 else 2
        // Only a paging load sends pageKey, so a fresh load always starts from the first page.
        if (isMore && pageKey != null) json["pageKey"] = pageKey
        val request = HttpRequest<FundStrategyDetailResponse>()
        // path not given in the tree
        request.setProtocolId("Fund/Strategy/History")
        request.setJsonBody(json.toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, FundStrategyDetailResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Rows are cleared only once the response is here, so the old list stays
                    // visible while loading.
                    if (!isMore) funds.clear()
                    it.detail?.currentPool?.fundList?.list?.let { l ->
                        funds.addAll(l)
                        // The next page key is the last fund's id. An empty page sets it to null,
                        // so the next paging load sends no key. A missing list leaves the key as
                        // it was.
                        pageKey = l.lastOrNull()?.fundId?.toString()
                    }
                    adapter.notifyDataSetChanged()
                    it
                }
                .subscribe(observer)
    }

    override fun initData() {}

    /** Fund rows: the name, then the period yields under headerNames. */
    inner class ListAdapter : BaseListAdapter(ResUtil.dip2px(80f)) {
        override fun getCount() = funds.size

        override fun getItem(position: Int) = funds[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row gets one TextView per header name. values must keep the same count and
            // order, or getChildAt returns null or the wrong column.
            val row = (convertView as? LinearLayout) ?: LinearLayout(parent.context).apply {
                headerNames.forEach { _ -> addView(TextView(context).apply { gravity = Gravity.CENTER }) }
            }
            val fund = funds[position]
            val values = listOf(fund.fundName, fund.yieldMonth1, fund.yieldMonth3, fund.yieldMonth6, fund.yieldYear1)
            values.forEachIndexed { index, v ->
                val text = row.getChildAt(index) as TextView
                // A null value shows as "--".
                text.text = v?.toString() ?: "--"
                text.setTextColor(ThemeUtil.getTheme().colorText)
            }
            return row
        }
    }
}
