/*
 * Shows or hides an empty-list content block based on an observable item count, and colors its
 * text from the shared theme. Two observables are watched: local field 0 is the static
 * ThemeUtil.themeHolder and field 1 is the item count. A change to either sets a dirty bit through
 * onFieldChange and leads to executeBindings. The bits are 0x1 for the theme, 0x2 for the item
 * count and 0x4 for a full invalidate, and each view update runs only when its own bit or 0x4 is
 * set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class EmptyViewMotifListBindingImpl extends EmptyViewMotifListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public EmptyViewMotifListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the FrameLayout root, 1 is the content LinearLayout and 2 is
        // the emptyText view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyViewMotifListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are tracked, theme at 0 and item count at 1, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes both the theme block (mask 0x5) and the count block (mask
                // 0x6) run.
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
        // 210 is the item count id; any other id returns false.
        if (210 == variableId) {
            setItemCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemCount(@Nullable androidx.databinding.ObservableInt ItemCount) {
        // Moves the listener from any previous ObservableInt to this one, so later set calls on
        // the new object reach onItemCountChange.
        updateRegistration(1, ItemCount);
        this.mItemCount = ItemCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onItemCountChange((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change (BR._all) marks the theme dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemCountChange(androidx.databinding.ObservableInt ItemCount, int fieldId) {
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
        int contentLayoutItemCount0ViewVISIBLEViewINVISIBLE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt itemCount = mItemCount;
        int itemCountGet = 0;
        boolean itemCountGet0 = false;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeHolderGet = null;
        int emptyTextColorT3 = 0;

        // The theme holder is registered again each time this block runs, so the listener stays on
        // the current static holder.
        if ((dirtyFlags & 0x5L) != 0) {

                    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, ThemeHolder);

                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeHolderGet = ThemeHolder.get();
                }

                // When the holder or its value is null, the color stays 0, which as an ARGB int is
                // fully transparent.
                if (ThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t3Color
                    emptyTextColorT3 = ThemeHolderGet.t3Color;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null itemCount counts as zero, so in that case the content block is shown.
                if (itemCount != null) {
                    // read itemCount.get()
                    itemCountGet = itemCount.get();
                }

                // read (itemCount.get() == 0)
                itemCountGet0 = (itemCountGet == 0);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemCountGet0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (itemCount.get() == 0) ? View.VISIBLE : View.INVISIBLE
                contentLayoutItemCount0ViewVISIBLEViewINVISIBLE = ((itemCountGet0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A count of 0 makes contentLayout VISIBLE. Any other count, such as 3, makes it
        // INVISIBLE, which still keeps its space in the frame.
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentLayout.setVisibility(contentLayoutItemCount0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Applies the theme's t3Color.
            this.emptyText.setTextColor(emptyTextColorT3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
