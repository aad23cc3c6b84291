/*
 * Colors the header layout from the shared theme holder: the root container gets the theme's
 * b2Color as its background and the title gets t4Color. The theme holder, in slot 0, is the only
 * observed value. A theme change sets bit 0x1 and a full invalidation sets 0x2, and
 * executeBindings reapplies both colors when either bit is pending. The left and right layouts are
 * captured but never bound.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class IncludeFixedheaderRecylerviewHeaderBindingImpl extends IncludeFixedheaderRecylerviewHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // leftLayout and rightLayout have ids but no bound expressions. They fill slots 2 and 3 of
        // the four-slot bindings array.
        sViewsWithIds.put(R.id.leftLayout, 2);
        sViewsWithIds.put(R.id.rightLayout, 3);
    }


    @NonNull
    private final LinearLayout container;

    /**
     * Bits: 0x1 theme changed, 0x2 full invalidation. The field is -1 until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public IncludeFixedheaderRecylerviewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeFixedheaderRecylerviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the theme holder, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
        // Only whole-object changes of the holder count. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a theme change during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<ThemeColors> theme = null;
        ThemeColors tc = null;
        int tcB2 = 0;
        int tcT4 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            theme = ThemeUtil.themeHolder;
            // Re-registering on each pass keeps the listener on whatever holder
            // ThemeUtil.themeHolder refers to now.
            updateRegistration(0, theme);
            if (theme != null) {
                // read theme.get()
                tc = theme.get();
            }
            // With no theme value both colors stay 0, so the background and the text get the
            // transparent color.
            if (tc != null) {
                // read tc.b2Color
                tcB2 = tc.b2Color;
                // read tc.t4Color
                tcT4 = tc.t4Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(tcB2));
            this.titleText.setTextColor(tcT4);
        }
    }
}
