/*
 * Binds one filter tab. The FilterItem supplies the text and an observable selected flag, position
 * goes to a layout-width helper, and the shared theme supplies the colors. Setters and observable
 * callbacks set bits in mDirtyFlags, and executeBindings takes and clears them under the lock
 * before updating only the affected views. The theme is registered at slot 0 and the item's
 * selected field at slot 1, so a change to either one triggers a rebind. Bits 0x20 to 0x100 are
 * never stored; executeBindings adds them to its local copy to choose which theme colors to read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.fund.list.multi.FilterItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFundListExtraTabBindingImpl extends ItemFundListExtraTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id-mapped views, both slots come from the tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView textView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFundListExtraTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFundListExtraTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are declared, matching the registrations at 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the all bit. It falls in the masks 0x17, 0x14 and 0x18, so the next pass
        // refreshes the text, colors and width.
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Position arrives as an Integer and is unboxed, so null for id 288 throws
        // NullPointerException.
        boolean variableSet = true;
        if (155 == variableId) {
            setItem((FilterItem) variable);
        } else if (288 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FilterItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 refreshes the text and, through mask 0x17, picks up the new item's selected
            // field and the colors that depend on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x8 reaches only the layout-width call, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme and slot 1 is the current item's selected flag; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onThemeChange((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onSelectedChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(androidx.databinding.ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChange(androidx.databinding.ObservableBoolean item, int fieldId) {
        // A change to the selected boolean sets bit 0x2. That bit falls in mask 0x17, so the
        // colors are recomputed, but not in 0x14, so the text is left alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterItem item = this.item;
        int position = this.position;
        // Mask 0x17 (all, item, selected, theme) gates reading the theme and the selected state,
        // because the colors depend on all three.
        long themeOrItemDirty = dirtyFlags & 0x17L;
        ThemeColors themeHolder;
        int tagBackgroundColor;
        boolean itemSelected;
        String itemText;
        if (themeOrItemDirty != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                themeHolder = themeField.get();
            } else {
                themeHolder = null;
            }
            ObservableBoolean itemSelectedField;
            if (item != null) {
                // The selected observable is taken from the current item on each pass, so a new
                // item's flag takes slot 1. A null item passes null to updateRegistration and
                // counts as unselected.
                itemSelectedField = item.getSelected();
            } else {
                itemSelectedField = null;
            }
            updateRegistration(1, itemSelectedField);
            tagBackgroundColor = themeHolder != null ? themeHolder.tagBackgroundColor : 0;
            if (itemSelectedField != null) {
                itemSelected = itemSelectedField.get();
            } else {
                itemSelected = false;
            }
            if (themeOrItemDirty != 0L) {
                if (itemSelected) {
                    // These local bits only choose which theme fields are read below: selected
                    // adds 0x40 and 0x100, and unselected adds 0x20 and 0x80.
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            itemText = (dirtyFlags & 0x14L) != 0L && item != null ? item.getText() : null;
        } else {
            itemText = null;
            themeHolder = null;
            itemSelected = false;
            tagBackgroundColor = 0;
        }
        long positionDirty = 0x18L & dirtyFlags;
        // Example: for a selected item 0x80 and 0x20 are clear, so the border and secondary text
        // colors stay 0, and accentColor (mask 0x140) becomes both the border and the text color.
        // An unselected item reads borderColor and secondaryTextColor and leaves accentColor 0.
        int unselectedBorderColor = (0x80L & dirtyFlags) != 0L && themeHolder != null ? themeHolder.borderColor : 0;
        int accentColor;
        if ((0x140L & dirtyFlags) != 0L && themeHolder != null) {
            accentColor = themeHolder.accentColor;
        } else {
            accentColor = 0;
        }
        int unselectedTextColor = (0x20L & dirtyFlags) != 0L && themeHolder != null ? themeHolder.secondaryTextColor : 0;
        long colorsDirty = 0x17L & dirtyFlags;
        int borderColor;
        int textColor;
        if (colorsDirty != 0L) {
            borderColor = itemSelected ? accentColor : unselectedBorderColor;
            textColor = itemSelected ? accentColor : unselectedTextColor;
        } else {
            textColor = 0;
            borderColor = 0;
        }
        if (positionDirty != 0L) {
            // position is passed as the width argument of bindLayoutWidth on the frame.
            VisibilityUtils.bindLayoutWidth(this.frameLayout, position);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, itemText);
        }
        // Text color and background are redrawn together. The tag background color and the chosen
        // border color go to Drawables.setViewBackground along with a dimension read by resource
        // id.
        if (colorsDirty != 0L) {
            this.textView.setTextColor(textColor);
            Drawables.setViewBackground(this.textView, 0, tagBackgroundColor, borderColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.textView.getResources().getDimension(2131166987), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item
        flag 3 (0x8L): position
        flag 4 (0x10L): all
        flag 5 (0x20L): item not selected
        flag 6 (0x40L): item selected
        flag 7 (0x80L): item not selected
        flag 8 (0x100L): item selected
    flag mapping end*/
}
