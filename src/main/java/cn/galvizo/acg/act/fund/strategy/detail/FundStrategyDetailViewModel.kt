package cn.galvizo.acg.act.fund.strategy.detail

import androidx.databinding.ObservableField
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyDetailResponse
import cn.galvizo.acg.data.protocol.webapi.fund.FundStrategyModel
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of one strategy's detail page: the strategy shown in the header and the pool that
 * the stock pool page starts on.
 */
class FundStrategyDetailViewModel : BaseViewModel() {

    val strategyInfo = ObservableField<FundStrategyModel>()

    var poolId: Int? = null

    /**
     * 0 until a strategy is set, or when the response left the header empty.
     */
    val strategyId: Int
        get() = strategyInfo.get()?.id ?: 0

    fun getStrategyModel() = strategyInfo

    fun setStrategyModel(model: FundStrategyModel?) {
        strategyInfo.set(model)
    }

    /**
     * Loads the strategy detail with the body built by the stock pool page and keeps the
     * strategy for the header.
     */
    fun loadDetail(body: JSONObject, observer: RequestObserver<FundStrategyDetailResponse>) {
        val request = HttpRequest<FundStrategyDetailResponse>()
        // path not given in the tree
        request.setProtocolId("Fund/Strategy/Detail")
        request.setJsonBody(body.toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, FundStrategyDetailResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A response without detail keeps the strategy already shown instead of
                    // clearing the header.
                    if (it.detail != null) strategyInfo.set(it.detail)
                    it
                }
                .subscribe(observer)
    }

    override fun initData() {}
}
