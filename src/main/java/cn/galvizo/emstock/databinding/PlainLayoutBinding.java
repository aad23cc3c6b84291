package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that the code inflates through DataBindingUtil only for its root view: the layout
 * binds no variables, so there is nothing to execute.
 */
public class PlainLayoutBinding extends ViewDataBinding {

  /**
   * Passes 0 local fields, so no observable is ever registered and onFieldChange is never reached.
   */
  public PlainLayoutBinding(@Nullable Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings has nothing to run for this layout.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
