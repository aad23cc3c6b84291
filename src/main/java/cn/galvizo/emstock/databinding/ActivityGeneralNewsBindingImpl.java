/*
 * Applies the shared app theme to the general news screen's title bar. The constructor pulls the
 * root layout, title bar and content frame out of three binding slots and requests a first pass.
 * After that, a change reported by ThemeUtil.themeHolder sets dirty bit 0x1, and executeBindings
 * copies the text, bottom-line and background colours from the current ThemeColors onto the title
 * bar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ActivityGeneralNewsBindingImpl extends ActivityGeneralNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps this view id to slot 2, which the constructor casts to FrameLayout and passes up as
        // contentFrame.
        sViewsWithIds.put(2131297450, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityGeneralNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the theme holder registration.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit here; the 0x3 mask in executeBindings tests it
                // together with the theme bit 0x1.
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
        // Accepts every id and value without storing anything, since executeBindings reads nothing
        // but the static theme holder.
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
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder_themeColors, int fieldId) {
        // Field ids other than BR._all are ignored and return false.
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
        // Taking and zeroing the bits in one locked step keeps a theme change made mid-pass in
        // place for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = 0;
        int androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;

        if ((dirtyFlags & 0x3L) != 0) {



                if (themeHolder != null) {
                    // read theme.get()
                    themeHolderThemeColors = themeHolder.get();
                }
                // Registration is repeated on every qualifying pass, so the listener follows
                // whatever holder the static field points to at that moment.
                updateRegistration(0, themeHolder);


                // If the holder is null or holds no colours, all three values remain 0 and are
                // still applied below.
                if (themeHolderThemeColors != null) {
                    // read theme.get().l2Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color = themeHolderThemeColors.l2Color;
                    // read theme.get().titleBarBgColor
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor = themeHolderThemeColors.titleBarBgColor;
                    // read theme.get().t5Color
                    androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color = themeHolderThemeColors.t5Color;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleBar.setTitle_txt_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsT5Color);
            this.titleBar.setTitle_bottom_color(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsL2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(androidXDatabindingViewDataBindingSafeUnboxThemeHolderThemeColorsBgColor));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder.themeColors
        flag 1 (0x2L): null
    flag mapping end*/
}
