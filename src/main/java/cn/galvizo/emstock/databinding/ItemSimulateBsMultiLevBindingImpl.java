/*
 * Colors one item layout from the shared theme and from nothing else. The only observable is
 * ThemeUtil.themeHolder, registered as local field 0 during executeBindings. A theme change sets
 * bit 0x1 through onFieldChange, and invalidateAll sets 0x2. executeBindings takes and clears
 * these bits under the lock, then sets the root background and the text colors of the three value
 * views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateBsMultiLevBindingImpl extends ItemSimulateBsMultiLevBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone, so mapBindings gets a null id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemSimulateBsMultiLevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three value views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSimulateBsMultiLevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: firstValue comes from slot 3, secondValue from
        // slot 1 and thirdValue from slot 2.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit makes the first pass apply the theme before any
        // theme change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), as ObservableField.set reports, marks the theme dirty;
     * other field ids return false and schedule nothing.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = null;
        // 0x3 is theme or invalidate-all. Either one re-reads and re-registers the holder, so
        // listening follows whichever holder object is current.
        long themeDirtyFlags = dirtyFlags & 0x3L;
        int itemBackgroundRes = 0;
        int primaryTextColor;
        int secondaryTextColor;

        if (themeDirtyFlags != 0) {
            // read ThemeUtil.themeHolder.get()
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // With no theme colors, the texts fall back to 0 and itemBackgroundRes stays 0, so
            // setBackgroundResource(0) removes the root background.
            if (themeColors != null) {
                secondaryTextColor = themeColors.secondaryTextColor;
                itemBackgroundRes = themeColors.itemBackgroundRes;
                primaryTextColor = themeColors.primaryTextColor;
            } else {
                primaryTextColor = 0;
                secondaryTextColor = 0;
            }
        } else {
            primaryTextColor = 0;
            secondaryTextColor = 0;
        }
        // batch finished
        if (themeDirtyFlags != 0) {
            this.rootLayout.setBackgroundResource(itemBackgroundRes);
            // The first and third values share the primary color; only the second uses the
            // secondary color.
            this.firstValue.setTextColor(primaryTextColor);
            this.secondValue.setTextColor(secondaryTextColor);
            this.thirdValue.setTextColor(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
