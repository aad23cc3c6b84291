/*
 * Places one native EditText over a web page inside the given FrameLayout, driven by JSON
 * parameter strings, and reports keyboard and text events back through PageCore. showKeyboard
 * builds a new EditText on each call, tags it with a millisecond id in currentInputId, sizes the
 * container from dp style values and swaps it in. updateInput then changes that input only while
 * its id is still current. Keyboard height callbacks pick the event to send: a nonzero height
 * moves the current input into previousInput/previousInputId, and a zero height reports completion
 * for that previous input. One shared InputTextWatcher follows whichever input is active, and
 * setInputValue detaches it during programmatic writes so they send no text event.
 */
package com.syvonix.lib.applet.textarea

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.container.KeyboardHeightListener
import com.syvonix.lib.applet.container.PageCore
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.modules.ext.orZero
import cn.galvizo.acg.util.ColorUtils
import cn.galvizo.acg.util.KeyboardUtil
import com.google.gson.Gson
import org.jetbrains.anko.dip
import org.jetbrains.anko.px2dip
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * inputLayout's layoutParams are cast to FrameLayout.LayoutParams in showKeyboard and updateInput,
 * so its parent must be a FrameLayout.
 */
class InputLayout(
    private val activity: Activity,
    private val pageCore: PageCore,
    private val inputLayout: FrameLayout
) : KeyboardHeightListener {

    /**
     * Read lazily, on the first call that changes the soft input mode.
     */
    private val window: Window by lazy { activity.window }
    /**
     * The confirm listener overwrites this with the value captured in showKeyboard before it reads
     * it, so a value set by updateInput lasts only until the next confirm action.
     */
    private var confirmHold = false

    /**
     * Both fields start as detached EditTexts so they are non-null before the first showKeyboard;
     * previousInput becomes the input that last got a nonzero keyboard height.
     */
    private var previousInput: EditText = EditText(activity)
    private var activeInput: EditText = EditText(activity)

    /**
     * -1 means no input; currentInputId is set on every showKeyboard, previousInputId only once
     * the keyboard is reported visible for that input.
     */
    private var previousInputId: Long = -1
    private var currentInputId: Long = -1

    private val gSon: Gson by lazy { Gson() }

    /**
     * One watcher instance, rebound to each new active input.
     */
    private val textWatcher = InputTextWatcher()

    /**
     * Returns null while the active input lacks focus; start equals end for a plain cursor.
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        return if (activeInput.hasFocus()) Pair(activeInput.selectionStart, activeInput.selectionEnd) else null
    }

    /**
     * Unbinding first keeps clear() and append() from firing afterTextChanged, so the page gets no
     * echo of the value it just sent.
     */
    fun setInputValue(value: String) {
        textWatcher.unbind()
        activeInput.text.clear()
        activeInput.append(value)
        textWatcher.bind(activeInput)
    }

    /**
     * Locks on this instance; no other method here is synchronized.
     */
    @Synchronized
    fun updateInput(params: String?, webViewId: String?) {
        FinAppTrace.d("Input", "updateInput $params, $webViewId")
        // Null or empty params return without invoking the callback.
        if (params.isNullOrEmpty()) return

        // Parsed a second time as JSONObject only for has() checks, since the Gson model cannot
        // tell an absent key from an explicit null.
        val json = try {
            JSONObject(params)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val model = try {
            gSon.fromJson(
                params,
                UpdateInputParams::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (model == null) return

        val inputId = model.inputId
        // Ids from earlier showKeyboard calls are ignored silently, with no callback.
        if (currentInputId != inputId) return

        // Left unchanged when adjustPosition is absent.
        model.adjustPosition?.let { adjustPosition ->
            if (adjustPosition) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }

        val placeholderStyle = model.placeholderStyle
        val type = model.type
        val confirmHold = model.confirmHold
        val password = model.password
        val confirmType = model.confirmType

        placeholderStyle?.let { style ->
            activeInput.setHintTextColor(
                ColorUtils.parseColor(style.color)
            )
        }

        // Presence of the key is what counts: {"inputId":5,"value":null} clears the text. With
        // text "abc", cursor 1 selects position 1, while cursor 5 or no cursor puts it at 3.
        if (json.has("value")) {
            val value = model.value
            setInputValue(value.orEmpty())

            val cursor = model.cursor
            val length = activeInput.text.length

            if (cursor != null && cursor < length) {
                activeInput.setSelection(cursor)
            } else {
                activeInput.setSelection(length)
            }
        }

        confirmHold?.let {
            this.confirmHold = it
        }

        // Both values go through even if only one was sent, so sending password false alone resets
        // the input class to plain text.
        if (password != null || type != null) {
            applyInputType(activeInput, model.password, model.type)
        }

        confirmType?.let {
            applyImeOptions(activeInput, it)
        }

        // Style is reapplied only when the key is present; each size is in dp and dip() turns it
        // into pixels.
        if (json.has("style")) {
            model.style?.let { style ->
                val layoutParams = inputLayout.layoutParams as FrameLayout.LayoutParams

                layoutParams.apply {
                    width = activity.dip(style.width)
                    height = activity.dip(style.height)
                    leftMargin = activity.dip(style.left)
                    topMargin = activity.dip(style.top)
                    bottomMargin = activity.dip(style.marginBottom)
                }

                activeInput.apply {
                    setTextColor(
                        ColorUtils.parseColor(style.color)
                    )
                    applyBackground(
                        this,
                        style.backgroundColor,
                        style.borderTopLeftRadius.orZero().toFloat(),
                        style.borderTopRightRadius.orZero().toFloat(),
                        style.borderBottomRightRadius.orZero().toFloat(),
                        style.borderBottomLeftRadius.orZero().toFloat()
                    )
                    applyTextAlign(this, style.textAlign)
                    // setTextSize(float) takes scaled pixels (sp).
                    setTextSize(style.fontSize.toFloat())
                    requestLayout()
                }
            }
        }

        // The callback echoes the inputId so the page can match the reply.
        val result = JSONObject()
        try {
            result.put("inputId", inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        pageCore.invokeCallbackHandler(
            webViewId,
            result.toString()
        )
    }

    fun showKeyboard(params: String?, webViewId: String?) {
        FinAppTrace.d("Input", "showKeyBoard $params, $webViewId")

        // Any input that already reached the shown state has its keyboard hidden first, even when
        // params turn out to be empty.
        if (previousInputId != -1L) {
            KeyboardUtil.hideKeyboard(activity)
        }

        if (params.isNullOrEmpty()) return

        // The id is wall-clock milliseconds and is assigned before parsing, so a parse failure
        // still makes updateInput ignore the older input.
        val inputId = System.currentTimeMillis()
        currentInputId = inputId
        FinAppTrace.d("Input", "showKeyBoard : $previousInputId & $currentInputId")

        val model = try {
            gSon.fromJson(
                params,
                ShowKeyboardParams::class.java
            )

        } catch (e: Exception) {
            // A parse failure returns without a callback.
            null
        }

        if (model == null) return

        if (model.adjustPosition) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        val newInput = EditText(activity).apply {
            typeface = Typeface.SANS_SERIF
        }
        applyInputType(newInput, model.password, model.type)
        applyImeOptions(newInput, model.confirmType)
        val holdConfirm = model.confirmHold
        // Returning true consumes the editor action. The confirm event carries the current text
        // and cursor under this call's inputId.
        newInput.setOnEditorActionListener { v, actionId, event ->
            val data = JSONObject()
            try {
                val value = newInput.text.toString()
                data.put("inputId", inputId)
                data.put("value", value)
                data.put("cursor", newInput.selectionStart)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sendEvent(
                EVENT_KEYBOARD_CONFIRM,
                data.toString()
            )
            confirmHold = holdConfirm
            if (!confirmHold) KeyboardUtil.hideKeyboard(activity)
            true
        }

        val maxLength = model.maxLength
        // A maxLength of zero or less installs no length filter.
        if (maxLength > 0) {
            newInput.filters = arrayOf(InputFilter.LengthFilter(model.maxLength))
        }
        var placeholder = model.placeholder
        // A zero-length SPAN_EXCLUSIVE_EXCLUSIVE span would be rejected by setSpan, so an empty
        // placeholder becomes one space.
        if (placeholder.isEmpty()) {
            placeholder = " "
        }
        val placeholderStyle = model.placeholderStyle
        newInput.setHintTextColor(ColorUtils.parseColor(placeholderStyle.color))
        val textStyle = SpannableString(placeholder)
        // The true flag makes the size dp; toInt truncates, so 14.7 becomes 14.
        textStyle.setSpan(
            AbsoluteSizeSpan(placeholderStyle.fontSize.toInt(), true),
            0,
            textStyle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        newInput.hint = textStyle
        val defaultValue = model.defaultValue
        // setText runs before the watcher is bound below, so the default value sends no
        // setKeyboardValue event.
        newInput.setText(defaultValue)
        // max() keeps the cursor at zero or more, so applySelection's negative-cursor branches
        // cannot be reached from here.
        applySelection(
            newInput,
            defaultValue.length,
            model.selectionStart,
            model.selectionEnd,
            max(model.cursor, 0)
        )

        val style = model.style
        val layoutParams = inputLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = activity.dip(style.width)
        layoutParams.height = activity.dip(style.height)
        layoutParams.leftMargin = activity.dip(style.left)
        layoutParams.topMargin = activity.dip(style.top)
        layoutParams.bottomMargin = activity.dip(style.marginBottom)
        newInput.setTextColor(ColorUtils.parseColor(style.color))
        applyBackground(
            newInput,
            style.backgroundColor,
            style.borderTopLeftRadius.orZero().toFloat(),
            style.borderTopRightRadius.orZero().toFloat(),
            style.borderBottomRightRadius.orZero().toFloat(),
            style.borderBottomLeftRadius.orZero().toFloat()
        )
        applyTextAlign(newInput, style.textAlign)
        newInput.textSize = style.fontSize.toFloat()
        // Padding is zeroed so text uses the whole styled box.
        newInput.setPadding(0, 0, 0, 0)
        textWatcher.bind(newInput)

        // The old input is removed from the container, but previousInput may still refer to it for
        // a later completion event.
        inputLayout.removeAllViews()
        activeInput = newInput
        inputLayout.addView(newInput, FrameLayout.LayoutParams(-1, -1))
        newInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Handler() binds to the calling thread's Looper, so this must run on a looper thread;
            // the 200 ms delay comes after requestFocus.
            Handler().postDelayed(ShowKeyboardTask(this), 200)
        }

        // The reply carries the new inputId, which the page must use in later updateInput calls.
        val data = JSONObject()
        try {
            data.put("inputId", inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        pageCore.invokeCallbackHandler(
            webViewId,
            data.toString()
        )
    }

    /**
     * password true wins over type: password true with type "number" gives a text password.
     * "digit" allows decimals, and null or unknown types fall back to plain text.
     */
    private fun applyInputType(
        text: EditText,
        password: Boolean?,
        selectedType: String?
    ) {
        val type = if (password == true) {
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            when (selectedType) {
                INPUT_TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
                INPUT_TYPE_TEXT -> InputType.TYPE_CLASS_TEXT
                INPUT_TYPE_DIGIT -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
        }
        text.inputType = type
    }

    /**
     * Null or unknown confirm types fall back to IME_ACTION_DONE.
     */
    private fun applyImeOptions(
        text: EditText,
        selectedConfirmType: String?
    ) {
        val imeOptions = when (selectedConfirmType) {
            CONFIRM_TYPE_SEND -> EditorInfo.IME_ACTION_SEND
            CONFIRM_TYPE_SEARCH -> EditorInfo.IME_ACTION_SEARCH
            CONFIRM_TYPE_NEXT -> EditorInfo.IME_ACTION_NEXT
            CONFIRM_TYPE_GO -> EditorInfo.IME_ACTION_GO
            CONFIRM_TYPE_DONE -> EditorInfo.IME_ACTION_DONE
            else -> EditorInfo.IME_ACTION_DONE
        }
        text.imeOptions = imeOptions
    }

    /**
     * Radii arrive in dp and become pixels. cornerRadii takes eight values, an x/y pair per corner
     * clockwise from top-left, so 4 dp at density 2.0 gives 8 px on both axes.
     */
    private fun applyBackground(
        text: EditText,
        backgrand: String?,
        topLeftRadiu: Float?,
        topRightRadiu: Float?,
        bottomRightRadiu: Float?,
        bottomLeftRadiu: Float?
    ) {
        val topLeftRadiusData = activity.dip(topLeftRadiu.orZero().toFloat()).toFloat()
        val topRightRadiusData = activity.dip(topRightRadiu.orZero().toFloat()).toFloat()
        val bottomRightRadiusData = activity.dip(bottomRightRadiu.orZero().toFloat()).toFloat()
        val bottomLeftRadiusData = activity.dip(bottomLeftRadiu.orZero().toFloat()).toFloat()
        val bgDrawable = GradientDrawable()
        bgDrawable.shape = GradientDrawable.RECTANGLE
        bgDrawable.cornerRadii = floatArrayOf(
            topLeftRadiusData, topLeftRadiusData,
            topRightRadiusData, topRightRadiusData,
            bottomRightRadiusData, bottomRightRadiusData,
            bottomLeftRadiusData, bottomLeftRadiusData
        )
        bgDrawable.setColor(ColorUtils.parseColor(backgrand))
        text.background = bgDrawable
    }

    /**
     * Left and right also center vertically, center centers on both axes, and null or unknown
     * values align left.
     */
    private fun applyTextAlign(
        text: EditText,
        textAlign: String?
    ) {
        when (textAlign) {
            TEXT_ALIGN_LEFT -> {
                text.gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
            }
            TEXT_ALIGN_CENTER -> {
                text.gravity = android.view.Gravity.CENTER
            }
            TEXT_ALIGN_RIGHT -> {
                text.gravity = android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL
            }
            else -> {
                text.gravity = android.view.Gravity.START or android.view.Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * s and e are selection bounds, c a fallback cursor, each checked against textLength.
     */
    private fun applySelection(
        text: EditText,
        textLength: Int,
        s: Int,
        e: Int,
        c: Int
    ) {
        // s below -1 ignores the start and places the cursor at e, or at the end when e is
        // negative or too large.
        when {
            s < -1 -> {
                when {
                    e < -1 -> text.setSelection(textLength)
                    e < 0 -> text.setSelection(textLength)
                    e > textLength -> text.setSelection(textLength)
                    else -> text.setSelection(e)
                }
            }
            // s of exactly -1 uses the cursor instead: with length 5, c of 2 puts the cursor at 2.
            s < 0 -> {
                when {
                    c < -1 -> text.setSelection(textLength)
                    c < 0 -> text.setSelection(textLength)
                    c > textLength -> {
                        // Cursor past the end of the text: move it to the start once the view handles posts
                        text.post(MoveCursorToStart(text))
                    }
                    else -> text.setSelection(c)
                }
            }
            // A start beyond the text is treated like a missing one: with length 5, s 7 and e 3
            // puts the cursor at 3.
            s > textLength -> when {
                e < -1 -> text.setSelection(textLength)
                e < 0 -> text.setSelection(textLength)
                e > textLength -> text.setSelection(textLength)
                else -> text.setSelection(e)
            }
            else -> when {
                // With a valid start, a too-small or too-large end selects to the end of the text:
                // length 5, s 2, e -1 selects 2 to 5.
                e < -1 -> text.setSelection(textLength)
                e < 0 -> text.setSelection(s, textLength)
                e > textLength -> text.setSelection(s, textLength)
                else -> text.setSelection(s, e)
            }
        }
    }

    /**
     * The height arrives in pixels; px2dip truncates to whole dp, so a height under 1 dp counts as
     * hidden.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val heightInDp = activity.px2dip(height).toInt()
        if (heightInDp == 0) {
            // Keyboard hidden: report height change and completion for the last shown input
            if (previousInputId != -1L) {
                val value = previousInput.text?.toString().orEmpty()
                val cursor = previousInput.selectionStart
                notifyKeyboardHeightChange(
                    previousInputId,
                    heightInDp,
                    cursor,
                    value
                )
                notifyKeyboardComplete(previousInputId, heightInDp, cursor, value)
            }
        } else {
            if (currentInputId != -1L) {
                // Nonzero heights are ignored while neither input has focus.
                if (!isInputFocused()) return

                val value = activeInput.text?.toString().orEmpty()
                val cursor = activeInput.selectionStart
                notifyKeyboardHeightChange(currentInputId, heightInDp, cursor, value)
                notifyKeyboardShow(currentInputId, heightInDp)
                // Marks this input as shown, so the next zero height reports completion for it.
                previousInput = activeInput
                previousInputId = currentInputId
            }
        }
    }

    private fun notifyKeyboardShow(inputId: Long, height: Int) {
        inputLayout.visibility = View.VISIBLE
        notifyKeyboardEvent(EVENT_KEYBOARD_SHOW, inputId, height)
    }

    private fun notifyKeyboardComplete(
        inputId: Long, height: Int, cursor: Int,
        value: String?
    ) {
        FinAppTrace.d(
            "Input",
            "onKeyboardComplete $previousInputId, $currentInputId, ${previousInputId == currentInputId}"
        )
        // The overlay is hidden only if no newer showKeyboard replaced the input; otherwise the
        // ids differ and it stays visible.
        if (previousInputId == currentInputId) inputLayout.visibility = View.GONE
        notifyKeyboardEvent(EVENT_KEYBOARD_COMPLETE, inputId, height, cursor, value)
    }

    private fun notifyKeyboardHeightChange(
        inputId: Long,
        height: Int,
        cursor: Int,
        value: String?
    ) {
        notifyKeyboardEvent(EVENT_KEYBOARD_HEIGHT_CHANGE, inputId, height, cursor, value)
    }

    /**
     * putOpt skips null values, so show events carry only inputId and height.
     */
    private fun notifyKeyboardEvent(
        eventName: String,
        inputId: Long,
        height: Int,
        cursor: Int? = null,
        value: String? = null
    ) {
        val data = JSONObject()
        try {
            data.put("inputId", inputId)
            data.put("height", height)
            data.putOpt("cursor", cursor)
            data.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val result = data.toString()
        FinAppTrace.d("Input", "$eventName : inputId=$inputId, height=$height")
        sendEvent(eventName, result)
    }

    /**
     * Every event here goes through invokeSubscribeHandler, the same JSON string format for all
     * event names.
     */
    private fun sendEvent(eventName: String, data: String) {
        pageCore.invokeSubscribeHandler(eventName, data)
    }

    /**
     * Keeps the bound EditText weakly, so a removed input can be garbage collected while still
     * bound.
     */
    private inner class InputTextWatcher : TextWatcher {
        private var boundInput: WeakReference<EditText>? = null

        override fun afterTextChanged(s: Editable) {
            FinAppTrace.d("Input", "afterTextChanged length=${s.length}")

            // Falls back to 0 once the bound input has been collected.
            val cursor = boundInput?.get()?.selectionStart ?: 0

            val data = JSONObject()
            try {
                // Tagged with currentInputId, whichever input is bound.
                data.put("inputId", currentInputId)
                data.put("value", s.toString())
                data.put("cursor", cursor)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            sendEvent(
                EVENT_SET_KEYBOARD_VALUE,
                data.toString()
            )

            // The same payload, now flagged isTongceng false, is sent a second time straight to
            // the activity for the page's web view; the cast requires a FinAppHomeActivity.
            data.put(
                "isTongceng",
                false
            )

            (activity as FinAppHomeActivity).subscribeHandler(
                EVENT_SET_KEYBOARD_VALUE,
                data.toString(),
                pageCore.pageWebView.viewId,
                null
            )
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Bound only while a reference exists and its referent is still alive.
         */
        fun isBound(): Boolean {
            val boundInput = boundInput

            return boundInput != null && boundInput.get() != null
        }

        /**
         * Detaches from the previous input first, so at most one input is observed through this
         * watcher.
         */
        fun bind(et: EditText) {
            if (isBound()) unbind()

            et.addTextChangedListener(this)
            this.boundInput = WeakReference(et)
        }

        /**
         * Does nothing when no live input is bound.
         */
        fun unbind() {
            if (!isBound()) return

            boundInput?.get()?.removeTextChangedListener(this)

            boundInput?.clear()
            this.boundInput = null
        }
    }

    /**
     * Focus on previousInput also counts, so an input that has just been replaced is still treated
     * as focused.
     */
    private fun isInputFocused(): Boolean {
        return activeInput.hasFocus() || previousInput.hasFocus()
    }

    /**
     * Posted by applySelection when the requested cursor is past the text.
     */
    private class MoveCursorToStart(private val text: EditText) : Runnable {
        override fun run() {
            text.setSelection(0)
        }
    }

    /**
     * Run 200 ms after the new input requests focus in showKeyboard.
     */
    private class ShowKeyboardTask(private val text: EditText) : Runnable {
        override fun run() {
            KeyboardUtil.showKeyboard(text)
        }
    }

    /**
     * Event names go to invokeSubscribeHandler; the other strings are the values accepted in the
     * page's type, confirmType and textAlign parameters.
     */
    companion object {
        private const val EVENT_SET_KEYBOARD_VALUE = "custom_event_setKeyboardValue"
        private const val EVENT_KEYBOARD_CONFIRM = "custom_event_onKeyboardConfirm"
        private const val EVENT_KEYBOARD_SHOW = "custom_event_onKeyboardShow"
        private const val EVENT_KEYBOARD_COMPLETE = "custom_event_onKeyboardComplete"
        private const val EVENT_KEYBOARD_HEIGHT_CHANGE = "custom_event_onkeyboardheightchange"

        private const val INPUT_TYPE_NUMBER = "number"
        private const val INPUT_TYPE_TEXT = "text"
        private const val INPUT_TYPE_DIGIT = "digit"

        private const val CONFIRM_TYPE_SEND = "send"
        private const val CONFIRM_TYPE_SEARCH = "search"
        private const val CONFIRM_TYPE_NEXT = "next"
        private const val CONFIRM_TYPE_GO = "go"
        private const val CONFIRM_TYPE_DONE = "done"

        private const val TEXT_ALIGN_LEFT = "left"
        private const val TEXT_ALIGN_CENTER = "center"
        private const val TEXT_ALIGN_RIGHT = "right"
    }

}
