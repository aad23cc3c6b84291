/*
 * Hosts one native multi-line EditText inside the given FrameLayout for a mini-program page:
 * showTextArea builds it from JSON, and updateTextArea restyles it. Each show call stamps a fresh
 * id into inputId. Updates are applied only when their id matches that inputId. Text edits and
 * line-count changes are pushed to the page through PageCore.invokeSubscribeHandler, while show
 * and update results return through invokeCallbackHandler. Keyboard height callbacks copy the
 * current editor and id into prevEditText and prevInputId when the keyboard opens. When it closes,
 * they use those copies to report height and completion, hiding the layout unless a newer area has
 * been shown since.
 */
package com.syvonix.lib.applet.textarea

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.container.KeyboardHeightListener
import com.syvonix.lib.applet.container.PageCore
import com.syvonix.lib.applet.ext.getFloatScreenWidth
import com.syvonix.lib.applet.ext.orZero
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.utils.ColorUtils2
import com.syvonix.lib.applet.utils.KeyboardUtil2
import com.google.gson.Gson
import org.jetbrains.anko.dip
import org.jetbrains.anko.px2dip
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max

/**
 * 小程序原生 keyboard interface
 */
class TextAreaHandler(
    private val activity: Activity,
    private val pageCore: PageCore,
    private val inputLayout: FrameLayout
) : KeyboardHeightListener {

    /**
     * Created on first use and reused to parse both show and update parameter strings.
     */
    private val gson by lazy { Gson() }
    private val window by lazy { activity.window }

    /**
     * prevEditText and prevInputId are replaced only when onKeyboardHeightChanged sees an open
     * keyboard, so right after showTextArea they still point at the older editor until the
     * keyboard reports a nonzero height.
     */
    private var prevEditText = EditText(activity)
    private var editText = EditText(activity)
    /**
     * -1 marks that no id has been assigned yet; both ids are otherwise millisecond timestamps
     * from showTextArea.
     */
    private var prevInputId = -1L
    private var inputId = -1L

    /**
     * -1 means no line count has been recorded for the current editor, so its first text change
     * always produces a line-change event.
     */
    private var lineCount: Int = -1

    /**
     * The pixel height is converted to dp and zero is treated as the keyboard closing; the extra
     * argument is not used.
     */
    override fun onKeyboardHeightChanged(height: Int, extra: Int) {
        val heightDp = activity.px2dip(height).toInt()
        // On close, height and completion are reported for the editor that was active when the
        // keyboard opened, not for the newest one.
        if (heightDp == 0) {
            if (prevInputId != -1L) {
                val cursor = prevEditText.selectionStart
                val value = prevEditText.text?.toString() ?: ""
                notifyHeightChange(prevInputId, heightDp, cursor, value)
                notifyKeyboardComplete(prevInputId, heightDp, cursor, value)
            }
        } else {
            if (inputId != -1L) {
                // A keyboard opened for a view other than one of these two editors is ignored
                // here, so no show event or promotion happens.
                if (!(editText.hasFocus() || prevEditText.hasFocus())) {
                    return
                }
                val cursor = editText.selectionStart
                val value = editText.text?.toString() ?: ""
                notifyHeightChange(inputId, heightDp, cursor, value)
                notifyKeyboardShow(inputId, heightDp)
                // Promoting the current editor here is what lets the later close branch report its
                // final cursor and text.
                prevEditText = editText
                prevInputId = inputId
            }
        }
    }

    /**
     * Returns start and end offsets of the focused editor's selection, or null when it lacks
     * focus.
     */
    fun getSelection(): Pair<Int, Int>? {
        return if (editText.hasFocus()) {
            editText.selectionStart to editText.selectionEnd
        } else {
            null
        }
    }

    /**
     * Parses ShowTextAreaParams, builds and styles a new EditText, swaps it into inputLayout,
     * focuses it, and answers the callback with the new inputId.
     */
    fun showTextArea(param: String?, callbackId: String?) {
        FinAppTrace.d("TextArea", "showTextArea $param, $callbackId")
        // Once any area has had the keyboard open, the keyboard is hidden before a new area is set
        // up.
        if (prevInputId != -1L) {
            KeyboardUtil2.hideSoftInput(activity)
        }
        if (param.isNullOrEmpty()) {
            return
        }
        // The id is the current time in milliseconds, so two calls within the same millisecond
        // would share an id.
        val currentInputId = System.currentTimeMillis()
        inputId = currentInputId

        FinAppTrace.d("TextArea", "showTextArea : $prevInputId & $inputId")

        // A Gson failure yields null and the method returns without invoking the callback;
        // adjustPosition picks pan versus no window adjustment.
        val p = try {
            gson.fromJson(param, ShowTextAreaParams::class.java)
        } catch (e: Exception) {
            null
        }?.also {
            if (it.adjustPosition) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        } ?: return

        val showEditText = EditText(activity).apply {
            typeface = Typeface.SANS_SERIF
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NONE
            setSingleLine(false)
        }

        if (p.holdKeyboard) {
        }

        val maxLength = p.maxLength
        // Zero or negative maxLength leaves the length unlimited.
        if (maxLength > 0) {
            showEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // An empty placeholder becomes a single space so the size span below has a non-empty
        // range, which Android requires for exclusive-exclusive spans.
        val placeholder = if (p.placeholder.isEmpty()) " " else p.placeholder
        val placeholderStyle = p.placeholderStyle
        showEditText.setHintTextColor(
            ColorUtils2.parseColor(placeholderStyle.color)
        )
        // The true flag makes fontSize a dp value, truncated to an integer.
        val spannableStringBuilder = SpannableString(placeholder).apply {
            setSpan(
                AbsoluteSizeSpan(placeholderStyle.fontSize.toInt(), true),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        showEditText.hint = spannableStringBuilder
        val defaultValue = p.defaultValue.also {
            showEditText.setText(it)
        }
        // A negative cursor is raised to 0 before the selection rules in setCursorSelection run.
        showEditText.setCursorSelection(defaultValue.length, p.selectionStart, p.selectionEnd, max(p.cursor, 0))
        val style = p.style
        val autoHeight = p.autoHeight
        (inputLayout.layoutParams as FrameLayout.LayoutParams).apply {
            // Style numbers are dp and are converted to pixels; with autoHeight the layout wraps
            // its content instead of using style.height.
            width = activity.dip(style.width)
            height = if (autoHeight) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                activity.dip(style.height)
            }
            leftMargin = activity.dip(style.left)
            topMargin = activity.dip(style.top)
            bottomMargin = activity.dip(style.marginBottom)
        }
        showEditText.apply {
            setTextColor(ColorUtils2.parseColor(style.color))
            setBackground(
                style.backgroundColor,
                style.borderTopLeftRadius.orZero().toFloat(),
                style.borderTopRightRadius.orZero().toFloat(),
                style.borderBottomRightRadius.orZero().toFloat(),
                style.borderBottomLeftRadius.orZero().toFloat()
            )
            setTextAlign(style.textAlign)
            // The textSize setter interprets fontSize in sp.
            textSize = style.fontSize
            // Padding is removed so the text sits at the layout bounds given by the page.
            setPadding(0, 0, 0, 0)
        }

        // Reset so the new editor's first change always reports its line count.
        lineCount = -1
        showEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit sends the full text and caret position tagged with this editor's id,
                // captured in currentInputId rather than read from the field.
                JSONObject().apply {
                    try {
                        put("inputId", currentInputId)
                        put("value", s.toString())
                        put("cursor", showEditText.selectionStart)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }.run {
                    sendToPage("custom_event_setKeyboardValue", toString())
                }

                val oldLineCount = lineCount
                lineCount = showEditText.lineCount

                // Line-change events go out only when the line count actually differs from the
                // last one seen.
                if (oldLineCount == lineCount) {
                    return
                }

                // Example: a view 300 px high on a 1080 px wide screen gives 300 × 750 / 1080 ≈
                // 208 rpx.
                val task: () -> Unit = {
                    val lineHeight = showEditText.lineHeight
                    val height = showEditText.height
                    // 750 is the design width in rpx
                    val heightRpx = (height * (750.0f / activity.getFloatScreenWidth())).toInt()
                    val json = JSONObject().apply {
                        put("inputId", currentInputId)
                        put("height", activity.px2dip(height).toInt())
                        put("heightRpx", heightRpx)
                        put("lineCount", lineCount)
                        put("lineHeight", activity.px2dip(lineHeight).toInt())
                    }
                    sendToPage("custom_event_onTextareaLineChange", json.toString())
                    Log.d("TextArea", "custom_event_onTextareaLineChange:$json")
                }

                // The first report and fixed-height editors use the current height at once; a
                // wrapping editor's height only changes after the next layout pass, so the report
                // waits for it.
                if (oldLineCount == -1 || !autoHeight) {
                    task()
                } else {
                    showEditText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed at once so each line change reports exactly once.
                            view.removeOnLayoutChangeListener(this)
                            task()
                        }
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Only one editor lives in the layout; the new one replaces whatever was there and becomes
        // the target of updates and getSelection.
        inputLayout.removeAllViews()
        editText = showEditText
        inputLayout.addView(
            showEditText, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        showEditText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Focus is requested immediately and the soft keyboard is asked for 200 ms later on a
            // Handler bound to the calling thread's looper.
            Handler().postDelayed({
                KeyboardUtil2.showSoftInput(showEditText)
            }, 200)
        }

        // The page needs this id to address later updateTextArea calls.
        JSONObject().apply {
            try {
                put("inputId", currentInputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run {
            pageCore.invokeCallbackHandler(callbackId, toString())
        }
    }

    /**
     * Synchronized on this handler; applies only the fields present in the JSON to the current
     * editor.
     */
    @Synchronized
    fun updateTextArea(param: String?, callbackId: String?) {
        FinAppTrace.d("TextArea", "updateTextArea $param, $callbackId")
        if (param.isNullOrEmpty()) {
            return
        }
        // The raw JSONObject is used to test which keys were sent, since the Gson object cannot
        // tell a missing key from a default value.
        val jsonParam = try {
            JSONObject(param)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val p = try {
            gson.fromJson(param, UpdateTextAreaParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val inputId = p.inputId
        // Updates carrying an older or unknown id are dropped with no callback.
        if (this.inputId != inputId) {
            return
        }

        val adjustPosition = p.adjustPosition
        when (adjustPosition) {
            true -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            false -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        val placeholderStyle = p.placeholderStyle

        val holdKeyboard = p.holdKeyboard

        val autoHeight = p.autoHeight

        // Only the hint colour is updated from placeholderStyle; placeholder size and text stay as
        // set at show time.
        placeholderStyle?.let {
            editText.setHintTextColor(ColorUtils2.parseColor(it.color))
        }
        // A present value key replaces the text even when null, which becomes empty, and moves the
        // caret to the end.
        if (jsonParam.has("value")) {
            val value = p.value ?: ""
            editText.setText(value)
            editText.setSelection(value.length)
        }
        if (jsonParam.has("style")) {
            p.style?.let { style ->
                (inputLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    width = activity.dip(style.width)
                    val layoutHeight = height
                    // A WRAP_CONTENT height from autoHeight is kept; only fixed heights take
                    // style.height.
                    if (layoutHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        height = activity.dip(style.height)
                    }
                    leftMargin = activity.dip(style.left)
                    topMargin = activity.dip(style.top)
                    bottomMargin = activity.dip(style.marginBottom)
                }
                editText.apply {
                    setTextColor(ColorUtils2.parseColor(style.color))
                    setBackground(
                        style.backgroundColor,
                        style.borderTopLeftRadius.orZero().toFloat(),
                        style.borderTopRightRadius.orZero().toFloat(),
                        style.borderBottomRightRadius.orZero().toFloat(),
                        style.borderBottomLeftRadius.orZero().toFloat()
                    )
                    setTextAlign(style.textAlign)
                    textSize = style.fontSize
                    // Requested so the new size and margins take effect.
                    requestLayout()
                }
            }
        }
        JSONObject().apply {
            try {
                put("inputId", inputId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run {
            pageCore.invokeCallbackHandler(callbackId, toString())
        }
    }

    private fun notifyHeightChange(inputId: Long, height: Int, cursor: Int, value: String) {
        notifyInputEvent("custom_event_onkeyboardheightchange", inputId, height, cursor, value)
    }

    private fun notifyKeyboardShow(inputId: Long, height: Int) {
        inputLayout.visibility = View.VISIBLE
        notifyInputEvent("custom_event_onKeyboardShow", inputId, height)
    }

    private fun notifyKeyboardComplete(inputId: Long, height: Int, cursor: Int, value: String) {
        FinAppTrace.d("TextArea", "onKeyboardComplete $prevInputId, ${this.inputId}, ${prevInputId == this.inputId}")
        // The layout is hidden only if no newer area has been shown since the keyboard opened;
        // otherwise the newer editor stays visible.
        if (prevInputId == this.inputId) {
            inputLayout.visibility = View.GONE
        }
        notifyInputEvent("custom_event_onKeyboardComplete", inputId, height, cursor, value)
    }

    /**
     * putOpt omits null entries, so show events carry only id and height.
     */
    private fun notifyInputEvent(
        event: String, inputId: Long, height: Int, cursor: Int? = null, value: String? = null
    ) {
        JSONObject().apply {
            try {
                put("inputId", inputId)
                put("height", height)
                putOpt("cursor", cursor)
                putOpt("value", value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.toString().run {
            FinAppTrace.d("TextArea", "$event : $this")
            sendToPage(event, this)
        }
    }

    private fun EditText.setTextAlign(align: String?) {
        // Unknown or null alignment falls back to start and top, the same as left.
        gravity = when (align) {
            "left" -> Gravity.START or Gravity.TOP
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.TOP
            else -> Gravity.START or Gravity.TOP
        }
    }

    private fun EditText.setBackground(
        backgroundColor: String, topLeft: Float, topRight: Float,
        bottomRight: Float, bottomLeft: Float
    ) {
        val c = ColorUtils2.parseColor(backgroundColor)
        val r1 = activity.dip(topLeft).toFloat()
        val r2 = activity.dip(topRight).toFloat()
        val r3 = activity.dip(bottomRight).toFloat()
        val r4 = activity.dip(bottomLeft).toFloat()
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Radii come as x and y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, each converted from dp.
            cornerRadii = floatArrayOf(r1, r1, r2, r2, r3, r3, r4, r4)
            setColor(c)
        }.run {
            this@setBackground.background = this
        }
    }

    private fun sendToPage(event: String, params: String) {
        pageCore.invokeSubscribeHandler(event, params)
    }

    /**
     * Chooses a caret or range from start, end and cursor against the text length. Example with
     * length 5: start 2 and end -1 selects 2 to 5; start -1 and cursor 3 puts the caret at 3;
     * start 7 and end 4 puts the caret at 4.
     */
    private fun EditText.setCursorSelection(length: Int, start: Int, end: Int, cursor: Int) {
        if (start < -1) {
            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(length)
            } else if (end > length) {
                setSelection(length)
            } else {
                setSelection(end)
            }
        } else if (start < 0) {
            if (cursor < -1) {
                setSelection(length)
            } else if (cursor < 0) {
                setSelection(length)
            } else if (cursor > length) {
                // Posted to the view's message queue so it runs after pending work instead of
                // immediately.
                post {
                    setSelection(0)
                }
            } else {
                setSelection(cursor)
            }
        } else if (start > length) {
            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(length)
            } else if (end > length) {
                setSelection(length)
            } else {
                setSelection(end)
            }
        } else {
            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(start, length)
            } else if (end > length) {
                setSelection(start, length)
            } else {
                setSelection(start, end)
            }
        }
    }
}
