/*
 * Paints the root LinearLayout of a web page with the theme's b1Color. The constructor maps the
 * root by tag and the WebViewLayout by id, then invalidateAll schedules executeBindings.
 * executeBindings subscribes to ThemeUtil.themeHolder, so an all-properties change there sets a
 * dirty bit through onFieldChange and brings another pass. The dirty flags are guarded by the lock
 * on this.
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

public class PageKanDianBindingImpl extends PageKanDianBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a theme change and bit 0x2 a full invalidation. The initial -1 sets every bit,
     * so pending bindings are reported from the start.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view layout is located by id at index 1, while the root at index 0 is located by
        // its tag.
        sViewsWithIds.put(R.id.web_view_layout, 1);
    }
    
    public PageKanDianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageKanDianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.WebViewLayout) bindings[1]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag to clear.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested by executeBindings.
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
        // This page holds no variables, so the value is discarded and true is returned for any id.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder subscribed to in executeBindings.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all properties changed"
            case BR._all: {
                synchronized(this) {
                        // The OR keeps a pending 0x2 bit, and returning true requests the rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a change made during this pass sets a bit
            // that the next pass will see.
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilGetCurThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;

        if ((dirtyFlags & 0x3L) != 0) {
            themeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeUtilThemeHolder);
            
            if (themeUtilThemeHolder != null) {
                themeUtilGetCurThemeColors = themeUtilThemeHolder.get();
            }
            
            if (themeUtilGetCurThemeColors != null) {
                // If the holder or its colours are null, the colour stays 0, which is transparent.
                backgroundColor = themeUtilGetCurThemeColors.b1Color;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, flags 0x1 after a theme change give 0x1 & 0x3 = 1, so the root is
            // repainted.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
