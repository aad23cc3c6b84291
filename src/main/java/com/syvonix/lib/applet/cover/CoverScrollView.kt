/*
 * Provides a scrolling cover container that forwards touch activity to a CoverTouchCallback and
 * detects taps. Because a ScrollView holds only one direct child, the secondary constructor adds
 * contentView as that child, and addChildCover places each nested cover inside it. Layout is
 * delegated to the LabelCover adapter, which is attached to the parent on construction and updated
 * through applyParams. dispatchTouchEvent reports each event as onDown before normal handling,
 * while onTouchEvent tracks whether the gesture stays within the tap distance and calls onTap on
 * release.
 */
package com.syvonix.lib.applet.cover

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Scrollable cover whose children are placed in an inner [FrameLayout].
 * A touch counts as a tap when it moves no more than 10 px from the down event.
 */
class CoverScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), CoverView3<LabelCover> {

    interface CoverTouchCallback : CoverView3.Listener {
        fun onDown(cover: CoverView3<out BaseCover>, event: MotionEvent)
        fun onMove(cover: CoverView3<out BaseCover>, event: MotionEvent)
    }

    /**
     * Must be set before the first touch, since dispatchTouchEvent calls it unconditionally; only
     * the four-argument constructor assigns it.
     */
    override lateinit var callback: CoverTouchCallback
    private var tapPending = false
    private var downEvent: MotionEvent? = null

    override lateinit var coverParams: CoverParams
    override var parentCover: CoverView3<out BaseCover>? = null

    override val coverAdapter = LabelCover(context, this, this)
    override val contentView: FrameLayout by lazy { FrameLayout(context) }

    constructor(
        context: Context,
        parent: FrameLayout,
        coverParams: CoverParams,
        callback: CoverTouchCallback
    ) : this(context) {
        this.callback = callback
        // Only a parent that is itself a cover becomes parentCover; a plain FrameLayout leaves it
        // null.
        if (parent is CoverView3<*>) {
            @Suppress("UNCHECKED_CAST")
            parentCover = parent as CoverView3<out BaseCover>
        }
        addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        coverAdapter.attach(parent, coverParams)
    }

    override fun applyParams(coverParams: CoverParams) {
        coverAdapter.updateLayout(coverParams)
    }

    override fun addChildCover(cover: CoverView3<out BaseCover>) {
        // Covers that are not Views are skipped without error.
        if (cover is View) {
            contentView.addView(
                cover,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Called for every event type, not only ACTION_DOWN.
        event?.run { callback.onDown(this@CoverScrollView, this) }
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                tapPending = true
                downEvent = event
            }
            MotionEvent.ACTION_MOVE -> {
                callback.onMove(this@CoverScrollView, event)
                if (downEvent == null) {
                    tapPending = false
                } else {
                    // Movement over 10 px on either axis cancels the tap: from a down at (100,
                    // 100), a move to (108, 105) keeps it, while (111, 100) clears it; exactly 10
                    // px still counts.
                    if (Math.abs(event.x - downEvent!!.x) > 10
                        || Math.abs(event.y - downEvent!!.y) > 10
                    ) {
                        tapPending = false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // tapPending is not cleared here; the next ACTION_DOWN resets it, and onTap
                // receives the original down event.
                if (tapPending && downEvent != null) {
                    callback.onTap(this@CoverScrollView, downEvent!!)
                }
            }
            MotionEvent.ACTION_CANCEL -> tapPending = false
        }
        return super.onTouchEvent(event)
    }
}
