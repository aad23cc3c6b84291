/*
 * Binds the trade-price keyboard layout to the app-wide theme. It finds 18 views once, the fifteen
 * exposed by the superclass plus a private root and two icons, and repaints them from
 * ThemeUtil.themeHolder. A listener registered on the holder in observer slot 0 sets the theme bit
 * and requests a rebind. executeBindings takes and clears the flags under a lock and applies
 * colors and drawables when the theme bit or the invalidate-all bit is set. The layout has no
 * variables and no nested bindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;
import cn.galvizo.emstock.BR;

public class IncludeKeyboardTradePriceBindingImpl extends IncludeKeyboardTradePriceBinding {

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

    public IncludeKeyboardTradePriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 18 entries indexed by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private IncludeKeyboardTradePriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass fields, not the indexes. keyFirst is index 4,
        // keySecond 8, keyThird 1 and keyFourth 5, so key names do not follow index order.
        // labelFirst is 17, labelSecond 16, rowFirst 12 and rowSecond 14.
        super(bindingComponent, root, 1
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[8]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[9]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[6]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[10]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker used by mapBindings; every bound view is
        // treated the same way.
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[13];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[15];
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
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // In executeBindings, 0x2 & 0x3 = 2, so a full invalidation repaints every themed
            // view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder, is observed.
        switch (localFieldId) {
            case 0:
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // A BR._all notification ORs in the theme bit and returns true so that a rebind
            // follows; other field ids are ignored.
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
            // Reading and zeroing the flags under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The zero defaults apply when the holder or its value is null, giving transparent text
        // and no background.
        int themeColorsKeyBgColor = 0;
        int themeColorsSelectorKeyboardBgNormalkey = 0;
        int themeColorsImgKeyDel = 0;
        int themeColorsKeyTxtColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeColorsImgTradeKeyboardClose = 0;
        int themeColorsSelectorKeyboardBgFunckey = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // Runs on the theme bit 0x1 or the invalidate-all bit 0x2; with flags 0, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {


            // read ThemeUtil.themeHolder
            themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // observe the theme holder so a theme change triggers a rebind
            updateRegistration(0, themeHolder);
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

            // keyBgColor is a color int wrapped as a drawable, unlike the resource ids used below.
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsKeyBgColor));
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
            // The two labels use the function-key selector, while the digit keys use the
            // normal-key selector.
            this.labelFirst.setTextColor(themeColorsKeyTxtColor);
            this.labelFirst.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.labelSecond.setTextColor(themeColorsKeyTxtColor);
            this.labelSecond.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.rowFirst.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.rowSecond.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
