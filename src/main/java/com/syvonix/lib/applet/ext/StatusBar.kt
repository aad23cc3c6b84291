/*
 * Extension functions that set the activity window's system bars: full screen, cutout layout,
 * status bar colour and visibility. Each one assigns decorView.systemUiVisibility outright, so the
 * last call's flags replace those of earlier calls. On API 19–20 the colour comes from a view with
 * id fake_status_bar_view added to the decor view, and setRootView then insets the content below
 * it.
 */
package com.syvonix.lib.applet.ext

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.ColorUtils2

/**
 * FLAG_FULLSCREEN hides the status bar, and the two layout flags let content lay out beneath it
 * with stable insets. If the activity has no window, nothing happens.
 */
internal fun Activity.switchToFullScreen() {
    val window = this.window ?: return
    val view = window.decorView
    enableDisplayCutout()
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    val vis =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    view.systemUiVisibility = vis
}

/**
 * Cutout modes exist only from API 28; SHORT_EDGES lets the window extend into a cutout on the
 * short screen edges.
 */
internal fun Activity.enableDisplayCutout() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val window = this.window ?: return
        window.attributes?.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/**
 * SDK21 版本以下color无效，建议使用 rootLayout.setBackgroundColor(backgroundColor)
 */
internal fun Activity.setStatusBarTransparent(@ColorInt backgroundColor: Int) {
    val window = this.window ?: return
    val view = window.decorView
    // statusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
    // translucent flags are cleared.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // The navigation bar is set to white whatever backgroundColor is.
        window.navigationBarColor = Color.WHITE
        // On API 23+ a light background gets LIGHT_STATUS_BAR for dark icons, and only this branch
        // enables cutout layout.
        if (ColorUtils2.isLightColor(backgroundColor)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                enableDisplayCutout()
            } else {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        } else {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    } else {
        // Below API 21 the bar can only be made translucent, and backgroundColor is not used.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}

internal fun Activity.setStatusBarColor(
    @ColorInt bgColor: Int,
    @ColorInt statusBarColor: Int
) {
    setStatusBarColorAndAlpha(bgColor, statusBarColor, 0)
}

internal fun Activity.setStatusBarColorAndAlpha(
    @ColorInt bgColor: Int,
    @ColorInt statusBarColor: Int,
    @IntRange(from = 0L, to = 255L) alpha: Int
) {
    val window = this.window ?: return
    val view = window.decorView as ViewGroup
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // bgColor only picks the icon flags; the bar colour is statusBarColor with alpha applied
        // by ColorUtils2.withAlpha.
        window.statusBarColor = ColorUtils2.withAlpha(statusBarColor, alpha)
        if (ColorUtils2.isLightColor(bgColor)) {
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // Translucent status bar tinted by a fake view placed under it
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Finding the fake bar by its id lets repeated calls recolour one view instead of adding
        // another, and a GONE bar is shown again.
        var fakeStatusBarView = view.findViewById<View>(R.id.fake_status_bar_view)
        if (fakeStatusBarView != null) {
            if (fakeStatusBarView.visibility == View.GONE) {
                fakeStatusBarView.visibility = View.VISIBLE
            }
            fakeStatusBarView.setBackgroundColor(ColorUtils2.withAlpha(statusBarColor, alpha))
        } else {
            view.addView(createStatusBarView(statusBarColor, alpha))
        }
        setRootView()
    }
}

/**
 * Each direct ViewGroup child of android.R.id.content is set to fit system windows and clip to
 * padding, so it is padded by the status bar inset; other children are left untouched.
 */
internal fun Activity.setRootView() {
    val parent = findViewById<ViewGroup>(android.R.id.content)
    if (parent != null) {
        val count = parent.childCount
        if (count < 1) return
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            if (child is ViewGroup) {
                child.setFitsSystemWindows(true)
                child.clipToPadding = true
            }
        }
    }
}

/**
 * The view is full width and as tall as getStatusBarHeight reports; its id is what
 * setStatusBarColorAndAlpha looks up on later calls.
 */
internal fun Activity.createStatusBarView(@ColorInt color: Int, alpha: Int): View? {
    val statusBarView = View(this)
    val lp = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        getStatusBarHeight(this)
    )
    statusBarView.layoutParams = lp
    statusBarView.setBackgroundColor(ColorUtils2.withAlpha(color, alpha))
    statusBarView.id = R.id.fake_status_bar_view
    return statusBarView
}

internal fun Activity.hideStatusBar() {
    val window = this.window
    val view = window.decorView
    // Overwrites all system UI flags, including layout flags set elsewhere; showStatusBar resets
    // them to SYSTEM_UI_FLAG_VISIBLE, which is zero.
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

internal fun Activity.showStatusBar() {
    val window = this.window
    val view = window.decorView
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}
