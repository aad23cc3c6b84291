package cn.galvizo.acg.act.quote.kgame

import cn.galvizo.acg.share.model.Goods
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom
import com.alibaba.fastjson.JSON

/**
 * State of one game: the question's ids, its candle positions and the replayed trade steps.
 */
class KGameQuestionData {
    var gameId: String? = null
    var playerId = 0
    var startDisplayPos = 0
    var startPlayPos = 0
    var hintPos = 0
    var totalCount = 0
    var startDate = 0
    var endDate = 0
    //回放题目所用的指标
    var indName = ""
    val stock = Goods()

    //回放的交易位置
    val tradeIndexes = mutableListOf<Int>()

    /**
     * Reads the replay (a JSON array of candle indexes) and keeps the indexes that fall inside
     * the loaded candles.
     */
    fun prcessAndFixReplayData(replay: String, klineList: List<ColumnarAtom>) {
        // Cleared first, so a failed or empty parse leaves none of the previous game's indexes.
        tradeIndexes.clear()
        // Indexes outside the candles are dropped, e.g. with 100 candles both -1 and 100 go.
        JSON.parseArray(replay, Int::class.javaObjectType)?.filterTo(tradeIndexes) { it in klineList.indices }
    }

    fun reset() {
        gameId = null
        playerId = 0
        startDisplayPos = 0
        startPlayPos = 0
        hintPos = 0
        totalCount = 0
        startDate = 0
        endDate = 0
        indName = ""
        // stock is a val, so its data is reset in place and holders keep the same object.
        stock.setBaseData(Goods())
        tradeIndexes.clear()
    }
}
