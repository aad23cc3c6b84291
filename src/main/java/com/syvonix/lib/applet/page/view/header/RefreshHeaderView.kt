/*
 * A white pull-to-refresh header for PullRefreshLayout that centres a 20dp loading spinner with a
 * grey tip label to its right. The layout drives it through the RefreshHeader callbacks: onPrepare
 * and onReset show the pulling tip, onScroll switches between the pulling and release tips,
 * onRefresh starts the spinner with the refreshing tip, and onComplete stops the spinner. The
 * willRefresh flag is the only state kept between callbacks.
 */
package com.syvonix.lib.applet.page.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppTrace

import kotlin.jvm.JvmOverloads

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class RefreshHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val chrysanthemumView: ChrysanthemumLoadingView
    private val tipText: TextView
    /**
     * True while the label shows the will-refresh tip, so onScroll calls setText only when percent
     * crosses 1.0, not on every scroll event.
     */
    private var willRefresh = false

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        val container = FrameLayout(context)
        addView(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (container.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        val containerInner = RelativeLayout(context)
        container.addView(containerInner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // These margins set the space above and below the content, and with it the height that
            // getViewHeight reports.
            topMargin = context.dip(32)
            bottomMargin = context.dip(40)
        })
        chrysanthemumView = ChrysanthemumLoadingView(context).apply {
            id = R.id.refresh_header_chrysanthemum_view
        }
        containerInner.addView(chrysanthemumView, RelativeLayout.LayoutParams(
            context.dip(20),
            context.dip(20)
        ).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
        tipText = TextView(context).apply {
            textSize = context.sp(36).toFloat()
            setText(R.string.fin_applet_pull_down_pulling_tip)
            setTextColor(ContextCompat.getColor(context, R.color.color_888888))
        }
        containerInner.addView(tipText, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            // Depends on the spinner id set above; without an id END_OF has nothing to anchor to,
            // and the label would overlap the spinner.
            addRule(RelativeLayout.END_OF, chrysanthemumView.id)
            leftMargin = context.dip(7)
        })
    }

    /**
     * Zero expand and rebound durations.
     */
    override fun getExpandDuration(): Long = 0

    override fun getReboundDuration(): Long = 0

    override fun getMaxDragHeight(): Int {
        // Drag is capped at four times the laid-out header height, so a 120px header allows
        // 400+80=480px of pull.
        return 4 * height
    }

    /**
     * Returns 0 until the view has been laid out.
     */
    override fun getViewHeight(): Int {
        return height
    }

    override fun onPrepare(refreshLayout: PullRefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onPrepare")
        tipText.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    override fun onScroll(refreshLayout: PullRefreshLayout, scroll: Int, percent: Float, dragging: Boolean) {
        FinAppTrace.d("DefaultHeader", "onScroll $scroll $percent $dragging $willRefresh")
        // Only scroll events reported with dragging false change the label. For example, percent
        // 1.1 with willRefresh false switches to the release tip, and a later 0.6 switches back.
        if (!dragging) {
            if (percent >= 1.0f && !willRefresh) {
                willRefresh = true
                tipText.setText(R.string.fin_applet_pull_down_will_refresh_tip)
            } else if (percent < 1.0f && willRefresh) {
                willRefresh = false
                tipText.setText(R.string.fin_applet_pull_down_pulling_tip)
            }
        }
    }

    override fun onReset(refreshLayout: PullRefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onReset")
        tipText.setText(R.string.fin_applet_pull_down_pulling_tip)
    }

    override fun onRefresh(refreshLayout: PullRefreshLayout) {
        FinAppTrace.d("DefaultHeader", "onRefresh")
        // Starts the spinner's animation; onComplete is what stops it.
        chrysanthemumView.startLoading()
        tipText.setText(R.string.fin_applet_pull_down_refreshing_tip)
    }

    override fun onComplete(refreshLayout: PullRefreshLayout, success: Boolean) {
        FinAppTrace.d("DefaultHeader", "onComplete")
        chrysanthemumView.stopLoading()
    }

    companion object

}
