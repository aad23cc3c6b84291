/*
 * Binds the main screen's colors to the theme. The theme observable, ThemeUtil.themeField, is
 * registered as local field 0, and its changes set bit 0x1, while invalidateAll sets 0x2.
 * executeBindings reads the current ThemeColors whenever either bit is set. It paints the
 * backgroundView with navBarLineColor and the toolBar with navBarBgColor. contentFrame is only
 * located, never bound.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contentFrame has no binding expression, so it is found by id and placed in slot 3 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the toolBar, 2 the
        // backgroundView and 3 the contentFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the theme field, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (cn.galvizo.sky.libs.bar.ToolBar) bindings[1]
            );
        // Only views located by tag have their tags cleared. contentFrame was found by id, so its
        // tag is left as is.
        this.backgroundView.setTag(null);
        this.toolBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 falls inside the 0x3 mask, so the next pass repaints both views.
     */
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

    /**
     * No variable is stored, and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id ObservableField.set reports, counts as a change, and it sets bit 0x1.
     */
    private boolean onChangeMThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> MThemeField, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving mid-pass schedules
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors mThemeFieldMThemeLightDark = null;
        int navBarLineColor = 0;
        int navBarBgColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> mThemeField = null;

        // The field is registered again on each pass, so the listener follows whatever object
        // ThemeUtil.themeField holds now.
        if ((dirtyFlags & 0x3L) != 0) {
            mThemeField = ThemeUtil.themeField;
            updateRegistration(0, mThemeField);

            if (mThemeField != null) {
                mThemeFieldMThemeLightDark = mThemeField.get();
            }

            // With a null theme both colors stay 0, so both views get a color-0 drawable.
            if (mThemeFieldMThemeLightDark != null) {
                navBarLineColor = mThemeFieldMThemeLightDark.navBarLineColor;
                navBarBgColor = mThemeFieldMThemeLightDark.navBarBgColor;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(navBarLineColor));
            ViewBindingAdapter.setBackground(this.toolBar, Converters.convertColorToDrawable(navBarBgColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeField
        flag 1 (0x2L): null
    flag mapping end*/
}
