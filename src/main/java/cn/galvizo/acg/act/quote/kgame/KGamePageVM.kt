/*
 * Loads one candlestick quiz round from the server and prepares its chart data and indicator-bar
 * state for the UI. requestGame picks the new-game or replay endpoint. On the main thread,
 * handleGameDetail decrypts the game payload, fills questionData and passes the candles through
 * toColumnarAtoms. fillData then computes indicator lines into klineList, indLineMap and a fresh
 * currentData snapshot. calcIndicators later recomputes chosen entries of indNames against the
 * same klineList, and reset empties that shared state before another round loads.
 */
package cn.galvizo.acg.act.quote.kgame

import android.util.Base64
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.galvizo.acg.act.quote.ind.IndicatorData
import cn.galvizo.acg.act.quote.ind.IndicatorUtil
import cn.galvizo.acg.data.UserSetting
import cn.galvizo.acg.data.protocol.webapi.kgame.GameDetailModel
import cn.galvizo.acg.data.protocol.webapi.kgame.GetKGameDateResponse
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.GoodsUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemKgameIndbarIndBinding
import cn.galvizo.ind.Indicator
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import cn.galvizo.acg.helper.callback.DbHelperHolder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.acg.act.multistock.kline.KlineSnapshot
import cn.galvizo.acg.util.AesUtil
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * 单局游戏
 */
class KGamePageVM : BaseViewModel() {
    val loadingFlag = ObservableBoolean(true)

    val emptyVisible = ObservableBoolean(false)

    //当前k线及指标数据
    var currentData: KlineSnapshot? = null

    //k线数据
    val klineList = mutableListOf<ColumnarAtom>()

    //指标线数据
    val indLineMap = mutableMapOf<String, List<IndicatorData>>()

    //指标名称
    val indNames = mutableListOf<String>()

    /**
     * Selected position in the indicator bar; the same instance is handed to every row binding, so
     * changing it reaches all rows through data binding.
     */
    val indPos = ObservableInt(0)

    //游戏数据
    val questionData = KGameQuestionData()

    /**
     * Zeroed by reset; nothing else in this class changes it.
     */
    var curIndex = 0

    /**
     * Emptied by reset.
     */
    val selectedInds = mutableListOf<KGameItem>()

    //指标栏适配器
    val adapter: PageAdapter = PageAdapter(mutableListOf())

    /**
     * Seeds the bar from the saved user setting, one item per name, using its list position as the
     * item index.
     */
    init {
        //添加默认指标
        adapter.data.clear()
        adapter.data.addAll(UserSetting.getKGameIndList().mapIndexed { i, name ->
            KGameIndItem(i, name)
        })
    }

    /**
     * 指标栏条目
     */
    class KGameIndItem(val index: Int, val indName: String) : MultiItemEntity {
        /**
         * Type 0 is the only type, matching the single layout registered in PageAdapter.
         */
        override fun getItemType(): Int = 0
    }

    inner class PageAdapter(list: MutableList<KGameIndItem>) :
        BaseDatabindingMultiItemQuickAdapter<KGameIndItem, BaseViewHolder>(list) {

        private val items = list

        init {
            addItemType(0, R.layout.item_kgame_indbar_ind)
        }

        override fun convert(helper: BaseViewHolder, item: KGameIndItem) {
            when (item.getItemType()) {
                0 -> {
                    // A view not inflated through data binding has no binding, and that row is
                    // left unbound.
                    val binding: ItemKgameIndbarIndBinding? =
                        DataBindingUtil.getBinding(helper.itemView)
                    binding?.apply {
                        setItem(item)
                        setSelectedIndex(indPos)
                        executePendingBindings()
                    }
                }
            }
        }
    }


    /**
     * 将题目的k线原始数据转换为ColumnarAtom
     */
    private fun toColumnarAtoms(list: List<List<Long>>): List<ColumnarAtom> {
        // Each row must hold at least seven numbers. Indices 1, 2, 4 and 3, in that order, are
        // divided by 10000 into the first four constructor arguments, so 123456 becomes 12.3456f.
        // Indices 6 and 5 are passed unscaled, and index 0 becomes mTime. An empty list yields an
        // empty result.
        val lines = mutableListOf<ColumnarAtom>()
        if (Util.isNotEmpty(list)) {
            for (data in list) {
                val atom = ColumnarAtom(
                    data[1].toInt() / 1e4f, data[2].toInt() / 1e4f,
                    data[4].toInt() / 1e4f, data[3].toInt() / 1e4f,
                    data[6], data[5], 0
                )
                atom.mTime = data[0].toInt()
                lines.add(atom)
            }
        }
        return lines
    }

    /**
     * Appends this round's candles to klineList, so earlier rounds must have been removed by
     * reset. The candles and lines are added to the snapshot passed in, not swapped in.
     */
    private fun fillData(klineData: KlineSnapshot, model: GameDetailModel) {
        val result = KlineSnapshot()
        val candles = model.stockCandle
        val atoms = toColumnarAtoms(candles)
        result.candles = atoms
        klineList.addAll(atoms)
        //默认先计算ma线
        indLineMap["MA"] = Indicator.calcIndicator("MA", klineList).mIndLineData
        // Copying into a set drops duplicate names, so each indicator is computed once.
        val indNames = hashSetOf<String>()
        indNames.addAll(this.indNames)
        for (name in indNames) {
            if (Util.isNotEmpty(name)) {
                if (IndicatorUtil.isCompositeInd(name)) {
                    //todo 未实现复合指标计算
                } else {
                    if (IndicatorUtil.isModelInd(
                            name, questionData.stock.exchange, questionData.stock.category, 10000
                        )
                    ) {
                        //todo 模型指标处理
                    } else {
                        // VOL in any letter case is computed as 成交量 but stored under its own name.
                        // Composite and model indicators above get no entry in indLineMap.
                        val model = Indicator.calcIndicator(
                            if ("VOL".equals(name, true)) "成交量" else name,
                            klineList
                        )
                        val data = model.mIndLineData
                        indLineMap[name] = data
                    }
                }
            }
        }
        klineData.candles.addAll(klineList)
        klineData.indicatorLines.putAll(indLineMap)
    }

    //---------------------------------Rx---------------------------------

    /**
     * 解析游戏数据响应
     */
    private fun parseResponse(request: HttpRequest<*>): ObservableSource<GetKGameDateResponse> {
        return Util.parseWebResponse(request, GetKGameDateResponse::class.java)
    }

    /**
     * Returns null when the response has no detail. Otherwise retCode is 0 only when the decrypted
     * payload parsed and held at least one candle, and -1 in every other case. Results are written
     * straight into vm's questionData, klineList and currentData.
     */
    private fun handleGameDetail(vm: KGamePageVM, response: GetKGameDateResponse): ColumnListResponse? {
        val ret = ColumnListResponse(-1)
        val detail = response.detail ?: return null

        //记录游戏id
        vm.questionData.gameId = detail.gameId

        // playerId is copied only when present.
        detail.playerId?.toInt()?.apply {
            vm.questionData.playerId = this
        }

        //解密数据
        val iv = Base64.encodeToString(AesUtil.readSaveKey(), Base64.NO_WRAP)

        // The key from AesUtil is Base64-encoded and passed as the second decrypt argument. An
        // empty payload skips all parsing and leaves retCode at -1.
        if (Util.isNotEmpty(detail.gameDetail)) {
            val result = AesUtil.simpleDecryptText(detail.gameDetail, iv)
            if (Util.isNotEmpty(result)) {
                val model = JSON.parseObject(result, GameDetailModel::class.java)
                model?.apply {
                    // When the local database has no match, a Goods is built from the code that
                    // GoodsUtil derives from the stock code.
                    val goods = DbHelperHolder.getInstance().helper.findGoods(this.stockCode)
                        ?: GoodsUtil.getStockCodeByGoodsId(this.stockCode.toString()).let { Goods(
                            this.stockCode,
                            it,
                            it
                        ) }

                    vm.questionData.startDisplayPos = this.startIndex

                    vm.questionData.startPlayPos = this.gameIndex

                    vm.questionData.hintPos = this.hintIndex

                    vm.questionData.totalCount = this.stockCandle?.size ?: 0

                    // startDate is the time field of the first candle row; with no candles the
                    // chart state stays untouched.
                    if (vm.questionData.totalCount > 0) {
                        vm.questionData.startDate = this.stockCandle.first()[0].toInt()
                        val data = KlineSnapshot()
                        vm.fillData(data, this)
                        vm.currentData = data
                        ret.retCode = 0
                    }

                    vm.questionData.stock.setBaseData(goods)
                }

                // Replay data is processed after fillData, so it sees the freshly filled
                // klineList.
                if (Util.isNotEmpty(detail.replay)) {
                    //回放流程
                    vm.questionData.prcessAndFixReplayData(detail.replay, vm.klineList)
                }
            }
        }
        return ret
    }

    /**
     * Recomputes each given indNames position and rebuilds currentData after each one, so the new
     * snapshot holds every line in indLineMap. Negative positions are skipped, and nothing happens
     * before candles load. A position past the end of indNames throws.
     */
    fun calcIndicators(vararg indexs: Int) {
        if (klineList.size == 0) {
            return
        }
        indexs.forEach {
            if (it < 0) return@forEach
            val name = indNames[it]
            if (Util.isNotEmpty(name)) {
                // Composite names are left without a line.
                if (IndicatorUtil.isCompositeInd(name)) {
                    //todo 未实现复合指标计算
                } else {
                    val model = Indicator.calcIndicator(
                        if ("成交量" == indNames[it]) "成交量" else name,
                        klineList
                    )
                    val data = model.mIndLineData
                    indLineMap[name] = data
                    val klineData = KlineSnapshot()
                    klineData.candles.addAll(klineList)
                    klineData.indicatorLines.putAll(indLineMap)
                    currentData = klineData
                }
            }
        }
    }

    /**
     * 游戏完全重置
     */
    fun reset() {
        questionData.reset()
        curIndex = 0
        selectedInds.clear()
        klineList.clear()
        indLineMap.clear()
        // The old snapshot is emptied in place rather than dropped, so anything still holding it
        // sees empty lists. indNames and the bar adapter keep their contents.
        currentData?.apply {
            this.candles.clear()
            this.extraCandles.clear()
            this.indicatorLines.clear()
        }
    }

    /**
     * A non-empty quesId requests a replay of that game id in the JSON body. Otherwise an empty
     * body asks for a new game.
     */
    fun requestGame(quesId: String?): Observable<ColumnListResponse> {
        val vm = this
        val request = HttpRequest<GetKGameDateResponse>().run {
            val path = if (Util.isNotEmpty(quesId)) "Activity/KstickHero/Replay" else "Activity/KstickHero/NewGame"
            setUrl(path)
            val para = JSONObject()
            if (Util.isNotEmpty(quesId)) {
                para.put("gameId", quesId)
            }
            setJsonBody(para.toJSONString())
            this
        }
        // The response is parsed before the switch to the main thread, and handleGameDetail runs
        // after it.
        return sendRequest(request, AppContextHolder.getRequestTag()).flatMap {
            parseResponse(it)
        }.observeOn(AndroidSchedulers.mainThread()).map {
            // A missing detail makes handleGameDetail return null, and the !! turns that into a
            // NullPointerException delivered as the stream's error.
            handleGameDetail(vm, it)!!
        }
    }

    //数据由requestGame按题目请求
    override fun initData() {
    }

    override fun onDestroy() {
    }
}
