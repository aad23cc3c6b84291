/*
 * Paints a list screen's title bar from the shared theme: background, bottom line color and title
 * text color. There is no view-model variable. The only observed value is ThemeUtil.themeHolder,
 * registered as local field 0 on each pass, so a theme change marks bit 0x1 and requests a rebind.
 * invalidateAll marks bit 0x2. executeBindings rereads the theme and repaints when either bit is
 * set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActVideoOfflineBindingImpl extends ActVideoOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // No layouts are included. Only slot 2, the recycler view, is listed by resource id; the
        // root and title bar take slots 0 and 1.
        sViewsWithIds.put(2131298182, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActVideoOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total, unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActVideoOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder in slot 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // The all-ones initial flags become 0x2, so the first pass paints the title bar.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeStyle((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeStyle(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeStyle, int fieldId) {
        // Only a BR._all notification marks bit 0x1. A single-property notification returns false
        // and changes nothing.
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
        // Flags are read and cleared under one lock, so a theme change during this pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeStyleGet = null;
        // 0x3 is themeStyle (0x1) or invalidateAll (0x2). With neither set, the theme is not read
        // and the title bar is not touched.
        long themeStyleFlags = dirtyFlags & 0x3L;
        int themeStyleGetTitleBgColor = 0;
        int themeStyleGetL2Color;
        int themeStyleGetT5Color;

        if (themeStyleFlags != 0) {
                // read themeStyle
                ObservableField<ThemeColors> themeStyle = ThemeUtil.themeHolder;
                updateRegistration(0, themeStyle);
                // read themeStyle.get()
                if (themeStyle != null) {
                    themeStyleGet = themeStyle.get();
                }
                // A null holder or null colors leave all three colors at 0, so the title bar gets
                // a color drawable of 0 and text and bottom colors of 0.
                if (themeStyleGet != null) {
                    themeStyleGetTitleBgColor = themeStyleGet.titleBgColor;
                    themeStyleGetL2Color = themeStyleGet.l2Color;
                    themeStyleGetT5Color = themeStyleGet.t5Color;
                } else {
                    themeStyleGetT5Color = 0;
                    themeStyleGetL2Color = 0;
                }
        } else {
            themeStyleGetT5Color = 0;
            themeStyleGetL2Color = 0;
        }

        if (themeStyleFlags != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeStyleGetTitleBgColor));
            this.titleBar.setTitle_bottom_color(themeStyleGetL2Color);
            this.titleBar.setTitle_txt_color(themeStyleGetT5Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeStyle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
