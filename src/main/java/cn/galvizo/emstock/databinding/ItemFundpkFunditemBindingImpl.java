/*
 * Binds one fund row of a comparison list to a FundPkItem and to the app-wide theme. It writes the
 * fund abbreviation, code and type name into text views, puts a selection-dependent background on
 * the icon, and applies theme colors to the row, divider and texts. setFundPkItem and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and updates just the views whose inputs changed.
 * The theme holder is registered in slot 0 and the item's selected flag in slot 1, so
 * onFieldChange can tell them apart.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.api.FundHelper;

import cn.galvizo.emstock.R;

public class ItemFundpkFunditemBindingImpl extends ItemFundpkFunditemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the placeholder's view id to slot 6, which the constructor hands to the base class
        // as its placeholder layout.
        sViewsWithIds.put(R.id.viewPlaceholder, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.ImageView imageIcon;
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView textValue;
    @NonNull
    private final android.widget.TextView textSubtitle;
    @NonNull
    private final android.view.View viewDivider;

    public ItemFundpkFunditemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array: slots 0 to 5 hold the bound views and slot 6
        // holds the placeholder found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFundpkFunditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the theme
        // holder and slot 1 for the item's selected flag.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each view is cast out of its slot, and its tag is cleared once it has been captured.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageIcon = (android.widget.ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.textName = (android.widget.TextView) bindings[2];
        this.textName.setTag(null);
        this.textValue = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.textValue.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[4];
        this.textSubtitle.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them; 0x8 alone is enough because every mask
     * tested in executeBindings (0xc, 0xe, 0x9) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including a lone invalidate-all bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 155, the same id setFundPkItem passes to notifyPropertyChanged; any
     * other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setFundPkItem((cn.galvizo.acg.act.fund.pk.FundPkItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and then marks bit 0x4, so the next executeBindings pass re-reads the fund
     * texts and the selected flag; the lock covers only the flag update.
     */
    @Override
    public void setFundPkItem(@Nullable cn.galvizo.acg.act.fund.pk.FundPkItem FundPkItem) {
        this.mFundPkItem = FundPkItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot is
     * reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFavoriteChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the theme bit; any other property id
     * returns false and schedules nothing.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the selected flag: a BR._all change sets bit 0x2, which falls inside mask 0xe
     * and so refreshes only the icon background.
     */
    private boolean onFavoriteChanged(androidx.databinding.ObservableBoolean Favorite, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change that arrives while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views receive when a source is null: null text, color 0
        // and background resource 0.
        android.graphics.drawable.Drawable fundPkItemFavoriteBooleanDrawable = null;
        int themeHolderTUnderscore1Color = 0;
        int themeHolderSelectorListItem = 0;
        int themeHolderL2Color = 0;
        int themeHolderT3Color = 0;
        java.lang.String fundPkItemFundItemFundAbbr = null;
        java.lang.String fundPkItemFundItemFundCode = null;
        java.lang.String fundPkItemFundItemFundTypeFundHelperGetFundTypeNameFundPkItemFundItemFundType = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple fundPkItemFundItem = null;
        cn.galvizo.acg.act.fund.pk.FundPkItem fundPkItem = mFundPkItem;
        int fundPkItemFundItemFundType = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        boolean fundPkItemFavoriteBooleanValue = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        androidx.databinding.ObservableBoolean Favorite = null;

        // Mask 0xc is the item bit plus invalidate-all, so a theme change or selection change
        // alone skips the fund texts.
        if ((dirtyFlags & 0xcL) != 0) {
                if (fundPkItem != null) {
                    // read fundPkItem.fundItem
                    fundPkItemFundItem = fundPkItem.getFundItem();
                }

                // When fundPkItem or its fund item is null, the abbreviation and code stay null
                // and fundType stays 0, yet FundHelper.getFundTypeName(0) is still called for the
                // subtitle.
                if (fundPkItemFundItem != null) {
                    // read fundPkItem.fundItem.fundAbbr
                    fundPkItemFundItemFundAbbr = fundPkItemFundItem.fundAbbr;
                    // read fundPkItem.fundItem.fundType
                    fundPkItemFundItemFundType = fundPkItemFundItem.fundType;
                    // read fundPkItem.fundItem.fundCode
                    fundPkItemFundItemFundCode = fundPkItemFundItem.fundCode;
                }

                // read FundHelper.getFundTypeName(fundPkItem.fundItem.fundType)
                fundPkItemFundItemFundTypeFundHelperGetFundTypeNameFundPkItemFundItemFundType = FundHelper.getFundTypeName(fundPkItemFundItemFundType);
        }
        // Mask 0xe adds the selected bit to the item and invalidate-all bits, since a new item
        // brings a different selected observable.
        if ((dirtyFlags & 0xeL) != 0) {
                if (fundPkItem != null) {
                    // read fundPkItem.selected
                    Favorite = fundPkItem.getSelected();
                }
                // Registering the current observable in slot 1 on every pass keeps change events
                // coming from the item now shown; they come back through onFieldChange as slot 1.
                updateRegistration(1, Favorite);

                if (Favorite != null) {
                    // read fundPkItem.selected.get()
                    fundPkItemFavoriteBooleanValue = Favorite.get();
                }
            // Records the chosen branch as local bit 0x20 for selected or 0x10 for not selected;
            // these bits live only in this local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(fundPkItemFavoriteBooleanValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the icon background depends on whether the item is selected
                fundPkItemFavoriteBooleanDrawable = fundPkItemFavoriteBooleanValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageIcon.getContext(), 2131232072) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageIcon.getContext(), 2131232073);
        }
        // Mask 0x9 is the theme bit plus invalidate-all; the holder is the static
        // ThemeUtil.themeHolder, which the other bindings here read as well.
        if ((dirtyFlags & 0x9L) != 0) {
                    ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);

                if (ThemeHolder != null) {
                    themeHolder = ThemeHolder.get();
                }
                // If the holder or its value is null, all four colors stay 0, so the row
                // background resource is cleared and the texts and divider get color 0.
                if (themeHolder != null) {
                    // read themeHolder.selectorListItem
                    themeHolderSelectorListItem = themeHolder.selectorListItem;
                    // read themeHolder.l2Color
                    themeHolderL2Color = themeHolder.l2Color;
                    // read themeHolder.t3Color
                    themeHolderT3Color = themeHolder.t3Color;
                    // read themeHolder.t1Color
                    themeHolderTUnderscore1Color = themeHolder.t1Color;
                }
        }
        // textValue and textSubtitle share t3Color, textName uses t1Color, and the divider is
        // painted with l2Color converted to a drawable.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutRoot.setBackgroundResource(themeHolderSelectorListItem);
            this.textName.setTextColor(themeHolderTUnderscore1Color);
            this.textValue.setTextColor(themeHolderT3Color);
            this.textSubtitle.setTextColor(themeHolderT3Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderL2Color));
        }
        // A theme-only change (0x1) misses mask 0xe, so the icon keeps the background set by the
        // previous pass.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageIcon, fundPkItemFavoriteBooleanDrawable);
        }
        // Example: setFundPkItem sets 0x4; 0x4 & 0xc is nonzero, so all three texts are rewritten,
        // while 0x4 & 0x9 is zero, so the theme colors are untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, fundPkItemFundItemFundAbbr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, fundPkItemFundItemFundCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, fundPkItemFundItemFundTypeFundHelperGetFundTypeNameFundPkItemFundItemFundType);
        }
    }
    // dirty flag: 0x1 theme, 0x2 selected, 0x4 fundPkItem, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
