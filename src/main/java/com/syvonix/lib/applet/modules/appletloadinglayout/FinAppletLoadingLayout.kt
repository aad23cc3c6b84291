/*
 * A frame layout that inflates its own avatar-and-title content and lets callers set the avatar
 * drawable and the title text.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R

import kotlin.jvm.JvmOverloads

class FinAppletLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView: ImageView
    private val titleView: TextView

    init {
        // Passing this as root attaches the inflated views here and returns this layout, so the
        // lookups below find the new children.
        val contentView = LayoutInflater.from(context).inflate(R.layout.fin_applet_fin_applet_loading_layout, this)
        avatarView = contentView.findViewById(R.id.ivAvatar)
        titleView = contentView.findViewById(R.id.tvTitle)
    }

    fun setAvatar(avatar: Drawable) {
        // White fill behind the drawable so any transparent parts of the avatar show white.
        avatarView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        avatarView.setImageDrawable(avatar)
    }

    fun setTitle(title:String) {
        titleView.text = title
    }
}
