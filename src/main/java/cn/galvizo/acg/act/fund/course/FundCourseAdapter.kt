/*
 * Binds each FundCourseChapter to an item_fund_course row through data binding, so the row layout
 * reads the chapter directly.
 */
package cn.galvizo.acg.act.fund.course

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundCourseBinding
import com.chad.library.adapter.base.BaseViewHolder

class FundCourseAdapter(list: MutableList<FundCourseChapter>) :
    BaseDatabindingQuickAdapter<FundCourseChapter, BaseViewHolder>(
        R.layout.item_fund_course,
        list
    ) {


    override fun convert(helper: BaseViewHolder, item: FundCourseChapter?) {
        // The `!!` requires the row view to carry a data binding, and throws otherwise.
        // executePendingBindings applies the new chapter at once, so a recycled row does not
        // briefly show the old one.
        val binding = DataBindingUtil.getBinding<ItemFundCourseBinding>(helper.itemView)!!

        binding.courseChapter = item
        binding.executePendingBindings()
    }

}
