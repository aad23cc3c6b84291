package cn.galvizo.acg.act.fund.strategy.home

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyIndexResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.feedback.n.EmptyViewModel
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of the strategy pool home: the strategy list, its tag tabs and the trend goods of
 * the first funds of each strategy (month trend for year strategies, year trend otherwise).
 */
class FundStrategyHomeViewModel : BaseViewModel() {

    private val strategies = ArrayList<FundStrategyModel>()

    /**
     * Keyed by fund id; each slot holds the Goods whose trend the adapter draws.
     */
    val fundYearTrendMap = LinkedHashMap<Int, ObservableField<Goods>>()
    val fundMonthTrendMap = LinkedHashMap<Int, ObservableField<Goods>>()

    val adapter = FundStrategyHomeAdapter(strategies, fundYearTrendMap, fundMonthTrendMap)

    val emptyViewModel = EmptyViewModel()

    private val tags = ArrayList<FundStrategyTagItem>()
    private val selectedIndex = ObservableInt(0)

    fun getTags(): List<FundStrategyTagItem> = tags

    fun getSelectedIndex() = selectedIndex

    fun getFundItems(strategy: FundStrategyModel): List<FundListItem>? = strategy.currentPool?.fundList?.list

    /**
     * Year strategies keep their funds in the month map, the others in the year map.
     */
    fun hasFund(fundId: Int, isYearStrategy: Boolean): Boolean =
            (if (isYearStrategy) fundMonthTrendMap else fundYearTrendMap).containsKey(fundId)

    /**
     * Adds a trend slot for each (fundId, isYearStrategy) pair not held yet and redraws.
     */
    fun updateSelectedFunds(funds: List<Pair<Int, Boolean>>) {
        // getOrPut keeps an existing slot, so repeated pairs never replace a Goods already bound.
        funds.forEach { (fundId, isYear) ->
            (if (isYear) fundMonthTrendMap else fundYearTrendMap).getOrPut(fundId) { ObservableField(Goods(fundId)) }
        }
        refreshList()
    }

    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Loads all strategies and builds the tag tabs from them.
     */
    fun fetchData(observer: RequestObserver<Any>) {
        load(null, observer)
    }

    /**
     * Loads the strategies of one tag and selects that tag.
     */
    fun fetchStrategy(tagId: Int, observer: RequestObserver<Any>) {
        load(tagId, observer)
    }

    private fun load(tagId: Int?, observer: RequestObserver<Any>) {
        val request = HttpRequest<FundStrategyIndexResponse>()
        // path not given in the tree
        request.setProtocolId("Fund/Strategy/Index")
        val json = JSONObject()
        if (tagId != null) json["tagId"] = tagId
        request.setJsonBody(json.toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, FundStrategyIndexResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val list = it.detail?.strategyList ?: emptyList<FundStrategyModel>()
                    // A strategy counts as a year strategy when its title contains "年". The set
                    // lives in the companion, is shared by all instances and only grows.
                    list.forEach { s -> if (s.title?.contains("年") == true) yearStrategyIds.add(s.id) }
                    // Tags are rebuilt only on the full load; loading one tag keeps the tabs as
                    // they are.
                    if (tagId == null) {
                        tags.clear()
                        list.distinctBy { s -> s.tagId }.forEach { s -> tags.add(FundStrategyTagItem(s.tagId, s.tagName)) }
                    }
                    // the binding marks the tag whose tagId equals selectedIndex
                    selectedIndex.set(tagId ?: tags.firstOrNull()?.tagId ?: 0)
                    strategies.clear()
                    strategies.addAll(list)
                    adapter.notifyDataSetChanged()
                    // Cast so the response fits RequestObserver<Any>.
                    it as Any
                }
                .subscribe(observer)
    }

    /**
     * One tag tab of the strategy list.
     */
    class FundStrategyTagItem(val tagId: Int, val tagName: String?)

    override fun initData() {}

    companion object {
        /**
         * Ids of the strategies that pick funds on a yearly view (their title names the year).
         */
        private val yearStrategyIds = HashSet<Int>()

        @JvmStatic
        fun isYearStrategy(id: Int): Boolean = yearStrategyIds.contains(id)
    }
}
