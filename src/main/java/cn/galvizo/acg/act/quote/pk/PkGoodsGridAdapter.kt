/*
 * Grid adapter for goods cards, where each GoodsItem wraps a Goods with its own observable
 * selected flag. convert hands the item to the row's data binding and flushes it at once, so a
 * recycled row shows the new goods without waiting a frame.
 */
package cn.galvizo.acg.act.quote.pk

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemQuotePkGoodsBinding

import com.chad.library.adapter.base.BaseViewHolder

class PkGoodsGridAdapter(
    data: List<GoodsItem>
): BaseDatabindingQuickAdapter<PkGoodsGridAdapter.GoodsItem, BaseViewHolder>(R.layout.item_quote_pk_goods, data) {
    override fun convert(helper: BaseViewHolder, item: GoodsItem) {
        DataBindingUtil.getBinding<ItemQuotePkGoodsBinding>(helper.itemView)?.apply {
            setItem(item)
            executePendingBindings()
        }
    }

    class GoodsItem (val goods: Goods) {
        /**
         * Being observable, a change to selected updates a bound row by itself, with no need to
         * notify the adapter.
         */
        val selected = ObservableBoolean(false)
    }
}
