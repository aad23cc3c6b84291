/*
 * Binds one fund list row by putting a fund item, two format indexes, four flags and the shared
 * theme onto the row's views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs are dirty. The theme is an observable registered at local slot 0, so
 * a theme change sets bit 0x1 through onFieldChange and the colors are repainted. The flag mapping
 * at the end of the class gives the meaning of each bit.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.account.api.FundHelper;

import cn.galvizo.acg.act.fund.list.FundListAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemFundListBindingImpl extends ItemFundListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the guideline is mapped by id, to slot 9; slots 0 through 8 hold the tagged views
        // that the private constructor casts by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_end, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView autoShrinkTextView;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView digitalTextView;
    @NonNull
    private final android.view.View indicatorView;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 10-slot array, which the private constructor
     * then reads by fixed index.
     */
    public ItemFundListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Passes five views and one observable slot to the base class and keeps the other views
     * itself; invalidateAll at the end makes the first executeBindings set every view.
     */
    private ItemFundListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding tag left by inflation, and every view below gets
        // the same treatment.
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.autoShrinkTextView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.autoShrinkTextView.setTag(null);
        this.digitalTextView = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.digitalTextView.setTag(null);
        this.indicatorView = (android.view.View) bindings[8];
        this.indicatorView.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout
     * lacks. The Integer and Boolean casts are unboxed into int and boolean parameters, so null
     * for those ids throws NullPointerException; only the fund item accepts null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setFundListItem((cn.galvizo.acg.data.protocol.webapi.fund.FundListItem) variable);
        } else if (219 == variableId) {
            setColorIndex((java.lang.Integer) variable);
        } else if (126 == variableId) {
            setShowRank((java.lang.Boolean) variable);
        } else if (171 == variableId) {
            setTextSize((java.lang.Integer) variable);
        } else if (84 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (117 == variableId) {
            setShowTips((java.lang.Boolean) variable);
        } else if (236 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps this order: store the field, set its dirty bit under the lock, notify the
     * property id, then request a rebind, so the new value is in place before a rebind reads it.
     */
    @Override
    public void setFundListItem(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundListItem FundListItem) {
        this.mFundListItem = FundListItem;
        synchronized (this) {
            // Bit 0x2 feeds the code, abbreviation, type name, type color and both formatted
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setColorIndex(int ColorIndex) {
        this.mColorIndex = ColorIndex;
        synchronized (this) {
            // Bit 0x4 touches only the auto-shrink value's text and color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setShowRank(boolean ShowRank) {
        this.mShowRank = ShowRank;
        synchronized (this) {
            // Bit 0x8 touches only indicatorView's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setTextSize(int TextSize) {
        this.mTextSize = TextSize;
        synchronized (this) {
            // Bit 0x10 touches only the digital value's text and color, with textSize passed as
            // the format index.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x20 touches only the auto-shrink view's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setShowTips(boolean ShowTips) {
        this.mShowTips = ShowTips;
        synchronized (this) {
            // Bit 0x40 touches only divider's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.mShowDivider = ShowDivider;
        synchronized (this) {
            // Bit 0x80 touches only nameText's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, the theme registered in executeBindings; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return handleThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean handleThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the theme
        // dirty; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass on one set of values even if a setter changes a field
        // meanwhile.
        FundListItem fundListItem = this.mFundListItem;
        int colorIndex = this.mColorIndex;
        boolean showRank = this.mShowRank;
        int textSize = this.mTextSize;
        boolean selected = this.mSelected;
        boolean showTips = this.mShowTips;
        boolean showDivider = this.mShowDivider;
        int dividerColor;
        String fundCode;
        String fundAbbr;
        int backgroundColor;
        int secondaryTextColor;
        int primaryTextColor;
        ThemeColors themeHolder;
        int itemBackgroundRes;
        String fundTypeName;
        int fundTypeColor;
        // Mask 0x117 covers every bit whose outputs need the theme or the fund item: all,
        // textSize, colorIndex, fundListItem and theme.
        if ((dirtyFlags & 0x117L) != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering again on each pass keeps the listener on whatever ThemeUtil.currentTheme
            // holds, so its changes reach handleThemeChange.
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeHolder = themeField.get();
            } else {
                themeHolder = null;
            }
            // Theme colors are read only for the theme or all bit and stay 0 otherwise. That is
            // harmless, because they are applied only under the same 0x101 test. A null theme also
            // leaves every color 0.
            if ((dirtyFlags & 0x101L) != 0L && themeHolder != null) {
                primaryTextColor = themeHolder.primaryTextColor;
                backgroundColor = themeHolder.backgroundColor;
                secondaryTextColor = themeHolder.secondaryTextColor;
                dividerColor = themeHolder.dividerColor;
                itemBackgroundRes = themeHolder.itemBackgroundRes;
            } else {
                dividerColor = 0;
                itemBackgroundRes = 0;
                primaryTextColor = 0;
                secondaryTextColor = 0;
                backgroundColor = 0;
            }
            // A null fund item gives a null code and abbreviation and type 0, and type 0 still
            // goes through FundHelper for a name and a color.
            if ((dirtyFlags & 0x102L) != 0L) {
                int fundType;
                if (fundListItem != null) {
                    fundAbbr = fundListItem.fundAbbr;
                    fundType = fundListItem.fundType;
                    fundCode = fundListItem.fundCode;
                } else {
                    fundCode = null;
                    fundAbbr = null;
                    fundType = 0;
                }
                fundTypeName = FundHelper.getFundTypeName(fundType);
                fundTypeColor = FundHelper.getFundTypeColor(fundType);
            } else {
                fundCode = null;
                fundTypeName = null;
                fundAbbr = null;
                fundTypeColor = 0;
            }
        } else {
            fundCode = null;
            fundTypeName = null;
            themeHolder = null;
            fundAbbr = null;
            dividerColor = 0;
            fundTypeColor = 0;
            itemBackgroundRes = 0;
            primaryTextColor = 0;
            secondaryTextColor = 0;
            backgroundColor = 0;
        }
        // Example: after setColorIndex alone the flags are 0x4; 0x4 & 0x107 and 0x4 & 0x106 are
        // both nonzero, so text and color are recomputed, while the textSize (0x113) and
        // theme-color (0x101) blocks are skipped. After a theme change alone (0x1) only the color
        // is recomputed, since 0x1 & 0x106 is zero.
        long colorIndexDirty = dirtyFlags & 0x107L;
        int autoShrinkTextViewTextColor;
        String autoShrinkTextViewText;
        if (colorIndexDirty != 0L) {
            autoShrinkTextViewText = (dirtyFlags & 0x106L) != 0L ? FundListAdapter.formatValue(fundListItem, colorIndex) : null;
            autoShrinkTextViewTextColor = FundListAdapter.getColorForValue(themeHolder, fundListItem, colorIndex);
        } else {
            autoShrinkTextViewText = null;
            autoShrinkTextViewTextColor = 0;
        }
        long showRankDirty = dirtyFlags & 0x108L;
        // The negated rank flag becomes the bindGoneUnless condition for indicatorView; its false
        // default is never applied, because that call is gated by the same mask.
        boolean notShowRank = showRankDirty != 0L ? !showRank : false;
        // Same scheme as the color-index value but with textSize as the index: theme, item or
        // textSize changes refresh the color, while only item or textSize changes refresh the
        // text.
        long textSizeDirty = dirtyFlags & 0x113L;
        int digitalTextViewTextColor;
        String digitalTextViewText;
        if (textSizeDirty != 0L) {
            digitalTextViewTextColor = FundListAdapter.getColorForValue(themeHolder, fundListItem, textSize);
            digitalTextViewText = (dirtyFlags & 0x112L) != 0L ? FundListAdapter.formatValue(fundListItem, textSize) : null;
        } else {
            digitalTextViewText = null;
            digitalTextViewTextColor = 0;
        }
        long selectedDirty = dirtyFlags & 0x120L;
        boolean notSelected = selectedDirty != 0L ? !selected : false;
        long showTipsDirty = dirtyFlags & 0x140L;
        long showDividerDirty = dirtyFlags & 0x180L;
        // The theme sets the row background, the item background resource, the indicator color
        // (dividerColor), and the price and code text colors.
        if ((dirtyFlags & 0x101L) != 0L) {
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(backgroundColor));
            this.linearLayout.setBackgroundResource(itemBackgroundRes);
            ViewBindingAdapter.setBackground(this.indicatorView, Converters.convertColorToDrawable(dividerColor));
            this.priceText.setTextColor(secondaryTextColor);
            this.codeText.setTextColor(primaryTextColor);
        }
        if (colorIndexDirty != 0L) {
            this.autoShrinkTextView.setTextColor(autoShrinkTextViewTextColor);
        }
        if ((dirtyFlags & 0x106L) != 0L) {
            TextViewBindingAdapter.setText(this.autoShrinkTextView, autoShrinkTextViewText);
        }
        if (selectedDirty != 0L) {
            // The auto-shrink view gets the negated selected flag as its bindInvisibleUnless
            // condition.
            VisibilityUtils.bindInvisibleUnless(this.autoShrinkTextView, notSelected);
        }
        if (textSizeDirty != 0L) {
            this.digitalTextView.setTextColor(digitalTextViewTextColor);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            TextViewBindingAdapter.setText(this.digitalTextView, digitalTextViewText);
        }
        if (showRankDirty != 0L) {
            VisibilityUtils.bindGoneUnless(this.indicatorView, notShowRank);
        }
        // The fund code goes to priceText, the type name and color to nameText, and the
        // abbreviation to codeText.
        if ((dirtyFlags & 0x102L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, fundCode);
            this.nameText.setTextColor(fundTypeColor);
            TextViewBindingAdapter.setText(this.nameText, fundTypeName);
            // The dimension is read by resource id on each item rebind. It is passed with the type
            // color to Drawables.setViewBackground for nameText, and every other argument is left
            // at 0 or null.
            float dimension = this.nameText.getResources().getDimension(2131166987);
            Drawables.setViewBackground(this.nameText, 0, null, fundTypeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            TextViewBindingAdapter.setText(this.codeText, fundAbbr);
        }
        // nameText's visibility follows showDivider, and divider's visibility below follows
        // showTips.
        if (showDividerDirty != 0L) {
            VisibilityUtils.bindGoneUnless(this.nameText, showDivider);
        }
        if (showTipsDirty != 0L) {
            VisibilityUtils.bindGoneUnless(this.divider, showTips);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): fundListItem
        flag 2 (0x4L): colorIndex
        flag 3 (0x8L): showRank
        flag 4 (0x10L): textSize
        flag 5 (0x20L): selected
        flag 6 (0x40L): showTips
        flag 7 (0x80L): showDivider
        flag 8 (0x100L): all
    flag mapping end*/
}
