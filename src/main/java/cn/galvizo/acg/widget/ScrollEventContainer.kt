/*
 * Watches each touch gesture that passes through this FrameLayout and reports its start, its
 * dominant direction and its end to an optional ScrollListener, without consuming any event.
 * startX, startY and directionLocked carry state across one gesture, so onDirectionLocked fires at
 * most once between onTouchDown and onTouchUp.
 */
package cn.galvizo.acg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class ScrollEventContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 事件 */
    var scrollEvent: ScrollListener? = null

    private var startX = 0f
    private var startY = 0f
    private var directionLocked = false
    private val touchSlop: Float = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.rawX
                startY = ev.rawY
                directionLocked = false
                scrollEvent?.onTouchDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = abs(ev.rawX - startX)
                val moveY = abs(ev.rawY - startY)
                if (!directionLocked && (moveX > touchSlop || moveY > touchSlop)) {
                    directionLocked = true
                    // Equal travel counts as horizontal; for example, moving 20 px across and 30
                    // px down with a 16 px slop reports vertical.
                    val isVertical = moveY > moveX
                    scrollEvent?.onDirectionLocked(isVertical)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollEvent?.onTouchUp()
                directionLocked = false
            }
        }
        // Events always continue to the children, so the listener only observes the gesture.
        return super.dispatchTouchEvent(ev)
    }

    interface ScrollListener {
        fun onDirectionLocked(isVertical: Boolean)
        fun onTouchUp()
        fun onTouchDown()
    }
}
