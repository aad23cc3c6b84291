package cn.galvizo.acg.act.market.option

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.galvizo.acg.util.ThemeUtil
import com.cpiz.android.bubbleview.BubbleLinearLayout
import com.cpiz.android.bubbleview.BubblePopupWindow
import com.cpiz.android.bubbleview.RelativePos

/**
 * 自选分组选择气泡：列出自选分组，点选后回调分组id
 */
object OptionPopup {

    /**
     * relativePos相对anchor的位置，width为每行宽度，marginH/marginV为与anchor的间距
     */
    class PopupConfig(
        val relativePos: RelativePos,
        val width: Int,
        val marginH: Int,
        val marginV: Int,
        val anchor: View
    )

    /**
     * pageId and the three flags have no use given in the tree; the one caller passes false for all flags.
     */
    @JvmStatic
    fun show(
        activity: Activity,
        config: PopupConfig,
        selectedGroupId: Long,
        onSelected: (Long) -> Unit,
        pageId: String?,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean
    ): BubblePopupWindow {
        val theme = ThemeUtil.getTheme()
        val bubble = BubbleLinearLayout(activity)
        bubble.orientation = LinearLayout.VERTICAL
        bubble.setFillColor(theme.b2Color)
        val popup = BubblePopupWindow(bubble, bubble)
        val density = activity.resources.displayMetrics.density
        /**
         * One row per group in the manager's order; with no groups an empty bubble is still shown.
         */
        for (group in OptionGoodsManager.getInstance().groups) {
            val item = TextView(activity)
            item.text = group.groupName
            item.gravity = Gravity.CENTER
            // 8dp top and bottom in px, e.g. 24px at density 3.
            item.setPadding(0, (8 * density).toInt(), 0, (8 * density).toInt())
            // No row is highlighted when selectedGroupId matches no group.
            item.setTextColor(if (group.groupId == selectedGroupId) theme.highlightColor else theme.textPrimary)
            item.setOnClickListener {
                // Dismissed before the callback, so the popup is closed even if the callback opens
                // another one.
                popup.dismiss()
                onSelected(group.groupId)
            }
            bubble.addView(item, LinearLayout.LayoutParams(config.width, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        /**
         * Shown at once; it is returned so the caller can dismiss it.
         */
        popup.showArrowTo(config.anchor, config.relativePos, config.marginH, config.marginV)
        return popup
    }
}
