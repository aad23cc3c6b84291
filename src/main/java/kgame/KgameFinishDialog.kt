package kgame

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.galvizo.acg.data.protocol.webapi.kgame.KGameCommitResponse
import cn.galvizo.acg.util.DataUtils
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.DialogKgameFinishBinding

/**
 * K线英雄一局结束时的成绩框：评语、收益、股票与区间、提交后的本周收益；按钮（知道了、我的战绩、
 * 排行榜）的 id 交给 onClick。
 */
class KgameFinishDialog(context: Context, private val onClick: (Int) -> Unit) {

    class ResultData(val desc: String, val name: String?, val code: String?, val dateRange: String, val rate: Int)

    private val binding = DialogKgameFinishBinding.inflate(LayoutInflater.from(context), null, false)
    private val dialog = Dialog(context, R.style.dialog_full)
    private val finishData = KgameData.StockItem()

    init {
        dialog.setContentView(binding.root)
        /**
         * Each button passes its own view id to onClick. The !! throws at construction if the
         * layout lacks one.
         */
        for (id in intArrayOf(R.id.nice, R.id.myrank_btn, R.id.rank_btn)) {
            binding.root.findViewById<View>(id)!!.setOnClickListener { onClick(it.id) }
        }
    }

    /** 填入本局成绩并显示 */
    fun setResultData(data: ResultData) {
        finishData.title = data.desc
        // finishData is one object reused across calls, so updateScoreInfo keeps this title and
        // rate.
        finishData.zdf = data.rate
        binding.setFinishData(finishData)
        binding.root.findViewById<TextView>(R.id.n_7f090a85)!!.text =
            "${data.name ?: ""} ${data.code ?: ""}\n${data.dateRange}"
        // Pushes the bound values into the views before the dialog appears.
        binding.executePendingBindings()
        dialog.show()
    }

    /** 成绩提交后服务端给的提示与本周收益 */
    fun updateScoreInfo(info: KGameCommitResponse.GameCommitModel?) {
        // With no commit result, the reward part is hidden and bonus and coin are cleared.
        binding.setShowReward(info != null)
        binding.rankView.text = info?.message
        finishData.bonus = if (info != null) "本周收益" else null
        // Week profit is shown with pattern "0.00".
        finishData.coin = info?.let { DataUtils.formatDecimal(it.weekProfit, "0.00") }
        binding.setFinishData(finishData)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
