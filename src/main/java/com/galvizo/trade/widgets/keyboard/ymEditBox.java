/*
 * Implements an in-app on-screen keyboard as a vertical LinearLayout that types into a
 * caller-supplied EditText. setKeyboardType inflates one of three layouts (stock, number or
 * letter), swaps it in as the keyboard child and runs bindViews, which finds each key by id,
 * registers this view as its click listener and applies ThemeManager colors and drawables. Key
 * presses reach onClick, which switches layouts, deletes, toggles letter case, or inserts the
 * pressed key's visible text at the cursor through insertText. Confirm, close and hide keys go to
 * the listener from setOnOkClickListener, which is kept so later layouts get it too; setEditText
 * must come first for keys to have any effect.
 */
package com.galvizo.trade.widgets.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galvizo.trade2.R;

import app.config.xml.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Most keys use this view as their click listener, so presses on the current layout arrive in
 * onClick. Neither constructor inflates anything; the view stays empty until setKeyboardType is
 * called.
 */
public class ymEditBox extends LinearLayout implements View.OnClickListener

{
    /**
     * The currently inflated keyboard layout. setKeyboardType replaces it on every call, and
     * bindViews and applyTheme search only inside it, so key fields always refer to views in this
     * tree.
     */
    protected ViewGroup keyboardView;
    /**
     * Target field for all edits; null until setEditText. onClick, insertText and deleteChar
     * return early while it is null, but the clear key's own listener uses it directly.
     */
    protected EditText editText;
    /**
     * Mirrors the last type given to setKeyboardType or setSearchBoxType; setting it alone does
     * not change the inflated layout.
     */
    private int searchBoxType = 0;
    /**
     * Dismissed by dismissTask; it has to be assigned before that task runs.
     */
    private PopupWindow popupWindow;
    /**
     * Shared listener for the confirm, close and hide keys, stored so bindViews can attach it to
     * layouts inflated after setOnOkClickListener was called.
     */
    protected View.OnClickListener onOkClickListener = null;

    /**
     * Only setKeyboardType assigns it, and only to 0, 1 or 3; the letter layout leaves it
     * untouched, so it remembers which numeric layout the 123 key should go back to.
     */
    private int keyboardMode;//'0'' 常规键盘 '1'' 数字键盘 '2'' 字母键盘 '3'' 乱序数字键盘
    /**
     * Upper bound on text length enforced by insertText; deleteChar checks a fixed 100 instead of
     * this field.
     */
    protected int maxLength = 100;

    /**
     * Key that leaves the letter layout for the numeric layout recorded in keyboardMode.
     */
    protected TextView switchTo123Key = null;
    /**
     * Key that switches to the letter layout (type 2).
     */
    protected TextView switchToAbcKey = null;
    /**
     * If a layout contains the delete key, it must also contain keyboard_iv_del, because
     * applyTheme sets deleteIcon's image without a null check.
     */
    protected View deleteButton;
    protected ImageView deleteIcon;
    protected TextView okButton;
    protected View closeButton;
    protected View hideButton;
    protected TextView hideText;
    private TextView sysKeyText;
    /**
     * Caps key; capsLockIcon must exist alongside it, since applyTheme and toggleLetterCase set
     * its image unchecked.
     */
    protected View capsLockButton;
    protected ImageView capsLockIcon;
    /**
     * Separators in the letter layout, colored only when the letter keyboard area is present.
     */
    protected View letterDivider1;
    protected View letterDivider2;
    /**
     * Digit keys found by the letter_0 to letter_9 ids; those present are also collected, in id
     * order, into letterKeys.
     */
    protected TextView letterKey0;
    protected TextView letterKey1;
    protected TextView letterKey2;
    protected TextView letterKey3;
    protected TextView letterKey4;
    protected TextView letterKey5;
    protected TextView letterKey6;
    protected TextView letterKey7;
    protected TextView letterKey8;
    protected TextView letterKey9;
    /**
     * Prefix keys; pressing one inserts its whole label as one string, which counts in full
     * against maxLength.
     */
    protected TextView prefix600Key;
    protected TextView prefix601Key;
    protected TextView prefix000Key;
    protected TextView prefix002Key;
    protected TextView prefix300Key;
    /**
     * Digit keys of the current layout in letter_0..letter_9 order; cleared by setKeyboardType and
     * refilled by bindViews, so its size is the number of digit keys found.
     */
    protected List<TextView> letterKeys = new ArrayList<TextView>();
    /**
     * Permutation of the digits used to relabel the digit keys in type 3. It is shuffled in place
     * and kept between calls, so each type-3 inflation reshuffles the previous order.
     */
    protected List<Integer> digitOrder = new ArrayList<Integer>(Arrays.asList(new Integer[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9}));
    /**
     * Letter keys, each labeled with a single letter whose case toggleLetterCase flips; null when
     * the current layout lacks them.
     */
    protected TextView letterKeyA = null;
    protected TextView letterKeyB = null;
    protected TextView letterKeyC = null;
    protected TextView letterKeyD = null;
    protected TextView letterKeyE = null;
    protected TextView letterKeyF = null;
    protected TextView letterKeyG = null;
    protected TextView letterKeyH = null;
    protected TextView letterKeyI = null;
    protected TextView letterKeyJ = null;
    protected TextView letterKeyK = null;
    protected TextView letterKeyL = null;
    protected TextView letterKeyM = null;
    protected TextView letterKeyN = null;
    protected TextView letterKeyO = null;
    protected TextView letterKeyP = null;
    protected TextView letterKeyQ = null;
    protected TextView letterKeyR = null;
    protected TextView letterKeyS = null;
    protected TextView letterKeyT = null;
    protected TextView letterKeyU = null;
    protected TextView letterKeyV = null;
    protected TextView letterKeyW = null;
    protected TextView letterKeyX = null;
    protected TextView letterKeyY = null;
    protected TextView letterKeyZ = null;
    /**
     * Clear key, handled by its own listener in bindViews rather than by onClick.
     */
    protected View clearButton;

    /**
     * Dismisses popupWindow when run, for example when posted through handler.
     */
    Runnable dismissTask = new Runnable()
    {
        @Override
        public void run()
        {
            popupWindow.dismiss();
        }
    };


    /**
     * new Handler() binds to the Looper of the thread that builds this view, so tasks posted here
     * run on that thread.
     */
    private Handler handler = new Handler();


    /**
     * Both constructors only set vertical orientation; the keyboard is added later as a child by
     * setKeyboardType.
     */
    public ymEditBox(Context context)
    {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Returns every descendant of father (not father itself), with each group's descendants listed
     * before the group. Example: a root with children G(a, b) and c yields [a, b, G, c]. An empty
     * group yields an empty list.
     */
    private List<View> collectChildViews(ViewGroup father)
    {
        List<View> ret = new ArrayList<View>();
        for (int i = 0; i < father.getChildCount(); i++)
        {
            View v = father.getChildAt(i);
            // Recursing before adding v places nested views ahead of their parent in the list;
            // applyTheme only reads tags, so the order affects nothing else.
            if (father.getChildAt(i) instanceof ViewGroup)
                ret.addAll(collectChildViews((ViewGroup) v));
            ret.add(v);
        }
        return ret;
    }

    /**
     * Rebinds every key field from the current keyboardView. Each field is overwritten, becoming
     * null when the layout lacks that id, so stale keys from a previous layout are dropped. Keys
     * found get this as listener, except the confirm, close and hide keys, which only get
     * onOkClickListener, and the clear key, which gets its own. Runs after inflation and before
     * relabeling in setKeyboardType.
     */
    private void bindViews()
    {
        letterDivider1 = keyboardView.findViewById(R.id.letter_divider1);
        letterDivider2 = keyboardView.findViewById(R.id.letter_divider2);

        // The order of these lookups fixes the order of letterKeys, which type 3 relies on when
        // pairing keys with digitOrder entries.
        letterKey0 = (TextView) keyboardView.findViewById(R.id.letter_0);
        if (letterKey0 != null)
        {
            letterKey0.setOnClickListener(this);
            letterKeys.add(letterKey0);
        }
        letterKey1 = (TextView) keyboardView.findViewById(R.id.letter_1);
        if (letterKey1 != null)
        {
            letterKey1.setOnClickListener(this);
            letterKeys.add(letterKey1);
        }
        letterKey2 = (TextView) keyboardView.findViewById(R.id.letter_2);
        if (letterKey2 != null)
        {
            letterKey2.setOnClickListener(this);
            letterKeys.add(letterKey2);
        }
        letterKey3 = (TextView) keyboardView.findViewById(R.id.letter_3);
        if (letterKey3 != null)
        {
            letterKey3.setOnClickListener(this);
            letterKeys.add(letterKey3);
        }
        letterKey4 = (TextView) keyboardView.findViewById(R.id.letter_4);
        if (letterKey4 != null)
        {
            letterKey4.setOnClickListener(this);
            letterKeys.add(letterKey4);
        }
        letterKey5 = (TextView) keyboardView.findViewById(R.id.letter_5);
        if (letterKey5 != null)
        {
            letterKey5.setOnClickListener(this);
            letterKeys.add(letterKey5);
        }
        letterKey6 = (TextView) keyboardView.findViewById(R.id.letter_6);
        if (letterKey6 != null)
        {
            letterKey6.setOnClickListener(this);
            letterKeys.add(letterKey6);
        }
        letterKey7 = (TextView) keyboardView.findViewById(R.id.letter_7);
        if (letterKey7 != null)
        {
            letterKey7.setOnClickListener(this);
            letterKeys.add(letterKey7);
        }
        letterKey8 = (TextView) keyboardView.findViewById(R.id.letter_8);
        if (letterKey8 != null)
        {
            letterKey8.setOnClickListener(this);
            letterKeys.add(letterKey8);
        }
        letterKey9 = (TextView) keyboardView.findViewById(R.id.letter_9);
        if (letterKey9 != null)
        {
            letterKey9.setOnClickListener(this);
            letterKeys.add(letterKey9);
        }

        // Prefix keys are wired to onClick but not added to letterKeys, so the type-3 shuffle
        // never relabels them.
        prefix600Key = (TextView) keyboardView.findViewById(R.id.letter_600);
        if (prefix600Key != null)
        {
            prefix600Key.setOnClickListener(this);
        }
        prefix000Key = (TextView) keyboardView.findViewById(R.id.letter_000);
        if (prefix000Key != null)
        {
            prefix000Key.setOnClickListener(this);
        }
        prefix300Key = (TextView) keyboardView.findViewById(R.id.letter_300);
        if (prefix300Key != null)
        {
            prefix300Key.setOnClickListener(this);
        }

        // Letter keys are wired to onClick, whose fallback branch inserts each key's current
        // label, so the case shown is the case typed.
        letterKeyA = (TextView) keyboardView.findViewById(R.id.letter_a);
        if (letterKeyA != null)
        {
            letterKeyA.setOnClickListener(this);
        }
        letterKeyB = (TextView) keyboardView.findViewById(R.id.letter_b);
        if (letterKeyB != null)
        {
            letterKeyB.setOnClickListener(this);
        }
        letterKeyC = (TextView) keyboardView.findViewById(R.id.letter_c);
        if (letterKeyC != null)
        {
            letterKeyC.setOnClickListener(this);
        }
        letterKeyD = (TextView) keyboardView.findViewById(R.id.letter_d);
        if (letterKeyD != null)
        {
            letterKeyD.setOnClickListener(this);
        }
        letterKeyE = (TextView) keyboardView.findViewById(R.id.letter_e);
        if (letterKeyE != null)
        {
            letterKeyE.setOnClickListener(this);
        }
        letterKeyF = (TextView) keyboardView.findViewById(R.id.letter_f);
        if (letterKeyF != null)
        {
            letterKeyF.setOnClickListener(this);
        }
        letterKeyG = (TextView) keyboardView.findViewById(R.id.letter_g);
        if (letterKeyG != null)
        {
            letterKeyG.setOnClickListener(this);
        }
        letterKeyH = (TextView) keyboardView.findViewById(R.id.letter_h);
        if (letterKeyH != null)
        {
            letterKeyH.setOnClickListener(this);
        }
        letterKeyI = (TextView) keyboardView.findViewById(R.id.letter_i);
        if (letterKeyI != null)
        {
            letterKeyI.setOnClickListener(this);
        }
        letterKeyJ = (TextView) keyboardView.findViewById(R.id.letter_j);
        if (letterKeyJ != null)
        {
            letterKeyJ.setOnClickListener(this);
        }
        letterKeyK = (TextView) keyboardView.findViewById(R.id.letter_k);
        if (letterKeyK != null)
        {
            letterKeyK.setOnClickListener(this);
        }
        letterKeyL = (TextView) keyboardView.findViewById(R.id.letter_l);
        if (letterKeyL != null)
        {
            letterKeyL.setOnClickListener(this);
        }
        letterKeyM = (TextView) keyboardView.findViewById(R.id.letter_m);
        if (letterKeyM != null)
        {
            letterKeyM.setOnClickListener(this);
        }
        letterKeyN = (TextView) keyboardView.findViewById(R.id.letter_n);
        if (letterKeyN != null)
        {
            letterKeyN.setOnClickListener(this);
        }
        letterKeyO = (TextView) keyboardView.findViewById(R.id.letter_o);
        if (letterKeyO != null)
        {
            letterKeyO.setOnClickListener(this);
        }
        letterKeyP = (TextView) keyboardView.findViewById(R.id.letter_p);
        if (letterKeyP != null)
        {
            letterKeyP.setOnClickListener(this);
        }
        letterKeyQ = (TextView) keyboardView.findViewById(R.id.letter_q);
        if (letterKeyQ != null)
        {
            letterKeyQ.setOnClickListener(this);
        }
        letterKeyR = (TextView) keyboardView.findViewById(R.id.letter_r);
        if (letterKeyR != null)
        {
            letterKeyR.setOnClickListener(this);
        }
        letterKeyS = (TextView) keyboardView.findViewById(R.id.letter_s);
        if (letterKeyS != null)
        {
            letterKeyS.setOnClickListener(this);
        }
        letterKeyT = (TextView) keyboardView.findViewById(R.id.letter_t);
        if (letterKeyT != null)
        {
            letterKeyT.setOnClickListener(this);
        }
        letterKeyU = (TextView) keyboardView.findViewById(R.id.letter_u);
        if (letterKeyU != null)
        {
            letterKeyU.setOnClickListener(this);
        }
        letterKeyV = (TextView) keyboardView.findViewById(R.id.letter_v);
        if (letterKeyV != null)
        {
            letterKeyV.setOnClickListener(this);
        }
        letterKeyW = (TextView) keyboardView.findViewById(R.id.letter_w);
        if (letterKeyW != null)
        {
            letterKeyW.setOnClickListener(this);
        }
        letterKeyX = (TextView) keyboardView.findViewById(R.id.letter_x);
        if (letterKeyX != null)
        {
            letterKeyX.setOnClickListener(this);
        }
        letterKeyY = (TextView) keyboardView.findViewById(R.id.letter_y);
        if (letterKeyY != null)
        {
            letterKeyY.setOnClickListener(this);
        }
        letterKeyZ = (TextView) keyboardView.findViewById(R.id.letter_z);
        if (letterKeyZ != null)
        {
            letterKeyZ.setOnClickListener(this);
        }

        // Both switch keys route to handleSwitchClick via onClick; whichever the layout lacks
        // becomes null here.
        switchTo123Key = (TextView) keyboardView.findViewById(R.id.edt_123);
        if (switchTo123Key != null)
        {
            switchTo123Key.setOnClickListener(this);
        }
        switchToAbcKey = (TextView) keyboardView.findViewById(R.id.edt_abc);
        if (switchToAbcKey != null)
        {
            switchToAbcKey.setOnClickListener(this);
        }
        // The delete key routes to deleteChar through onClick.
        deleteButton = keyboardView.findViewById(R.id.edt_delete);
        deleteIcon = (ImageView) keyboardView.findViewById(R.id.keyboard_iv_del);
        if (deleteButton != null)
        {
            deleteButton.setOnClickListener(this);

        }
        // The confirm key is not given this as listener; it only reacts when onOkClickListener was
        // set beforehand, and in that case its label is replaced with the fixed confirm text.
        okButton = (TextView) keyboardView.findViewById(R.id.edt_ok);
        if (okButton != null)
        {
            if (onOkClickListener != null)
            {
                okButton.setOnClickListener(onOkClickListener);
                okButton.setText("确定");
            }
        }
        // The caps key routes to toggleLetterCase through onClick.
        capsLockButton = keyboardView.findViewById(R.id.edt_capslock);
        capsLockIcon = (ImageView) keyboardView.findViewById(R.id.keyboard_iv_capslock);
        if (capsLockButton != null)
            capsLockButton.setOnClickListener(this);

        // Like the confirm key, the close key only gets the stored confirm listener.
        closeButton = keyboardView.findViewById(R.id.edt_close);
        if (closeButton != null)
        {
            if (onOkClickListener != null)
                closeButton.setOnClickListener(onOkClickListener);
        }

        // Empties the field directly, bypassing onClick and its null check on editText.
        clearButton = keyboardView.findViewById(R.id.edt_clear);
        if (clearButton != null)
            clearButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    editText.setText("");
                }
            });
        prefix002Key = (TextView) keyboardView.findViewById(R.id.letter_002);
        if (prefix002Key != null)
        {
            prefix002Key.setOnClickListener(this);
        }
        prefix601Key = (TextView) keyboardView.findViewById(R.id.letter_601);
        if (prefix601Key != null)
        {
            prefix601Key.setOnClickListener(this);
        }
        // The hide key also gets only the stored confirm listener.
        hideButton = keyboardView.findViewById(R.id.ll_hide);
        if (hideButton != null)
        {
            if (onOkClickListener != null)
                hideButton.setOnClickListener(onOkClickListener);
        }
        hideText = (TextView) keyboardView.findViewById(R.id.tv_hide);
        // The system-key label has no dedicated branch in onClick, so a press on it falls through
        // to inserting its own text.
        sysKeyText = (TextView) keyboardView.findViewById(R.id.tv_sysKey);
        if (sysKeyText != null)
            sysKeyText.setOnClickListener(this);

        // Theming runs last so that it reaches every key field just bound.
        applyTheme();
    }

    /**
     * Colors the current layout from ThemeManager: area backgrounds, dividers, tagged separators,
     * then each key's background drawable and text color. Keys absent from the layout are skipped,
     * but closeButton and clearButton must be TextViews, and the delete and caps icons must exist
     * with their buttons.
     */
    private void applyTheme()
    {

        List<View> viewlist;

        // Background of the stock layout's container, if this layout has one.
        View stockKeyboardPart = keyboardView.findViewById(R.id.edt_stockkeyboard);
        if (stockKeyboardPart != null)
            stockKeyboardPart.setBackgroundColor(ThemeManager.getColor(KeyboardColors.kbBackground));

        // The letter dividers are colored only when the letter container exists.
        View letterKeyboardPart = keyboardView.findViewById(R.id.edt_letterkeyboard);
        if (letterKeyboardPart != null)
        {
            letterKeyboardPart.setBackgroundColor(ThemeManager.getColor(KeyboardColors.kbBackground));
            if (letterDivider1 != null)
                letterDivider1.setBackgroundColor(ThemeManager.getColor(KeyboardColors.dividerBackground));
            if (letterDivider2 != null)
                letterDivider2.setBackgroundColor(ThemeManager.getColor(KeyboardColors.dividerBackground));
        }

        // Separator lines are identified by tag rather than id: views tagged "nl" get the number
        // separator color and "sl" the side separator color; untagged views and other tags are
        // left alone.
        viewlist = collectChildViews(keyboardView);

        for (View v : viewlist)
        {
            if (v.getTag() == null)
                continue;

            if (v.getTag().toString().equals("nl"))
                v.setBackgroundColor(ThemeManager.getColor(KeyboardColors.sepNumColor));

            else if (v.getTag().toString().equals("sl"))
                v.setBackgroundColor(ThemeManager.getColor(KeyboardColors.sepSideColor));


        }

        // Digit keys use the digit drawable and number text color; letter keys below use the same
        // pair.
        if (letterKey0 != null)
        {
            letterKey0.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey0.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey1 != null)
        {
            letterKey1.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey1.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey2 != null)
        {
            letterKey2.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey2.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey3 != null)
        {
            letterKey3.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey3.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey4 != null)
        {
            letterKey4.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey4.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey5 != null)
        {
            letterKey5.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey5.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey6 != null)
        {
            letterKey6.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey6.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey7 != null)
        {
            letterKey7.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey7.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey8 != null)
        {
            letterKey8.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey8.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKey9 != null)
        {
            letterKey9.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKey9.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        // Prefix keys and the function keys after them share the side-key drawable.
        if (prefix600Key != null)
        {
            prefix600Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            prefix600Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterLeftSideTextColor));
        }

        if (prefix601Key != null)
        {
            prefix601Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            prefix601Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterLeftSideTextColor));
        }

        if (prefix000Key != null)
        {
            prefix000Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            prefix000Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterLeftSideTextColor));
        }

        if (prefix300Key != null)
        {
            prefix300Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            prefix300Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterLeftSideTextColor));
        }

        if (prefix002Key != null)
        {
            prefix002Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            prefix002Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterLeftSideTextColor));
        }

        if (switchToAbcKey != null)
        {
            switchToAbcKey.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            switchToAbcKey.setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        if (switchTo123Key != null)
        {
            switchTo123Key.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            switchTo123Key.setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        // The confirm key uses the search text color.
        if (okButton != null)
        {
            okButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.letterZmTextColor));
            okButton.setTextColor(ThemeManager.getColor(KeyboardColors.letterSearchTextColor));
        }

        // The cast requires the close view to be a TextView in every layout that has it, otherwise
        // a ClassCastException follows.
        if (closeButton != null)
        {
            closeButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            ((TextView) closeButton).setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        if (clearButton != null)
        {
            clearButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            ((TextView) clearButton).setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        // deleteIcon is used without its own null check, so it must exist whenever deleteButton
        // does.
        if (deleteButton != null)
        {
            deleteButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            deleteIcon.setImageResource(ThemeManager.findResourceId(getContext(), KeyboardColors.deleteIcon));
        }

        if (hideButton != null)
        {
            hideButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
        }
        if (hideText != null)
        {
            hideText.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            hideText.setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        if (sysKeyText != null)
        {
            sysKeyText.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            sysKeyText.setTextColor(ThemeManager.getColor(KeyboardColors.letterZmTextColor));
        }

        // Shows the caps-lock icon on the initial state; toggleLetterCase swaps it afterwards.
        if (capsLockButton != null)
        {
            capsLockButton.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.leftSideKeyDrawable));
            capsLockIcon.setImageResource(ThemeManager.findResourceId(getContext(), KeyboardColors.capsLockIcon));
        }

        if (letterKeyA != null)
        {
            letterKeyA.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyA.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyB != null)
        {
            letterKeyB.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyB.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyC != null)
        {
            letterKeyC.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyC.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyD != null)
        {
            letterKeyD.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyD.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyE != null)
        {
            letterKeyE.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyE.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyF != null)
        {
            letterKeyF.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyF.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyG != null)
        {
            letterKeyG.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyG.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyH != null)
        {
            letterKeyH.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyH.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyI != null)
        {
            letterKeyI.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyI.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyJ != null)
        {
            letterKeyJ.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyJ.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyK != null)
        {
            letterKeyK.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyK.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyL != null)
        {
            letterKeyL.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyL.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyM != null)
        {
            letterKeyM.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyM.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyN != null)
        {
            letterKeyN.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyN.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyO != null)
        {
            letterKeyO.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyO.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyP != null)
        {
            letterKeyP.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyP.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyQ != null)
        {
            letterKeyQ.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyQ.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyR != null)
        {
            letterKeyR.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyR.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyS != null)
        {
            letterKeyS.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyS.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyT != null)
        {
            letterKeyT.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyT.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyU != null)
        {
            letterKeyU.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyU.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyV != null)
        {
            letterKeyV.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyV.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyW != null)
        {
            letterKeyW.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyW.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyX != null)
        {
            letterKeyX.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyX.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyY != null)
        {
            letterKeyY.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyY.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

        if (letterKeyZ != null)
        {
            letterKeyZ.setBackgroundResource(ThemeManager.findResourceId(getContext(), KeyboardColors.digitalKeyDrawable));
            letterKeyZ.setTextColor(ThemeManager.getColor(KeyboardColors.numTextColor));
        }

    }


    /**
     * Removes the character just before the selection end and moves the cursor to the end of the
     * text. Example: "600519" with the cursor at 3 becomes "60" + "519" = "60519", cursor at 5.
     * With the cursor at 0 nothing is removed, but the text is still reset and the cursor moves to
     * the end.
     */
    public void deleteChar()
    {
        if (editText == null)
            return;

        // The "" prefix makes old a fresh String value copied from the field's text.
        String old = "" + editText.getText().toString();
        int pos = editText.getSelectionEnd();

        String nstr = "";

        String s1 = "";
        String s2 = "";
        if (editText != null)
        {
            // Only when something precedes the cursor is a prefix kept; otherwise s1 stays empty
            // and the whole text becomes s2.
            if (pos - 1 >= 0)
                s1 = old.substring(0, pos - 1);
            if (s1 == null)
                s1 = "";
            s2 = old.substring(pos, old.length());
            if (s2 == null)
                s2 = "";
        }
        nstr = s1 + s2;

        // Results longer than 100 characters leave the field unchanged; this uses a fixed 100, not
        // maxLength.
        if (nstr == null || nstr.length() > 100)
            return;

        // The cursor always goes to the end, not to where the deleted character was.
        editText.setText("" + nstr);
        if (nstr.length() <= 100)
            editText.setSelection(nstr.length());
        else
            editText.setSelection(100);
    }

    /**
     * Replaces the current layout: removes the old keyboardView, clears letterKeys, inflates the
     * layout for type (0 stock, 1 number, 2 letter, 3 number with shuffled digits), adds it, then
     * calls bindViews. Types 0, 1 and 3 also record themselves in keyboardMode; type 2 leaves it
     * as it was so the 123 key can return there.
     */
    public void setKeyboardType(int type)
    {

        LinearLayout.LayoutParams alp = null;

        // The cast needs the view's Context to be an Activity; any other Context throws a
        // ClassCastException here.
        Activity activity = (Activity) getContext();
        // Dropping the old layout and clearing letterKeys first keeps letterKeys limited to the
        // digit keys of the new layout once bindViews refills it.
        removeView(keyboardView);
        letterKeys.clear();
        LayoutInflater inflater = null;
        // Makes the keyboard fill this view in both directions.
        alp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        if (type == 0)
        {
            searchBoxType = 0;
            keyboardMode = 0;
            inflater = activity.getLayoutInflater();
            keyboardView = (ViewGroup) inflater.inflate(R.layout.ctrade_edt_keyboard_stock, null);
            // Inflating with a null parent gives the root no layout params, so this check normally
            // applies alp.
            if (keyboardView.getLayoutParams() == null)
                keyboardView.setLayoutParams(alp);
            addView(keyboardView);
            switchToAbcKey = (TextView) keyboardView.findViewById(R.id.edt_abc);

        }
        else if (type == 1)
        {
            searchBoxType = 1;
            keyboardMode = 1;
            inflater = activity.getLayoutInflater();
            keyboardView = (ViewGroup) inflater.inflate(R.layout.ctrade_edt_keyboard_number, null);
            if (keyboardView.getLayoutParams() == null)
                keyboardView.setLayoutParams(alp);
            addView(keyboardView);
            switchToAbcKey = (TextView) keyboardView.findViewById(R.id.edt_abc);
        }
        else if (type == 3)
        {
            // Same number layout as type 1; the difference is only in the later relabeling from
            // the shuffled digitOrder.
            searchBoxType = 3;
            keyboardMode = 3;
            // Shuffles before inflation; the new order is applied after bindViews has refilled
            // letterKeys.
            Collections.shuffle(digitOrder);
            inflater = activity.getLayoutInflater();
            keyboardView = (ViewGroup) inflater.inflate(R.layout.ctrade_edt_keyboard_number, null);
            if (keyboardView.getLayoutParams() == null)
                keyboardView.setLayoutParams(alp);
            addView(keyboardView);
            switchToAbcKey = (TextView) keyboardView.findViewById(R.id.edt_abc);

        }
        else if (type == 2)
        {
            // keyboardMode is deliberately left as is; handleSwitchClick reads it to pick the
            // numeric layout to return to.
            searchBoxType = 2;
            inflater = activity.getLayoutInflater();
            keyboardView = (ViewGroup) inflater.inflate(R.layout.ctrade_edt_keyboard_letter, null);
            keyboardView.setLayoutParams(alp);
            addView(keyboardView);
            switchTo123Key = (TextView) keyboardView.findViewById(R.id.edt_123);
        }

        // Runs for every type, rebinding and theming whatever keyboardView now holds.
        bindViews();
        // Pairs letterKeys[i] with digitOrder[i]. Example: if digitOrder is [7, 2, 9, 0, ...], key
        // letter_0 shows "7" and, since onClick inserts a key's label, pressing it types 7.
        if (type == 3)
        {
            for (int i = 0; i < letterKeys.size(); i++)
            {
                letterKeys.get(i).setText("" + String.valueOf(digitOrder.get(i)));
            }
        }
    }

    /**
     * Called from onClick for either switch key. The 123 key rebuilds the numeric layout named by
     * keyboardMode, so returning to type 3 reshuffles the digits; the abc key always builds the
     * letter layout. Other views and null are ignored.
     */
    public void handleSwitchClick(View view)
    {
        if (view == null)
            return;

        if (view.equals(switchTo123Key))
        {

            // keyboardMode only holds 0, 1 or 3, so one of these three branches matches.
            if (keyboardMode == 1)
            {
                setKeyboardType(1);
            }
            else if (keyboardMode == 3)
            {
                setKeyboardType(3);
            }
            else if (keyboardMode == 0)
            {
                setKeyboardType(0);
            }

        }
        else if (view.equals(switchToAbcKey))
        {
            setKeyboardType(2);
        }
    }

    /**
     * Sets the target field and the insert length limit; must be called before key presses have
     * any effect.
     */
    public void setEditText(EditText e, int maxLength)
    {
        editText = e;
        this.maxLength = maxLength;
    }

    /**
     * Inserts str at the selection end and moves the cursor to the end of the result. Empty or
     * null str, or a result longer than maxLength, leaves the field untouched. Example: maxLength
     * 6, text "60051" with cursor at 5, inserting "9" gives "600519"; a further "9" would make 7
     * characters and is rejected.
     */
    public void insertText(String str)
    {
        if (editText == null)
            return;
        String old = "";

        Editable eb = null;

        // Only the selection end is used, so with a selected range nothing is replaced; str goes
        // after the range.
        int pos = editText.getSelectionEnd();
        String nstr = "";

        if (editText != null && editText.getText() != null)
        {
            old = "" + editText.getText().toString();
            String s1 = "";
            String s2 = "";
            s1 = old.substring(0, pos);

            s2 = old.substring(pos, old.length());
            // The new text is built completely before the length check, so the limit applies to
            // the final string, including multi-character prefix labels.
            nstr = s1 + str + s2;
        }
        else {
            nstr = "" + str;
        }


        // The null and empty checks come after nstr is built, so that work is discarded for such
        // input.
        if (str == null || str.equals("") || nstr.length() > maxLength)
            return;

        editText.setText(nstr);
        String desc = "" + ((eb = editText.getEditableText()) != null ? eb.toString() : "");
        // Positions the cursor after the last character of the text actually held by the field, or
        // at 0 if none.
        editText.setSelection(desc.length());
    }

    /**
     * Returns the field's current text, or null while no EditText has been set.
     */
    public String getData()
    {
        String data = null;
        if (editText != null)
            data = editText.getText().toString();
        return data;
    }

    /**
     * Flips the case of all 26 letter keys and swaps the caps icon. Whether the caps-lock or caps
     * icon is shown depends only on key A: lower "a" becomes "A" with the caps-lock icon, anything
     * else becomes "a" with the caps icon. Every letter key and capsLockIcon must exist, so this
     * only works on the letter layout.
     */
    public void toggleLetterCase()
    {

        if ("a".equals(letterKeyA.getText().toString()))
        {
            letterKeyA.setText("A");
            capsLockIcon.setImageResource(ThemeManager.findResourceId(getContext(), KeyboardColors.capsLockIcon));
        }
        else
        {
            letterKeyA.setText("a");
            capsLockIcon.setImageResource(ThemeManager.findResourceId(getContext(), KeyboardColors.capsIcon));
        }

        // Each remaining key flips on its own current label, independent of key A.
        if ("b".equals(letterKeyB.getText().toString()))
            letterKeyB.setText("B");
        else
            letterKeyB.setText("b");

        if ("c".equals(letterKeyC.getText().toString()))
            letterKeyC.setText("C");
        else
            letterKeyC.setText("c");

        if ("d".equals(letterKeyD.getText().toString()))
            letterKeyD.setText("D");
        else
            letterKeyD.setText("d");

        if ("e".equals(letterKeyE.getText().toString()))
            letterKeyE.setText("E");
        else
            letterKeyE.setText("e");

        if ("f".equals(letterKeyF.getText().toString()))
            letterKeyF.setText("F");
        else
            letterKeyF.setText("f");

        if ("g".equals(letterKeyG.getText().toString()))
            letterKeyG.setText("G");
        else
            letterKeyG.setText("g");

        if ("h".equals(letterKeyH.getText().toString()))
            letterKeyH.setText("H");
        else
            letterKeyH.setText("h");

        if ("i".equals(letterKeyI.getText().toString()))
            letterKeyI.setText("I");
        else
            letterKeyI.setText("i");

        if ("j".equals(letterKeyJ.getText().toString()))
            letterKeyJ.setText("J");
        else
            letterKeyJ.setText("j");

        if ("k".equals(letterKeyK.getText().toString()))
            letterKeyK.setText("K");
        else
            letterKeyK.setText("k");

        if ("l".equals(letterKeyL.getText().toString()))
            letterKeyL.setText("L");
        else
            letterKeyL.setText("l");

        if ("m".equals(letterKeyM.getText().toString()))
            letterKeyM.setText("M");
        else
            letterKeyM.setText("m");

        if ("n".equals(letterKeyN.getText().toString()))
            letterKeyN.setText("N");
        else
            letterKeyN.setText("n");

        if ("o".equals(letterKeyO.getText().toString()))
            letterKeyO.setText("O");
        else
            letterKeyO.setText("o");

        if ("p".equals(letterKeyP.getText().toString()))
            letterKeyP.setText("P");
        else
            letterKeyP.setText("p");

        if ("q".equals(letterKeyQ.getText().toString()))
            letterKeyQ.setText("Q");
        else
            letterKeyQ.setText("q");

        if ("r".equals(letterKeyR.getText().toString()))
            letterKeyR.setText("R");
        else
            letterKeyR.setText("r");

        if ("s".equals(letterKeyS.getText().toString()))
            letterKeyS.setText("S");
        else
            letterKeyS.setText("s");

        if ("t".equals(letterKeyT.getText().toString()))
            letterKeyT.setText("T");
        else
            letterKeyT.setText("t");

        if ("u".equals(letterKeyU.getText().toString()))
            letterKeyU.setText("U");
        else
            letterKeyU.setText("u");

        if ("v".equals(letterKeyV.getText().toString()))
            letterKeyV.setText("V");
        else
            letterKeyV.setText("v");

        if ("w".equals(letterKeyW.getText().toString()))
            letterKeyW.setText("W");
        else
            letterKeyW.setText("w");

        if ("x".equals(letterKeyX.getText().toString()))
            letterKeyX.setText("X");
        else
            letterKeyX.setText("x");

        if ("y".equals(letterKeyY.getText().toString()))
            letterKeyY.setText("Y");
        else
            letterKeyY.setText("y");

        if ("z".equals(letterKeyZ.getText().toString()))
            letterKeyZ.setText("Z");
        else
            letterKeyZ.setText("z");
    }


    /**
     * Dispatches key presses from the keys wired to this view. The chain is checked in order:
     * switch keys, delete, confirm, caps, close or hide; anything else is treated as a text key.
     * Nothing happens while editText is null, which also blocks layout switching.
     */
    @Override
    public void onClick(View view)
    {
        if (editText == null)
            return;

        // Confirm, close and hide return here without acting; their behavior comes from
        // onOkClickListener.
        if (view.equals(switchTo123Key) || view.equals(switchToAbcKey))
            handleSwitchClick(view);
        else if (view.equals(deleteButton))
            deleteChar();
        else if (view.equals(okButton))
            return;
        else if (view.equals(capsLockButton))
            toggleLetterCase();
        else if (view.equals(closeButton) || view.equals(hideButton))
            return;
        else
        {
            // Every view reaching this branch must be a TextView; its label, such as a digit,
            // letter in the current case, or prefix, is inserted as typed text.
            String ss = "" + ((TextView) view).getText().toString();
            insertText(ss);
        }

    }

    /**
     * Attaches listener to the confirm, close and hide keys of the current layout and stores it
     * for layouts inflated later. A null listener is ignored and the previous one stays. Unlike
     * bindViews, this does not change the confirm key's label.
     */
    public void setOnOkClickListener(OnClickListener listener)
    {
        if (listener == null)
            return;
        if (okButton != null)
            okButton.setOnClickListener(listener);
        if (closeButton != null)
            closeButton.setOnClickListener(listener);
        if (hideButton != null)
            hideButton.setOnClickListener(listener);
        // Stored last; bindViews reads it on the next setKeyboardType.
        onOkClickListener = listener;
    }

    /**
     * Records the type without inflating anything; use setKeyboardType to change the layout.
     */
    public void setSearchBoxType(int type)
    {
        searchBoxType = type;
    }


    /**
     * Constructor used when the view is created from XML; like the other, it adds no keyboard
     * until setKeyboardType runs.
     */
    public ymEditBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

}
