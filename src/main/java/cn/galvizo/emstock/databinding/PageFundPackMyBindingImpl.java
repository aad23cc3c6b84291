/*
 * Paints the root FrameLayout of a list page with the shared theme's page background. The
 * constructor maps the root and the list, then invalidates so the first pass paints right away.
 * After that, a whole-object change to the observed theme field marks bit 0x1, and executeBindings
 * consumes the pending bits under the lock, re-registers the observer and repaints. The list
 * receives no bound values, and setViewModel ignores the view model handed in through setVariable.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackMyVM;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class PageFundPackMyBindingImpl extends PageFundPackMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list carries no bound values, so it is found by its id and stored in slot 1.
        sViewsWithIds.put(cn.galvizo.acg.R.id.listView, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public PageFundPackMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root at index 0 and the list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageFundPackMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial flags with only the full-rebind bit 0x4, which the
                // 0x5 mask in executeBindings accepts.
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
        // Only this variable id is recognized; any other id returns false to signal it was not
        // applied.
        if (303 == variableId) {
            setViewModel((FundPackMyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundPackMyVM ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTheme(ObservableField<ThemeColors> VmTheme, int fieldId) {
        // Only whole-field changes mark the theme dirty; other property ids are reported as
        // unhandled.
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
            // Snapshotting and clearing under the lock leaves the bit of any change that arrives
            // during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageBackground = 0;
        ObservableField<ThemeColors> vmTheme = null;
        ThemeColors vmThemeGet = null;

        // 0x5 joins the theme bit 0x1 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                vmTheme = ThemeUtil.theme;
                // Re-registering on every pass follows ThemeUtil.theme if it now points at a
                // different field.
                updateRegistration(0, vmTheme);

                if (vmTheme != null) {
                    vmThemeGet = vmTheme.get();
                }

                // With no theme value the color stays 0, and the root gets a transparent drawable.
                if (vmThemeGet != null) {
                    pageBackground = vmThemeGet.pageBackground;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(pageBackground));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
