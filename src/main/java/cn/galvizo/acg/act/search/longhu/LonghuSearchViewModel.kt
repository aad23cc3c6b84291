package cn.galvizo.acg.act.search.longhu

import cn.galvizo.acg.data.protocol.webapi.StockHotSearchResponse
import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuDept
import cn.galvizo.acg.data.protocol.webapi.longhubang.LonghuHotDeptResponse
import cn.galvizo.acg.helper.callback.DbHelperHolder
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.uibase.BaseViewModel
import cn.galvizo.acg.util.SearchGoodsUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.sky.libs.device.AppContextHolder
import cn.galvizo.sky.libs.http.HttpRequest
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Ranking-list search: the recommended goods grid, the hot departments and the search results.
 */
class LonghuSearchViewModel : BaseViewModel() {

    lateinit var gridAdapter: LonghuSearchHotGridAdapter
    lateinit var xwAdapter: LonghuSearchHotXwAdapter
    lateinit var searchResultAdalpter: LonghuSearchResultAdapter

    override fun initData() {
        // The adapters exist only after initData. Using them earlier throws
        // UninitializedPropertyAccessException.
        gridAdapter = LonghuSearchHotGridAdapter(ArrayList())
        xwAdapter = LonghuSearchHotXwAdapter(ArrayList())
        searchResultAdalpter = LonghuSearchResultAdapter(ArrayList())
    }

    /**
     * Hot departments; the list is replaced by each answer.
     */
    fun loadXwDepts(observer: Observer<LonghuHotDeptResponse>) {
        val request = HttpRequest<Any>()
        // path not given in the tree
        request.setProtocolId("longhu/business/HotDepart")
        request.setJsonBody("")
        requestWithTagThird(request, AppContextHolder.getContext())
            .observeOn(Schedulers.io())
            .flatMap { Util.parseWebResponse(it, LonghuHotDeptResponse::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { xwAdapter.setNewData(it.detail ?: ArrayList<LonghuDept>()) }
            .subscribe(observer)
    }

    /**
     * Recommended goods: the hot searched stocks (the search page's stock/search/hot), found in
     * the local goods table.
     */
    fun loadRecommendGoods(observer: Observer<List<Goods>>) {
        val request = HttpRequest<Any>()
        request.setProtocolId("stock/search/hot")
        request.setJsonBody("")
        requestWithTagThird(request, AppContextHolder.getContext())
            .observeOn(Schedulers.io())
            .flatMap { Util.parseWebResponse(it, StockHotSearchResponse::class.java) }
            .map { response ->
                val ids = response.detail?.map { it.id } ?: emptyList()
                // A null answer from the goods table is turned into an empty list, so the grid is
                // cleared and not left stale.
                val goods: List<Goods> = DbHelperHolder.getInstance().getHelper().queryGoodsByIds(ids) ?: ArrayList()
                goods
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { gridAdapter.setNewData(it) }
            .subscribe(observer)
    }

    /**
     * Searches the local goods table off the main thread (an empty key gives the search history)
     * and shows the result with the key marked.
     */
    fun search(key: String, observer: Observer<SearchGoodsUtil.SearchResult>) {
        // fromCallable defers doSearch until subscription, so it runs on the io scheduler.
        Observable.fromCallable { SearchGoodsUtil.doSearch(key) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The keyword is set before the data, so the new rows bind with the current key.
                searchResultAdalpter.setKeyword(key)
                searchResultAdalpter.setNewData(it.goodsList ?: ArrayList<Goods>())
            }
            .subscribe(observer)
    }
}
