/*
 * Binds the shell layout's title bar to the shared theme holder. ThemeUtil.themeHolder is
 * registered in slot 0, and its changes set bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings reapplies the title colours, the divider and the background whenever either bit
 * is set. The frame container is only located, never bound.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActShellBindingImpl extends ActShellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The frame container has no binding expression, so it is found by resource id and stored at
     * index 2. The title bar is found by its tag at index 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_container, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets this to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActShellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, title bar and frame container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActShellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the theme holder.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, and it is covered by the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, and the method reports true for any id
        // without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeColors(ObservableField<ThemeColors> themeColors, int fieldId) {
        // Only a change reported as BR._all triggers a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under a lock, so changes that arrive mid-pass queue
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColorsGet = null;
        int dividerColor = 0;
        int titleBarBackgroundColor = 0;
        ObservableField<ThemeColors> themeColors = null;
        int titleTextColor = 0;

        // 0x3 means either the theme changed (0x1) or a full invalidate happened (0x2).
        if ((dirtyFlags & 0x3) != 0) {


            // read ThemeUtil.themeHolder
            themeColors = ThemeUtil.themeHolder;
            // Re-registers slot 0 on each pass, so the binding keeps listening to the holder's
            // current instance.
            updateRegistration(0, themeColors);


            if (themeColors != null) {
                // read ThemeUtil.themeHolder.get()
                themeColorsGet = themeColors.get();
            }


            // A null holder or value leaves all three colours at 0, so the title bar is drawn
            // transparent.
            if (themeColorsGet != null) {
                dividerColor = themeColorsGet.dividerColor;
                titleBarBackgroundColor = themeColorsGet.titleBarBackgroundColor;
                titleTextColor = themeColorsGet.titleTextColor;
            }
        }

        // Uses the same mask as the read block, so colours are applied only after they have been
        // re-read.
        if ((dirtyFlags & 0x3) != 0) {
            this.titleBar.setTitle_txt_color(titleTextColor);
            this.titleBar.setTitle_bottom_color(dividerColor);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
        }
    }
}
