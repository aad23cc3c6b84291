/*
 * Groups the settings for showing a text-input keyboard into one immutable value.
 */
package com.syvonix.lib.applet.model

/**
 * As a data class it gets equality, copy and component functions over all fifteen fields; every
 * field must be passed except selectionStart and selectionEnd, which default to -1.
 */
data class ShowKeyboardParams(val type: String,
                              val maxLength: Int,
                              val password: Boolean,
                              val style: Style,
                              val data: String,
                              val placeholder: String,
                              val placeholderStyle: PlaceholderStyle,
                              val confirmHold: Boolean,
                              val confirmType: String,
                              val adjustPosition: Boolean,
                              val holdKeyboard: Boolean,
                              val defaultValue: String,
                              val cursor: Int,
                              val selectionStart: Int = -1,
                              val selectionEnd : Int = -1)
