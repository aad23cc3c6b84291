/*
 * Renders the comparison list in two row types, fund rows and header rows. A long press on a
 * pinned fund row shows a bubble with one delete item. The bubble reports the row's adapter
 * position through listener. Only one bubble is kept at a time, since each new one dismisses the
 * previous one.
 */
package cn.galvizo.acg.act.fund.pk

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.galvizo.acg.data.DataModule
import cn.galvizo.acg.helper.BubblePopupBuilder as BubblePopup
import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemFundpkFunditemBinding
import cn.galvizo.emstock.databinding.ItemFundpkHeaderitemBinding
import cn.galvizo.emstock.databinding.ItemOptionLongclickPopcontrolBinding
import cn.galvizo.emstock.databinding.LayoutOptionLongclickPopcontrolBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.cpiz.android.bubbleview.BubbleFrameLayout
import com.cpiz.android.bubbleview.RelativePos

class FundPkAdapter(list: MutableList<FundPkItem>) :
    BaseDatabindingMultiItemQuickAdapter<FundPkItem, BaseViewHolder>(list) {

    interface OnDeleteClickListener {
        fun onDelete(position: Int)
    }

    private var items: List<FundPkItem> = list
    private var popupHelper: BubblePopup? = null

    /**
     * Receives the adapter position of the row whose bubble delete was tapped; with no listener
     * set, the tap only closes the bubble.
     */
    var listener: OnDeleteClickListener? = null

    init {
        // Type 0 is a fund row and type 1 a header row, matching the itemType branches in convert.
        addItemType(0, R.layout.item_fundpk_funditem)
        addItemType(1, R.layout.item_fundpk_headeritem)
    }

    override fun convert(helper: BaseViewHolder, item: FundPkItem) {

        when (item.itemType) {
            0 -> DataBindingUtil.getBinding<ItemFundpkFunditemBinding>(helper.itemView)?.apply {
                fundPkItem = item
                // Only pinned fund rows get a long-press handler. The handler is cleared on other
                // rows because a recycled view may still carry one.
                if (item.isPinned) {
                    // No touch event is passed, so the bubble is placed at a third of the screen
                    // width.
                    root.setOnLongClickListener { showPopup(root, helper.adapterPosition, null) }
                } else {
                    root.setOnLongClickListener(null)
                }
                executePendingBindings()
            }

            1 -> DataBindingUtil.getBinding<ItemFundpkHeaderitemBinding>(helper.itemView)?.apply {
                // The header at the top of the list hides its divider.
                if (helper.adapterPosition == 0) {
                    divider.visibility = View.GONE
                }
                fundPkItem = item
                executePendingBindings()
            }
        }
    }

    /**
     * Builds the bubble view, measures it to learn its width, then places it horizontally. Returns
     * true so the long press counts as handled.
     */
    private fun showPopup(itemView: View, position: Int, event: MotionEvent?): Boolean{
        popupHelper?.dismiss()

        val popupBinding = DataBindingUtil.inflate<LayoutOptionLongclickPopcontrolBinding>(
            LayoutInflater.from(itemView.context),
            R.layout.layout_option_longclick_popcontrol,
            null,
            false
        )

        val itemBinding = DataBindingUtil.inflate<ItemOptionLongclickPopcontrolBinding>(
            LayoutInflater.from(itemView.context),
            R.layout.item_option_longclick_popcontrol,
            popupBinding.linearLayout,
            false
        )
            .apply {
                setText("删除")
                backgroundView.visibility = View.GONE
                root.setOnClickListener {
                    // Uses the position captured when the bubble opened.
                    listener?.onDelete(position)
                    popupHelper?.dismiss()
                }
                executePendingBindings()
            }

        popupBinding.linearLayout.addView(itemBinding.root)

        val root = popupBinding.root as BubbleFrameLayout
        root.setFillColor(ThemeUtil.getTheme().popupFillColor)

        popupBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )

        val popupWidth = popupBinding.root.measuredWidth

        // 弹窗以触点为中心，超出屏幕边距时贴边显示，并调整箭头位置
        var offsetX = 6f
        // Without an event, the arrow starts at a third of the screen. With screen width 1080 and
        // popup width 200, the arrow starts at 360 and the popup start at 260, so offsetX is 260
        // and the arrow sits at 100. A start past 874 clamps offsetX to 874. A start under 6 keeps
        // offsetX at 6 and leaves the arrow at the touch x.
        var arrowOffset = event?.x ?: DataModule.SCREEN_WIDTH / 3f
        val halfWidth = popupWidth / 2f
        val startX = arrowOffset - halfWidth
        if (!(startX < 6f)) {
            if (startX > DataModule.SCREEN_WIDTH - 6f - popupWidth) {
                offsetX = DataModule.SCREEN_WIDTH - 6f - popupWidth
                arrowOffset = popupWidth - (DataModule.SCREEN_WIDTH - arrowOffset)
            } else {
                arrowOffset = halfWidth
                offsetX = startX
            }
        }

        popupHelper = BubblePopup(itemView.context, root)
            .apply {
                setPosition(RelativePos(3, 1))
                setOffset(offsetX.toInt(), -6)
                setAnimStyle(arrowOffset.toInt())
                showAt(itemView)
            }
        return true
    }
}
