/*
 * Paints a crop-image layout from the app-wide theme holder. The root gets the background color,
 * and the title bar gets its background, text and bottom-line colors. The clip-image view is
 * mapped by id and takes no binding. invalidateAll sets bit 0x2 and a theme change sets 0x1;
 * executeBindings clears both under the lock and repaints all four values whenever either bit is
 * set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ActCropImageLayoutBindingImpl extends ActCropImageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The clip image is mapped only by id, into slot 2 of three. The root is at slot 0 and the
        // title bar at slot 1.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.clip_image, 2);
    }
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass clears the bits.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCropImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActCropImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, 0, is the theme holder.
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.helper.camera.ClipImageLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
        // Only a whole-object theme change sets bit 0x1; other field ids are ignored.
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
        // Clearing the bits inside the lock means a theme change during this pass schedules
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = null;
        int backgroundColor = 0;
        int dividerColor = 0;
        int titleBarColor = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // The listener is registered again on every themed pass, so it follows the holder
            // instance that is current now.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                theme = themeHolder.get();
            }
            // With a null holder or theme all four colors stay 0, which draws transparent
            // backgrounds and text.
            if (theme != null) {
                backgroundColor = theme.backgroundColor;
                dividerColor = theme.dividerColor;
                titleBarColor = theme.titleBarColor;
                titleTextColor = theme.titleTextColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.titleBar.setTitle_txt_color(titleTextColor);
            this.titleBar.setTitle_bottom_color(dividerColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
        }
    }
}
