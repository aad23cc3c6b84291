package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.RecyclerView;
import com.cpiz.android.bubbleview.BubbleFrameLayout;

/**
 * Binds layout/layout_option_group_selected_pop: the root and 9 views, found by their binding tags.
 */
public class LayoutOptionGroupSelectedPopBindingImpl extends LayoutOptionGroupSelectedPopBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public LayoutOptionGroupSelectedPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root LinearLayout at 0 and nine tagged views at 1 to 9, in the order they
        // are passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutOptionGroupSelectedPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, so the ObservableLong given to setSortOrder is stored
        // but not observed for changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (BubbleFrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every tag is cleared once the views are mapped, so the binding tags do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.closeIcon.setTag(null);
        this.groupPanel.setTag(null);
        this.optionPanel.setTag(null);
        this.titlePanel.setTag(null);
        this.bubbleView.setTag(null);
        this.optionList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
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
        // Values arrive only through the typed setters below; setVariable accepts no id and
        // returns false.
        return false;
    }

    /**
     * Each setter stores its value, marks the shared bit 0x1 under the lock and schedules a
     * rebind, so any one of them triggers a full pass.
     */
    public void setSortOrder(@Nullable ObservableLong SortOrder) {
        this.mSortOrder = SortOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setExpanded(@Nullable boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setMultiSelect(@Nullable boolean MultiSelect) {
        this.mMultiSelect = MultiSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setShowCheck(@Nullable boolean ShowCheck) {
        this.mShowCheck = ShowCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This pass only clears the flag; none of the stored values is written to a view here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
