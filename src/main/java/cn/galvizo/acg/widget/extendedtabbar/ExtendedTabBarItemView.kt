/*
 * Renders one tab of a tab bar: an inflated layout supplies the label, and onDraw paints the rest
 * of the tab over it. When checked is set, a horizontal indicator line is drawn near the bottom,
 * and optional "more" and tip bitmaps are placed just right of the label. Changing the public
 * fields does not trigger a redraw; the changes show on the next onDraw.
 */
package cn.galvizo.acg.widget.extendedtabbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cn.galvizo.acg.util.ThemeUtil
import cn.galvizo.emstock.R
import cn.galvizo.emstock.databinding.ItemExtendedTabBarBinding
import cn.galvizo.acg.util.ResUtil

class ExtendedTabBarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the label becomes a child of this FrameLayout, and
     * onDraw reads its bounds for placing the indicator and icons.
     */
    private val binding: ItemExtendedTabBarBinding =
        ItemExtendedTabBarBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = binding.label.text
        set(text) {
            binding.label.text = text
        }

    var showMoreIcon: Boolean = false
    private var moreIcon: Bitmap? = null

    var showTipIcon: Boolean = false
    var tipIcon: Bitmap? = null
    var tipIconSelected: Bitmap? = null

    var checked = false

    var maxIndicatorWidth = -1
    val indicatorPaint = Paint()
    var indicatorHeight = ResUtil.getRDimension(R.dimen.extended_tab_bar_indicator_height).toFloat()
    var indicatorWidthSameAsText: Boolean = false

    init {
        // ViewGroups skip onDraw by default; without this call, no indicator or icon would be
        // painted.
        setWillNotDraw(false)
        // The stroke width is set only here, so assigning indicatorHeight later moves y but does
        // not change the line's thickness.
        indicatorPaint.strokeWidth = indicatorHeight
        indicatorPaint.style = Paint.Style.FILL
    }

    var moreJtStyle = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (checked) {
            // The color is read from ThemeUtil on every draw, not cached.
            indicatorPaint.color = ThemeUtil.getTheme().x
            // Centers the stroke so its full height sits just above the bottom padding.
            val y = bottom - paddingBottom - indicatorHeight / 2
            var startX = left.toFloat()
            var endX = right.toFloat()
            if (indicatorWidthSameAsText) {
                //与字体宽度相同
                startX = binding.label.left.toFloat()
                endX = binding.label.right.toFloat()
            } else if (maxIndicatorWidth > 0 && maxIndicatorWidth < width) {
                // Centers the capped indicator, for example width 200 and max 80 give startX 60
                // and endX 140, with integer division applied before the conversion to float.
                startX = ((width - maxIndicatorWidth) / 2).toFloat()
                endX = startX + maxIndicatorWidth
            }
            canvas.drawLine(startX, y, endX, y, indicatorPaint)
        }
        if (showMoreIcon && null != moreIcon) {
            // A moreJtStyle of 0 aligns the icon's bottom with the label's bottom; any other value
            // centers it vertically on the label.
            if (moreJtStyle == 0) {
                canvas.drawBitmap(
                    moreIcon!!,
                    binding.label.right.toFloat(),
                    binding.label.bottom.toFloat() - moreIcon!!.height,
                    null
                )
            } else {
                canvas.drawBitmap(
                    moreIcon!!,
                    binding.label.right.toFloat(),
                    (binding.label.top + (binding.label.height - moreIcon!!.height) / 2).toFloat(),
                    null
                )
            }
        }

        if (showTipIcon) {
            var icon: Bitmap? = null
            // The selected icon is used only while checked, and when it is null the code falls
            // back to tipIcon.
            if (checked) {
                icon = tipIconSelected
            }
            if (icon == null) {
                icon = tipIcon
            }
            if (icon != null) {
                canvas.drawBitmap(
                    icon,
                    binding.label.right.toFloat(),
                    binding.label.top.toFloat() - ResUtil.getRDimension(R.dimen.jz_ht),
                    null
                )
            }
        }
    }

    fun getMoreIcon(): Bitmap? {
        return moreIcon
    }

    /**
     * Stores the bitmap without invalidating, so callers must request a redraw themselves.
     */
    fun setMoreIcon(moreIcon: Bitmap?) {
        this.moreIcon = moreIcon
    }
}
