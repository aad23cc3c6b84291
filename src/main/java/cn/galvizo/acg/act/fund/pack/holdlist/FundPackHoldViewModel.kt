package cn.galvizo.acg.act.fund.pack.holdlist

import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldResponse
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of one portfolio's hold list.
 */
class FundPackHoldViewModel : BaseViewModel() {

    private var name: String = ""
    private var id: String = ""
    /**
     * Non-null when the list is opened through a share.
     */
    private var shareUid: Int? = null

    private val adapter = FundPackHoldListAdapter()

    fun getName() = name
    fun setName(name: String) { this.name = name }
    fun getId() = id
    fun setId(id: String) { this.id = id }
    fun getShareUid() = shareUid
    fun setShareUid(shareUid: Int?) { this.shareUid = shareUid }
    fun getAdapter() = adapter
    fun getEmptyText() = "暂无持仓"

    /**
     * Loads the portfolio's holds and replaces the adapter rows with them.
     */
    fun loadHoldList(observer: RequestObserver<FundPortfolioHoldResponse>) {
        val request = HttpRequest<FundPortfolioHoldResponse>()
        // path not given in the tree
        request.setUrl("/Fund/FundPortfolio/QueryHoldFunds")
        val json = JSONObject()
        json["fundPFID"] = id
        // shareUid goes in only when set, so an owner's request carries just fundPFID.
        if (shareUid != null) json["shareUid"] = shareUid
        request.setBody(json.toJSONString())
        sendRequest(request, AppContextHolder.getRequestTag())
                .flatMap { Util.parseWebResponse(it, FundPortfolioHoldResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The rows are replaced on each load. A null detail leaves the list empty.
                    adapter.data.clear()
                    if (it.detail != null) adapter.data.addAll(it.detail)
                    // The adapter's data is changed in place, so the adapter must be told
                    // explicitly.
                    adapter.notifyDataSetChanged()
                    it
                }
                .subscribe(observer)
    }

    override fun initData() {}
}
