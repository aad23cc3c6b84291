/*
 * Applies the app-wide theme to a layout with a title bar, a left container and a search
 * container, colouring the title bar from the current ThemeColors. The constructor finds the three
 * views through mapBindings, then invalidateAll marks everything dirty and schedules a rebind.
 * executeBindings subscribes to ThemeUtil.themeHolder. A later all-properties change there reaches
 * onFieldChange, which sets a dirty bit so that executeBindings runs again. The dirty bits are the
 * only shared state and are always accessed while holding the lock on this.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageInfoBindingImpl extends PageInfoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 means the theme holder changed and bit 0x2 means a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings already reports true before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The search container is found by its id and stored at index 2 of the bindings array,
        // while indexes 0 and 1 are found through the tags that mapBindings reads.
        sViewsWithIds.put(R.id.view_stub_search, 2);
    }
    
    public PageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the array mapBindings fills, one slot for each view handed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.leftContainer.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x2 falls inside the 0x3 mask tested by
                // executeBindings, so the next pass recomputes every colour.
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
        // No variables are held here, so the value is discarded and true is returned for any id.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered in executeBindings through
                // updateRegistration(0, ...).
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all properties changed"
            case BR._all: {
                synchronized(this) {
                        // The OR keeps any pending full-invalidation bit. Returning true asks the
                        // framework for a rebind, while any other field id returns false and
                        // triggers nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a theme change that arrives during
            // this pass sets a fresh bit and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleBackgroundColor = 0;
        int titleTextColor = 0;
        int titleBottomColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilGetCurThemeColors = null;
        if ((dirtyFlags & 0x3L) != 0) {
            themeUtilThemeHolder = ThemeUtil.themeHolder;
            // Registering inside the dirty check points the listener at whatever object
            // themeHolder refers to at this moment.
            updateRegistration(0, themeUtilThemeHolder);
            
            if (themeUtilThemeHolder != null) {
                themeUtilGetCurThemeColors = themeUtilThemeHolder.get();
            }
            
            // If the holder or its value is null, all three colours stay 0, which as an ARGB int
            // is fully transparent.
            if (themeUtilGetCurThemeColors != null) {
                titleBottomColor = themeUtilGetCurThemeColors.l2Color;
                titleBackgroundColor = themeUtilGetCurThemeColors.l2BackgroundColor;
                titleTextColor = themeUtilGetCurThemeColors.t5Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle_txt_color(titleTextColor);
            this.titleBar.setTitle_bottom_color(titleBottomColor);
            // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this block
            // runs and the background colour is wrapped in a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(titleBackgroundColor));
        }
    }
}
