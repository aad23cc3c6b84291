/*
 * Binds a FrameLayout holding a RecyclerView, giving the frame a background of the theme's
 * b2Color. ThemeUtil.theme is the only registered observable (local field 0, bit 0x1), and bit 0x4
 * marks a full rebind. The model passed to setModel is only stored: it sets no bits and requests
 * no rebind, so the views are driven by theme changes alone.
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
import cn.galvizo.emstock.R;

public class FragMultifsBindingImpl extends FragMultifsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The RecyclerView is found by its view id rather than a binding tag, and slot 1 is where
        // mapBindings stores it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragMultifsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the frame and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragMultifsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is used, for the theme.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the frame's binding tag is cleared, because the RecyclerView was located by id.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the initial pass applies the background.
                mDirtyFlags = 0x4L;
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
        // Id 287 maps to the model. Any other id returns false.
        if (287 == variableId) {
            setModel((cn.galvizo.acg.act.multistock.list.MultifsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.multistock.list.MultifsListViewModel Model) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
        // Only whole-object theme changes mark the binding dirty. Any other field id returns
        // false.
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
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so later changes
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeColors = null;
        int themeB2Color = 0;

        // 0x5 is the theme bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> theme = ThemeUtil.theme;
                // Registers on each pass so the listener follows the current contents of
                // ThemeUtil.theme.
                updateRegistration(0, theme);
                if (theme != null) {
                    themeThemeColors = theme.get();
                }

                // With no theme, b2Color stays 0 and the frame gets a fully transparent
                // background.
                if (themeThemeColors != null) {
                    // read theme.b2Color
                    themeB2Color = themeThemeColors.b2Color;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.frameLayout, Converters.convertColorToDrawable(themeB2Color));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
