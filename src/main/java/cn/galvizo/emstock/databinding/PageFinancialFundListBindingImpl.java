/*
 * Builds the fund list binding from an inflated root. mapBindings collects the root and three
 * id-tagged views into an array, and the constructor casts them into the parent's fields. The view
 * model is accepted through setVariable or setViewModel and is only stored. Because no expressions
 * are bound, the dirty flag only marks that an initial pass is still pending.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.fund.FundListViewModel;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;

public class PageFinancialFundListBindingImpl extends PageFinancialFundListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
            // The numbers are positions in the bindings array. Slot 0 is the root FrameLayout, so
            // the refresh layout, recycler view and progress bar take 1, 2 and 3, matching the
            // casts in the private constructor.
            sViewsWithIds.put(R.id.refreshLayout, 1);
            sViewsWithIds.put(R.id.recyclerView, 2);
            sViewsWithIds.put(R.id.progressBar, 3);
        }

  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;

  public PageFinancialFundListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: one slot for the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
  private PageFinancialFundListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since this binding observes nothing.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (PullToRefreshLayout) bindings[1]
            , (PullableRecyclerView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and asks for a rebind. hasPendingBindings reports true until
        // executeBindings clears the flags.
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
        // Only the id routed to setViewModel is taken. Any other id returns false, so the caller
        // knows the variable was not consumed here.
        if (284 == variableId) {
            setViewModel((FundListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  @Override
  public void setViewModel(@Nullable FundListViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
