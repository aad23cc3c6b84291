/*
 * Binds the page and keeps its TitleBar themed. On each pass triggered by a theme change or a full
 * invalidate, executeBindings reads ThemeUtil.themeHolder and registers on it in slot 0. It then
 * sets the title text colour to t5Color and the background to a drawable made from titleBarBg. The
 * FrameLayout is found by id and gets no bound values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageAdvisorHomeBindingImpl extends PageAdvisorHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 2, so the frame is found without a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298055, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PageAdvisorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 titleBar and 2 frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageAdvisorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-mapped frame keeps its tag; only the tagged views are reset.
        this.titleBar.setTag(null);
        setRootTag(root);
        // Bit 0x2 lies in mask 0x3, so the first pass themes the title bar.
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
        // The layout has no variables; any id yields true and nothing is stored.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false and request no rebind.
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
        // Take and clear the flags in one locked step, so marks made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolder = null;
        ThemeColors themeHolderGet = null;
        int themeHolderGetTitleBarBg = 0;
        int themeHolderGetT5Color = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read ThemeUtil.themeHolder
                    ThemeUtilthemeHolder = ThemeUtil.themeHolder;

                    updateRegistration(0, ThemeUtilthemeHolder);


                    if (ThemeUtilthemeHolder != null) {
                        // read ThemeUtil.themeHolder.get()
                        themeHolderGet = ThemeUtilthemeHolder.get();
                    }


                    // With no holder or no value, both ints stay 0, so the title gets colour 0 and
                    // a background built from colour 0.
                    if (themeHolderGet != null) {
                        // read themeHolder.get().titleBarBg
                        themeHolderGetTitleBarBg = themeHolderGet.titleBarBg;
                        // read themeHolder.get().t5Color
                        themeHolderGetT5Color = themeHolderGet.t5Color;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(themeHolderGetT5Color);
            // Converters.convertColorToDrawable wraps the int in a new ColorDrawable, so each pass
            // sets a fresh background drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetTitleBarBg));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
