/*
 * Binds each tixi course model to one pager page. Each bound page gets two click paths: the footer
 * "more" button opens the video home for the course's category, and the video-item callback starts
 * playback of the clicked video's source id. Each path also records an analytics event under the
 * Learning_Home page id.
 */
package cn.galvizo.acg.act.learn.tixi

import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.act.learn.video.LearnVideoHomeAct
import cn.galvizo.acg.data.protocol.analysis.EventId
import cn.galvizo.acg.data.protocol.analysis.PageId
import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter
import cn.galvizo.acg.share.ValueCallback2
import cn.galvizo.acg.share.setSingleClickListener
import cn.galvizo.acg.util.AnalysisUtil
import cn.galvizo.acg.video.VideoAty
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.PagerLearnHomeTixiBinding
import cn.galvizo.sky.libs.act.EMActivity
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 学习首页体系课程的分页适配器
 */
class LearnHomeTixiPageAdapter(val courses: MutableList<LearnHomeTixiCourseModel>) :
    BaseDatabindingQuickAdapter<LearnHomeTixiCourseModel, BaseViewHolder>(
        R.layout.pager_learn_home_tixi, courses
    ) {

    override fun convert(helper: BaseViewHolder, item: LearnHomeTixiCourseModel) {
        val dataBinding: PagerLearnHomeTixiBinding = DataBindingUtil.getBinding(helper.itemView)!!
        dataBinding.courseModel = item
        // Lets the page layout know its own position in the adapter.
        dataBinding.pagePosition = helper.adapterPosition
        dataBinding.footerMore.setSingleClickListener {
            // Casts the item view's context to EMActivity, so this adapter needs a host of that
            // type. "system" and the category id are passed as given.
            LearnVideoHomeAct.start(helper.itemView.context as EMActivity, "system", item.categoryId)
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Learning_Home_ClickTixiCourseMore,
                pageId,
                AnalysisUtil.getJsonString("name", item.categoryName)
            )
        }
        dataBinding.videoInfoSource = ValueCallback2 {
            // `it` is the item the layout passes to the callback. Its videoSourceId is used both
            // to start playback and as the "id" field of the event.
            VideoAty.startVideo(helper.itemView.context, it.videoSourceId, "0")
            AnalysisUtil.addEventRecord(
                EventId.getInstance().Learning_Home_ClickTixiListItem,
                pageId,
                AnalysisUtil.getJsonString("id", it.videoSourceId)
            )
        }
        dataBinding.executePendingBindings()
    }

    /**
     * A getter, so the page id is read from PageId each time an event is recorded.
     */
    private val pageId: String
        get() = PageId.getInstance().Learning_Home
}
