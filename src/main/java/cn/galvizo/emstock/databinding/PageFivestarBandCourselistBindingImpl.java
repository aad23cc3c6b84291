/*
 * Builds the course list binding. mapBindings gathers the root LinearLayout and two id-tagged
 * views into a three-slot array, and the constructor hands the refresh layout and the recycler
 * view to the parent. With no variables or observed fields, each rebind only clears the pending
 * flag that invalidateAll set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class PageFivestarBandCourselistBindingImpl extends PageFivestarBandCourselistBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(cn.galvizo.emstock.R.id.refreshLayout, 1);
            // These slot numbers match the casts in the private constructor, and slot 0 is kept
            // for the root.
            sViewsWithIds.put(R.id.recycler_view, 2);
        }

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public PageFivestarBandCourselistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
  private PageFivestarBandCourselistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
            , (PullToRefreshLayout) bindings[1]
            , (PullableRecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set, so hasPendingBindings returns true until the first executeBindings
        // runs.
        invalidateAll();
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so every call returns false and no rebind follows.
    return false;
  }
}
