/*
 * Colors the title bar of the tab-management page from the app-wide theme; the container and
 * progress bar are only located, never bound. The static ThemeUtil.color observable is registered
 * as local field 0, and its change sets bit 0 of dirtyFlags, while bit 1 marks a full rebind.
 * executeBindings applies the title text color, bottom line color and background whenever either
 * bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;

public class PageOptionmanageTabBindingImpl extends PageOptionmanageTabBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The container and progress bar lack binding tags and are found by id into slots 2 and 3;
        // the title bar is tagged and sits in slot 1.
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.progress_bar, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: theme colors changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public PageOptionmanageTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private PageOptionmanageTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (TitleBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the title bar is colored on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
                return onColorChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(ObservableField<ThemeColors> ThemeUtilColor, int fieldId) {
        // Only whole-value notifications mark the colors dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so a theme change during this pass schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        int colorL2Color = 0;
        ObservableField<ThemeColors> colorFlag0 = null;
        int colorT5Color = 0;
        ThemeColors colorFlag0AsGet = null;
        int colorTitleBarBgColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Registered again on every pass so local field 0 follows the object the static
                // field holds now.
                colorFlag0 = ThemeUtil.color;

            updateRegistration(0, colorFlag0);

                    if (colorFlag0 != null) {
                        colorFlag0AsGet = colorFlag0.get();
                    }

                // With a null observable or value, all three colors stay 0 and are still applied
                // below.
                if (colorFlag0AsGet != null) {
                    colorL2Color = colorFlag0AsGet.l2Color;
                    colorT5Color = colorFlag0AsGet.t5Color;
                    colorTitleBarBgColor = colorFlag0AsGet.titleBarBgColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle_txt_color(colorT5Color);
            this.titleBar.setTitle_bottom_color(colorL2Color);
            // The background color becomes a drawable through Converters.convertColorToDrawable
            // before it is set.
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(colorTitleBarBgColor));
        }
    }
}
