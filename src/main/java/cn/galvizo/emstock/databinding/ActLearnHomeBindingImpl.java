/*
 * Binds the learn-home screen's views to the app-wide theme colors held in ThemeUtil.themeHolder.
 * The constructor places views into an 11-slot array and calls invalidateAll, which sets the
 * rebind-all bit and schedules a bind. executeBindings then registers an observer on the theme
 * holder and paints background and text colors. When the holder's value is replaced, onFieldChange
 * passes through onThemeChanged to set the theme dirty bit, and the next executeBindings repaints.
 * mDirtyFlags is the state these methods share, and it is only touched under the object's lock.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActLearnHomeBindingImpl extends ActLearnHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone go into slots 6 to 10 of the bindings array; slots 0 to 5 are
        // views the layout marks with binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lr_appbar, 6);
        sViewsWithIds.put(R.id.lr_tab, 7);
        sViewsWithIds.put(R.id.lr_more, 8);
        sViewsWithIds.put(R.id.lr_pager, 9);
        sViewsWithIds.put(R.id.lr_entry, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;

    public ActLearnHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, one past the highest index, 10, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActLearnHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the theme holder registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[9]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[5]
            );
        // Only the tag-located views in slots 0 to 5 have their tags cleared here; the id-only
        // views in slots 6 to 10 are left untouched.
        this.container.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Construction ends by scheduling the first bind, so the theme colors get applied without
        // any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit; it replaces the all-ones start value, and the 0x3
                // mask in executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value before the first invalidateAll,
            // counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField, int fieldId) {
        // Only a whole-value change, signalled as BR._all, marks the theme dirty; returning true
        // asks the base class to schedule a rebind.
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
            // The flags are read and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentBackgroundColor = 0;
        int barBackgroundColor = 0;
        int primaryTextColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // 0x3 covers the theme bit 0x1 and the rebind-all bit 0x2. For example, after
        // onThemeChanged dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the colors are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            // Initialize ThemeObservableField
            androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservableField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Registering again on each pass keeps the observer on whatever object themeHolder
            // currently holds, so later changes reach onFieldChange as local field 0.
            updateRegistration(0, ThemeObservableField);


            if (ThemeObservableField != null) {
                // read ThemeObservableField.get()
                themeColors = ThemeObservableField.get();
            }
            // With a null holder or a null value the three colors stay 0, which gives a fully
            // transparent drawable and a transparent text color.
            if (themeColors != null) {
                // read ThemeObservableField.get().contentBackgroundColor
                contentBackgroundColor = themeColors.contentBackgroundColor;
                // read ThemeObservableField.get().barBackgroundColor
                barBackgroundColor = themeColors.barBackgroundColor;
                // read ThemeObservableField.get().primaryTextColor
                primaryTextColor = themeColors.primaryTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // container, mboundView4 and titleBar share barBackgroundColor; mboundView1 takes
            // contentBackgroundColor; mboundView3 and the title text take primaryTextColor.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(barBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(contentBackgroundColor));
            this.mboundView3.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(barBackgroundColor));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(barBackgroundColor));
            this.titleBar.setTitle_txt_color(primaryTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme colors
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
