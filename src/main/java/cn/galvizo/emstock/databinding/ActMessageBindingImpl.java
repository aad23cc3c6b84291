/*
 * Keeps a title bar in step with the global theme. executeBindings reads ThemeUtil.themeHolder,
 * registers on it as local field 0, and sets the title text color, bottom line color and
 * background. A whole-object change on the holder sets dirty bit 1 through onFieldChange, while
 * invalidateAll sets bit 2; either one selects the mask-3 blocks. No layout variables are handled
 * here.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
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
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActMessageBindingImpl extends ActMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the frame layout is found by id alone, into slot 2. Slots 0 and 1 hold the root and
        // the title bar.
        sViewsWithIds.put(2131298055, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: theme changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: it falls inside mask 3, so the next pass reloads and applies
            // every theme color.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataThemeThemeHolder(ObservableField<ThemeColors> DataTheme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a theme change during this pass sets new bits
        // and brings another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeT5Color = 0;
        int dataThemeTitleBarBgColor = 0;
        int dataThemeL2Color = 0;
        ThemeColors dataTheme = null;

        // Mask 3 covers both bits. A theme change gives 1 & 3 = 1 and invalidateAll gives 2 & 3 =
        // 2, so both paths refresh all three colors.
        if ((dirtyFlags & 3) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                dataTheme = themeHolder.get();
            }
            // If the holder or its value is null, the colors stay 0 and the title bar background
            // becomes a transparent drawable.
            if (dataTheme != null) {
                dataThemeL2Color = dataTheme.l2Color;
                dataThemeTitleBarBgColor = dataTheme.titleBarBgColor;
                dataThemeT5Color = dataTheme.t5Color;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleBar.setTitle_txt_color(dataThemeT5Color);
            this.titleBar.setTitle_bottom_color(dataThemeL2Color);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(dataThemeTitleBarBgColor));
        }
    }
}
