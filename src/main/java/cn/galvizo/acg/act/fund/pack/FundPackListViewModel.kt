package cn.galvizo.acg.act.fund.pack

import androidx.databinding.ObservableArrayList
import cn.galvizo.acg.data.protocol.webapi.ad.AdResponse
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.Util
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest

/**
 * View model of the fund-pack home: the banner advertisements above the two pack tabs.
 */
class FundPackListViewModel : BaseViewModel() {

    /**
     * Both getters hand out this same live list.
     */
    private val advertisements = ObservableArrayList<AdvertisementsInfo>()

    fun getAdvertisements() = advertisements

    fun getAdList(): List<AdvertisementsInfo> = advertisements

    /**
     * Loads the banner ads and replaces the list; onLoaded runs on the main thread afterwards.
     */
    fun requestAds(onLoaded: () -> Unit) {
        val json = JSONObject()
        // location code not given in the tree; named after the page's ad track key
        json["location"] = "fundgroupad"
        val request = HttpRequest<AdResponse>()
        request.setProtocolId("message/activity/Advertisements")
        request.setJsonBody(json.toJSONString())
        requestWithTagThird(request, AppContextHolder.getRequestTag())
                .observeOn(Schedulers.io())
                .flatMap { Util.parseWebResponse(it, AdResponse::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null detail keeps the ads already shown, while an empty detail clears
                    // them. onLoaded runs in both cases.
                    if (it.detail != null) {
                        advertisements.clear()
                        advertisements.addAll(it.detail)
                    }
                    // onLoaded is not reached on failure, because the error handler only prints
                    // the trace.
                    onLoaded()
                }, { it.printStackTrace() })
    }

    override fun initData() {}
}
