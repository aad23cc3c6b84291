/*
 * Binds an unselected tag row to a QuoteKsTagAdapter.TagItem across six views: a frame with a
 * themed background, date, position and name texts, and a frame shown only for a non-negative
 * index. A new item sets dirty bit 0x2, a whole-value change of ThemeUtil.Theme sets 0x1, and
 * invalidateAll sets 0x4. The constructor calls invalidateAll so that the first pass does
 * everything. executeBindings clears the bits under the lock, then applies theme colors for 0x5
 * and item text and visibility for 0x6.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsTagAdapter;
import cn.galvizo.acg.data.protocol.webapi.kstory.KStoryKeyDays;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteKsTagUnselectBindingImpl extends ItemQuoteKsTagUnselectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings collects the six views by binding tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemQuoteKsTagUnselectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are collected, root included, indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuoteKsTagUnselectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for ThemeUtil.Theme.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues the first full bind so colors, texts and visibility are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value and passes both the 0x5 and 0x6
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 matches the id notified by setTagItem; other ids return false.
        if (155 == variableId) {
            setTagItem((QuoteKsTagAdapter.TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagItem(@Nullable QuoteKsTagAdapter.TagItem TagItem) {
        this.mTagItem = TagItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Views update later, when the scheduled executeBindings sees bit 0x2.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme observable; no other field is registered.
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-field notification marks bit 0x1 and asks for a rebind.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change made during binding sets new bits instead of
            // being dropped.
            mDirtyFlags = 0;
        }
        QuoteKsTagAdapter.TagItem tagItem = mTagItem;
        int colorImgBgKsTagUnselect = 0;
        boolean javaLangIntegerTagItemItemIndexGTE00 = false;
        String tradeDateString = null;
        ThemeColors themeColors = null;
        String tagItemItemNameJavaLangString = null;
        String tagItemItemIndexString = null;
        int colorT3Color = 0;
        int colorT5Color = 0;
        int colorT1Color = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.Theme;
            // The static field is read and re-registered on each theme pass, so the listener
            // tracks the current object.
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
        }
        // This sits outside the 0x5 check. On an item-only pass themeColors stays null and the
        // colors stay 0, but they are applied only under 0x5, so no view receives those zeros.
        if (themeColors != null) {
            colorImgBgKsTagUnselect = themeColors.imgBgKsTagUnselect;
            colorT1Color = themeColors.t1Color;
            colorT3Color = themeColors.t3Color;
            colorT5Color = themeColors.t5Color;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            KStoryKeyDays.KeyStoryItem item = null;
            if (tagItem != null) {
                item = tagItem.item;
            }
            int tagItemItemIndex = 0;
            int tradeDate = 0;
            String name = null;
            // A missing item acts as index 0, trade date 0 and a null name, shown as "1", a
            // visible frame and "null".
            if (item != null) {
                tagItemItemIndex = item.index;
                tradeDate = item.getTradeDate();
                name = item.name;
            }
            // shown position is one-based
            int displayIndex = tagItemItemIndex + 1;
            // Index -1 gives displayIndex 0 and a false flag; index 0 gives "1" and true.
            if (tagItemItemIndex >= 0) {
                javaLangIntegerTagItemItemIndexGTE00 = true;
            }
            tradeDateString = DateUtils.formatDateYYYY_M_D(tradeDate, "-");
            tagItemItemNameJavaLangString = String.valueOf(name);
            tagItemItemIndexString = String.valueOf(displayIndex);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null theme the background resource id is 0, which Android treats as removing
            // the background.
            this.mboundView1.setBackgroundResource(colorImgBgKsTagUnselect);
            this.mboundView2.setTextColor(colorT3Color);
            this.mboundView4.setTextColor(colorT5Color);
            this.mboundView5.setTextColor(colorT1Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tradeDateString);
            // The index check result goes to VisibilityUtils.setVisible for frame mboundView3.
            VisibilityUtils.setVisible(this.mboundView3, javaLangIntegerTagItemItemIndexGTE00);
            TextViewBindingAdapter.setText(this.mboundView4, tagItemItemIndexString);
            TextViewBindingAdapter.setText(this.mboundView5, tagItemItemNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
