/*
 * Paints the background of a topic list page, meaning both its refresh layout and its recycler
 * view, with the theme's b2Color. It also accepts a topic view model. The constructor maps the two
 * tagged views, clears their tags and calls invalidateAll, which schedules executeBindings.
 * executeBindings subscribes to ThemeUtil.themeHolder, so an all-properties change there sets a
 * dirty bit through onFieldChange and leads to a rebind. The dirty flags are read and written only
 * while holding the lock on this.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.galvizo.acg.act.info.topic.InfoTopicViewModel;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageInfoTopicBindingImpl extends PageInfoTopicBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a theme change and bit 0x4 a full invalidation. The initial -1 sets every bit,
     * so pending bindings are reported from construction onward.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        // No id map is needed because both views are found by their tags.
        sViewsWithIds = null;
    }
    
    public PageInfoTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of slots in the bindings array: index 0 is the refresh layout and
        // index 1 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageInfoTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.galvizo.acg.widget.InfoPtrLayout) bindings[0]
            , (com.jingchen.pulltorefresh.PullableRecyclerView) bindings[1]
            );
        this.infoPtrLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask that executeBindings tests, so this forces a full
                // recompute.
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
        // Only id 284 is recognised, and any other id returns false. The value is cast without a
        // check, so an object of another type throws ClassCastException.
        if (284 == variableId) {
            setTopic((cn.galvizo.acg.act.info.topic.InfoTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setTopic(@Nullable InfoTopicViewModel Topic) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads topic.
        this.topic = Topic;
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
                        // The OR keeps a pending 0x4 bit. Only the all-properties id schedules a
                        // rebind.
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
            // Snapshotting and clearing under the lock lets a change made during binding set a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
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
            
            // With no holder or no current colours, backgroundColor stays 0, which is transparent.
            if (themeUtilGetCurThemeColors != null) {
                backgroundColor = themeUtilGetCurThemeColors.b2Color;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views get separate drawables built from the same colour. For example, flags 0x1
            // give 0x1 & 0x5 = 1, so a theme change repaints both.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.infoPtrLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
