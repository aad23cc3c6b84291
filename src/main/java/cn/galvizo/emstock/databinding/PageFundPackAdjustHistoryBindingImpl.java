/*
 * Paints a page made of a title bar above a list with colors from the shared theme. The list gets
 * the page background and the title bar gets its own background color. The constructor maps the
 * three views and calls invalidateAll, so the first executeBindings pass applies the theme before
 * any change arrives. After that, a whole-object change of the observed theme field sets the theme
 * bit through onFieldChange, and executeBindings consumes the pending bits under the lock and
 * repaints. A view model passed through setVariable is accepted but plays no part in the bindings.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPageVM;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class PageFundPackAdjustHistoryBindingImpl extends PageFundPackAdjustHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PageFundPackAdjustHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, matching the casts below: the root LinearLayout at
        // index 0, the title bar at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageFundPackAdjustHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.historyList.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending theme bit, which loses nothing
                // because 0x4 alone passes the 0x5 mask in executeBindings and triggers the same
                // repaint.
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
        // Only this one variable id is recognized; any other id leaves the binding untouched and
        // returns false, so the caller can tell it was not applied.
        if (303 == variableId) {
            setViewModel((FundPackAdjustHistoryPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FundPackAdjustHistoryPageVM ViewModel) {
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
        // Only a change reported for the whole field (BR._all) marks the theme dirty; any other
        // property id is ignored and reported as unhandled.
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
            // Copying and clearing under the same lock the change handlers use means a change
            // arriving mid-pass sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageBackground = 0;
        int titleBarBackground = 0;
        ObservableField<ThemeColors> vmTheme = null;
        ThemeColors vmThemeGet = null;

        // 0x5 combines the theme bit 0x1 and the full-rebind bit 0x4, so either a theme change or
        // an invalidation reloads both colors.
        if ((dirtyFlags & 0x5L) != 0) {
                vmTheme = ThemeUtil.theme;
                // Registering on each pass keeps slot 0 listening to whatever field
                // ThemeUtil.theme currently holds, so a replaced field is followed.
                updateRegistration(0, vmTheme);

                if (vmTheme != null) {
                    vmThemeGet = vmTheme.get();
                }

                // A missing field or an empty value leaves both colors at 0, which
                // convertColorToDrawable turns into a fully transparent drawable.
                if (vmThemeGet != null) {
                    pageBackground = vmThemeGet.pageBackground;
                    titleBarBackground = vmThemeGet.titleBarBackground;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.historyList, Converters.convertColorToDrawable(pageBackground));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackground));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
