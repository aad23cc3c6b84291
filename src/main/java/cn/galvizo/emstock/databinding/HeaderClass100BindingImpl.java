/*
 * Binds a layout whose root is the CoverFlow itself, with no variables and no observed fields.
 * mapBindings fills one slot, which becomes coverFlow. executeBindings only clears the pending
 * flag, because no view value depends on data.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderClass100BindingImpl extends HeaderClass100Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final android.util.SparseIntArray sparseIndexes = null;
  /**
   * Bit 0x1 is the only state: invalidateAll sets it, and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public HeaderClass100BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIndexes));
  }
  private HeaderClass100BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (cn.galvizo.sky.libs.widget.coverflow.CoverFlow) bindings[0]
        );
    this.coverFlow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
