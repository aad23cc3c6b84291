/*
 * Binds each Goods row of a search-result list and lets the user add it to or remove it from
 * watchlist group 0 by tapping its icon. convert fills the row's data binding with the stored
 * keyword, the goods and whether group 0 already holds it. A tap calls addOptional or
 * removeOptional, and each reports the row's new marked state to a RequestObserver that rewrites
 * the binding at once. setKeyword only stores the value, so rows pick it up the next time they are
 * bound.
 */
package cn.galvizo.acg.act.search.longhu

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.market.option.OptionGoodsManager
import cn.galvizo.acg.act.market.option.OptionWatchlistManager
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.UserManager
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.util.ResUtil
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemSearchRecyclerviewBinding
import com.chad.library.adapter.base.BaseViewHolder
import app.dialog.DialogHelper
import cn.galvizo.sky.libs.device.AppContextHolder
import io.reactivex.Observer
import cn.galvizo.acg.helper.rx.RequestObserver
import cn.galvizo.acg.helper.rx.RxClickUtil
class LonghuSearchResultAdapter(list: List<Goods>) : BaseDatabindingQuickAdapter<Goods, BaseViewHolder>(R.layout.item_search_recyclerview, list) {

    /**
     * Shared by every row, and null until setKeyword is called.
     */
    private var keyword: String? = null

    override fun convert(helper: BaseViewHolder, item: Goods) {
        // Assumes the item view was inflated through data binding; otherwise the non-null
        // assertion throws.
        val binding = DataBindingUtil.getBinding<ItemSearchRecyclerviewBinding>(helper.itemView)!!
        helper.addOnClickListener(R.id.ll_group)

        binding.setKeyword(keyword)
        // Rows whose value under key -80001 is non-empty are never shown as held in group 0.
        val isOption = Util.isNotEmpty(item.getValue(-80001))
        binding.setIsOption(isOption)

        binding.setGoods(item)
        binding.setGroupId(0L)
        binding.setEditMode(false)

        // indexOfGoods gives a negative index when group 0 lacks the goods, so a result of -1
        // yields false.
        binding.setIsOptional(!isOption && OptionGoodsManager.getInstance().indexOfGoods(0L, item.goodsId) >= 0)

        // The flag currently bound to the row, not the item, decides whether the tap removes or
        // adds.
        RxClickUtil.click(binding.ivAddOptional) {
            if (binding.getIsOptional()) {
                removeOptional(item, object : RequestObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        updateOptionalState(t)
                    }

                    fun updateOptionalState(isOptional: Boolean) {
                        binding.setIsOptional(isOptional)
                        binding.executePendingBindings()
                    }
                })
            } else {
                addOptional(item, object : RequestObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        updateOptionalState(t)
                    }

                    fun updateOptionalState(isOptional: Boolean) {
                        binding.setIsOptional(isOptional)
                        binding.executePendingBindings()
                    }
                })
            }
        }

        // Applies all setters now, so the row shows this item's values before it is drawn.
        binding.executePendingBindings()
    }


    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * Emits the state the icon should show: true once the add succeeds, and false on failure or
     * when no user is logged in, in which case a login toast is shown and no request is made.
     */
    private fun addOptional(goods: Goods, observer: Observer<Boolean>) {
        if (!UserManager.getInstance().isLogin()) {
            observer.onNext(false)
            DialogHelper.showToast(ResUtil.getRString(R.string.err_need_login))
        } else {
            OptionWatchlistManager.addGoods(AppContextHolder.getContext(),
                    0L,
                    goods,
                    object : OptionWatchlistManager.WatchlistCallback {
                        override fun onSuccess() {
                            observer.onNext(true)
                        }

                        override fun onFail() {
                            observer.onNext(false)
                        }
                    },
                    "添加自选成功")
        }
        // Recorded on every call, whether or not the user is logged in or the add succeeds.
        AnalysisUtil.addEventRecord(EventId.getInstance().AddOptional, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("goodsId", goods.goodsId))
    }

    /**
     * Works like addOptional with the values inverted: false after a successful removal, and true
     * on failure or without login, so the icon stays marked.
     */
    private fun removeOptional(goods: Goods, observer: Observer<Boolean>) {
        if (!UserManager.getInstance().isLogin()) {
            observer.onNext(true)
            DialogHelper.showToast(ResUtil.getRString(R.string.err_need_login))
        } else {
            OptionWatchlistManager.removeGoods(AppContextHolder.getContext(), 0L, goods,
                    object : OptionWatchlistManager.WatchlistCallback {
                        override fun onSuccess() {
                            observer.onNext(false)
                        }

                        override fun onFail() {
                            observer.onNext(true)
                        }
                    },
                    "删除自选成功")
        }
        // Logged on every tap, including taps rejected for missing login.
        AnalysisUtil.addEventRecord(EventId.getInstance().DeleteOptional, PageId.getInstance().Search_Home, AnalysisUtil.getJsonString("goodsId", goods.goodsId))
    }
}
