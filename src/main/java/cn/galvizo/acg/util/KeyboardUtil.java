package cn.galvizo.acg.util;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 搜索框的键盘：数字键盘 (代码) 或英文键盘 (拼音简称)，用系统输入法显示；
 * 输入法的确认键以 KEY_CONFIRM 回调给监听者。
 */
public class KeyboardUtil {

    public static final int KEY_CONFIRM = -4;

    public interface KeyboardListener {
        void onFuncKeyClick(int keyCode, String value);
    }

    private final EditText editText;
    private KeyboardListener listener;
    private boolean shown;

    /** host 为页面的根 View 或 Activity，context 为所在页面；只用到 editText */
    public KeyboardUtil(Object host, Object context, EditText editText) {
        this.editText = editText;
        setEditText(editText);
    }

    public void setEditText(EditText ed) {
        if (ed == null) {
            return;
        }
        // The listener is read when the action fires, so setOnkeyboardListener may be called after
        // construction.
        ed.setOnEditorActionListener((v, actionId, event) -> {
            if (listener != null) {
                listener.onFuncKeyClick(KEY_CONFIRM, v.getText().toString());
            }
            // Every editor action reports KEY_CONFIRM, but only done and search are consumed;
            // other actions keep their default handling.
            return actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH;
        });
    }

    public void setOnkeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShow() {
        return shown;
    }

    public void showKeyboard() {
        show(InputType.TYPE_CLASS_NUMBER);
    }

    public void showKeyboardEnglish() {
        show(InputType.TYPE_CLASS_TEXT);
    }

    private void show(int inputType) {
        if (editText == null) {
            return;
        }
        // The input type is set before showing so that the input method opens the number or text
        // layout.
        editText.setInputType(inputType);
        editText.requestFocus();
        InputMethodManager imm = imm();
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        // Records that a show was requested. It stays true even if no input method manager was
        // found.
        shown = true;
    }

    public void hideKeyboard() {
        if (editText != null) {
            InputMethodManager imm = imm();
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        // Cleared unconditionally, even when there is no edit text to hide from.
        shown = false;
    }

    private InputMethodManager imm() {
        // Only called after editText has been checked for null.
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
