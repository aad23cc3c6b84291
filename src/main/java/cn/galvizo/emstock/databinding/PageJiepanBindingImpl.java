/*
 * Gives the root FrameLayout of a list page a drawable chosen from the theme's
 * shapeBottomLeftRound value, and stores a JiePanViewModel. The constructor maps the root by tag
 * and the list by id, then invalidateAll schedules executeBindings. executeBindings subscribes to
 * ThemeUtil.themeHolder, so an all-properties change there sets a dirty bit through onFieldChange
 * and brings another pass. The dirty flags are guarded by the lock on this.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.acg.act.quote.handicap.jiepan.JiePanViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageJiepanBindingImpl extends PageJiepanBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a theme change and bit 0x4 a full invalidation. Starting at -1 sets every bit,
     * so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list view is found by its id and stored at index 1, while the root at index 0 is
        // found by its tag.
        sViewsWithIds.put(R.id.list_view, 1);
    }
    
    public PageJiepanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageJiepanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root had a tag to clear, because the list was located by id.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the next pass recomputes the background.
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
        // Only id 284 is accepted, and any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (284 == variableId) {
            setJiepan((cn.galvizo.acg.act.quote.handicap.jiepan.JiePanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setJiepan(@Nullable JiePanViewModel Jiepan) {
        // Stores the reference only, with no dirty bit or rebind, because executeBindings does not
        // use jiepan.
        this.jiepan = Jiepan;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme holder registered in executeBindings.
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all properties changed"
            case BR._all: {
                synchronized(this) {
                        // The OR keeps a pending 0x4 bit. Other field ids return false and
                        // schedule nothing.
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
            // The flags are cleared together with the copy, under the lock, so a change that lands
            // mid-pass is kept for the next one.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable background = null;
        int themeUtilDrawbleThemeColorsShapeBottomLeftRound = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilGetCurThemeColors = null;

        if ((dirtyFlags & 0x5L) != 0) {
            themeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeUtilThemeHolder);
            
            if (themeUtilThemeHolder != null) {
                themeUtilGetCurThemeColors = themeUtilThemeHolder.get();
            }
            
            if (themeUtilGetCurThemeColors != null) {
                // If the holder or its value is null, this stays 0.
                themeUtilDrawbleThemeColorsShapeBottomLeftRound = themeUtilGetCurThemeColors.shapeBottomLeftRound;
            }
            // Runs inside the dirty check even when no colours exist, in which case
            // ThemeUtil.getDrawble receives 0.
            background = ThemeUtil.getDrawble(themeUtilDrawbleThemeColorsShapeBottomLeftRound);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 4, so the
            // background is set. Clean flags of 0 leave it untouched.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout, background);
        }
    }
}
