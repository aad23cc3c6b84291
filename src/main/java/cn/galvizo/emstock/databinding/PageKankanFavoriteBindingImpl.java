/*
 * Paints the refresh layout of a favourites list page with the theme's b2Color, and stores a
 * FavoriteDataSource. The constructor maps the root by tag and the recycler view by id, then
 * invalidateAll schedules executeBindings. executeBindings subscribes to ThemeUtil.themeHolder, so
 * an all-properties change there sets a dirty bit through onFieldChange and brings another pass.
 * The dirty flags are read and written under the lock on this.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.acg.act.kankan.favorite.FavoriteDataSource;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageKankanFavoriteBindingImpl extends PageKankanFavoriteBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a theme change and bit 0x4 a full invalidation. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id at index 1, while the root refresh layout at index 0 is
        // found by its tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    
    public PageKankanFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageKankanFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[0]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            );
        // Only the root carried a tag, since the recycler view was located by id.
        this.pullToRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits within the 0x5 mask, so the next pass recomputes the background.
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
        // Only id 287 is accepted, and any other id returns false. A wrongly typed value throws
        // ClassCastException at the cast.
        if (287 == variableId) {
            setFavorite((cn.galvizo.acg.act.kankan.favorite.FavoriteDataSource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setFavorite(@Nullable FavoriteDataSource Favorite) {
        // Stores the reference only. Nothing in executeBindings depends on mFavorite.
        this.mFavorite = Favorite;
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
                        // The OR keeps a pending 0x4 bit, and returning true requests the rebind.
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
            // Clearing under the lock alongside the copy keeps a concurrent theme change for the
            // next pass.
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilGetCurThemeColors = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;

        if ((dirtyFlags & 0x5L) != 0) {
            themeUtilThemeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeUtilThemeHolder);
            
            if (themeUtilThemeHolder != null) {
                themeUtilGetCurThemeColors = themeUtilThemeHolder.get();
            }
            
            if (themeUtilGetCurThemeColors != null) {
                // This stays 0, which is transparent, when the holder or its value is null.
                backgroundColor = themeUtilGetCurThemeColors.b2Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, theme flags 0x1 give 0x1 & 0x5 = 1, so the refresh layout is repainted,
            // while the recycler view keeps its own background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pullToRefreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
