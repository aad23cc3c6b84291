/*
 * Builds the recommendation feed binding. The pull-to-refresh layout is itself the root, so it
 * fills slot 0, and the recycler view, found by id, fills slot 1. setViewModel stores the view
 * model. Because no expressions are bound, executeBindings only clears the pending flag.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.FlowRecommendViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class PageFlowRecommendBindingImpl extends PageFlowRecommendBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.recycler_view, 1);
        }

  private long mDirtyFlags = -1L;

  public PageFlowRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root refresh layout and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
  private PageFlowRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullToRefreshLayout) bindings[0]
            , (PullableRecyclerView) bindings[1]
            );
        // Clears the plain tag that mapBindings read when locating the root. The binding itself is
        // attached to the root by setRootTag.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id routed to setViewModel is taken. Other ids return false, so the caller can
        // offer the variable elsewhere.
        if (287 == variableId) {
            setViewModel((FlowRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
  public void setViewModel(@Nullable FlowRecommendViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
