package cn.galvizo.acg.helper.rx

import android.os.SystemClock
import android.view.View

/** 两次点击至少相隔的毫秒数，间隔内的点击被忽略 */
const val CLICK_INTERVAL_MS = 500L

/** 防连点的点击监听：间隔内的重复点击不再交给 action */
class DebounceClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Kept per listener, so each view has its own interval.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet, so the first click always passes. elapsedRealtime does not jump
        // when the wall clock is changed.
        if (lastClick == 0L || now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(v)
        }
    }
}

/**
 * Replaces any click listener already set on the view.
 */
infix fun View.click(action: (View) -> Unit) = setOnClickListener(DebounceClickListener(action))

/**
 * Every alias below ends in click, so they all debounce the same way.
 */
fun View.onClick(action: (View) -> Unit) = click(action)

fun View.bindClick(action: (View) -> Unit) = click(action)

fun View.clicks(action: (View) -> Unit) = click(action)

fun View.rxClicks(action: (View) -> Unit) = click(action)

fun View.setOnClick(action: (View) -> Unit) = click(action)

fun View.setDebounceClickListener(action: (View) -> Unit) = click(action)

object RxClickUtil {
    @JvmStatic
    fun click(view: View, action: (View) -> Unit) = view.click(action)

    @JvmStatic
    fun onClick(view: View, action: (View) -> Unit) = view.click(action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.click(action)
}

object ViewClickBinder {
    @JvmStatic
    fun bindClick(view: View, action: (View) -> Unit) = view.click(action)
}
