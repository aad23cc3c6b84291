/*
 * Loads every fund portfolio from the market list endpoint, keeps the full result in items, and
 * shows a filtered and sorted copy through a single adapter. requestList maps the response into
 * FundItem objects on the main thread, replaces both items and the adapter's data with the
 * unfiltered list, then emits ApiResult(0) to the caller's observer. applyFilters reads the three
 * ObservableInt selections, narrows a copy of items and sorts it with one of the nested
 * comparators before swapping it into the adapter. It only has content to work on after a
 * successful requestList.
 */
package cn.galvizo.acg.act.fund.pack

import android.text.Spanned
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.fundpack.FundpackMarketListResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.SpanUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackMarketThemeBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.acg.helper.rx.RequestObserver

class FundPackMarketVM : BaseViewModel() {

    var loading = ObservableBoolean(true)
        private set
    /**
     * Full, unfiltered result of the last requestList; applyFilters never modifies it, so any
     * filter change can be recomputed from here.
     */
    val items = mutableListOf<FundItem>()
    var adapter = PageAdapter(mutableListOf())
        private set

    /**
     * These hold dropdown indices: concernFilter narrows only at 1, sourceFilter indexes typeCodes
     * (0 to 3), and sortFilter picks a comparator at 1 to 4; any other value leaves that step out.
     */
    val concernFilter = ObservableInt(0)
    val sourceFilter = ObservableInt(0)
    val sortFilter = ObservableInt(0)

    companion object {
        @JvmField
        val concernOptions = listOf("是否关注", "全部", "已关注")
        @JvmField
        val sourceOptions = listOf("组合来源", "全部", "星禾", "达人分享", "我的分享")
        @JvmField
        val sortOptions = listOf("排序", "综合排序", "近一年收益", "总收益", "最大回撤", "运行天数")

        // 来源筛选下标对应的 fromType 值，下标 0 表示不筛选
        private val typeCodes = listOf(0, 5, 4, 3)

        @JvmStatic
        fun buildLabel(position: Int, fields: List<String>): Spanned {
            // Index 0 is the placeholder title with a down arrow, and any chosen index skips one
            // entry, e.g. position 1 on sortOptions shows fields[2] with an up arrow, so position
            // must stay below fields.size - 1.
            val pos = if (position == 0) 0 else position + 1
            val iconRes = if (position == 0) R.drawable.ptgy_ic_fund_pack_down else R.drawable.ptgy_ic_fund_pack_up

            return SpanUtils()
                .append(fields[pos])
                .append(" ")
                .appendImage(iconRes, SpanUtils.ALIGN_CENTER)
                .create()
        }
    }

    fun applyFilters() {
        // The copy keeps items intact, so the next call can start again from the full list.
        var filtered = items.toMutableList()

        // 筛选是否关注
        if (concernFilter.get() == 1) {
            filtered = filtered.filter { it.concerned }.toMutableList()
        }

        // 筛选组合来源
        if (sourceFilter.get() != 0) {
            // For example, sourceFilter 2 reads typeCodes[2] and keeps only items whose fromType
            // is 4.
            val targetType = typeCodes[sourceFilter.get()]
            filtered = filtered.filter { it.fromType == targetType }.toMutableList()
        }

        // 排序
        when (sortFilter.get()) {
            // Year yield (1), total yield since creation (2) and run days (4) sort highest first,
            // while drawdown (3) sorts lowest first; other values keep server order, and the
            // stable list sort keeps ties in that order too.
            1 -> if (filtered.size > 1) filtered.sortWith(YearYieldComparator())
            2 -> if (filtered.size > 1) filtered.sortWith(TotalYieldComparator())
            3 -> if (filtered.size > 1) filtered.sortWith(MaxDrawdownComparator())
            4 -> if (filtered.size > 1) filtered.sortWith(RunDaysComparator())
        }

        // The adapter's own list is refilled in place and notifyDataSetChanged redraws every row.
        adapter.data.clear()
        adapter.data.addAll(filtered)
        adapter.notifyDataSetChanged()
    }

    fun requestList(observer: RequestObserver<ApiResult>) {
        val request = HttpRequest<Any>()
        request.setPath("/Fund/FundPortfolio/QueryHuiPageList")
        // pageSize 999 asks for the whole list in one page; nothing here pages or loads more.
        request.setJsonBody("{\"shareType\":-1,\"isConcern\":false,\"pageSize\":999,\"convernType\":-1}")
        sendRequest(request, AppContextHolder.getRequestTag())
            .flatMap { Util.parseWebResponse(it, FundpackMarketListResponse::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val resp = ApiResult(0)
                val tmpItems = response.detail.list.map { item ->
                    FundItem().apply {
                        // Tags arrive as one semicolon-separated string; a null field leaves tags
                        // null rather than an empty list.
                        tags = item.tags?.split(";")?.toMutableList()
                        concerned = item.isConcern
                        sharer = item.sharer
                        name = item.name
                        fundPfid = item.fundPFID
                        fromType = item.fromType
                        fromTypeName = item.fromTypeName
                        creationProfitRate = item.creationProfitRate
                        yieldDay1 = item.yieldDay1
                        yieldYear1 = item.yieldYear1
                        activeRiskYear1 = item.activeRiskYear1
                        marketCap = item.marketCap
                        runDays = item.days
                        remark = item.remark
                    }
                }
                // The adapter receives the unfiltered list, and the current filter selections are
                // not applied until applyFilters is called.
                items.clear()
                items.addAll(tmpItems)
                adapter.data.clear()
                adapter.data.addAll(items)
                adapter.notifyDataSetChanged()
                resp
            }
            .subscribe(observer)
    }

    // 排序比较器
    class YearYieldComparator : Comparator<FundItem> {
        override fun compare(o1: FundItem, o2: FundItem): Int {
            // Swapped arguments sort highest first; compareValues treats null as smaller than any
            // number, so items without this yield end up last.
            return compareValues(o2.yieldYear1, o1.yieldYear1)
        }
    }

    class TotalYieldComparator : Comparator<FundItem> {
        override fun compare(o1: FundItem, o2: FundItem): Int {
            return compareValues(o2.creationProfitRate, o1.creationProfitRate)
        }
    }

    class MaxDrawdownComparator : Comparator<FundItem> {
        override fun compare(o1: FundItem, o2: FundItem): Int {
            // With unswapped arguments the smallest drawdown comes first, and items with a null
            // value sort before all others.
            return compareValues(o1.activeRiskYear1, o2.activeRiskYear1)
        }
    }

    class RunDaysComparator : Comparator<FundItem> {
        override fun compare(o1: FundItem, o2: FundItem): Int {
            return compareValues(o2.runDays, o1.runDays)
        }
    }

    /**
     * One flat row per portfolio, filled field by field in requestList; the numeric fields are
     * nullable Doubles, which the comparators handle through compareValues.
     */
    class FundItem : MultiItemEntity {
        var tags: MutableList<String>? = null
        var concerned = false
        var sharer = ""
        var name = ""
        var fundPfid = ""
        var fromType = 0
        var fromTypeName = ""
        var creationProfitRate: Double? = 0.0
        var yieldDay1: Double? = 0.0
        var yieldYear1: Double? = 0.0
        var activeRiskYear1: Double? = 0.0
        var marketCap: Double? = 0.0
        var runDays = 0
        var remark = ""
        /**
         * Always 0, matching the single layout registered in PageAdapter.
         */
        override fun getItemType(): Int {
            return 0
        }
    }

    class PageAdapter(private val pageData: MutableList<FundItem>) :
        BaseDatabindingMultiItemQuickAdapter<FundItem, BaseViewHolder>(pageData) {

        init {
            // View type 0 is the only one registered, and convert does nothing for any other type.
            addItemType(0, R.layout.item_fund_pack_market_theme)
        }

        override fun convert(helper: BaseViewHolder, item: FundItem) {
            if (item.itemType == 0) {
                val binding = DataBindingUtil.getBinding<ItemFundPackMarketThemeBinding>(helper.itemView)
                // executePendingBindings applies the new item at once, so a recycled row does not
                // briefly show the previous item's values.
                binding?.item = item
                binding?.executePendingBindings()
            }
        }
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
    }
}
