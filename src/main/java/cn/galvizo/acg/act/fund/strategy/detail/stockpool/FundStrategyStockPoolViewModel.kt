package cn.galvizo.acg.act.fund.strategy.detail.stockpool

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.galvizo.acg.act.market.listmore.FieldModel
import cn.galvizo.acg.data.protocol.webapi.IntResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyPoolModel
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.widget.BaseListAdapter
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * View model of one strategy's stock pool page: the pool strip, the date-range tab, the filter
 * items and the sorted, paged fund list of the selected pool.
 */
class FundStrategyStockPoolViewModel(bundle: Bundle) : BaseViewModel(bundle) {

    /**
     * selected is part of the primary constructor, so toggling it changes equals and hashCode.
     * Don't keep items in hash sets across toggles.
     */
    data class FilterItem(val id: Int, val text: String?, var selected: Boolean = false) {
        fun setChecked(checked: Boolean) {
            selected = checked
        }
    }

    data class TabItem(val id: String, val name: String)

    val strategyDetail = ObservableField<FundStrategyModel>()
    val loading = ObservableBoolean(true)
    val hasMultiplePools = ObservableBoolean(false)
    val canScrollLeft = ObservableBoolean(false)
    val canScrollRight = ObservableBoolean(false)
    val searchSubject = ObservableBoolean(false)
    val tabLabel = ObservableField<String>()

    // read by the page's binding
    val title = ObservableField<String>()
    val arrowState = ObservableBoolean(false)
    val underlineState = ObservableBoolean(false)
    val stockList = ObservableArrayList<FundStrategyPoolItem>()
    val emptyState = ObservableBoolean(false)
    val selectedState = ObservableBoolean(true)
    val triangleState = ObservableBoolean(false)
    val checked = ObservableBoolean(true)
    val sortTypeState = ObservableInt(0)

    /**
     * Routes through sortTypeState so bindings see every change.
     */
    var sortType: Int
        get() = sortTypeState.get()
        set(value) = sortTypeState.set(value)

    val titles = listOf("基金名称", "单位净值", "日涨幅", "近1月", "今年来", "近1年")
    /**
     * Each FieldModel index is the position of its title, e.g. 2 for the third title.
     */
    val fields: List<Any> = titles.mapIndexed { index, name -> FieldModel(index, name) }
    val headerList = ResUtil.dip2px(40f)

    val tabItems = mutableListOf<TabItem>()
    var tabId = ""
    val filterItems = mutableListOf<FilterItem>()

    var param = 5
    var isDescending = true
    var originScrollX = 0
    var currentPool: FundStrategyPoolModel? = null
    var loadingPool: FundStrategyPoolModel? = null

    val poolAdapter = FundStockPoolNameAdater()
    val headerAdapter = ListAdapter()

    /**
     * getInt gives 0 when the "id" extra is missing.
     */
    val strategyId: Int
        get() = bundle?.getInt("id") ?: 0

    val currentIds: String?
        get() = getSelectedIds(filterItems)

    override fun initData() {}

    /** Ids of the selected items joined by commas, or null when none is selected. */
    fun getSelectedIds(items: List<FilterItem>): String? {
        // E.g. items 3 and 7 selected gives "3,7"; none selected gives null.
        val ids = items.filter { it.selected }.joinToString(",") { it.id.toString() }
        return if (ids.isEmpty()) null else ids
    }

    fun buildIds(items: List<FilterItem>): String? = getSelectedIds(items)

    /** Date-range tabs; keepCurrent leaves the chosen tab when it is still offered. */
    fun loadTabs(response: FundStrategyDetailResponse, keepCurrent: Boolean) {
        tabItems.clear()
        // Only titles from index 2 on become tabs, so tab ids run "2" to "5".
        titles.forEachIndexed { index, s -> if (index >= 2) tabItems.add(TabItem(index.toString(), s)) }
        // When the chosen tab is gone or not kept, the sort field becomes the tab; with the
        // default param 5, tabId is "5".
        if (!keepCurrent || tabItems.none { it.id == tabId }) tabId = param.toString()
        tabLabel.set(tabItems.firstOrNull { it.id == tabId }?.name)
        title.set(response.detail?.name)
    }

    fun buildJson(isScrollLoad: Boolean): JSONObject {
        val json = JSONObject()
        json["id"] = strategyId
        json["poolId"] = currentPool?.id
        json["tabId"] = tabId
        json["sortField"] = param
        json["desc"] = isDescending
        // No selected filter is sent as an empty string, not null.
        json["ids"] = currentIds ?: ""
        // A scroll load starts after the rows already held, e.g. 40 rows gives start 40 with count
        // 20.
        json["start"] = if (isScrollLoad) headerAdapter.dataList.size else 0
        json["count"] = 20
        return json
    }

    /** Loads a page of the current pool's funds; a scroll load appends, otherwise it replaces. */
    fun requestData(observer: RequestObserver<FundStrategyDetailResponse>, scrollLoad: Boolean) {
        val pool = currentPool
        // Records which pool this request belongs to. If another request for a different pool
        // starts first, this response is dropped, so its observer never gets onNext.
        loadingPool = pool
        val request = HttpRequest<FundStrategyDetailResponse>()
        // path not given in the tree
        request.setProtocolId("Fund/Strategy/Detail")
        request.setJsonBody(buildJson(scrollLoad).toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, FundStrategyDetailResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { loadingPool == pool }
                .map {
                    val funds = it.detail?.currentPool?.fundList?.list ?: emptyList<FundListItem>()
                    // Only a non-scroll load drops the held rows.
                    if (!scrollLoad) headerAdapter.dataList.clear()
                    headerAdapter.dataList.addAll(funds.map { fund -> FundStrategyPoolItem(fund) })
                    headerAdapter.notifyDataSetChanged()
                    // stockList is rebuilt from dataList after every load, so the two hold the
                    // same rows in the same order.
                    stockList.clear()
                    stockList.addAll(headerAdapter.dataList)
                    emptyState.set(stockList.isEmpty())
                    it
                }
                .subscribe(observer)
    }

    /** Number of funds in the current pool that match the given filter ids. */
    fun queryStockCount(ids: String): Observable<Int> {
        val json = buildJson(false)
        // Counts with candidate ids instead of the selected ones, from start 0, without touching
        // the list.
        json["ids"] = ids
        val request = HttpRequest<IntResponse>()
        // path not given in the tree
        request.setProtocolId("Fund/Strategy/PoolFundCount")
        request.setJsonBody(json.toJSONString())
        return sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, IntResponse::class.java) }
                .map { it.detail }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /** Fund rows: the name column, then one value column per field after it. */
    inner class ListAdapter : BaseListAdapter(ResUtil.dip2px(80f)) {
        val dataList = mutableListOf<FundStrategyPoolItem>()

        override fun getCount() = dataList.size

        override fun getItem(position: Int) = dataList[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // New rows get one TextView per title; values must match titles in count and order.
            val row = (convertView as? LinearLayout) ?: LinearLayout(parent.context).apply {
                titles.forEach { _ -> addView(TextView(context).apply { gravity = Gravity.CENTER }) }
            }
            val fund = dataList[position].fund
            val values = listOf(fund.fundName, fund.unitNav, fund.yieldDay1, fund.yieldMonth1,
                    fund.yieldThisYear, fund.yieldYear1)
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
