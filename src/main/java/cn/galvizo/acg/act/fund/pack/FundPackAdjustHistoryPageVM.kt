/*
 * Holds the launch arguments, the paging state and the adapter for the fund pack adjustment
 * history list, and fetches the records. loadRecords posts one page request and parses the
 * response on its stream. On the main thread it turns each dated entry into a DateSection that
 * holds TradeRecordItem children, then writes those sections into adapter.data: replacing the data
 * on a first-page load and appending on load-more. The viewState from each response is kept and
 * sent back with the next request. The adapter draws type 0 date headers and type 1 trade rows,
 * and a tap on a trade row's remark view opens a popup with that trade's remark.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioTradeModel
import cn.galvizo.acg.data.protocol.webapi.fundpack.AdjustHistoryRecordListResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackAdjustHistoryBinding
import cn.galvizo.emstock.databinding.ItemListFundpackHistoryDateBinding
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cpiz.android.bubbleview.RelativePos
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.acg.widget.TipPopup
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.share.LoadState
import cn.galvizo.acg.helper.rx.RxClickUtil
class FundPackAdjustHistoryPageVM : BaseViewModel {
    var shareId: String? = null
    var packId: String = ""
    var packName: String = ""
    /**
     * Shared with the page's empty view. It starts true, and the page clears it on every response
     * or error.
     */
    val emptyState = ObservableBoolean(true)
    /**
     * A single adapter instance whose data list is the page's list content. The page binds it to
     * the RecyclerView and expands or collapses it, while loadRecords fills it.
     */
    val adapter: PageAdapter = PageAdapter(ArrayList())
    /**
     * Starts as "", which is still sent because only null is left out. After each response it
     * holds that response's value.
     */
    var viewState: String? = ""

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_NAME = "KEY_NAME"
        const val KEY_ID_SHARE = "KEY_ID_SHARE"
    }

    init {
        // Missing keys fall back to "" for the id and name, and to null for the share id.
        getBundle()?.let {
            packId = it.getString(KEY_ID, "")
            packName = it.getString(KEY_NAME, "")
            shareId = it.getString(KEY_ID_SHARE, null)
        }
    }

    constructor() : super()

    constructor(bundle: Bundle?) : super(bundle)

    class PageAdapter(items: List<MultiItemEntity>)
        : BaseDatabindingMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(items) {

        private var items: List<MultiItemEntity> = items

        // Type 0 uses the date header layout and type 1 the trade row layout, matching the
        // itemType values returned by DateSection and TradeRecordItem.
        init {
            addItemType(0, R.layout.item_list_fundpack_history_date)
            addItemType(1, R.layout.item_fund_pack_adjust_history)
        }

        // The binding is taken from the item view the base adapter created; if it is absent the
        // row stays unbound. The casts hold because DateSection and TradeRecordItem are the only
        // classes here that report types 0 and 1.
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            when (item.itemType) {
                0 -> {
                    DataBindingUtil.getBinding<ItemListFundpackHistoryDateBinding>(helper.itemView)
                        ?.let {
                            it.historyItem = item as DateSection
                            it.executePendingBindings()
                        }
                }
                1 -> {
                    DataBindingUtil.getBinding<ItemFundPackAdjustHistoryBinding>(helper.itemView)
                        ?.let { binding ->
                            binding.tradeModel = item as TradeRecordItem
                            val remarkView = binding.remarkView
                            // Registered again on every bind, so the handler always captures the
                            // item now shown in this recycled row. The popup shows that item's
                            // remark, anchored to the remark view.
                            RxClickUtil.click(remarkView) {
                                val remarkPop = TipPopup(binding.root.context)
                                remarkPop.message = (item as TradeRecordItem).remark
                                remarkPop.padding = ResUtil.getRDimensionPixelSize(R.dimen.dp_11)
                                remarkPop.maxWidth = ResUtil.getRDimensionPixelSize(R.dimen.dp_250)
                                remarkPop.relativePos = RelativePos(4, 2)
                                remarkPop.offsetY = -ResUtil.getRDimensionPixelSize(R.dimen.dp_17)
                                remarkPop.setOffset(
                                    -ResUtil.getRDimensionPixelSize(R.dimen.dp_17),
                                    -ResUtil.getRDimensionPixelSize(R.dimen.dp_17)
                                )
                                // The popup closes by itself and also on a touch outside it.
                                remarkPop.autoDismiss = true
                                remarkPop.isOutsideTouchable = true
                                remarkPop.show(binding.remarkView)
                            }
                            binding.executePendingBindings()
                        }
                }
            }
        }
    }

    /**
     * A top-level (level 0) expandable header whose sub-items are the trades made at tradeTime.
     * Sections start collapsed until tapped on the page.
     */
    class DateSection : AbstractExpandableItem<FundPortfolioTradeModel>, MultiItemEntity {
        val tradeTime: Long

        constructor(tradeTime: Long = 0) : super() {
            this.tradeTime = tradeTime
        }

        override fun getItemType(): Int {
            return 0
        }

        override fun getLevel(): Int {
            return 0
        }
    }

    /**
     * Reuses the FundPortfolioTradeModel fields and reports type 1, so it is drawn as a trade row.
     */
    class TradeRecordItem() : FundPortfolioTradeModel(), MultiItemEntity {
        override fun getItemType(): Int {
            return 1
        }
    }

    override fun initData() {

    }

    fun loadRecords(observer: RequestObserver<ApiResult>, loadMore: Boolean) {
        // 基金组合交易记录
        val req: HttpRequest<Any> = HttpRequest()
        req.setUrl("/Fund/FundPortfolio/QueryTradeRecordsPage")
        val json = JSONObject()
        json["fundPFID"] = packId
        // Fixed page size of 20; the check after parsing compares against this same value.
        json["pageSize"] = 20
        if (shareId != null) json["shareUid"] = shareId
        if (viewState != null) json["viewState"] = viewState
        if (loadMore) {
            // Only load-more requests send direction; a first-page request instead resets the
            // load-more footer before the call.
            json["direction"] = 2
        } else {
            adapter.loadMoreComplete()
        }
        req.setBody(json.toJSONString())
        sendRequest(req, AppContextHolder.getRequestTag())
            .flatMap {
                return@flatMap Util.parseWebResponse(
                    it,
                    AdjustHistoryRecordListResponse::class.java
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map { res ->
                val result = ApiResult(LoadState.HAS_MORE)

                // Saved before the rows are built so the next request, including a load-more,
                // sends this value back.
                viewState = res.result.viewState

                if (!loadMore) {
                    // Clearing happens only once a response arrives, so on a failed first load the
                    // old rows stay in place.
                    adapter.data.clear()
                }

                if (res.detail.list.isNotEmpty()) {
                    res.detail.list.forEach {
                        // For example, two dated entries with 3 and 1 trades add 2 header rows,
                        // with 4 trades held inside them until expanded.
                        val item = DateSection(it.tradeTime)
                        it.portfolioTradeInfos.forEach { info ->
                            val trade = TradeRecordItem()
                            // fundInfo carries the same code and name as the flat fields set
                            // below.
                            trade.fundInfo = FundItemSimple().apply { fundCode = info.fundCode; fundAbbr = info.fundName }
                            trade.fundName = info.fundName
                            trade.fundCode = info.fundCode
                            trade.position = info.position
                            trade.changePosition = info.changePosition
                            trade.remark = info.remark

                            item.addSubItem(trade)
                        }
                        adapter.data.add(item)
                    }
                }
                // a page shorter than the page size means there is nothing more to load
                if (Util.lengthEx(res.detail.list) < 20) {
                    // The count is of date groups, not trades. For example, 7 groups end paging,
                    // while exactly 20 keep the footer active even if no further page exists.
                    result.state = LoadState.NO_MORE
                    adapter.loadMoreEnd()
                    // Also turns off load-more when the loaded rows do not fill the list's visible
                    // height.
                    adapter.disableLoadMoreIfNotFullPage()
                } else {
                    result.state = LoadState.HAS_MORE
                    adapter.loadMoreComplete()
                    adapter.disableLoadMoreIfNotFullPage()
                }
                result
            }
            .subscribe(observer)
    }
}
