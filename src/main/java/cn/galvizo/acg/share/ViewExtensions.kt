@file:JvmName("ViewExtensions")

package cn.galvizo.acg.share

import android.view.View

/** Kotlin 的扩展写法，点击处理同 ViewExtKt.setSingleClickListener */
fun View.setSingleClickListener(listener: ((View) -> Unit)?) = ViewExtKt.setSingleClickListener(this, listener)
