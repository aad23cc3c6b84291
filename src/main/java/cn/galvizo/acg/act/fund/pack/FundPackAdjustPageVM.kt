/*
 * Backs the screen for adjusting a fund pack's target proportions. loadTradeFunds fetches the
 * pack's funds into items, and regroupItems turns items into the adapter's rows: one header per
 * asset type, followed by that type's funds, with header sums and totalProportion recomputed.
 * After that, increasePercent, decreasePercent and the adapter's focus listener each change one
 * fund's proportion, then add the same delta to totalProportion and to the nearest header above
 * the row. totalProportion is one ObservableFloat shared by the view model and the adapter, so
 * both check against the same total of 1. saveTrade posts every fund's target and current position
 * for packId.
 */
package cn.galvizo.acg.act.fund.pack

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import cn.galvizo.acg.data.protocol.webapi.IntResponse
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple
import cn.galvizo.acg.data.protocol.webapi.fundpack.FundpackAdjustListResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackAdjustContentBinding
import cn.galvizo.emstock.databinding.ItemFundPackAdjustHeaderBinding
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import cn.galvizo.sky.libs.log.Logger
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.acg.helper.rx.RequestObserver
import app.dialog.DialogHelper

class FundPackAdjustPageVM : BaseViewModel {

    val enabled = ObservableBoolean(true)
    /** True while the first load of the pack's funds runs; the empty view shows it. */
    val loading = ObservableBoolean(false)

    var packId = ""
    var packName = ""

    /**
     * Sum of all target proportions as a fraction of 1; increasePercent and the focus listener
     * refuse changes that would lift it above 1.
     */
    val totalProportion = ObservableFloat(0f)
    val items = ObservableArrayList<FundPackItem>()
    /**
     * Starts empty and regroupItems fills it; it gets this same totalProportion instance, so
     * values typed into rows are checked against, and added to, the view model's total.
     */
    val adapter = PageAdapter(arrayListOf(), totalProportion)

    constructor()
    constructor(bundle: Bundle?): super(bundle)

    /**
     * Runs after the superclass constructor in either constructor; a null bundle or missing keys
     * leave packId and packName empty, and the requests below still send that empty packId as
     * fundPFID.
     */
    init {
        val b = getBundle()
        if (b != null) {
            packId = b.getString(FundPackAdjustAct.KEY_PACK_ID, "")
            packName = b.getString(FundPackAdjustAct.KEY_PACK_NAME, "")
        }
    }

    override fun initData() {}

    /**
     * One list row: content rows carry a fund, its current position and its target proportion,
     * while header rows carry only assetsType and groupProportion, the sum of their group's
     * proportions as a fraction of 1.
     */
    class FundPackItem : MultiItemEntity {

        /**
         * Current position as a fraction, truncated to four decimals in buildAdjustList and sent
         * back unchanged as the current position in saveTrade.
         */
        var position = 0f
        var assetsType = 0
        var fundInfo: FundItemSimple? = null
        private var type = TYPE_CONTENT
        val groupProportion = ObservableFloat(0f)
        val proportion = ObservableFloat(0f)

        override fun getItemType(): Int {
            return type
        }

        fun setItemType(itemType: Int) {
            type = itemType
        }

        /**
         * Maps asset type codes 1 to 5 to display labels; any other code, including the default 0,
         * gets the generic other-assets label.
         */
        fun getAssetsTypeName(): String {
            return when(assetsType) {
                1 -> "偏股资产"
                2 -> "偏债资产"
                3 -> "QDII资产"
                4 -> "货币类资产"
                5 -> "黄金资产"
                else -> "其他资产"
            }
        }

        companion object {
            const val TYPE_HEADER = 0
            const val TYPE_CONTENT = 1
        }
    }

    /**
     * 递增比例（1%）
     */
    fun increasePercent(position: Int): Boolean {
        // The step is 1% unless less room remains: with totalProportion 0.995 the step is 0.005,
        // and at 1 or above it returns false without changing anything.
        val max = 0.01f.coerceAtMost(1 - totalProportion.get())
        if (max <= 0) {
            return false
        }

        val item = adapter.getItem(position)
        if (item != null) {
            item.proportion.set(item.proportion.get() + max)
            adapter.notifyItemChanged(position)
            totalProportion.set(totalProportion.get() + max)

            // Walks back from the row before position to the first header found, which
            // regroupItems placed at the start of this row's group, and adds the same step to it;
            // at position 0 nothing is walked.
            var idx = position - 1
            var done = idx < 0
            while(!done) {
                val data = adapter.data[idx--]
                if (data.getItemType() == FundPackItem.TYPE_HEADER) {
                    data.groupProportion.set(data.groupProportion.get() + max)
                    done = true
                }

                if (idx < 0) {
                    done = true
                }
            }
        }

        return true
    }

    /**
     * 递减比例（1%）
     */
    fun decreasePercent(position: Int): Boolean {
        val item = adapter.getItem(position)
        if (item != null) {
            // The step is 1% unless the fund holds less: at 0.004 the step is 0.004 and the fund
            // ends at 0, and at 0 it returns false, so this path never takes a proportion below
            // zero.
            val max = 0.01f.coerceAtMost(item.proportion.get())
            if (max <= 0) {
                return false
            }

            item.proportion.set(item.proportion.get() - max)
            adapter.notifyItemChanged(position)
            totalProportion.set(totalProportion.get() - max)

            // Same backward walk as in increasePercent, subtracting the step from the group
            // header.
            var idx = position - 1
            var done = idx < 0
            while(!done) {
                val data = adapter.data[idx--]
                if (data.getItemType() == FundPackItem.TYPE_HEADER) {
                    data.groupProportion.set(data.groupProportion.get() - max)
                    done = true
                }

                if (idx < 0) {
                    done = true
                }
            }
        }
        return true
    }

    /**
     * Rebuilds the adapter rows from items; it must run after items changes, since adapter.data is
     * a separate list that is not otherwise updated from items.
     */
    fun regroupItems() {
        val data = ArrayList<FundPackItem>()
        // LinkedHashMap keeps asset types in first-seen order: items typed [2, 1, 2] give header
        // 2, the first and third funds, header 1, then the second fund.
        val groups = LinkedHashMap<Int, MutableList<FundPackItem>>()
        for (i in items) {
            groups.getOrPut(i.assetsType, { arrayListOf() }).add(i)
        }
        for (key in groups.keys) {
            val group = FundPackItem()
            group.setItemType(FundPackItem.TYPE_HEADER)
            group.assetsType = key
            data.add(group)

            // This local items is the group's list and shadows the items field inside the loop.
            val items = groups[key]
            items?.let {
                data.addAll(items)

                // Sums in a Double and stores a Float; the total below is summed from items the
                // same way, so it matches the sum of the headers up to rounding.
                var p = 0.0
                for (item in it) {
                    p += item.proportion.get()
                }
                group.groupProportion.set(p.toFloat())
            }
        }

        var total = 0.0
        for(i in items) {
            total += i.proportion.get()
        }

        totalProportion.set(total.toFloat())

        // Replaces adapter.data in place and notifies the whole list, because row positions and
        // headers all change.
        adapter.data.run {
            clear()
            addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 保存调仓
     */
    fun saveTrade(observer: RequestObserver<ApiResult>) {
        // Sends fundPFID and, per item, fundId (null when fundInfo is null), the target proportion
        // and the current position; the reply is parsed as a WebResponse and reduced on the main
        // thread to an ApiResult holding only its result code.
        sendRequest(HttpRequest<Any>()
            .apply {
                setUrl("/Fund/FundPortfolio/SaveTrade")
                val json = JSONObject()
                json["fundPFID"] = packId
                json["secuPositions"] = items.map {
                    JSONObject().also { item ->
                        item["fundId"] = it.fundInfo?.fundId
                        item["targetPosition"] = it.proportion.get()
                        item["currentPostion"] = it.position
                    }
                }

                setBody(json.toJSONString())
            }, AppContextHolder.getRequestTag()).flatMap {
            parseWebResponse(it)
        }.observeOn(AndroidSchedulers.mainThread()).map {
            toResult(it)
        }.subscribe(observer)
    }

    private fun toResult(it: WebResponse): ApiResult {
        return ApiResult(it.result.code)
    }

    private fun parseWebResponse(it: HttpRequest<*>): ObservableSource<WebResponse> {
        return Util.parseWebResponse(it, WebResponse::class.java)
    }

    /**
     * 获取基金资产类型
     */
    fun loadAssetsType(fundId: Long, observer: RequestObserver<ApiResult>) {
        // Posts the fundId and gives the observer, on the main thread, an ApiResult with code 0
        // and the IntResponse's detail; toIntResult sets code 0 without looking at any status in
        // the response.
        sendRequest(HttpRequest<Any>()
            .apply {
                setUrl("/Fund/FundPortfolio/GetFundAssetsType")
                val json = JSONObject()
                json["fundId"] = fundId
                setBody(json.toJSONString())
            }, AppContextHolder.getRequestTag()).flatMap {
            parseIntResponse(it)
        }.observeOn(AndroidSchedulers.mainThread()).map {
            toIntResult(it)
        }.subscribe(observer)
    }

    private fun parseIntResponse(it: HttpRequest<*>) =
        Util.parseWebResponse(it, IntResponse::class.java)

    private fun toIntResult(it: IntResponse) = ApiResult(0, it.detail)

    /**
     * 获取组合成员列表
     */
    fun loadTradeFunds(observer: RequestObserver<ApiResult>) {
        // Posts packId as fundPFID; buildAdjustList replaces items and the rows on the main thread
        // before the observer gets the result, so the observer can read items right away.
        sendRequest(HttpRequest<Any>()
            .apply {
                setUrl("/Fund/FundPortfolio/GetTradeFunds")
                val json = JSONObject()
                json["fundPFID"] = packId
                setBody(json.toJSONString())
            }, AppContextHolder.getRequestTag()).flatMap {
            parseAdjustListResponse(it)
        }.observeOn(AndroidSchedulers.mainThread()).map {
            buildAdjustList(it)
        }.subscribe(observer)
    }

    private fun parseAdjustListResponse(it: HttpRequest<*>) =
        Util.parseWebResponse(it, FundpackAdjustListResponse::class.java)

    /**
     * Returns code 0 in every case; failures only reach the observer through the stream before
     * this map.
     */
    private fun buildAdjustList(it: FundpackAdjustListResponse): ApiResult {
        val result = ApiResult(0)
        items.clear()
        items.addAll(it.detail.map { i ->
            FundPackItem().also { pi ->
                pi.fundInfo = i.fundInfo
                // Truncates to four decimals toward zero: 0.123456 becomes 1234.56, then 1234,
                // then 0.1234; targets are truncated the same way.
                pi.position = (i.position * 10000.0).toInt() / 10000f
                pi.proportion.set((i.targetPosition * 10000.0).toInt() / 10000f)
                pi.assetsType = i.assetsType
            }
        })
        // regroupItems makes the new items show in the list and resets every header sum and the
        // total.
        regroupItems()
        return result
    }

    fun distributeEvenly(): Boolean {
        if (items.size == 0) {
            return false
        }
        // Each fund gets 1/n truncated to four decimals, so 3 funds give 3333/10000 = 0.3333 each;
        // an empty list returns false before this division.
        val value = (10_000 * (1 / items.size.toDouble())).toInt() / 10_000f
        totalProportion.set(value * adapter.data.size)
        items.forEach {
            it.proportion.set(value)
        }
        return true
    }

    class PageAdapter(dataList: List<FundPackItem>, val totalProportion: ObservableFloat
    ) :
        BaseDatabindingMultiItemQuickAdapter<FundPackItem, BaseViewHolder>(dataList) {

        /**
         * Holds the field being edited only while it has focus, weakly so the adapter does not
         * keep the view alive; cleared on focus loss.
         */
        var editTextRef: WeakReference<EditText>? = null

        init {
            addItemType(FundPackItem.TYPE_HEADER, R.layout.item_fund_pack_adjust_header)
            addItemType(FundPackItem.TYPE_CONTENT, R.layout.item_fund_pack_adjust_content)
        }

        /**
         * Items of any other type bind nothing.
         */
        override fun convert(helper: BaseViewHolder, item: FundPackItem) {
            when (item.getItemType()) {
                FundPackItem.TYPE_HEADER -> {
                    onBindHeader(helper, item)
                }
                FundPackItem.TYPE_CONTENT -> {
                    onBindContent(helper, item)
                }
            }
        }

        private fun onBindContent(helper: BaseViewHolder, item: FundPackItem) {
            DataBindingUtil.getBinding<ItemFundPackAdjustContentBinding>(helper.itemView)
                ?.let {
                    // Registers the minus and plus icons as child click targets for the adapter's
                    // child click listener.
                    helper.addOnClickListener(R.id.iv_sub)
                    helper.addOnClickListener(R.id.iv_add)

                    // Captures the adapter position at bind time; the listener indexes data with
                    // it when focus changes, so a row must be rebound after data shifts for the
                    // index to stay right.
                    bindFocusListener(it.input, helper.adapterPosition)

                    it.pageState = item
                    it.executePendingBindings()
                }
        }

        private fun onBindHeader(helper: BaseViewHolder, item: FundPackItem) {
            DataBindingUtil.getBinding<ItemFundPackAdjustHeaderBinding>(helper.itemView)
                ?.let {
                    it.pageVM = item
                    it.executePendingBindings()
                }
        }

        private fun bindFocusListener(etTxt: EditText, i: Int) {
            etTxt.onFocusChangeListener = View.OnFocusChangeListener { view, z ->
                val vm = data[i]
                if (z) {
                    Logger.log("sky-pack-adjust", "0")
                    editTextRef = WeakReference(etTxt)
                } else {
                    Logger.log("sky-pack-adjust", "1")
                    val inputValue = etTxt.text.toString()
                    // Input is a percentage cut to two decimals of a percent: "12.345" gives
                    // 1234.5, then 1234, then 0.1234.
                    val newValue = (DataUtils.convertToFloat(inputValue) * 100).toInt() / 10_000f
                    Logger.log("sky-pack-adjust", "2", "newValue:", newValue)
                    // 判断总值
                    val pInc = newValue - vm.proportion.get()
                    if (pInc <= 1 - totalProportion.get()) {
                        Logger.log("sky-pack-adjust", "3")
                        vm.proportion.set(newValue)
                        totalProportion.set(totalProportion.get() + pInc)

                        // Same backward walk to the group header as in increasePercent, applying
                        // pInc.
                        var idx = i - 1
                        var done = idx < 0
                        while(!done) {
                            val data = data[idx--]
                            if (data.getItemType() == FundPackItem.TYPE_HEADER) {
                                data.groupProportion.set(data.groupProportion.get() + pInc)
                                done = true
                            }

                            if (idx < 0) {
                                done = true
                            }
                        }
                    } else {
                        Logger.log("sky-pack-adjust", "4")
                        DialogHelper.showToast("配比超出100%或无效值")
                    }
                    // Notifies in both branches, so bindings on proportion refresh even when the
                    // value was rejected and left unchanged.
                    vm.proportion.notifyChange()
                    editTextRef = null
                }
            }
        }
    }
}
