// Stand-in for Anko Commons (org.jetbrains.anko): AnkoException, raised by Anko's helpers.
package org.jetbrains.anko

open class AnkoException(message: String = "") : RuntimeException(message)
