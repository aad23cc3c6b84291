/*
 * Builds and drives a form row made of a title label, an editable text field and an optional
 * trailing label, all added to this layout by buildView from the settings in ctrlInfo and
 * attrStorage. After buildView, setDataStorage and refreshView fill the field, getDataAtom and
 * getAliasDataAtom export its text as key/value pairs, and isInputValid and getInvalidString check
 * it against the configured maximum length. Listeners attached in buildView turn clicks, focus
 * changes, key presses and edits into named triggerAction events and show or hide the soft
 * keyboard. Many methods dereference inputField or titleView without a null check, so they expect
 * buildView to have run first.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvizo.trade.common.TradeDrawableIds;
import com.galvizo.trade.utils.NumberUtils;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.data.pages.DataTable.KeyValue;
import app.web.TradeView;

/**
 * 带内部输入框控件。
 */
public class EmInputEdit extends EmInputCtrl {
    protected TextView titleView = null;
    protected TextView labelView = null;// 标签
    public EditText inputField = null;// 输入框
    /**
     * Set only by the delayed refocus in the click listener; the focus listener then skips the
     * keyboard and the focused/unFocused events for that change, and it resets the flag to false
     * on every focus change.
     */
    boolean focusFromClick = false;
    boolean ready = true;

    public EmInputEdit(Context context) {
        super(context);
    }

    public EmInputEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only auto-load controls are checked, and a disabled or GONE field always passes. Otherwise
     * empty text fails, and with a fixed maximum length the text must match it exactly unless it
     * contains no digits; e.g. with a maximum of 6, "60051" fails while "abc" passes.
     */
    @Override
    public boolean isInputValid() {
        if (ctrlInfo == null) return true;
        if (ctrlInfo.isAutoLoad()) {
            if (!inputField.isEnabled()) {
                return true;
            }
            if (!isVisibleState()) {
                return true;
            }
            if (inputField.getText().length() == 0) {
                return false;
            } else {
                if (ctrlInfo.getMaxLength() == -1) {
                    return true;
                } else if (NumberUtils.countDigits(inputField.getText().toString()) == 0) {// 不含数字字符，则直接返回true
                    return true;
                } else if (inputField.getText().length() != ctrlInfo.getMaxLength() && ctrlInfo.getMaxLength() != 21) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Maps theme attribute keys to live values read from the three views; keys not handled here
     * fall through to the superclass.
     */
    @Override
    public Object getAttrObject(String properName) {
        if (properName == null)
            return null;
        if (ThemeManager.firstLabelKey.equals(properName)) {
            return titleView.getText().toString();
        } else if (ThemeManager.textKey.equals(properName)) {
            return inputField.getText().toString();
        } else if (ThemeManager.lastLabelKey.equals(properName)) {
            return labelView.getText().toString();
        } else if (ThemeManager.editableKey.equals(properName)) {
            return inputField.isEnabled();
        } else if (ThemeManager.lenKey.equals(properName)) {
            return inputField.getText().toString().length();
        } else if (ThemeManager.focusedKey.equals(properName)) {
            if (inputField != null) {
                return inputField.isFocused();
            } else {
                return false;
            }
        }
        return super.getAttrObject(properName);
    }

    /**
     * Only GONE counts as hidden, so INVISIBLE rows are still validated by isInputValid.
     */
    public boolean isVisibleState() {
        if (getVisibility() != View.GONE)
            return true;
        return false;
    }

    @Override
    public boolean isEditable() {
        if (inputField != null)
            return inputField.isEnabled();
        return false;
    }

    // 显示键盘
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
        imm.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void clearValue() {
        super.clearValue();
        if (inputField != null) {
            inputField.setText("");
            // The tag is cleared with the text, as refreshView also does whenever it sets the
            // text.
            inputField.setTag(null);
        }
    }

    /**
     * Resets the row from ctrlInfo: the title comes from the stock code, or from getHeight when
     * that is null, and the field is re-enabled with its text replaced (null becomes empty), which
     * runs the text watcher. Compound drawables are cleared to drop the error icon, except when a
     * search icon is configured, since clearing would also remove it.
     */
    @Override
    public void refreshView() {
        if (ctrlInfo == null)
            return;
        if (titleView != null) {
            if (ctrlInfo.getStockCode() != null) {
                titleView.setText(ctrlInfo.getStockCode());
            } else {
                titleView.setText(ctrlInfo.getHeight());
            }
        }
        if (inputField != null) {
            if (!attrStorage.contains(ThemeManager.editSearchImgKey)) {
                inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            inputField.setEnabled(true);
            if (ctrlInfo.getText() != null) {
                inputField.setText(ctrlInfo.getText());
                inputField.setTag(null);
            } else {
                inputField.setText("");
                inputField.setTag(null);
            }
        }
        if (labelView != null) {
            labelView.setText(ctrlInfo.getLabel());
        }
    }

    @Override
    public boolean requestEditFocus() {
        if (inputField != null && inputField.isEnabled()) {
            inputField.requestFocus();
            // Places the cursor at the end so typing appends; returning false lets the caller try
            // another control when the field is missing or disabled.
            inputField.setSelection(inputField.getText().toString().length());
            return true;
        }
        return false;
    }

    @Override
    public KeyValue getAliasDataAtom() {
        // No default-text key means no alias entry; otherwise the key is the alias when present,
        // else the default-text key itself.
        if (TextUtils.isEmpty(ctrlInfo.getDefaultText())) return null;
        KeyValue atom = new KeyValue();
        if (TextUtils.isEmpty(ctrlInfo.getAlias()))
            atom.key = ctrlInfo.getDefaultText();
        else
            atom.key = ctrlInfo.getAlias();
        atom.value = inputField.getText().toString();
        return atom;
    }

    @Override
    public KeyValue getDataAtom() {
        KeyValue atom = new KeyValue();
        // Uses the same key, ctrlInfo.getWidth(), that setDataStorage reads back into the field.
        atom.key = ctrlInfo.getWidth();
        atom.value = inputField.getText().toString();
        return atom;
    }

    /**
     * Builds a message for the empty and wrong-length cases: a disabled field gives "", empty text
     * asks for input, and a length different from the maximum asks for complete input. The name is
     * the title text cut to one character shorter than getHeight(); e.g. a title of "账号:" with
     * getHeight "账号:" gives "账号", and if the cut throws, the default wording is kept.
     */
    @Override
    public String getInvalidString() {
        if (inputField != null && ctrlInfo != null) {
            String value = "缺少的内容";

            try {
                value = titleView.getText().toString().substring(0, ctrlInfo.getHeight().length() - 1);
            } catch (Exception e) {

            }
            if (!inputField.isEnabled())
                return "";
            else if (inputField.getText().length() == 0)
                return "请输入" + value + "!";
            else if (ctrlInfo.getMaxLength() != -1) {
                if (inputField.getText().length() != ctrlInfo.getMaxLength()) {
                    return "请输入完整的" + value + "!";
                } else {
                    return super.getInvalidString();
                }
            } else {
                return super.getInvalidString();
            }
        }
        return super.getInvalidString();
    }

    /** 获得显示值. **/
    @Override
    public String getShowValue() {
        // The trailing label is appended after a space only when caching is enabled.
        if (ctrlInfo.getLabel() != null && ctrlInfo.isCacheEnabled()) {
            return inputField.getText().toString() + " " + ctrlInfo.getLabel();
        } else {
            return inputField.getText().toString();
        }
    }

    public String getStr() {
        // Trimmed, unlike getTextValue, which returns the raw text.
        return inputField.getText().toString().trim();
    }

    /** 获得文本值. **/
    @Override
    public String getTextValue() {
        return inputField.getText().toString();
    }

    @Override
    public void setDataStorage(DataTable meta) {
        if (meta == null) return;
        super.setDataStorage(meta);
        // The default-text key's value is copied under the width key first, so it overrides any
        // value already stored there.
        if (!TextUtils.isEmpty(ctrlInfo.getDefaultText()) && meta.containsKey(ctrlInfo.getDefaultText())) {
            meta.putByKey(ctrlInfo.getWidth(), meta.getString(ctrlInfo.getDefaultText()));
        }
        if (meta.containsKey(ctrlInfo.getWidth())) {
            String value = meta.getString(ctrlInfo.getWidth());
            if (value == null)
                return;
            // Text is replaced only when it differs, avoiding a needless text-watcher pass and
            // cursor reset; a null value leaves the field as it is.
            if (!inputField.getText().toString().equals(value)) {
                inputField.setText(value);
            }
        }
    }

    public void setHint(String hint) {
        inputField.setHint(hint);
    }

    @Override
    public String getUneditflag() {
        return "";
    }

    /**
     * Puts the error icon at the field's right end and shows the tip popup at screen coordinates;
     * an already showing popup is left alone. Measuring with 0,0 gives the content's natural
     * width, so x aligns the popup's right edge with the field's right edge plus the left compound
     * padding. For y, a field 100 tall at screen top T gives T + 100 - (100 - 30) / 2 - bottom
     * padding, i.e. T + 65 - padding.
     */
    @Override
    public boolean showInvalidHint(String content) {
        PopupWindow popupWindow = getTipWindow(content);
        if (popupWindow.isShowing())
            return true;
        int d = TradeDrawableIds.getIconInputError(getContext());
        inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, d, 0);
        int[] location = new int[2];
        inputField.getLocationOnScreen(location);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.showAtLocation(inputField, Gravity.NO_GRAVITY, location[0] + inputField.getWidth() - popupWindow.getContentView().getMeasuredWidth() + inputField.getCompoundPaddingLeft(), location[1] + inputField.getHeight() - (inputField.getHeight() - 30) / 2 - inputField.getCompoundPaddingBottom());
        return true;
    }

    /**
     * The title is added first and the row holding the field and trailing label last, so they lay
     * out left to right; every listener and filter is attached before the row is added.
     */
    @Override
    public void buildView() {
        super.buildView();
        if (ctrlInfo == null)
            return;
        LinearLayout.LayoutParams params;
        float weight = getFloatAttr(ThemeManager.firstLabelWeightKey, 8);
        // An "auto" scale type sizes the title to its content with no weight; otherwise a weight
        // of 0 also wraps content, and any other weight fills and shares space by that weight
        // (default 8).
        if ("auto".equals(ctrlInfo.getScaleType())) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            if (weight == 0) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            params.weight = weight;
        }
        titleView = createLabelView(params);
        addView(titleView);
        float inputGroupWeight = getFloatAttr(ThemeManager.textWeightKey, 3);
        LinearLayout.LayoutParams roleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        roleParams.weight = inputGroupWeight;
        // The row's current MATCH_PARENT width is passed as the fallback, so a contentWidthKey
        // dimension replaces it only when configured.
        int roleWidth = getDimenAttr(ThemeManager.contentWidthKey, roleParams.width);
        roleParams.width = roleWidth;
        LinearLayout roleLayout = createRowLayout(LinearLayout.HORIZONTAL);
        roleLayout.setLayoutParams(roleParams);
        LinearLayout.LayoutParams inputParams;
        inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The field takes weight 2 in the row while the trailing label wraps its content.
        inputParams.weight = 2;
        // 创建输入框
        inputField = createEditText();
        inputField.setLayoutParams(inputParams);
        // 添加输入框背景图片
        if (attrStorage.contains(ThemeManager.editBackgroundImgKey)) {
            String bgImgName = attrStorage.getString(ThemeManager.editBackgroundImgKey, getCtrlGroup(), null);
            int bgImgId = ThemeManager.getDrawableId(getContext(), bgImgName);
            if (bgImgId > 0) {
                inputField.setBackgroundResource(bgImgId);
            }
        }
        // 输入框左侧的搜索图片
        if (attrStorage.contains(ThemeManager.editSearchImgKey)) {
            String searchImgName = attrStorage.getString(ThemeManager.editSearchImgKey, getCtrlGroup(), null);
            int bgImgId = ThemeManager.getDrawableId(getContext(), searchImgName);
            if (bgImgId > 0) {
                // 8 pixels separate the search icon from the text.
                inputField.setCompoundDrawablePadding(8);
                inputField.setCompoundDrawablesWithIntrinsicBounds(bgImgId, 0, 0, 0);
            }
        }
        if (ctrlInfo.getPrompt() != null || "".equals(ctrlInfo.getPrompt()))
            inputField.setHint(ctrlInfo.getPrompt());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (ctrlInfo.getStatusCode() != 0) {
                inputField.setSingleLine();
            }
        }
        // A non-editable control gets a field that cannot take focus, so the focus listener's
        // keyboard handling does not run for it.
        inputField.setFocusable(ctrlInfo.isEditable());
        roleLayout.addView(inputField);

        // 标签
        if (ctrlInfo.getLabel() != null) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelView = createLabelView(param);
            labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerAction(EmInputEdit.this, "clickLastLabel");
                }
            });
            roleLayout.addView(labelView);
        }
        if (ctrlInfo.isShowLoading() && TradeView.isEnabled) {
            // Returning true consumes every touch event, down and up alike, replacing the default
            // focus and cursor handling with prepareInput and showKeyboard(inputField), and each
            // event fires "click".
            inputField.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    touched = true;
                    prepareInput(inputField);
                    showKeyboard(inputField);
                    triggerAction(EmInputEdit.this, "click");
                    return true;
                }
            });
        } else {
            inputField.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the field already has focus, a refocus 100 ms later is flagged with
                    // focusFromClick, so that focus change fires no focus events or keyboard call.
                    if (inputField.isFocused()) {
                        postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                focusFromClick = true;
                                inputField.requestFocus();
                            }
                        }, 100);

                    }
                    triggerAction(EmInputEdit.this, "click");
                }
            });
        }
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only hardware Enter events are consumed; IME action buttons arrive with a null
                // event and keep their default handling.
                if (event != null)
                    return event.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true : false;
                else
                    return false;
            }
        });
        inputField.setOnFocusChangeListener(new OnFocusChangeListener() {// 对焦点改变的监听
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !focusFromClick) {

                    // In loading mode the keyboard opens at once; otherwise it opens 100 ms later.
                    if (ctrlInfo.isShowLoading() && TradeView.isEnabled) {
                        showKeyboard(inputField);
                    } else {
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showKeyboard(inputField);
                            }
                        }, 100);
                    }
                    triggerAction(EmInputEdit.this, "focused");
                } else if (!focusFromClick) {
                    if (ctrlInfo.isShowLoading() && TradeView.isEnabled) {
                        hideKeyboard();
                    }
                    triggerAction(EmInputEdit.this, "unFocused");
                }
                focusFromClick = false;
                // Any focus change removes a visible error tip.
                hideTipWindow();
            }
        });
        inputField.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isComplex = false;

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    // "delete" fires on key release and only while text remains in the field.
                    if (inputField.getText().toString().length() > 0)
                        triggerAction(EmInputEdit.this, "delete");
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The input type must equal TYPE_CLASS_TEXT exactly, with no variation flags,
                    // to count as plain text. For other types, Enter moves focus to the next valid
                    // control and hides the keyboard when that move succeeds. Plain-text password
                    // fields do the same; other plain-text fields keep the keyboard. Every branch
                    // returns false, so default Enter handling still runs.
                    if (!(inputField.getInputType() == InputType.TYPE_CLASS_TEXT)) {
                        if (getParentCtrl().focusNextValidCtrl(EmInputEdit.this)) {// 不是窗口中的最后一个输入框，才需要将键盘隐藏
                            TradeView.instance.hideSoftInput();
                        }

                    } else {
                        if (inputField.getTransformationMethod() instanceof PasswordTransformationMethod) {

                            isComplex = !getParentCtrl().focusNextValidCtrl(EmInputEdit.this);
                        } else {
                            isComplex = true;
                        }
                        if (!isComplex)
                            TradeView.instance.hideSoftInput();
                    }
                    return false;
                }
                return false;
            }
        });

        inputField.addTextChangedListener(textWatcher);
        // With no maximum length, getProgress is used as the filter's limit.
        if (ctrlInfo.getMaxLength() != -1) {
            applyInputFilter(inputField, ctrlInfo.getTooltip(), ctrlInfo.getMaxLength());
        } else {
            applyInputFilter(inputField, ctrlInfo.getTooltip(), ctrlInfo.getProgress());
        }
        // GONE also exempts the control from isInputValid.
        if (!ctrlInfo.isVisible()) {
            setVisibility(View.GONE);
        }
        addView(roleLayout);
    }

    /** 文本改变监听器. **/
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (ctrlInfo.getMaxLength() == -1 && getParentCtrl() != null) {// 不限制长度，则每一次都会触发改变事件
                EmInputEdit.this.triggerAction(EmInputEdit.this, "change");
                if (isInputValid() == true) {
                    if(!attrStorage.contains(ThemeManager.editSearchImgKey))
                        inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    hideTipWindow();
                }
            } else if (ctrlInfo.getMaxLength() != -1 && inputField.getText().length() == ctrlInfo.getMaxLength()) {// 限制的长度达到了，则也会触发改变事件
                EmInputEdit.this.triggerAction(EmInputEdit.this, "change");
                if (isInputValid() == true) {
                    if(!attrStorage.contains(ThemeManager.editSearchImgKey))
                        inputField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    hideTipWindow();

                }
            } else if (ctrlInfo.getMaxLength() != -1 && inputField.getText().length() > 0) {
                if (ctrlInfo.getTooltip().equals("number_letter")) {
                    if (inputField.getText().toString().equals(inputField.getText()
                            .toString().toUpperCase())) {
                        return;
                    }
                    applyVisibilityAttr(ThemeManager.textKey, inputField.getText().toString().toUpperCase(), null);
                }
            }
        }
    };

    /**
     * Handles this control's own keys and returns true without reaching the superclass;
     * editTypeKey re-applies the input filter with limit 0 and then still passes the key up.
     */
    @Override
    public boolean applyVisibilityAttr(String properName, String value, String size) {
        if (properName == null || value == null) return true;
        if (properName.equals("id_name")) {
            titleView.setText(value);
            return true;
        } else if (ThemeManager.editableKey.equals(properName)) {
            if (inputField != null) {
                inputField.setEnabled(ThemeManager.parseFlag(value, true));
            }
            return true;
        } else if (ThemeManager.textKey.equals(properName)) {
            if (inputField != null) {
                inputField.setText(value);
                // Moves the cursor to the end of the new text.
                inputField.setSelection(value.length());
            }
            return true;
        } else if (ThemeManager.firstLabelKey.equals(properName)) {
            if (titleView != null)
                titleView.setText(value);
            return true;
        } else if (ThemeManager.lastLabelKey.equals(properName)) {
            if (labelView != null)
                labelView.setText(value);
            return true;
        } else if (ThemeManager.visiableKey.equals(properName)) {
            if (inputField != null) {
                // Any value other than "false" shows the row.
                if (value.equals("false") == false) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            }
            return true;
        } else if (ThemeManager.editTypeKey.equals(properName)) {
            applyInputFilter(inputField, value, 0);
        }
        return super.applyVisibilityAttr(properName, value, size);
    }

}
