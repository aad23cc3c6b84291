/*
 * Binds each ReportIndexModel to a data-bound row. The report goes to the row binding, and each of
 * its tags becomes its own small view in a flexbox. A tap on the title passes the report and its
 * stock's goods to clickListener. The inflater is created once, from the first row's context, and
 * reused for later rows.
 */
package cn.galvizo.acg.act.fivestaryb

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.model.Goods
import cn.galvizo.acg.util.Util
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFivestarYbTodayBinding
import cn.galvizo.emstock.databinding.ItemWxybTagsBinding

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout

import cn.galvizo.acg.helper.rx.ViewClickBinder
class FiveStarYbTodayAdapter : BaseDatabindingQuickAdapter<ReportIndexModel, BaseViewHolder>(R.layout.item_fivestar_yb_today, ArrayList()) {


    private var inflater: LayoutInflater? = null

    /**
     * May stay null, and then title taps do nothing.
     */
    var clickListener: OnGoodsClickListener? = null

    fun interface OnGoodsClickListener {
        fun onGoodsClick(model: ReportIndexModel, goods: Goods)
    }

    private fun bindTags(inflater: LayoutInflater, layout: FlexboxLayout, model: ReportIndexModel) {
        // Rows are recycled, so the old tag views are removed before the new item's tags are
        // added. A report with empty tags leaves the layout blank.
        layout.removeAllViews()
        if (Util.isEmpty(model.tags)) {
            return
        }

        for (tag in model.tags) {
            val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_wxyb_tags, null, false)
            val binding = itemBinding as ItemWxybTagsBinding
            binding.setTagName(tag.tagName)
            layout.addView(binding.root)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ReportIndexModel) {
        val binding = DataBindingUtil.getBinding<ItemFivestarYbTodayBinding>(helper.itemView)!!

        if (inflater == null) {
            inflater = LayoutInflater.from(helper.itemView.context)
        }

        binding.setReport(item)
        bindTags(inflater!!, binding.tagsLayout, item)

        ViewClickBinder.bindClick(binding.titleView, {
            clickListener?.onGoodsClick(item, item.stock.localGoods)
        })

        // Applies the bindings now rather than on the next frame, so a recycled row shows this
        // item's values when it is laid out.
        binding.executePendingBindings()
    }

}
