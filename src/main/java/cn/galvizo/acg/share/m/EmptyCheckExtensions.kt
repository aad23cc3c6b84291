@file:JvmName("EmptyCheckExtensions")

package cn.galvizo.acg.share.m

/** Kotlin 的扩展写法，判定同 EmptyCheckKt */
fun Any?.isEmptyValue(): Boolean = EmptyCheckKt.isEmptyValue(this)

/**
 * The receiver may be null; the check itself is done by EmptyCheckKt.
 */
fun Any?.isNotEmptyValue(): Boolean = EmptyCheckKt.isNotEmptyValue(this)
