/*
 * Renders one group tag: a TextView inside a FrameLayout whose text is the bound GroupItem's name
 * and whose text color and background follow whether the item is selected, using colors from the
 * shared ThemeUtil.themeHolder. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and re-reads
 * just the values they cover. The theme holder and the item's selected flag are watched as local
 * fields 0 and 1, so a change to either repaints the tag without a new setGroupItem call.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemMultiStockGroupTagsBindingImpl extends ItemMultiStockGroupTagsBinding  {

    /**
     * Both are null, so this layout has no included layouts and no views mapped by id; mapBindings
     * finds the two views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final android.widget.TextView mTextView;

    public ItemMultiStockGroupTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views into an array: index 0 is the root FrameLayout
        // and index 1 is the TextView, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMultiStockGroupTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the theme holder and slot 1 for
        // groupItem.selected, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits; that is harmless because
                // 0x8 alone passes every 0xf and 0xc check in executeBindings.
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
        // Only variable id 155 is handled; any other id returns false, so the caller knows the
        // variable was not set.
        if (155 == variableId) {
            setGroupItem((cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGroupItem(@Nullable cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem GroupItem) {
        this.groupItem = GroupItem;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read both the name and the selected field, and
            // there the new item's selected field takes over slot 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number matches the updateRegistration slot. Returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only whole-value change notifications mark the theme dirty; any other property id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean selected, int fieldId) {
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupItemName = null;
        boolean groupItemSelected = false;
        int groupItemTextColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetT3ColorValue = 0;
        androidx.databinding.ObservableBoolean selectedField = null;
        int themeHolderGetC1ColorValue = 0;
        int themeHolderGetTagBgColor = 0;
        cn.galvizo.acg.act.multistock.adapters.MultiStockGroupAdapter.GroupItem groupItem = this.groupItem;

        // Any of the four stored bits reloads both theme and selection, because the text color
        // depends on both.
        if ((dirtyFlags & 0xfL) != 0) {

            // read ThemeUtil.themeHolder
            ThemeUtilthemeHolder = ThemeUtil.themeHolder;
            // Registered on every pass, so the listener follows whatever object
            // ThemeUtil.themeHolder currently holds.
            updateRegistration(0, ThemeUtilthemeHolder);

            if (ThemeUtilthemeHolder != null) {
                // read ThemeUtil.themeHolder.get()
                themeHolderGet = ThemeUtilthemeHolder.get();
            }

            if (groupItem != null) {
                // read groupItem.selected
                selectedField = groupItem.selected;
            }
            // Called even when selectedField is null, so after a new groupItem is set, slot 1 no
            // longer follows the previous item's field.
            updateRegistration(1, selectedField);

            if (themeHolderGet != null) {
                // read themeHolder.get().tagBgColor
                themeHolderGetTagBgColor = themeHolderGet.tagBgColor;
            }

            if (selectedField != null) {
                // read groupItem.selected.get()
                groupItemSelected = selectedField.get();
            }
            // Bits 0x20 and 0x10 exist only in this local copy and pick which theme color to read.
            // For example, selected true sets 0x20, so only c1Color is read.
            if (groupItemSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            // The name is re-read only for a new item or a full invalidation; a theme or selection
            // change leaves the text untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (groupItem != null) {
                        // read groupItem.getName()
                        groupItemName = groupItem.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (themeHolderGet != null) {
                    // read themeHolder.get().c1Color
                    themeHolderGetC1ColorValue = themeHolderGet.c1Color;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (themeHolderGet != null) {
                    // read themeHolder.get().t3Color
                    themeHolderGetT3ColorValue = themeHolderGet.t3Color;
                }
        }
        // Example: when selected is true and a theme is loaded, the color is c1Color. With no
        // theme loaded both candidates stay 0, so the color is 0.
        if ((dirtyFlags & 0xfL) != 0) {
                if(groupItemSelected) {
                    groupItemTextColor = themeHolderGetC1ColorValue;
                }
                else {
                    groupItemTextColor = themeHolderGetT3ColorValue;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, groupItemName);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mTextView.setTextColor(groupItemTextColor);
            // The text color is also passed to the background helper, along with a dimension read
            // from the view's resources and the theme's tagBgColor as the last argument, so the
            // background changes with selection too.
            Drawables.setViewBackground(this.mTextView, 0, null, groupItemTextColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.mTextView.getResources().getDimension(2131166987), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
                    null, null, null, null, null, null, null, null, null, themeHolderGetTagBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): groupItem.selected
        flag 2 (0x4L): groupItem
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): groupItem.selected is false
        flag 5 (0x20L): groupItem.selected is true
    flag mapping end*/
}
