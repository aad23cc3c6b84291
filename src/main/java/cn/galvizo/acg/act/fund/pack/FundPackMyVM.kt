/*
 * Loads the signed-in user's fund portfolio list from the web API and shows it in a two-type list.
 * loadData sends the request and parses the reply into FundpackMyListResponse. It then switches to
 * the main thread, where mapResponse turns each entry into a PackItem and replaces items.
 * refreshAdapterData rebuilds the adapter rows from items, adding one footer row of type 1 after
 * them, and the adapter is then told to redraw. The caller's observer receives the ApiResult built
 * by mapResponse.
 */
package cn.galvizo.acg.act.fund.pack

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import cn.galvizo.acg.data.protocol.webapi.fundpack.FundpackMyListResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundPackMineBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.http.HttpRequest
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.acg.helper.rx.RequestObserver

class FundPackMyVM : BaseViewModel() {

    private val loading = ObservableBoolean(true)

    /**
     * The adapter owns its own list, separate from items; items holds only portfolio rows, while
     * the adapter list also holds the footer.
     */
    private val adapter: PageAdapter = PageAdapter(ArrayList())

    private val items = mutableListOf<PackItem>()

    /**
     * Rebuilds the rows from items. With 3 portfolios the adapter ends up with 4 rows, the last of
     * type 1; with none it stays empty, so the footer is hidden too. It does not notify the
     * adapter, so callers must call notifyDataSetChanged afterwards, as mapResponse does.
     */
    fun refreshAdapterData() {
        adapter.data.clear()
        if (Util.isNotEmpty(items)) {
            adapter.data.addAll(items)
            //添加添加按钮
            adapter.data.add(PackItem().apply {
                setItemType(1)
            })
        }
    }

    class PageAdapter(list: MutableList<PackItem>) :
        BaseDatabindingMultiItemQuickAdapter<PackItem, BaseViewHolder>(list) {

        private val items = list

        /**
         * Row layouts are chosen by PackItem.itemType: 0 is the portfolio card and 1 is the footer
         * with the add and create controls.
         */
        init {
            addItemType(0, R.layout.item_fund_pack_mine)
            addItemType(1, R.layout.footer_stock_pool)
        }

        override fun convert(helper: BaseViewHolder, item: PackItem) {

            when (item.itemType) {
                0 -> {
                    // The ?. calls skip binding when the view carries none. executePendingBindings
                    // applies the values now rather than on the next frame, so a recycled view
                    // never shows the previous item.
                    var binding = DataBindingUtil.getBinding<ItemFundPackMineBinding>(helper.itemView)
                    binding?.item = item
                    binding?.executePendingBindings()
                }

                1 -> {
                    // Taps on these two views go to the adapter's child-click listener, so whoever
                    // attaches that listener decides what add and create do.
                    helper.addOnClickListener(R.id.iv_add)
                    helper.addOnClickListener(R.id.btn_to_create)
                }
            }

        }

    }


    /**
     * Serves both row types: portfolio rows carry values copied from one response entry, while the
     * footer is a bare instance whose only change is itemType 1.
     */
    class PackItem : MultiItemEntity {

        private var itemType = 0

        private var tags: List<String>? = null
        private var selected: Boolean = false


        private var code: String = ""
        private var name: String = ""
        private var position: Double? = 0.0

        //持有天数
        private var days: Int = 0

        //市值
        private var marketCap: Double? = 0.0

        //资产组合id
        private var fundPFID: String = ""

        private var yieldDay1:Double? = 0.0




        override fun getItemType(): Int {
            return itemType
        }

        fun setItemType(itemType: Int) {
            this.itemType = itemType
        }

        fun setTags(tags: List<String>?) {
            this.tags = tags
        }

        fun isSelected(): Boolean {
            return selected
        }


        fun setPosition(position: Double?) {
            this.position = position
        }

        fun setYieldDay1(yieldDay1: Double?) {
            this.yieldDay1 = yieldDay1
        }


        fun getPosition(): Double? {
            return position
        }


        fun getYieldDay1(): Double? {
            return yieldDay1
        }


        fun setName(name: String) {
            this.name = name
        }


        fun setDays(days: Int) {
            this.days = days
        }


        fun setMarketCap(marketCap: Double?) {
            this.marketCap = marketCap
        }


        fun setFundPFID(fundPFID: String) {
            this.fundPFID = fundPFID
        }


        private var creationProfitRate: Double? = 0.0

        fun setCreationProfitRate(creationProfitRate: Double?) {
            this.creationProfitRate = creationProfitRate
        }

        fun getCreationProfitRate(): Double? = creationProfitRate


        fun setRemark(remark: String) {

        }


        fun getCode(): String {
            return code
        }


        fun getName(): String {
            return name
        }


        fun getDays(): Int {
            return days
        }


        fun getMarketCap(): Double? {
            return marketCap
        }


        fun getFundPFID(): String {
            return fundPFID
        }


    }

    fun getAdapter() = adapter

    fun getItems() = items

    fun getLoading() = loading

    /**
     * 查询我的基金组合列表
     */
    fun loadData(observer: RequestObserver<ApiResult>) {
        // Parsing happens before observeOn, but mapResponse runs on the main thread because it
        // changes the adapter data and calls notifyDataSetChanged.
        val request = HttpRequest<FundpackMyListResponse>()
        request.setUrl("/Fund/FundPortfolio/QueryList")
        request.setBody("")

        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap {
                    // 解析响应
                    parseResponse(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mapResponse(this,it)
                }
                .subscribe(observer)
    }

    companion object {

        private fun parseResponse(request: HttpRequest<*>): ObservableSource<FundpackMyListResponse> {
            return Util.parseWebResponse(request, FundpackMyListResponse::class.java)
        }

        /**
         * Tags are split on ';', so "a;b" becomes [a, b], and null tags stay null. Items is
         * cleared before the new rows are added, so repeated loads never duplicate rows. The
         * result is ApiResult(0) whenever mapping completes.
         */
        private fun mapResponse(vm:FundPackMyVM,response: FundpackMyListResponse): ApiResult {
            val result = ApiResult(0)

            var tmp = mutableListOf<PackItem>()
            response.detail.let { it ->
                for (model in it) {
                    tmp.add(PackItem().apply {
                        setTags(model.tags?.split(";")?.toMutableList())
                        setName(model.name)
                        setFundPFID(model.fundPFID)
                        setCreationProfitRate(model.creationProfitRate)
                        setYieldDay1(model.yieldDay1)
                        setMarketCap(model.marketCap)
                        setDays(model.days)
                        setRemark(model.remark)
                        setPosition(model.position)
                    })

                }
            }

            vm.getItems().clear()
            if (Util.isNotEmpty(tmp)) {
                vm.getItems().addAll(tmp)
            }

            vm.refreshAdapterData()
            vm.getAdapter().notifyDataSetChanged()

            return result
        }

    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()

    }

}
