/*
 * Drives two on-screen numeric keypads, one for price and one for quantity, that live inside a
 * given view and type into one EditText. The constructor looks up both keypad layouts, makes them
 * swallow touches and registers this object as the click listener for every key. onClick then
 * inserts characters at the cursor, deletes text, hides the keypads or forwards function keys to a
 * KeyboardListener. setEditText must be called before any key press or show call, because those
 * read the EditText without a null check. Each show method hides the other keypad first, so
 * showing through them leaves only one keypad visible.
 */
package cn.galvizo.acg.util;

import android.content.Context;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.galvizo.emstock.EMApplication;
import cn.galvizo.emstock.R;

public class TradeKeyboardUtil implements View.OnClickListener {

    public final static int TYPE_PRICE = 0;
    public final static int TYPE_COUNT = 1;

    /**
     * Root view searched for both keypads and every key id; only findViewById is called on it.
     */
    private View myActivity;
    private LinearLayout keyboardPrice;
    private LinearLayout keyboardCount;
    /**
     * Null until setEditText; onClick, insert2Et and both show methods dereference it.
     */
    private EditText ed;

    /**
     * Optional; function keys do nothing while it is null.
     */
    private KeyboardListener mKeyboardListener = null;

    /**
     * Length at which typing stops; the default of 99999 leaves input effectively unlimited until
     * setMaxInputLen lowers it.
     */
    private int mMaxInputLen = 99999;

    /**
     * Receives the clicked key's view id; every call in this class passes null as the value.
     */
    public interface KeyboardListener {
        void onFuncKeyClick(int keyCode, String value);
    }

    public TradeKeyboardUtil(View myActivity) {
        this.myActivity = myActivity;

        keyboardPrice = myActivity.findViewById(R.id.keyboard_price);
        keyboardCount = this.myActivity.findViewById(R.id.keyboard_count);

        // Returning true consumes touches on the keypad background so they do not reach views
        // beneath it; the keys inside still get their own clicks.
        keyboardPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        keyboardCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initKey();
    }

    /**
     * Only a VISIBLE keypad is changed; an INVISIBLE one is left as it is.
     */
    private void hideKeyBoardCount() {
        if (keyboardCount.getVisibility() == View.VISIBLE) {
            keyboardCount.setVisibility(View.GONE);
        }
    }

    private void hideKeyBoardPrice() {
        if (keyboardPrice.getVisibility() == View.VISIBLE) {
            keyboardPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Every id here must exist under the root view, otherwise findViewById returns null and the
     * setOnClickListener call throws.
     */
    private void initKey() {
        myActivity.findViewById(R.id.count1_key).setOnClickListener(this);
        myActivity.findViewById(R.id.count2_key).setOnClickListener(this);
        myActivity.findViewById(R.id.count3_key).setOnClickListener(this);
        myActivity.findViewById(R.id.count4_key).setOnClickListener(this);
        myActivity.findViewById(R.id.key_1).setOnClickListener(this);
        myActivity.findViewById(R.id.key_2).setOnClickListener(this);
        myActivity.findViewById(R.id.key_3).setOnClickListener(this);
        myActivity.findViewById(R.id.key_000).setOnClickListener(this);
        myActivity.findViewById(R.id.key_4).setOnClickListener(this);
        myActivity.findViewById(R.id.key_5).setOnClickListener(this);
        myActivity.findViewById(R.id.key_6).setOnClickListener(this);
        myActivity.findViewById(R.id.key_7).setOnClickListener(this);
        myActivity.findViewById(R.id.key_8).setOnClickListener(this);
        myActivity.findViewById(R.id.key_9).setOnClickListener(this);
        myActivity.findViewById(R.id.key_0).setOnClickListener(this);
        myActivity.findViewById(R.id.key_del).setOnClickListener(this);
        myActivity.findViewById(R.id.priceplus).setOnClickListener(this);
        myActivity.findViewById(R.id.priceplus_del).setOnClickListener(this);
        myActivity.findViewById(R.id.priceplus_down_key).setOnClickListener(this);

        myActivity.findViewById(R.id.countplus_1).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_2).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_3).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_4).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_5).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_6).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_7).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_8).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_9).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_dot).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_0).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_del).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_down_key).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus_back).setOnClickListener(this);
        myActivity.findViewById(R.id.countplus).setOnClickListener(this);

    }

    /**
     * The length is checked before inserting, not after: with a limit of 6 and 5 characters
     * present, the 000 key still inserts and leaves 8.
     */
    private void insert2Et(String str) {
        if (ed.getText().toString().length() >= mMaxInputLen) {
            return;
        }

        // Inserts at the selection start; any selected text is kept and the new characters go in
        // front of it.
        int index = ed.getSelectionStart();
        Editable editable = ed.getText();
        editable.insert(index, str);
    }

    public void hideKeyboard() {
        hideKeyBoardPrice();
        hideKeyBoardCount();
    }

    public boolean isKeyboardShow() {
        return keyboardPrice.getVisibility() == View.VISIBLE || keyboardCount.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        final Editable editkey = ed.getText();
        final int start = ed.getSelectionStart();
        final InputMethodManager inputManager = (InputMethodManager) EMApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (v.getId()) {
            // These function keys never edit the field; they are only reported to the listener.
            case R.id.count1_key:
            case R.id.count2_key:
            case R.id.count3_key:
            case R.id.count4_key:
                if (null != mKeyboardListener) {
                    mKeyboardListener.onFuncKeyClick(v.getId(), null);
                }
                break;
            case R.id.key_1:
                insert2Et("1");
                break;
            case R.id.key_2:
                insert2Et("2");
                break;
            case R.id.key_3:
                insert2Et("3");
                break;
            case R.id.key_4:
                insert2Et("4");
                break;
            case R.id.key_5:
                insert2Et("5");
                break;
            case R.id.key_6:
                insert2Et("6");
                break;
            case R.id.key_7:
                insert2Et("7");
                break;
            case R.id.key_8:
                insert2Et("8");
                break;
            case R.id.key_9:
                insert2Et("9");
                break;
            case R.id.key_000:
                insert2Et("000");
                break;
            case R.id.key_0:
                insert2Et("0");
                break;
            // Deletes the one character before the cursor; start > 0 skips the press when the
            // cursor is at the front, where start - 1 would be out of range.
            case R.id.key_del:
                if (editkey != null && editkey.length() > 0 && start > 0) {
                    editkey.delete(start - 1, start);
                }
                break;
            case R.id.countplus_1:
                insert2Et("1");
                break;
            case R.id.countplus_2:
                insert2Et("2");
                break;
            case R.id.countplus_3:
                insert2Et("3");
                break;
            case R.id.countplus_4:
                insert2Et("4");
                break;
            case R.id.countplus_5:
                insert2Et("5");
                break;
            case R.id.countplus_6:
                insert2Et("6");
                break;
            case R.id.countplus_7:
                insert2Et("7");
                break;
            case R.id.countplus_8:
                insert2Et("8");
                break;
            case R.id.countplus_9:
                insert2Et("9");
                break;
            case R.id.countplus_dot:
                insert2Et(".");
                break;
            case R.id.countplus_0:
                insert2Et("0");
                break;
            // Clears everything before the cursor, not just one character: with "12345" and the
            // cursor after 3, the field becomes "45".
            case R.id.countplus_del:
                if (editkey != null && editkey.length() > 0 && start > 0) {
                    editkey.delete(0, start);
                }
                break;
            // Hides both keypads and leaves the text untouched.
            case R.id.countplus_down_key:
                hideKeyboard();
                break;
            // Single-character backspace for the quantity keypad, behaving like key_del.
            case R.id.countplus_back:
                if (editkey != null && editkey.length() > 0 && start > 0) {
                    editkey.delete(start - 1, start);
                }
                break;
            case R.id.priceplus_down_key:
                hideKeyboard();
                break;
            case R.id.priceplus:
                if (null != mKeyboardListener) {
                    mKeyboardListener.onFuncKeyClick(v.getId(), null);
                }
                break;
            // Same clear-to-cursor behaviour as countplus_del, for the price keypad.
            case R.id.priceplus_del:
                if (editkey != null && editkey.length() > 0 && start > 0) {
                    editkey.delete(0, start);
                }
                break;
            case R.id.countplus:
                if (null != mKeyboardListener) {
                    mKeyboardListener.onFuncKeyClick(v.getId(), null);
                }
                break;

            default:
                break;
        }

    }

    public void setEditText(EditText ed) {
        this.ed = ed;
    }

    /**
     * The value is not checked; zero or a negative length blocks all typed input, since the text
     * length is never below zero.
     */
    public void setMaxInputLen(int len) {
        this.mMaxInputLen = len;
    }

    public void setOnkeyboardListener(KeyboardListener listener) {
        this.mKeyboardListener = listener;
    }

    /**
     * Moves the cursor to the end so new digits append, then shows the quantity keypad after
     * hiding the price keypad.
     */
    public void showKeyboardCount() {
        hideKeyBoardPrice();
        ed.setSelection(ed.getText().length());
        int visibility = keyboardCount.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of showKeyboardCount: hides the quantity keypad, puts the cursor at the end and shows
     * the price keypad.
     */
    public void showKeyboardPrice() {
        hideKeyBoardCount();
        ed.setSelection(ed.getText().length());
        int visibility = keyboardPrice.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardPrice.setVisibility(View.VISIBLE);
        }
    }
}
