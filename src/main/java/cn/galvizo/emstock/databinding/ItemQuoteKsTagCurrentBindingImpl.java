/*
 * Binds one tag row to a QuoteKsTagAdapter.TagItem and to the shared ThemeUtil.Theme colors,
 * showing the item's trade date and name. Setting the tag item, or a whole-value change of the
 * theme field, sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The frame background and the
 * name color depend on the sign of the item's dayZdFlag, so they are recomputed whenever either
 * the item or the theme changes.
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

/**
 * Bits of mDirtyFlags are 0x1 for a theme change, 0x2 for a tag item change and 0x4 for rebinding
 * everything. Bits 0x8 to 0x40 are added only to the local copy in executeBindings, to record
 * which color branch was picked.
 */
public class ItemQuoteKsTagCurrentBindingImpl extends ItemQuoteKsTagCurrentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views picked out by id,
        // so mapBindings finds the four views only through their binding tags.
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
    private final TextView mboundView3;

    public ItemQuoteKsTagCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteKsTagCurrentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds ThemeUtil.Theme, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so the frame and text get theme
        // colors even before a tag item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones start value of
                // mDirtyFlags. 0x4 alone passes every mask test in executeBindings (0x5, 0x6,
                // 0x7).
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
        // 155 is the same id that setTagItem passes to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false.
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
        // No view is touched here; requestRebind schedules executeBindings, which applies the new
        // item through bit 0x2.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ThemeUtil.Theme observable registered by
                // updateRegistration(0, theme).
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> ThemeField, int fieldId) {
        switch (fieldId) {
            // Only a notification for the whole field sets bit 0x1 and causes a rebind; other
            // field ids are ignored.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteKsTagAdapter.TagItem tagItem = mTagItem;
        ThemeColors themeColors = null;
        int colorT5Color = 0;
        boolean itemDayZdFlagNonNegative = false;
        String tradeDateString = null;
        String nameJavaLangString = null;
        int colorImgBgKsTagCurrentRed = 0;
        int colorImgBgKsTagCurrentGreen = 0;
        int colorC1Color = 0;
        int colorC3Color = 0;
        int drawable = 0;
        int textColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.Theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            if (themeColors != null) {
                colorT5Color = themeColors.t5Color;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            KStoryKeyDays.KeyStoryItem item = null;
            if (tagItem != null) {
                item = tagItem.item;
            }
            // A missing item counts as dayZdFlag 0 and so as non-negative: dayZdFlag -2 gives
            // false, while 0 or 3 give true.
            itemDayZdFlagNonNegative = (item != null ? item.dayZdFlag : 0) >= 0;
            // flags 0x10/0x40 select the colors for a non-negative day flag, 0x8/0x20 for a negative one
            if((dirtyFlags & 0x7L) != 0) {
                if(itemDayZdFlagNonNegative) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Date and name depend only on the item, so a theme-only change (0x1) skips this text
            // work.
            if ((dirtyFlags & 0x6L) != 0) {
                int tradeDate = 0;
                String name = null;
                if (item != null) {
                    tradeDate = item.getTradeDate();
                    name = item.name;
                }
                tradeDateString = DateUtils.formatDateYYYY_M_D(tradeDate, "-");
                // String.valueOf turns a null name into the text "null"; a missing item also
                // formats trade date 0.
                nameJavaLangString = String.valueOf(name);
            }
        }
        // This runs whenever the 0x7 block ran, because that block always adds one pair of branch
        // bits. The theme is read again here so that an item-only change (0x2), which skipped the
        // 0x5 block, still has colors to pick from.
        if ((dirtyFlags & 0x78L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.Theme;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            // Only the chosen branch reads its colors. With dayZdFlag -2 the bits are 0x8 and
            // 0x20, so the green background and c3Color are read and the red and c1 values stay 0.
            // A null theme leaves all four at 0.
            colorImgBgKsTagCurrentRed = ((dirtyFlags & 0x10L) != 0 && themeColors != null) ? themeColors.imgBgKsTagCurrentRed : 0;
            colorC3Color = ((dirtyFlags & 0x20L) != 0 && themeColors != null) ? themeColors.c3Color : 0;
            colorC1Color = ((dirtyFlags & 0x40L) != 0 && themeColors != null) ? themeColors.c1Color : 0;
            colorImgBgKsTagCurrentGreen = ((dirtyFlags & 0x8L) != 0 && themeColors != null) ? themeColors.imgBgKsTagCurrentGreen : 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            textColor = itemDayZdFlagNonNegative ? colorC1Color : colorC3Color;
            drawable = itemDayZdFlagNonNegative ? colorImgBgKsTagCurrentRed : colorImgBgKsTagCurrentGreen;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null theme the resource id is 0, which Android treats as removing the
            // background.
            this.mboundView1.setBackgroundResource(drawable);
            this.mboundView3.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the date follows t5Color; the name view takes the branch color set above.
            this.mboundView2.setTextColor(colorT5Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tradeDateString);
            TextViewBindingAdapter.setText(this.mboundView3, nameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
