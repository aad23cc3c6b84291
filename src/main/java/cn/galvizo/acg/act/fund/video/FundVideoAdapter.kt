/*
 * Binds fund video rows of three item types to their own data-binding layouts, each row's type
 * taken from the VideoItem that wraps a FundVideo. Each VideoItem works out a time-group label
 * once, when it is built. The label compares the video's start time with the current time in the
 * DateUtils time zone, with weeks starting on Monday.
 */
package cn.galvizo.acg.act.fund.video

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.galvizo.acg.data.protocol.webapi.fund.FundVideo
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.util.DateUtils
import cn.galvizo.emstock.BR
import cn.galvizo.emstock.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Calendar

class FundVideoAdapter(data: MutableList<VideoItem>) : BaseDatabindingMultiItemQuickAdapter<FundVideoAdapter.VideoItem, BaseViewHolder>(data) {

    init {
        addItemType(LabelItemType, R.layout.item_fund_video_normal)
        addItemType(ContentItemType, R.layout.item_fund_video_large)
        addItemType(VideoItemType, R.layout.item_fund_video_date)
    }

    companion object {
        const val LabelItemType = 0
        const val ContentItemType = 1
        const val VideoItemType = 2
    }

    override fun convert(helper: BaseViewHolder, item: VideoItem) {
        // The !! throws if the row view was not inflated through data binding;
        // executePendingBindings applies the new item at once, so a recycled row reflects it
        // before it is drawn.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)!!
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }

    class VideoItem(val video: FundVideo? = null, var type: Int = 0) : MultiItemEntity {
        var timeLabel: String? = null

        init {
            // A null video, a future one or one whose state is 100 gets no label, and timeLabel
            // stays null.
            if (video != null && !video.isFuture && video.state != 100) {
                timeLabel = formatTimeLabel(video.startTime)
            }
        }

        override fun getItemType(): Int {
            return type
        }

        /**
         * The checks run from narrowest to widest: same week and year, then same month and year by
         * week gap, then the calendar month just before, else the earliest bucket.
         */
        fun formatTimeLabel(timestamp: Long): String {
            val now = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE)
            now.firstDayOfWeek = Calendar.MONDAY
            now.timeInMillis = DateUtils.getTimestampFixed()

            val target = Calendar.getInstance(DateUtils.BEIJI_TIMEZONE)
            target.firstDayOfWeek = Calendar.MONDAY
            target.timeInMillis = timestamp

            val lastDayofWeek = target.get(Calendar.DAY_OF_WEEK)

            //判断是否是同一年，接下来的判断中，需要判断是否在同一年
            val sameYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR)

            //首先判断是否同一周
            if (now.get(Calendar.WEEK_OF_YEAR) == target.get(Calendar.WEEK_OF_YEAR) && sameYear) {
                //如果是同一周
                return "本周视频"
            } else if (now.get(Calendar.MONTH) == target.get(Calendar.MONTH) && sameYear) {
                //如果是同年同月，按相差的周数展示
                val weekCount = now.get(Calendar.WEEK_OF_YEAR) - target.get(Calendar.WEEK_OF_YEAR)

                // weekCount is a WEEK_OF_YEAR difference; for example, now in week 20 and a target
                // in week 18 of the same month gives 2 and the two-weeks-ago label.
                return when (weekCount) {
                    1 -> "上周视频"
                    2 -> "二周前视频"
                    3 -> "三周前视频"
                    4 -> "四周前视频"
                    5 -> "五周前视频"
                    else -> {
                        if ((now.get(Calendar.MONTH) + 1) - (target.get(Calendar.MONTH) + 1) == 1 && sameYear) {
                            return "上月视频"
                        } else if (now.get(Calendar.MONTH) == Calendar.JANUARY && target.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.YEAR) - target.get(Calendar.YEAR) == 1) {
                            return "上月视频"
                        }

                        "更早视频"
                    }
                }
            } else {
                // Now in March and target in February of the same year gives 3 - 2 = 1, the
                // last-month label; January against the previous December is caught by the second
                // test.
                if ((now.get(Calendar.MONTH) + 1) - (target.get(Calendar.MONTH) + 1) == 1 && sameYear) {
                    return "上月视频"
                } else if (now.get(Calendar.MONTH) == Calendar.JANUARY && target.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.YEAR) - target.get(Calendar.YEAR) == 1) {
                    // 跨年的上一个月（去年12月）也算上月
                    return "上月视频"
                }

                // Anything two or more months back, or in an earlier year other than the previous
                // December, ends up here.
                return "更早视频"
            }
        }
    }
}
