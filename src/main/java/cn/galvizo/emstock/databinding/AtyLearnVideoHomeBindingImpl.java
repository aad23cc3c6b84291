/*
 * Applies the app's theme colors to a screen whose root linear layout holds a title bar, a tab
 * indicator and a page switcher. The constructor locates the views through mapBindings, clears
 * their binding tags and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then reads the shared ThemeUtil.theme field, subscribes to it as local field 0,
 * and writes three of its colors onto the views. When that field signals a change, onFieldChange
 * routes it to onChangeTheme, which sets dirty bit 0x1 so the next pass repeats the color reads.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class AtyLearnVideoHomeBindingImpl extends AtyLearnVideoHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3, the page switcher, is found by view id; slots 0 to 2 are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(2131298050, 3);
    }

    public AtyLearnVideoHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, match every cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AtyLearnVideoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the theme field registered
        // at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.tabIndicator.setTag(null);
        this.contentLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, and 0x2 lies inside the 0x3 mask tested in
                // executeBindings (0x2 & 0x3 = 2, non-zero), so the next pass rewrites every
                // themed attribute even if the theme never changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so the binding reports pending work from
            // construction until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object notification, BR._all, marks the binding dirty; any other property
        // id returns false and schedules nothing.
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
            // Snapshot and clear under the lock, so a theme change that arrives while the views
            // are being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int technoStrategyClassTextColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int trendStrategyTitleColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        int trendStrategySubTitleColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    Theme = ThemeUtil.theme;


                    // Index 0 ties this field to the case 0 branch of onFieldChange; because
                    // ThemeUtil.theme is reread on every pass, reassigning that static field takes
                    // effect on the next rebind.
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        themeColors = Theme.get();
                    }

            if((dirtyFlags & 0x3L) != 0) {
                // With no ThemeColors, all three ints stay 0: convertColorToDrawable turns 0 into
                // a transparent ColorDrawable and setTitle_txt_color receives 0 as is.
                if(themeColors != null) {
                    // read ThemeColors.b6Color
                    technoStrategyClassTextColor = themeColors.b6Color;
                    // read ThemeColors.titleBackgroundColor
                    trendStrategyTitleColor = themeColors.titleBackgroundColor;
                    // read ThemeColors.t5Color
                    trendStrategySubTitleColor = themeColors.t5Color;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tab indicator background comes from b6Color, the title bar background from
            // titleBackgroundColor and the title text from t5Color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabIndicator, androidx.databinding.adapters.Converters.convertColorToDrawable((technoStrategyClassTextColor)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable((trendStrategyTitleColor)));
            this.titleBar.setTitle_txt_color(trendStrategySubTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
