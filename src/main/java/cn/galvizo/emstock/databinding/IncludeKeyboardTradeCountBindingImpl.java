/*
 * Binds the trade-quantity keyboard layout to the app-wide theme. It finds 22 views once, then
 * paints eleven digit keys, six labels, two row containers, the root and two icons from
 * ThemeUtil.themeHolder. An observer registered on the holder in slot 0 sets the theme bit in
 * mDirtyFlags and requests a rebind. executeBindings reads and clears the flags under a lock and
 * writes colors and drawable resources whenever the theme bit or the invalidate-all bit is set.
 * There are no layout variables and no nested bindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.emstock.BR;

/**
 * Concrete binding. The keys, labels and rows are superclass fields, while the root and the two
 * icons are held only here.
 */
public class IncludeKeyboardTradeCountBindingImpl extends IncludeKeyboardTradeCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;

    public IncludeKeyboardTradeCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 22 entries, one per tagged view, indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private IncludeKeyboardTradeCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for the theme holder. Arguments follow the superclass
        // parameter order rather than array order, and indexes 0, 17 and 19 are kept for the
        // private fields below.
        super(bindingComponent, root, 1
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[12]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[13]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[10]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[14]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used and leaves the tag free;
        // every bound view gets the same treatment.
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[17];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[19];
        this.rightIcon.setTag(null);
        this.keyFirst.setTag(null);
        this.keySecond.setTag(null);
        this.keyThird.setTag(null);
        this.keyFourth.setTag(null);
        this.keyFifth.setTag(null);
        this.keySixth.setTag(null);
        this.keySeventh.setTag(null);
        this.keyEighth.setTag(null);
        this.keyNinth.setTag(null);
        this.keyTenth.setTag(null);
        this.keyEleventh.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        this.rowFirst.setTag(null);
        this.rowSecond.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.labelFifth.setTag(null);
        this.labelSixth.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so the theme is applied at
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Since executeBindings tests 0x3, 0x2 & 0x3 = 2, so
            // every themed view is repainted.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a bind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer slot, registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, marks the theme dirty. The true return makes
            // the caller request a rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a theme change that
            // arrives during this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays 0 if the holder or its value is null, which gives transparent text and
        // removes the backgrounds.
        int themeColorsKeyBgColor = 0;
        int themeColorsSelectorKeyboardBgNormalkey = 0;
        int themeColorsImgKeyDel = 0;
        int themeColorsKeyTxtColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeColorsImgTradeKeyboardClose = 0;
        int themeColorsSelectorKeyboardBgFunckey = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Mask 0x3 is the theme bit plus the invalidate-all bit, so the theme is read both after
        // construction (flags 0x2) and after a theme change (flags 0x1).
        if ((dirtyFlags & 0x3L) != 0) {


            // read ThemeUtil.themeHolder
            themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // observe the theme holder so a theme change triggers a rebind
            updateRegistration(0, themeHolder);
            // With a null holder, themeColors stays null and all the zero defaults apply.
            if (themeHolder != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeColors = themeHolder.get();
            }


            if (themeColors != null) {
                // read themeColors.keyBgColor
                themeColorsKeyBgColor = themeColors.keyBgColor;
                // read themeColors.imgTradeKeyboardClose
                themeColorsImgTradeKeyboardClose = themeColors.imgTradeKeyboardClose;
                // read themeColors.imgKeyDel
                themeColorsImgKeyDel = themeColors.imgKeyDel;
                // read themeColors.selectorKeyboardBgNormalkey
                themeColorsSelectorKeyboardBgNormalkey = themeColors.selectorKeyboardBgNormalkey;
                // read themeColors.keyTxtColor
                themeColorsKeyTxtColor = themeColors.keyTxtColor;
                // read themeColors.selectorKeyboardBgFunckey
                themeColorsSelectorKeyboardBgFunckey = themeColors.selectorKeyboardBgFunckey;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // keyBgColor is a color int, so it is wrapped in a drawable; every other background
            // below is a drawable resource id.
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsKeyBgColor));
            // The left icon shows imgTradeKeyboardClose and the right icon shows imgKeyDel, both
            // set as backgrounds.
            this.leftIcon.setBackgroundResource(themeColorsImgTradeKeyboardClose);
            this.rightIcon.setBackgroundResource(themeColorsImgKeyDel);
            this.keyFirst.setTextColor(themeColorsKeyTxtColor);
            this.keyFirst.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySecond.setTextColor(themeColorsKeyTxtColor);
            this.keySecond.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyThird.setTextColor(themeColorsKeyTxtColor);
            this.keyThird.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFourth.setTextColor(themeColorsKeyTxtColor);
            this.keyFourth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFifth.setTextColor(themeColorsKeyTxtColor);
            this.keyFifth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySixth.setTextColor(themeColorsKeyTxtColor);
            this.keySixth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySeventh.setTextColor(themeColorsKeyTxtColor);
            this.keySeventh.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyEighth.setTextColor(themeColorsKeyTxtColor);
            this.keyEighth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyNinth.setTextColor(themeColorsKeyTxtColor);
            this.keyNinth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTenth.setTextColor(themeColorsKeyTxtColor);
            this.keyTenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyEleventh.setTextColor(themeColorsKeyTxtColor);
            this.keyEleventh.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            // Labels use the function-key selector, unlike the digit keys above, which use the
            // normal-key selector.
            this.labelFirst.setTextColor(themeColorsKeyTxtColor);
            this.labelFirst.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelSecond.setTextColor(themeColorsKeyTxtColor);
            this.labelSecond.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            // Row containers only take a background.
            this.rowFirst.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.rowSecond.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelThird.setTextColor(themeColorsKeyTxtColor);
            this.labelThird.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelFourth.setTextColor(themeColorsKeyTxtColor);
            this.labelFourth.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelFifth.setTextColor(themeColorsKeyTxtColor);
            this.labelFifth.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelSixth.setTextColor(themeColorsKeyTxtColor);
            this.labelSixth.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
