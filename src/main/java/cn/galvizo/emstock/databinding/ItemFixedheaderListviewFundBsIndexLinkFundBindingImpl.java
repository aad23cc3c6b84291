/*
 * Binds a fixed-header list row: an icon that swaps with the selected state, the goods name and
 * code, a badge showing badgeCount + 1, and a FixedHeaderItemView that receives the whole item and
 * its position. Four setters and a listener on the shared ThemeUtil.theme each set one bit of
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags and updates only
 * the views whose mask matches. Each mask includes the full-rebind bit 0x20, so invalidateAll
 * refreshes every view.
 */
package cn.galvizo.emstock.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;

public class ItemFixedheaderListviewFundBsIndexLinkFundBindingImpl extends ItemFixedheaderListviewFundBsIndexLinkFundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views with the ids header_item and divider_view are placed into binding slots 6
        // and 7 by their id rather than by a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_item, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;

    public ItemFixedheaderListviewFundBsIndexLinkFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array: the tagged views fill the low slots and the two views
        // found by id fill slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFixedheaderListviewFundBsIndexLinkFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 1, 6 and 5 are passed in the base constructor's order of divider, icon, layout
        // and header; the 1 before them is the single observable field, the theme.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[5]
            );
        // Clears the tags on the bound views now that their slots are filled.
        this.iconView.setTag(null);
        this.headerItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this bit alone forces all
                // views to refresh.
                mDirtyFlags = 0x20L;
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
        // Each known id routes to its setter. For ids 109, 65 and 104 the argument is unboxed, so
        // passing null there throws NullPointerException, while a null item is accepted. Any
        // unknown id returns false.
        if (109 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (229 == variableId) {
            setItem((GoodsListItem) variable);
        }
        else if (65 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (104 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value and ORs in its own bit (selected 0x2, item 0x4, position 0x8,
     * badge 0x10). It then notifies listeners under the same id that setVariable matches and
     * requests a rebind.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(int BadgeCount) {
        this.mBadgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable GoodsListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the theme ObservableField, the only one declared in the
            // constructor.
            return onChangeField((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<ThemeColors> field, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the theme bit 0x1; other field ids return
            // false and cause no rebind.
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
        // Taking and clearing the flags together under the lock lets a setter that runs mid-pass
        // set a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int DigitalTextViewThemeUtilTAddRED = 0;
        java.lang.String mDataBadgeCountPlus1String = null;
        // Every variable is read once into a local, so one pass works from a single set of values
        // even if setters run meanwhile.
        GoodsListItem mData = mItem;
        Drawable mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyi = null;
        int position = mPosition;
        boolean selected = mSelected;
        java.lang.String mDataAaNameString = null;
        int badgeCountInt = mBadgeCount;
        java.lang.String mDataAaCodeString = null;
        Goods mDataa = null;
        int mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyii0 = 0;
        int mThemeTextTertiaryValue = 0;
        int thmeFundBsField2Int = 0;
        ThemeColors thmeFundBsField2 = null;
        ObservableField<ThemeColors> javaLangObject1 = null;
        Context mLangInt = null;

        // Theme path, mask 0x21: runs on a theme change or a full rebind and registers slot 0
        // again on the current ThemeUtil.theme object.
        if ((dirtyFlags & 0x21L) != 0) {

                // read ThemeUtil.theme
                javaLangObject1 = ThemeUtil.theme;
            updateRegistration(0, javaLangObject1);


                if (javaLangObject1 != null) {
                    // read ThemeUtil.theme.get()
                    thmeFundBsField2 = javaLangObject1.get();
                }


                // Without a theme object all three colors stay 0, so the text colors and the badge
                // fill below are set to 0.
                if (thmeFundBsField2 != null) {
                    // read ThemeUtil.theme.get().badgeColor
                    thmeFundBsField2Int = thmeFundBsField2.c1Color;
                    // read ThemeUtil.theme.get().subTextColor
                    DigitalTextViewThemeUtilTAddRED = thmeFundBsField2.subTextColor;
                    // read ThemeUtil.theme.get().textColor
                    mThemeTextTertiaryValue = thmeFundBsField2.textColor;
                }
        }
        // Selected path, mask 0x22: runs on a change to selected or on a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {


                if((dirtyFlags & 0x22L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // pick the icon drawable for the selected state
                if (selected) {
                    // Both branches load against the icon's own context; only the drawable
                    // resource id differs, and the true branch takes the first id.
                    mLangInt = iconView.getContext();
                    mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyii0 = 2131231816;
                }
                else {
                    mLangInt = iconView.getContext();
                    mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyii0 = 2131231815;
                }
                // AppCompatResources loads the chosen id, and the result goes to the icon only
                // under the same 0x22 mask.
                mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyi = AppCompatResources.getDrawable(mLangInt, mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyii0);
        }
        // Item path, mask 0x24: a null item or a null goods leaves the name and the code null, so
        // both text views are set to null.
        if ((dirtyFlags & 0x24L) != 0) {


                if (mData != null) {
                    // read mData.getGoods()
                    mDataa = mData.getGoods();
                }


                if (mDataa != null) {
                    // read mData.getGoods().getName()
                    mDataAaNameString = mDataa.getName();
                    // read mData.getGoods().getCode()
                    mDataAaCodeString = mDataa.getCode();
                }
        }
        // Badge path, mask 0x30. The text is one more than the stored count, so 0 shows "1" and 4
        // shows "5". Integer.MAX_VALUE overflows and shows "-2147483648".
        if ((dirtyFlags & 0x30L) != 0) {


                // read mBadgeCount + 1
                mDataBadgeCountPlus1String = String.valueOf(badgeCountInt + 1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, mSelectedBindingAdapterDrawableFangkuangShaixuanShaixuanJiaoyi);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The header cell receives the whole item, null included, and the name and code views
            // get the goods fields computed above.
            BindingAdapters.bindCellContent(this.headerItem, mData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDataAaNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mDataAaCodeString);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Position has no compute block; on mask 0x28 it goes straight to the header's
            // position adapter.
            BindingAdapters.bindPosition(this.headerItem, position);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The theme's textColor is used for the header's default cell text and for the name,
            // while subTextColor colors both the badge and the code.
            this.headerItem.setCellDefaultTextColor(mThemeTextTertiaryValue);
            this.mboundView2.setTextColor(mThemeTextTertiaryValue);
            this.mboundView3.setTextColor(DigitalTextViewThemeUtilTAddRED);
            // Reads a dimension resource in pixels for the badge background; the id is used as it
            // stands.
            float dimension = this.mboundView3.getResources().getDimension(2131166877);
            // Draws the badge background with two non-default values, the theme's c1Color and the
            // dimension just read, while every other argument is zero or null.
            Drawables.setViewBackground(this.mboundView3, 0, null, thmeFundBsField2Int, 0.0F, 0, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            this.mboundView4.setTextColor(DigitalTextViewThemeUtilTAddRED);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Set last and only on mask 0x30, so the badge text changes only when badgeCount
            // changes or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDataBadgeCountPlus1String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): selected
        flag 2 (0x4L): item
        flag 3 (0x8L): position
        flag 4 (0x10L): badgeCount
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
