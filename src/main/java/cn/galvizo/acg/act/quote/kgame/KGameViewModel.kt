package cn.galvizo.acg.act.quote.kgame

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.galvizo.acg.data.protocol.webapi.WebResponse
import cn.galvizo.acg.data.protocol.webapi.kgame.KGameCommitResponse
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * K线英雄：一局的状态（0 开局、1 持有、2 结束）、收益与剩余K线，成绩的保存与提交。
 * 带 key_game_id 打开为复盘（mode 1），否则为新开一局（mode 0）。
 */
class KGameViewModel(extras: Bundle?) : BaseViewModel() {

    val replayId: String? = extras?.getString("key_game_id")

    val mode = if (Util.isNotEmpty(replayId)) 1 else 0

    var questionData: KGameQuestionData? = null

    val state = ObservableInt(0)

    //收益，单位 0.01%
    val rate = ObservableInt(0)

    val rateDesc = ObservableField("")

    val remainCount = ObservableInt(-1)

    val stepCount = ObservableInt(0)

    val isMyQuestion = ObservableBoolean(false)

    val buyText = ObservableField("买入")

    val sellText = ObservableField("观望")

    val scoreInfo = ObservableField<KGameCommitResponse.GameCommitModel>()

    val landscape = ObservableBoolean(false)

    //更多菜单的全部条目
    val menuVisible = ObservableBoolean(true)

    /**
     * 成绩：题目、所用指标、买卖点的K线下标与收益；没有题目时为 null
     */
    fun buildScoreRecord(records: List<KGameItem>, indName: String): JSONObject? {
        // Without a question, or one with no gameId, there is nothing to submit and the caller
        // gets null instead of a partial record.
        val data = questionData ?: return null
        val gameId = data.gameId ?: return null
        val record = JSONObject()
        record["gameId"] = gameId
        record["playerId"] = data.playerId
        record["indName"] = indName
        // Only the bar indexes of the trades are kept, as a JSON array string; trades at bars 12
        // and 30 give "[12,30]".
        record["replay"] = JSON.toJSONString(records.map { it.index })
        // The rate is read when the record is built, so later changes to rate do not reach it.
        record["rate"] = rate.get()
        return record
    }

    /**
     * 先存在本地，下次打开时重新提交（见 KGameAct.loadSavedScore）
     */
    fun saveScoreRecord(record: JSONObject) {
        // The record is stored as "gameid-" + gameId + "|" + JSON; game 42 is saved as
        // gameid-42|{...}. Every save uses the same key.
        Util.getDBHelper().putString(KEY_SCORE_RECORD, "gameid-" + record.getString("gameId") + "|" + record.toJSONString())
    }

    fun commitScore(record: JSONObject, observer: RequestObserver<KGameCommitResponse>) {
        val request = HttpRequest<KGameCommitResponse>()
        request.setUrl("Activity/KstickHero/Commit") // path not given in the tree
        request.setJsonBody(record.toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
            .flatMap { Util.parseWebResponse(it, KGameCommitResponse::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The local copy is removed only once a parsed response reaches doOnNext, so a
                // failed commit leaves it to be sent again.
                Util.getDBHelper().remove(KEY_SCORE_RECORD)
                scoreInfo.set(it.detail)
            }
            .subscribe(observer)
    }

    /**
     * 申请加入精华圈：本局K线截图的地址与感想
     */
    fun applyJoin(imageUrl: String, comment: String): Observable<WebResponse> {
        val request = HttpRequest<WebResponse>()
        request.setUrl("Activity/KstickHero/ApplyJoin") // path not given in the tree
        val para = JSONObject()
        // Null when no question has been loaded.
        para["gameId"] = questionData?.gameId
        para["image"] = imageUrl
        para["comment"] = comment
        request.setJsonBody(para.toJSONString())
        return sendRequest(request, AppContextHolder.getRequestTag())
            .flatMap { Util.parseWebResponse(it, WebResponse::class.java) }
    }

    override fun initData() {
    }

    override fun onDestroy() {
    }

    companion object {
        const val KEY_SCORE_RECORD = "key_kgame_score_record"
    }
}
