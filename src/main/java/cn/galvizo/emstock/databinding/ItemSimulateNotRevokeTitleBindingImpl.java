/*
 * Colors a title row from the shared theme by watching the static ThemeUtil.themeHolder
 * observable, with no layout variables. The constructor maps three views from the inflated root,
 * and invalidateAll schedules the first pass. Theme replacements and invalidation only set bits in
 * mDirtyFlags under the object lock. executeBindings later takes and clears those bits, then
 * repaints the root background, the title text color and backgroundView's background.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemSimulateNotRevokeTitleBindingImpl extends ItemSimulateNotRevokeTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;

    /**
     * mapBindings gathers the layout's three views into a three-slot array by binding slot;
     * sViewsWithIds is null, so no view is located by id alone.
     */
    public ItemSimulateNotRevokeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSimulateNotRevokeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, meaning slot 0 holds the theme holder
        // registered in executeBindings; array slot 2 becomes backgroundView in the base class.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value is replaced by 0x2
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 0x2 alone means a full rebind, and the 0x3 mask
                // in executeBindings treats it the same as a theme change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered by updateRegistration in
                // executeBindings.
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a replacement of the whole ThemeColors value marks bit 0x1; any other
                    // field id returns false and causes no rebind.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits that stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderL2Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderB3Color = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderT3Color = 0;
        ObservableField<ThemeColors> ThemeUtilthemeHolder = null;
        ThemeColors ThemeUtilthemeHolderGet = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;
                    // Re-registering on each pass moves the listener to whatever object
                    // ThemeUtil.themeHolder currently holds; a null holder or a null value leaves
                    // all three colors at 0.
                    updateRegistration(0, ThemeUtilthemeHolder);
                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        ThemeUtilthemeHolderGet = ThemeUtilthemeHolder.get();
                    }
                    if (ThemeUtilthemeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().b3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderB3Color = ThemeUtilthemeHolderGet.b3Color;
                        // read ThemeUtil.themeHolder.get().t3Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderT3Color = ThemeUtilthemeHolderGet.t3Color;
                        // read ThemeUtil.themeHolder.get().l2Color
                        androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderL2Color = ThemeUtilthemeHolderGet.l2Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Color 0 is fully transparent, so with no theme the backgrounds and the title text
            // become invisible rather than falling back to another color.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderB3Color));
            this.titleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderT3Color);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeUtilthemeHolderL2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
