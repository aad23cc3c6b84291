/*
 * Keeps one row of an editable fund option list in sync with its data: a selection icon, the fund
 * abbreviation and code, and theme colors for the two texts and a divider. Setters and observable
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits and writes only the views whose inputs changed. It observes the shared
 * ThemeUtil.themeHolder and the current item's selected flag, so toggling selection swaps the icon
 * without touching the texts.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.my.edit.FundOptionEditAdapter;
import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFundOptionEditBindingImpl extends ItemFundOptionEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; all five bound views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final DigitalTextView valueText;
    @NonNull
    private final View divider;

    // dirty bits: 0x1 theme, 0x2 item.selected, 0x4 item, 0x8 all
    private long mDirtyFlags = -1L;
    public ItemFundOptionEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFundOptionEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the theme holder and 1 for item.selected.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            );
        // The tags were only needed by mapBindings to locate each view and are cleared once the
        // views sit in fields. setRootTag then ties this binding to the root, and invalidateAll
        // replaces the all-ones start value of mDirtyFlags with the all bit 0x8.
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.valueText = (DigitalTextView) bindings[3];
        this.valueText.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (155 == variableId) {
            setItem((FundOptionEditAdapter.SelectableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FundOptionEditAdapter.SelectableItem Item) {
        // Stores the item, marks bit 0x4 and schedules a rebind; the selected-flag registration
        // follows the new item during that rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Both handlers accept only whole-object notifications, which set on these observables
        // sends; returning true makes the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // item
        FundOptionEditAdapter.SelectableItem item = mItem;
        // theme.t1Color
        int themeT1Color;
        // theme.t3Color
        int themeT3Color;
        // theme.l2Color
        int themeL2Color;
        // 0x9 is theme plus all: the three colors are re-read only when the theme changed or on a
        // full bind. A null holder or value yields color 0 for every view.
        if ((dirtyFlags & 0x9L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            ThemeColors theme;
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            else {
                theme = null;
            }
            if (theme != null) {
                themeT1Color = theme.t1Color;
                themeT3Color = theme.t3Color;
                themeL2Color = theme.l2Color;
            }
            else {
                themeL2Color = 0;
                themeT1Color = 0;
                themeT3Color = 0;
            }
        }
        else {
            themeL2Color = 0;
            themeT1Color = 0;
            themeT3Color = 0;
        }
        // 0xe covers selected, item and all, the inputs of the icon. The texts use the narrower
        // 0xc, so a selection toggle alone (dirty 0x2) leaves them untouched.
        long selectedDirty = dirtyFlags & 0xeL;
        // item.item.fundAbbr
        String itemItemFundAbbr;
        // icon drawable for item.selected
        Drawable iconDrawable;
        // item.item.fundCode
        String itemItemFundCode;
        if (selectedDirty != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                FundItemSimple item_item;
                if (item != null) {
                    // read item.item
                    item_item = item.item;
                }
                else {
                    item_item = null;
                }
                if (item_item != null) {
                    itemItemFundCode = item_item.fundCode;
                    itemItemFundAbbr = item_item.fundAbbr;
                }
                else {
                    itemItemFundAbbr = null;
                    itemItemFundCode = null;
                }
            }
            else {
                itemItemFundAbbr = null;
                itemItemFundCode = null;
            }
            ObservableBoolean item_selected;
            if (item != null) {
                // read item.selected
                item_selected = item.selected;
            }
            else {
                item_selected = null;
            }
            // Re-registering slot 1 on each such pass moves the listener to the current item's
            // selected flag, or removes it when the item or flag is null.
            updateRegistration(1, item_selected);
            boolean itemSelected;
            if (item_selected != null) {
                // read item.selected.get()
                itemSelected = item_selected.get();
            }
            else {
                itemSelected = false;
            }
            if (selectedDirty != 0) {
                dirtyFlags |= itemSelected ? 0x20L : 0x10L;
            }
            // Picks one of two drawable resources by selection state; a missing item or flag
            // counts as unselected.
            iconDrawable = AppCompatResources.getDrawable(icon.getContext(), itemSelected ? 2131232072 : 2131232073);
        }
        else {
            itemItemFundCode = null;
            itemItemFundAbbr = null;
            iconDrawable = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // Theme colors are written only on theme or full passes, so a selection change never
        // recolors the texts or divider.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setTextColor(themeT1Color);
            this.valueText.setTextColor(themeT3Color);
            // The divider's background is a color drawable built from the theme's l2Color.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeL2Color));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemItemFundAbbr);
            TextViewBindingAdapter.setText(this.valueText, itemItemFundCode);
        }
    }
}
