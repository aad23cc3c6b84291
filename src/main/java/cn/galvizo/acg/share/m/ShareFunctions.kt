@file:JvmName("ShareFunctions")

package cn.galvizo.acg.share.m

/** Kotlin 的顶层函数写法，同 EmptyCheckKt 与 DimensionKt */
fun isEmptyValue(value: Any?): Boolean = EmptyCheckKt.isEmptyValue(value)

fun isNotEmptyValue(value: Any?): Boolean = EmptyCheckKt.isNotEmptyValue(value)

/**
 * The spread operator passes args on as the vararg array, not as one nested element.
 */
fun allNotEmpty(vararg args: Any?): Boolean = EmptyCheckKt.allNotEmpty(*args)

fun getDimenPixelSize(id: Int): Int = DimensionKt.getDimenPixelSize(id)
