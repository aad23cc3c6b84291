/*
 * Shows one FilterItem as a row: its selected flag chooses one of two drawables for the image, and
 * its name fills the text. ThemeUtil.theme supplies the text color and the divider color. The item
 * comes from setItem and the theme from the field watched in slot 0, each with its own dirty bit,
 * and masks keep item changes and theme changes to their own views. The item's selected and name
 * are read only at bind time and are not observed, so editing them on the same item shows only
 * after setItem or invalidateAll.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.strategyradar.filt.FilterItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemRadarPopListBindingImpl extends ItemRadarPopListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null because no layout is included and no view is found by id alone. All
        // four slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemRadarPopListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRadarPopListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the theme. Slot 0 is the root LinearLayout and slot 3 is the
        // divider.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (View) bindings[3]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both masks, 0x5 and 0x6, so a full pass redoes the
                // colors, the image and the text.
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
        // 133 is the id that setItem passes to notifyPropertyChanged. Other ids return false.
        switch (variableId) {
            case 133 :
                setItem((FilterItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x2. In executeBindings this matches mask 0x6 but not 0x5, so the image and
     * text are refreshed while the theme colors are not reapplied.
     */
    public void setItem(@Nullable FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> t,
        int fieldId) {
        // Only a whole-object notification sets bit 0. The return value tells the base class
        // whether to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        String itemName = null;
        Drawable selectionDrawable = null;
        int themeTextColor = 0;
        int themeLineColor = 0;
        // The item is captured once, so the checks below all see the same reference.
        FilterItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;

            updateRegistration(0, themeField);

            ThemeColors theme = null;
            if (themeField != null) {
                theme = themeField.get();
            }
            // With no theme, both colors stay 0: the text gets color 0 and the divider a drawable
            // made from 0.
            if (theme != null) {
                themeTextColor = theme.itemTextColor;
                themeLineColor = theme.lineColor;
            }
        }
        long itemDirty = dirtyFlags & 0x6L;
        if (itemDirty != 0) {
            // A null item leaves selected false and name null, so the row shows the unselected
            // drawable and no text.
            if (item != null) {
                itemSelected = item.selected;
                itemName = item.name;
            }
            if (itemDirty != 0) {
                if (itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: selected true picks the first resource and false picks the second. The
            // choice is made on every item or full-rebind pass.
            selectionDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), itemSelected ? 2131232241 : 2131232242);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, selectionDrawable);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.viewDivider, Converters.convertColorToDrawable(themeLineColor));
        }
    }
    // bit 0: theme, bit 1: item, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
