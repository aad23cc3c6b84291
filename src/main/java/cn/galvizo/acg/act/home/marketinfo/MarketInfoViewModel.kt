/*
 * Loads the market info section of the home page, where six requests run in parallel and
 * loadHomeData combines them into the observable fields and lists the layout binds to. Each fetch
 * method parses its response on the io scheduler and turns any error into an empty response, so
 * the combined zip still emits; the result comes back on the main thread. Goods from the FengKou
 * rows and from the power theme are collected into goodsList, and loadGoodsInfo later refreshes
 * their quotes and redraws the FengKou adapter. Ads come from AdManager and replace adList only
 * when they differ.
 */
package cn.galvizo.acg.act.home.marketinfo

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import cn.galvizo.acg.act.home.HomepageFengKouAdapter
import cn.galvizo.acg.data.config.DynamicConfig
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouFullviewResponse
import cn.galvizo.acg.data.protocol.webapi.godeye.FengkouStrongBKResponse
import cn.galvizo.acg.data.protocol.webapi.home.FengKouDto
import cn.galvizo.acg.data.protocol.webapi.home.FengKouDtoReponse
import cn.galvizo.acg.data.protocol.webapi.home.InformationDto
import cn.galvizo.acg.data.protocol.webapi.home.InformationDtoReponse
import cn.galvizo.acg.data.protocol.webapi.home.MarketAnalyzeDto
import cn.galvizo.acg.data.protocol.webapi.home.MarketAnalyzeDtoReponse
import cn.galvizo.acg.data.protocol.webapi.home.SubjectDto
import cn.galvizo.acg.data.protocol.webapi.home.SubjectDtoReponse
import cn.galvizo.acg.helper.access.AccessManager
import cn.galvizo.acg.helper.ad.AdManager
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.ColorUtils
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.acg.util.GoodsUtil
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.ApiResult
import cn.galvizo.sky.libs.http.HttpRequest
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

class MarketInfoViewModel : BaseViewModel() {
    companion object {
        /**
         * Chooses the position text by permission: with "dspd" it returns cwStr, and without it
         * returns cwJztzStr. A null dto gives an empty string.
         */
        @JvmStatic
        fun getCwText(dto: MarketAnalyzeDto?): String? {
            if (dto == null) {
                return ""
            }
            return if (AccessManager.getInstance().hasPermission("dspd"))
                dto.cwStr
            else
                dto.cwJztzStr
        }

        /**
         * Uses the same permission switch as getCwText. It joins two trimmed fields with a
         * full-width space: dxcl and zqcl with the permission, jztzTip1 and jztzTip2 without it. A
         * null dto gives an empty string.
         */
        @JvmStatic
        fun getCwDetail(dto: MarketAnalyzeDto?): String? {
            if (dto == null) {
                return ""
            }
            return if (AccessManager.getInstance().hasPermission("dspd"))
                DataUtils.trimEx(dto.dxcl) + "　" + DataUtils.trimEx(dto.zqcl)
            else
                DataUtils.trimEx(dto.jztzTip1) + "　" + DataUtils.trimEx(dto.jztzTip2)
        }
    }

    /**
     * Both flags are read when fetchPowerTheme and fetchHotSpot are called. While a flag is false,
     * its fetch emits an empty ApiResult without sending a request, so set the flags before
     * loadHomeData.
     */
    var powerThemeEnabled = false
    var hotSpotEnabled = false

    /**
     * Filled by updateGoodsPriceText with the name, a hex colour and the formatted change. The
     * result holds HTML markup (&nbsp; and a font tag).
     */
    private val goodsFormat = "%s&nbsp;<font color=\"%s\">%s</font>"
    /**
     * Filled by fetchHotSpot with the block name, the theme highlight colour in hex and the count.
     */
    private val rankFormat = "%s上榜<font color=\"%s\">%s</font>次"

    /**
     * These quote fields are requested on every GoodsUtil.updateGoodsInfo call here.
     * updateGoodsPriceText reads the same two ids, so the two places must stay in step.
     */
    private val quoteFields = intArrayOf(
        84,
        85
    )

    /**
     *一级列表请求
     */
    val firstInformation = ObservableField<InformationDto>()

    /**
     *二级列表请求
     */
    val secondInformation = ObservableField<InformationDto>()

    /**
     *大盘分析请求
     */
    val marketAnalyze = ObservableField<MarketAnalyzeDto>(MarketAnalyzeDto())

    /**
     * 需要刷新行情的所有Goods
     */
    val goodsList = ArrayList<Goods?>()

    /**
     *热点题材请求
     */
    val subjects = ObservableArrayList<SubjectDto>()

    /**
     *风向标
     */
    val fengKouList = ObservableArrayList<FengKouDto>()
    /**
     * Shares the fengKouList instance, so loadHomeData clearing and refilling that list changes
     * what this adapter shows.
     */
    val fengKouAdapter = HomepageFengKouAdapter(fengKouList)

    /**
     * Stays "--" until a power theme goods arrives, after which updateGoodsPriceText overwrites
     * it.
     */
    val goodsPriceText = ObservableField(
        "--"
    )

    /**
     * Stays "--" until fetchHotSpot yields a non-empty rank text.
     */
    val rankText = ObservableField(
        "--"
    )

    /**
     *获取广告
     */
    val adList = ObservableArrayList<AdvertisementsInfo>()
    /**
     * Holds the adList instance itself; refreshAdList mutates that list and then notifies this
     * adapter explicitly.
     */
    val adAdapter = MarketInfoAdAdapter(adList)

    val funcButtons = ObservableArrayList<DynamicConfig.FuncBtnData>()

    /**
     * Holds the power theme goods from the last loadHomeData call that returned one. The same
     * goods is also put into goodsList, so quote refreshes reach it.
     */
    var currentGoods: Goods? = null

    override fun initData() {

    }

    /**
     * type selects which scroll information list is fetched: loadHomeData puts type 0 into
     * secondInformation and type 1 into firstInformation. A failure becomes an empty
     * InformationDtoReponse.
     */
    private fun fetchScrollInformation(type: Int): Observable<InformationDtoReponse> {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/Index/ScrollInformation")
        request.setJsonBody(jsonObject.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, InformationDtoReponse::class.java)
        }.onErrorReturn {
            InformationDtoReponse()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends an empty JSON body and follows the same parse, fallback and main-thread steps as the
     * other fetches.
     */
    private fun fetchSubjectList(): Observable<SubjectDtoReponse> {
        val jsonObject = JSONObject()
        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/Index/SubjectList")
        request.setJsonBody(jsonObject.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, SubjectDtoReponse::class.java)
        }.onErrorReturn {
            SubjectDtoReponse()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests the FengKou list for the server's current day from DateUtils.getServerDayFixed. It
     * wraps each row's block and stock into Goods and requests their quotes before emitting.
     */
    private fun fetchFengKou(): Observable<FengKouDtoReponse> {
        val jsonObject = JSONObject()
        jsonObject.put("date", DateUtils.getServerDayFixed(DateUtils.BEIJI_TIMEZONE))

        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/Index/FengKou")
        request.setJsonBody(jsonObject.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, FengKouDtoReponse::class.java)
        }.flatMap {
            // Only rows whose block or stock is present get a Goods built for that side; the other
            // field is left as it was parsed.
            if (Util.isNotEmpty(it!!.detail)) {
                for (i in it.detail.indices) {
                    if (it.detail[i].block != null) {
                        it.detail[i].blockGoods = Goods(
                            it.detail[i].block.id,
                            it.detail[i].block.name,
                            it.detail[i].block.code,
                            it.detail[i].block.exchange,
                            it.detail[i].block.category
                        )
                    }
                    if (it.detail[i].stock != null) {
                        it.detail[i].stockGoods = Goods(
                            it.detail[i].stock.id,
                            it.detail[i].stock.name,
                            it.detail[i].stock.code,
                            it.detail[i].stock.exchange,
                            it.detail[i].stock.category
                        )
                    }
                }
            }
            // The response is emitted only after updateFengKouGoods' quote request. An error there
            // also falls back to an empty response below.
            updateFengKouGoods(it!!)
        }.onErrorReturn {
            FengKouDtoReponse()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks for a single item (pageSize 1). The rank text comes from the first block of the first
     * detail entry.
     */
    private fun fetchHotSpot(): Observable<ApiResult> {
        if (!hotSpotEnabled) {
            return Observable.just(ApiResult())
        }
        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/FengKou/HotSpotView")
        val body = JSONObject()
        body.put("pageSize", 1)
        request.setJsonBody(body.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, FengkouFullviewResponse::class.java)
        }.flatMap {
            val res = ApiResult()
            // If detail, its block list, the first block or its bk is missing, res.value stays
            // null and loadHomeData leaves rankText unchanged.
            if (Util.isNotEmpty(it.detail) && Util.isNotEmpty(it.detail[0].blockInfoList)) {
                it.detail[0].blockInfoList[0]?.let { item_ ->
                    item_.bk?.let { bk ->
                        val text = String.format(
                            rankFormat,
                            bk.name,
                            ColorUtils.getRGBHexStringColor(ThemeUtil.getTheme().highlightColor),
                            item_.count
                        )
                        res.value = text
                    }
                }
            }
            Observable.just(res)
        }.onErrorReturn {
            ApiResult()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks for one entry and turns the first list item's bk into a Goods through createGoods. With
     * no list or no bk, the ApiResult value stays null.
     */
    private fun fetchPowerTheme(): Observable<ApiResult> {
        if (!powerThemeEnabled) {
            return Observable.just(ApiResult())
        }
        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/FengKou/PowerThemeList")
        val body = JSONObject()
        body.put("pageSize", 1)
        request.setJsonBody(body.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, FengkouStrongBKResponse::class.java)
        }.flatMap {
            val res = ApiResult()
            if (it.detail != null && Util.isNotEmpty(it.detail.list)) {
                it.detail.list[0].bk?.let { bk ->
                    res.value = bk.createGoods()
                }
            }
            // Emits res only after quoteFields are requested for that goods, which loadHomeData
            // then formats through updateGoodsPriceText.
            updatePowerThemeGoods(res)
        }.onErrorReturn {
            ApiResult()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Zips the two results into one value for loadHomeData. Each side already falls back to an
     * empty ApiResult, so the zip emits even when one request fails.
     */
    private fun fetchPowerThemeAndHotSpot(): Observable<PowerThemeResult> {
        return Observable.zip(
            fetchPowerTheme(), fetchHotSpot()
        ) { r1, r2 ->
            val result = PowerThemeResult()
            // A null value stays null. A non-null value is a Goods on this side and a String on
            // the other, as set by fetchPowerTheme and fetchHotSpot.
            result.goods = r1.value?.let { it as Goods }
            result.text = r2.value?.let { it as String }
            result
        }
    }

    /**
     * Carries the power theme goods and the hot spot rank text through the zip; either may be
     * null.
     */
    private class PowerThemeResult {
        var goods: Goods? = null
        var text: String? = null
    }

    /**
     * Sends an empty JSON body. On failure it returns an empty MarketAnalyzeDtoReponse, whose
     * detail loadHomeData then skips.
     */
    private fun fetchMarketAnalyze(): Observable<MarketAnalyzeDtoReponse> {
        val jsonObject = JSONObject()
        val request = HttpRequest<Any>()
        request.setProtocolId("SmartInvestment/Index/MarketAnalyze")
        request.setJsonBody(jsonObject.toJSONString())
        request.setContentType("application/json")

        return requestWithTagThird(request, AppContextHolder.getRequestTag()).observeOn(Schedulers.io()).flatMap {
            Util.parseWebResponse(it, MarketAnalyzeDtoReponse::class.java)
        }.onErrorReturn {
            MarketAnalyzeDtoReponse()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Zips all six fetches, and the zip emits once every one of them has emitted; because each
     * fetch falls back on error, a call yields one combined update. A field or list changes only
     * when its response has data, so a failed or empty request keeps the previous value on screen.
     * observer must be non-null and receives an empty ApiResult after the state is set.
     */
    fun loadHomeData(observer: Observer<ApiResult>?) {
        val observable = Observable.zip(
            fetchScrollInformation(0),
            fetchScrollInformation(1),
            fetchMarketAnalyze(),

            fetchSubjectList(),

            fetchFengKou(),

            fetchPowerThemeAndHotSpot(),

            Function6<InformationDtoReponse, InformationDtoReponse, MarketAnalyzeDtoReponse, SubjectDtoReponse, FengKouDtoReponse, PowerThemeResult, ApiResult> { reponse, reponse1, reponse2, reponse3, reponse4, b ->
                goodsList.clear()
                // Only the first detail entry of each scroll information response is used: type 0
                // fills secondInformation and type 1 fills firstInformation.
                if (reponse != null && Util.isNotEmpty(reponse.detail)) {
                    secondInformation.set(reponse.detail[0])
                }

                if (reponse1 != null && Util.isNotEmpty(reponse1.detail)) {
                    firstInformation.set(reponse1.detail[0])
                }

                if (reponse2 != null && Util.isNotEmpty(reponse2.detail)) {
                    marketAnalyze.set(reponse2.detail)
                }

                if (reponse3 != null && Util.isNotEmpty(reponse3.detail)) {
                    subjects.clear()
                    subjects.addAll(reponse3.detail)
                }

                // Adds the block goods and then the stock goods of every row without a null check.
                // goodsList therefore holds two entries per row, and loadGoodsInfo drops nulls
                // only when refresh is true.
                if (reponse4 != null && Util.isNotEmpty(reponse4.detail)) {
                    fengKouList.clear()
                    fengKouList.addAll(reponse4.detail)

                    fengKouList.forEach {
                        goodsList.add(it.blockGoods)
                        goodsList.add(it.stockGoods)
                    }
                }

                // The power theme goods is appended last and its price line is rebuilt at once.
                // With no goods, currentGoods and goodsPriceText keep their old values, but that
                // goods is no longer in goodsList after the clear above.
                if (b != null) {
                    if (b.goods != null) {
                        currentGoods = b.goods
                        goodsList.add(currentGoods)
                        updateGoodsPriceText()
                    }
                    if (Util.isNotEmpty(b.text)) {
                        rankText.set(b.text)
                    }
                }

                ApiResult()
            }).observeOn(AndroidSchedulers.mainThread())

        observable.subscribe(observer!!)
    }

    /**
     * Collects every row's block and stock goods and requests quoteFields for them, with the
     * current time as tag, passing the response along. With no goods, the response is emitted as
     * it is.
     */
    private fun updateFengKouGoods(reponse: FengKouDtoReponse): Observable<FengKouDtoReponse> {
        val goodsList = ArrayList<Goods>()

        if (Util.isNotEmpty(reponse.detail)) {
            reponse.detail.forEach {
                goodsList.add(it.blockGoods)
                goodsList.add(it.stockGoods)
            }
        }

        return if (Util.isEmpty(goodsList)) {
            Observable.just(reponse)
        } else {
            GoodsUtil.updateGoodsInfo(
                this,
                goodsList,
                quoteFields,
                "" + System.currentTimeMillis(),
                reponse
            ).observeOn(
                Schedulers.io()
            )
        }
    }

    /**
     * Refreshes quoteFields for the single power theme goods, then re-emits t1 unchanged through
     * flatMap, so callers get the ApiResult and not the update's own output. An empty value skips
     * the request.
     */
    private fun updatePowerThemeGoods(t1: ApiResult): Observable<ApiResult> {
        val goodsList = ArrayList<Goods>()

        if (Util.isNotEmpty(t1.value)) {
            goodsList.add(t1.value as Goods)
        }

        return if (Util.isEmpty(goodsList)) {
            Observable.just(t1)
        } else {
            GoodsUtil.updateGoodsInfo(
                this,
                goodsList,
                quoteFields,
                "" + System.currentTimeMillis()
            ).observeOn(
                Schedulers.io()
            ).flatMap {
                Observable.just(t1)
            }
        }
    }

    /**
     * 刷新广告位数据
     */
    fun refreshAdList() {
        // Reads the ads for slot "sypmgg" from AdManager. An empty result clears adList and
        // notifies the adapter only if something was showing.
        val list = AdManager.getAds("sypmgg")
        if (Util.isEmpty(list)) {
            if (adList.size > 0) {
                adList.clear()
                adAdapter.notifyDataSetChanged()
            }
            return
        }

        // A size change forces replacement. For equal sizes, each pair at the same index is
        // compared by id, imageUrl and linkUrl; for example, two shown and two new ads where the
        // second has a new imageUrl give needUpdate true, and the list is replaced.
        var needUpdate: Boolean = adList.size != list.size
        if (!needUpdate) {
            adList.forEachIndexed { index, advertisementsInfo ->
                val newData: AdvertisementsInfo = list[index]
                if (!(newData.id == advertisementsInfo.id &&
                        newData.imageUrl == advertisementsInfo.imageUrl &&
                        newData.linkUrl == advertisementsInfo.linkUrl)
                ) {
                    needUpdate = true
                    // This ends only the lambda for the current element; the loop keeps comparing,
                    // which cannot set needUpdate back to false.
                    return@forEachIndexed
                }
            }
        }

        // Replacing and notifying only on a change avoids redrawing the ad row when the data is
        // identical.
        if (needUpdate) {
            adList.clear()
            adList.addAll(list)
            adAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the power theme line from currentGoods: its name, a colour from
     * ColorUtils.getColorByZD for field 84, and field 85 formatted by DataUtils.formatZDF. It does
     * nothing while currentGoods is null.
     */
    fun updateGoodsPriceText() {
        if (currentGoods != null) {
            val goodsText: String = String.format(
                goodsFormat,
                currentGoods!!.getName(), ColorUtils.getRGBHexStringColor(
                    ColorUtils.getColorByZD(
                        ThemeUtil.getTheme(),
                        currentGoods,
                        84
                    )
                ),
                DataUtils.formatZDF(currentGoods, 85)
            )
            goodsPriceText.set(goodsText)
        }
    }

    /**
     * Refreshes quotes for the goods that loadHomeData collected. With an empty goodsList it
     * returns without subscribing, so observer gets no callback at all.
     */
    fun loadGoodsInfo(observer: Observer<List<Goods>>, refresh: Boolean) {
        if (Util.isEmpty(goodsList)) {
            return
        }
        val subGoodsList = ArrayList<Goods?>()
        // On refresh, null entries and goods for which DataUtils.isHK is true are left out;
        // otherwise the whole list is sent, nulls included.
        if (refresh) {
            for (goods in goodsList) {
                if (goods != null && !DataUtils.isHK(goods.getGoodsId())) {
                    subGoodsList.add(goods)
                }
            }
        } else {
            subGoodsList.addAll(goodsList)
        }
        GoodsUtil.updateGoodsInfo(
            this,
            subGoodsList,
            quoteFields,
            AppContextHolder.getRequestTag()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The FengKou rows share their Goods objects with goodsList, so the adapter is
                // redrawn on the main thread after each update.
                fengKouAdapter.notifyDataSetChanged()
            }.subscribe(observer)
    }
}
