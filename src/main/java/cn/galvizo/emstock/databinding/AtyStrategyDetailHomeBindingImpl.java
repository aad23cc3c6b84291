/*
 * Themes a screen made of a root linear layout, a title bar and a content frame. The constructor
 * maps three view slots, clears binding tags and calls invalidateAll to schedule the first pass.
 * executeBindings reads the shared ThemeUtil.theme field, registers on it as local field 0 and
 * applies two of its colors to the title bar. A later theme notification reaches onChangeTheme
 * through onFieldChange and sets dirty bit 0x1, so the next pass reapplies them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class AtyStrategyDetailHomeBindingImpl extends AtyStrategyDetailHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, the content frame, is found by view id; slots 0 and 1, the root layout and the
        // title bar, are the views whose tags are cleared.
        sViewsWithIds.put(R.id.contentFrame, 2);
    }

    public AtyStrategyDetailHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AtyStrategyDetailHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes the public rootLayout field, so no private root field is kept
        // here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 = 2, so the next executeBindings performs both title bar writes even
                // without a theme notification.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value keeps this true from construction until the first
            // executeBindings.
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
        // Only a whole-object notification, BR._all, sets the theme bit; any other property id
        // returns false.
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
            // Zeroing under the same lock as the read lets a change that arrives mid-pass set a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme = null;
        int trendStrategyTitleTextColor = 0;
        int trendStrategyTitleColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    Theme = ThemeUtil.theme;


                    // Index 0 links this field's callbacks to case 0 of onFieldChange; rereading
                    // ThemeUtil.theme each pass follows any replacement of that static field.
                    updateRegistration(0, Theme);


                    if (Theme != null) {
                        themeColors = Theme.get();
                    }

            if((dirtyFlags & 0x3L) != 0) {
                // With no ThemeColors, both ints stay 0, so the title bar gets a transparent
                // background and a text color of 0.
                if(themeColors != null) {
                    // read ThemeColors.titleBackgroundColor
                    trendStrategyTitleTextColor = themeColors.titleBackgroundColor;
                    // read ThemeColors.t5Color
                    trendStrategyTitleColor = themeColors.t5Color;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // trendStrategyTitleTextColor carries titleBackgroundColor to the background, and
            // trendStrategyTitleColor carries t5Color to the text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable((trendStrategyTitleTextColor)));
            this.titleBar.setTitle_txt_color(trendStrategyTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
