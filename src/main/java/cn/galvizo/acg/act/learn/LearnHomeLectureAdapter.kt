/*
 * Each row of this adapter holds a whole list of lectures, bound into one row layout.
 */
package cn.galvizo.acg.act.learn

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.ValueCallback2
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemPageLearnHomeLecturesBinding
import com.chad.library.adapter.base.BaseViewHolder

class LearnHomeLectureAdapter :
    BaseDatabindingQuickAdapter<MutableList<LearnLectureModel>, BaseViewHolder>(R.layout.item_page_learn_home_lectures, mutableListOf()) {
    var onLectureClickListener: ValueCallback2<LearnLectureModel>? = null

    override fun convert(helper: BaseViewHolder, item: MutableList<LearnLectureModel>?) {
        // Non-null assertion: throws if the row view has no data binding.
        val dataBinding: ItemPageLearnHomeLecturesBinding = DataBindingUtil.getBinding(helper.itemView)!!
        dataBinding.lectures = item
        // The wrapper reads onLectureClickListener when a click happens, not when the row is
        // bound. A listener set or replaced later still receives clicks. While it is null, clicks
        // are ignored.
        dataBinding.listener = ValueCallback2<LearnLectureModel> { model -> onLectureClickListener?.onValueReceived(model) }
        dataBinding.executePendingBindings()
    }
}
