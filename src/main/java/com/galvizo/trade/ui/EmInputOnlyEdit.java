/*
 * Implements a form text-entry control: an EditText with a single-line label laid over its right
 * edge, both built in buildView from ctrlInfo and the theme attribute storage. Values come in
 * through setDataStorage, refreshView and applyVisibilityAttr, and go out through getData,
 * getDataAtom, getShowValue and getTextValue. User actions reach the form logic as triggerAction
 * events named "click", "focused", "unFocused", "delete" and "change". Validation failures show an
 * error icon and a tip popup, which touches, clicks and focus changes clear. buildView must run
 * first, because several methods dereference input and label without a null check.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;
import app.web.TradeView;
import com.galvizo.trade.common.TradeDrawableIds;

public class EmInputOnlyEdit extends EmInputCtrl {
    /**
     * Created in buildView; null until then, which is why refreshView, clearValue and
     * applyVisibilityAttr check it.
     */
    protected EditText input = null;
    /**
     * Overlays the right end of the input inside the same RelativeLayout rather than sitting
     * beside it.
     */
    protected TextView label = null;
    /**
     * Suppresses the focus/unfocus actions and keyboard handling for exactly one focus change,
     * because the focus listener resets it to false after every event.
     */
    boolean skipFocusHandling = false;

    @Override
    public boolean isInputValid() {
        // The required check applies only to an enabled, visible, auto-loading control whose text
        // is empty. Any other state, or a missing ctrlInfo, skips it.
        return ctrlInfo == null || !ctrlInfo.isAutoLoad() || !input.isEnabled() || !isViewVisible() || input.getText().length() != 0;
    }

    @Override
    public Object getAttrObject(String key) {
        // A null key yields null instead of falling through to the superclass lookup.
        if (key == null)
            return null;
        if (ThemeManager.lastLabelKey.equals(key))
            return label.getText().toString();
        else if (ThemeManager.textKey.equals(key))
            return input.getText().toString();
        return super.getAttrObject(key);
    }

    public boolean isViewVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public EmInputOnlyEdit(Context context) {
        super(context);
    }

    public EmInputOnlyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void clearValue() {
        super.clearValue();
        // Clearing the widgets is posted to the main looper, so this method can be called off the
        // UI thread; the text reset therefore happens after super.clearValue returns.
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(input != null){
                    input.setText("");
                }
                if(label != null){
                    label.setText("");
                }
            }
        });
    }

    @Override
    public void refreshView() {
        if (ctrlInfo == null)
            return;
        // The label falls back to ctrlInfo's name when no label is set.
        if(label!=null){
            if (ctrlInfo.getLabel() != null)
                label.setText(ctrlInfo.getLabel());
            else
                label.setText(ctrlInfo.getName());
        }

        if(input!=null){
            // Drops any error icon left by showInvalidHint before the text is reset from the
            // title.
            input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (ctrlInfo.getTitle() != null)
                input.setText(ctrlInfo.getTitle());
            else
                input.setText("");

            if (ctrlInfo.getPrompt() != null)
                input.setHint(ctrlInfo.getPrompt());
            else
                input.setHint("");
        }

    }

    @Override
    public boolean requestEditFocus() {
        if (input != null && input.isEnabled()) {
            input.requestFocus();
            // Puts the caret after the last character, so typing appends to the existing text.
            input.setSelection(input.getText().toString().length());
            return true;
        }
        return false;
    }

    public DataTable.KeyValue getData() {
        // Returns the same key/value pair as getDataAtom: the control id and the current text.
        DataTable.KeyValue data = new DataTable.KeyValue();
        data.key = ctrlInfo.getId();
        data.value = input.getText().toString();
        return data;
    }

    @Override
    public DataTable.KeyValue getDataAtom() {
        DataTable.KeyValue kv = new DataTable.KeyValue();
        kv.key = ctrlInfo.getId();
        kv.value = input.getText().toString();
        return kv;
    }

    @Override
    public String getInvalidString() {
        if (input == null)
            return super.getInvalidString();
        if (ctrlInfo == null)
            return super.getInvalidString();
        // The hint doubles as the field name inside both messages built below.
        String hint = input.getHint().toString();
        // A disabled input is never reported invalid, even when empty.
        if (!input.isEnabled())
            return "";
        if (input.getText().length() == 0) {
            return "请输入" + hint + "!";
        }
        // With a fixed length, for example maxLength 6 and 4 typed characters, the 'complete
        // input' message is returned; lengths that match, or no limit (-1), defer to the
        // superclass.
        if (ctrlInfo.getMaxLength() != -1) {
            if (input.getText().length() != ctrlInfo.getMaxLength()) {
                return "请输入完整的" + hint + "!";
            }
        } else {
            return super.getInvalidString();
        }
        return super.getInvalidString();
    }

    @Override
    public String getShowValue() {
        return input.getText().toString();
    }

    @Override
    public String getTextValue() {
        return input.getText().toString();
    }

    @Override
    public void setDataStorage(DataTable data) {
        if (data == null)
            return;
        super.setDataStorage(data);
        // defaultText names another key in the same table; if present, its value is copied under
        // this control's id, overwriting any value already stored there.
        if (!TextUtils.isEmpty(ctrlInfo.getDefaultText())) {
            if (data.containsKey(ctrlInfo.getDefaultText())) {
                data.putByKey(ctrlInfo.getId(), data.getString(ctrlInfo.getDefaultText()));
            }
        }

        if (data.containsKey(ctrlInfo.getId())) {
            String value = data.getString(ctrlInfo.getId());
            // The text is only set when it differs, so an unchanged value does not fire
            // afterTextChanged and its "change" action.
            if (value != null && !input.getText().toString().equals(value)) {
                input.setText(value);
            }
        }
    }

    public void setTextLabel(String label) {
        if (this.label != null)
            this.label.setText(label);
    }

    @Override
    public boolean showDropDown(boolean needinit, String value, EmBaseCtrl ctrl) {
        if (ctrl == null)
            return false;
        // The popup is created once and reused; its content view is the control passed on that
        // first call.
        popOrDropCtrl = ctrl;
        if (dropWin == null) {
            dropWin = new PopupWindow(ctrl, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
            dropWin.setOutsideTouchable(true);
            dropWin.setBackgroundDrawable(getResources().getDrawable(TradeDrawableIds.getBgBorderWhite(getContext())));
            dropWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            dropWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Kept non-focusable so the input keeps focus and typing continues while the list is open.
        dropWin.setFocusable(false);
        int anchorW = 0, anchorH = 0, x = 0, y = 0;
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        anchorW = this.getMeasuredWidth();
        anchorH = this.getMeasuredHeight();

        // On API 24 (Android N) the popup is positioned by hand in screen coordinates, at x 0 and
        // 5dp below this control's bottom edge; other versions anchor it under the input's parent
        // with the same 5dp offset.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            this.getLocationOnScreen(location);
            x = location[0];
            y = location[1];
            y = y + this.getHeight() + dpToPx(getContext(), 5);
            dropWin.showAtLocation(input, Gravity.NO_GRAVITY, 0, y );
        }
        else{
            dropWin.showAsDropDown((View) input.getParent(), x, dpToPx(getContext(), 5));
        }
        ctrl.setParentWin(dropWin);
        // Registers the popup on the shared TradeView instance so code outside this control can
        // reach the open window.
        TradeView.instance.popupWindow = dropWin;
        // Content is refreshed and initialised only when the caller asks, so reopening can keep
        // the previous state.
        if (needinit) {
            ctrl.refreshView();
            ctrl.triggerInit();
        }
        return true;
    }

    @Override
    public boolean showInvalidHint(String tip) {
        PopupWindow tipwin = getTipWindow(tip);
        // Icon and position are applied only when the tip is not already showing, so repeated
        // calls do not move it.
        if (!tipwin.isShowing()) {
            input.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    TradeDrawableIds.getIconInputError(getContext()),
                    0);

            tipwin.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            input.getLocationOnScreen(location);

            // Right-aligns the tip with the input's right edge, shifted by the left compound
            // padding.
            int x = location[0] + input.getWidth() - tipwin.getContentView().getMeasuredWidth() + input.getCompoundPaddingLeft();
            // Vertically, for an input 100px high the tip's top sits at top + 100 - 35 -
            // paddingBottom, that is, near the lower part of the field.
            int y = location[1] + input.getHeight() - (input.getHeight() - 30) / 2 - input.getCompoundPaddingBottom();
            tipwin.showAtLocation(input, Gravity.NO_GRAVITY, x, y);
        }
        return true;
    }

    @Override
    public void buildView() {
        super.buildView();
        if (ctrlInfo == null)
            return;
        LinearLayout.LayoutParams weightParams;
        if ("auto".equals(ctrlInfo.getScaleType()))
            weightParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        else {
            weightParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            weightParams.weight = 7;
        }

        LinearLayout.LayoutParams ctrlparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RelativeLayout layout = createRelativeLayout();
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(ctrlparams);

        LinearLayout.LayoutParams fullparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        input = createEditText();
        input.setLayoutParams(fullparams);
        // The input's own background is removed so the themed background set on the surrounding
        // layout shows instead.
        input.setBackgroundDrawable(null);

        RelativeLayout.LayoutParams rightparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        rightparams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        label = createLabelView(fullparams);
        label.setLayoutParams(rightparams);
        label.setSingleLine();
        label.setPadding(1, 0, 1, 0);

        layout.addView(input);
        layout.addView(label);

        applyInputFilter(input, ctrlInfo.getTooltip(), ctrlInfo.getProgress());

        int editbg = TradeDrawableIds.getBgEdit(getContext());
        // A themed edit background replaces the default only if its name resolves to a drawable id
        // greater than zero.
        if (attrStorage.contains(ThemeManager.editBackgroundImgKey)) {
            String bgimg = attrStorage.getString(ThemeManager.editBackgroundImgKey,
                    getCtrlGroup(),
                    null);
            int id = ThemeManager.getDrawableId(getContext(), bgimg);
            if (id > 0)
                editbg = id;
        }
        layout.setBackgroundResource(editbg);
        if (attrStorage.contains(ThemeManager.editPaddingKey)) {
            int padding = attrStorage.getInt(ThemeManager.editPaddingKey,
                    getCtrlGroup(),
                    0);
            layout.setPadding(padding, padding, padding, padding);
        }

        // A nonzero status code forces single-line entry; otherwise the input keeps EditText's
        // default line behaviour.
        if (ctrlInfo.getStatusCode() != 0) {
            input.setSingleLine();
        }
        if (TradeView.isEnabled) {
            // Returning true consumes every touch, so the EditText's default touch handling never
            // runs; prepareInput and showKeyboard take over input setup and keyboard display.
            input.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    EmInputOnlyEdit.this.touched = true;
                    prepareInput(input);

                    showKeyboard(input);
                    triggerAction(EmInputOnlyEdit.this, "click");
                    return true;
                }
            });
        } else {
            input.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    triggerAction(EmInputOnlyEdit.this, "click");
                }
            });
        }

        input.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // prepareInput runs on both gaining and losing focus, before the skip flag is
                // checked.
                if (TradeView.isEnabled)
                    prepareInput(input);

                if (hasFocus && !skipFocusHandling) {
                    if (TradeView.isEnabled) {
                        showKeyboard(input);
                    }
                    triggerAction(EmInputOnlyEdit.this, "focused");
                } else if (!skipFocusHandling) {
                    if (TradeView.isEnabled) {
                        hideKeyboard();
                    }
                    triggerAction(EmInputOnlyEdit.this, "unFocused");
                }
                // Cleanup runs on every focus change, skipped or not: the flag is cleared and the
                // error icon and tip are removed.
                skipFocusHandling = false;
                input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                hideTipWindow();
            }
        });

        input.addTextChangedListener(textWatcher);
        input.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter moves to the next valid control only when the input type is not exactly
                // TYPE_CLASS_TEXT, so plain text fields stay put; the soft keyboard is hidden
                // either way.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (input.getInputType() != InputType.TYPE_CLASS_TEXT) {
                        getParentCtrl().focusNextValidCtrl(EmInputOnlyEdit.this);
                    }
                    TradeView.instance.hideSoftInput();
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Back is consumed only while the dropdown is open; otherwise it passes on to
                    // normal handling.
                    if (dropWin != null && dropWin.isShowing()) {
                        dropWin.dismiss();
                        return true;
                    }

                } else if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    // The "delete" action fires only while text remains, and the tag on the input
                    // is cleared at the same time.
                    if (input.getText().toString().length() > 0) {
                        triggerAction(EmInputOnlyEdit.this, "delete");
                        input.setTag(null);
                    }

                }

                return false;
            }
        });

        label.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                input.requestFocus();
                // Tapping the label focuses the input and forces the soft keyboard open with
                // SHOW_FORCED.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
            }
        });
        if (!ctrlInfo.isVisible())
            this.setVisibility(View.GONE);

        addView(layout);
    }

    @Override
    public boolean applyVisibilityAttr(String key, String value, String comptype) {
        // Null keys or values are accepted as handled without changing anything.
        if (key == null || value == null)
            return true;

        if (ThemeManager.editableKey.equals(key)) {
            if (input != null) {
                // The flag is parsed with a default of true, so the field stays enabled unless the
                // value parses as false.
                input.setEnabled(ThemeManager.parseFlag(value, true));
            }
            return true;
        }

        if (ThemeManager.textKey.equals(key)) {
            if (input != null) {
                input.setText(value);
                // The caret is moved to the end only when the value fits within
                // ctrlInfo.getProgress().
                if (value.length() <= ctrlInfo.getProgress())
                    input.setSelection(value.length());
            }
            return true;
        } else if (ThemeManager.lastLabelKey.equals(key)) {
            if (label != null)
                label.setText(value);
            return true;
        } else if (ThemeManager.hintKey.equals(key)) {
            if (input != null) {
                input.setHint(value);
            }
            return true;
        } else if (ThemeManager.visiableKey.equals(key)) {
            if (input != null) {
                // Any value except exactly "false" makes the control visible; this only takes
                // effect once buildView has created the input.
                if (!value.equals("false")) {
                    this.setVisibility(View.VISIBLE);
                } else
                    this.setVisibility(View.GONE);
            }
            return true;
        } else if (ThemeManager.editTypeKey.equals(key)) {
            // After the new input filter is applied, the key still falls through to the
            // superclass.
            applyInputFilter(input, value, 0);
        }
        return super.applyVisibilityAttr(key, value, comptype);
    }

    /**
     * Registered on the input in buildView; it reads ctrlInfo, so text must not change before
     * ctrlInfo is set.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without a length limit, every edit fires "change", provided a parent control exists;
            // with a limit, for example 6, it fires only when the length reaches exactly 6, not at
            // 5 or 7.
            if (ctrlInfo.getMaxLength() == -1 && getParentCtrl() != null) {
                triggerAction(EmInputOnlyEdit.this, "change");
            } else if (ctrlInfo.getMaxLength() != -1 && input.getText().length() == ctrlInfo.getMaxLength()) {
                triggerAction(EmInputOnlyEdit.this, "change");
                // The error icon and tip are cleared only when isInputValid passes,
                // which a non-empty, enabled, visible input does.
                if(isInputValid()){
                    input.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    hideTipWindow();
                }
            } else if (input.getText().length() > 0 && ctrlInfo.getTooltip().equals("number_letter")) {
                // letters in this input type are kept upper case
                String str = input.getText().toString();
                // Stops once the text is already upper case; without this check, the setText
                // inside applyVisibilityAttr would call this watcher again with the same text
                // indefinitely.
                if (str.equals(str.toUpperCase()))
                    return;
                // Upper-casing goes through setValueByKey so the caret is placed at the end the
                // same way as any other text update, when the length fits ctrlInfo.getProgress().
                applyVisibilityAttr(ThemeManager.textKey, input.getText().toString().toUpperCase(), null);
            }
            // Emptying the field closes any open dropdown.
            if (input.getText().length() == 0) {
                if (dropWin != null && dropWin.isShowing()) {
                    dropWin.dismiss();
                }
            }


        }
    };
}
