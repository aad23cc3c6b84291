/*
 * Paints a pull-to-refresh list screen from the shared theme: root background plus the title bar's
 * background, bottom line color and text color. No variable is bound. ThemeUtil.themeHolder is
 * registered as local field 0 on each pass, so a theme change sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings repaints when either bit is set. The refresh layout and its recycler
 * are only located and handed to the base class, never colored here.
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

public class ActWxybListBindingImpl extends ActWxybListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3, the pull-to-refresh layout and its recycler, are listed by resource id.
        // The root and title bar take slots 0 and 1.
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(2131298182, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActWxybListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total, unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActWxybListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the theme holder in slot 0.
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[2]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[3]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass paints every themed
        // view.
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
        // Marks bit 0x1 only for BR._all. Other field ids return false and leave the flags as they
        // were.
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
        // Taking and clearing the bits in one locked step keeps a theme change that arrives
        // mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeStyleGet = null;
        // 0x3 is themeStyle (0x1) or invalidateAll (0x2). Without either bit, nothing is read or
        // written.
        long themeStyleFlags = dirtyFlags & 0x3L;
        int themeStyleGetB1Color = 0;
        int themeStyleGetL2Color;
        int themeStyleGetTitleBgColor;
        int themeStyleGetT5Color;

        if (themeStyleFlags != 0) {
                // read themeStyle
                ObservableField<ThemeColors> themeStyle = ThemeUtil.themeHolder;
                updateRegistration(0, themeStyle);
                // read themeStyle.get()
                if (themeStyle != null) {
                    themeStyleGet = themeStyle.get();
                }
                // b1Color paints the root, t5Color the title text, l2Color the bottom line and
                // titleBgColor the bar. With a null holder or null colors, the last three are set
                // to 0, and b1Color keeps its initial 0.
                if (themeStyleGet != null) {
                    themeStyleGetB1Color = themeStyleGet.b1Color;
                    themeStyleGetL2Color = themeStyleGet.l2Color;
                    themeStyleGetTitleBgColor = themeStyleGet.titleBgColor;
                    themeStyleGetT5Color = themeStyleGet.t5Color;
                } else {
                    themeStyleGetT5Color = 0;
                    themeStyleGetL2Color = 0;
                    themeStyleGetTitleBgColor = 0;
                }
        } else {
            themeStyleGetT5Color = 0;
            themeStyleGetL2Color = 0;
            themeStyleGetTitleBgColor = 0;
        }

        if (themeStyleFlags != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeStyleGetB1Color));
            this.titleBar.setTitle_txt_color(themeStyleGetT5Color);
            this.titleBar.setTitle_bottom_color(themeStyleGetL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeStyleGetTitleBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeStyle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
