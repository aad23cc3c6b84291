/*
 * Binds a Shangbang tag row to a QuoteKsTagAdapter.TagItem: three text views show the trade date,
 * the one-based position and the name, and the date and position use the theme's t5Color. A new
 * item sets dirty bit 0x2, a whole-value theme change sets 0x1, and invalidateAll sets 0x4. Each
 * call then requests a rebind. executeBindings takes and clears the bits under the lock, applies
 * colors when 0x5 is set and text when 0x6 is set.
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
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemQuoteKsTagShangbangBindingImpl extends ItemQuoteKsTagShangbangBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings locates the four views only by binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemQuoteKsTagShangbangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteKsTagShangbangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, slot 0, which is filled with ThemeUtil.Theme during
        // binding.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first full bind so both colors and text are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment wipes the all-ones start value; 0x4 satisfies both the 0x5 and
                // 0x6 checks.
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
        // 155 is the id setTagItem notifies; any other id is reported as not set.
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
        // The item reaches the views only once the scheduled executeBindings runs with bit 0x2.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme registered with updateRegistration(0, theme).
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a whole-field notification sets bit 0x1; other field ids return false and cause
            // no rebind.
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
            // The snapshot is cleared at once, so changes during this pass raise new bits for a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteKsTagAdapter.TagItem tagItem = mTagItem;
        int tagItemItemIndex = 0;
        String tradeDateString = null;
        int colorT5Color = 0;
        String tagItemItemNameJavaLangString = null;
        String tagItemItemIndexString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.Theme;
            // Re-registering on each pass keeps the listener on whatever object ThemeUtil.Theme
            // holds now.
            updateRegistration(0, theme);
            ThemeColors themeColors = null;
            if (theme != null) {
                themeColors = theme.get();
            }
            if (themeColors != null) {
                colorT5Color = themeColors.t5Color;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            KStoryKeyDays.KeyStoryItem item = null;
            if (tagItem != null) {
                item = tagItem.item;
            }
            int tradeDate = 0;
            String name = null;
            // Without an item the index stays 0, the trade date 0 and the name null, so the row
            // reads "1" and "null".
            if (item != null) {
                tagItemItemIndex = item.index;
                tradeDate = item.getTradeDate();
                name = item.name;
            }
            // shown position is one-based
            tagItemItemIndex++;
            tradeDateString = DateUtils.formatDateYYYY_M_D(tradeDate, "-");
            tagItemItemNameJavaLangString = String.valueOf(name);
            // The displayed number is item.index plus one, so index 0 shows "1" and index 4 shows
            // "5".
            tagItemItemIndexString = String.valueOf(tagItemItemIndex);
        }
        // Colors are applied before text here; the name view mboundView3 gets no color.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(colorT5Color);
            this.mboundView2.setTextColor(colorT5Color);
        }
        // An item change or full rebind rewrites all three texts; a theme-only change leaves them
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tradeDateString);
            TextViewBindingAdapter.setText(this.mboundView2, tagItemItemIndexString);
            TextViewBindingAdapter.setText(this.mboundView3, tagItemItemNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
