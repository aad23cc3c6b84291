package cn.galvizo.emstock.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the empty-list placeholder. The boolean mEmpty drives which views are visible.
 */
public abstract class LayoutListEmptyBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView emptyText;
  @Bindable
  protected boolean mEmpty;

  /**
   * This constructor is protected since it is expected to be used from subclasses, not from outside.
   */
  protected LayoutListEmptyBinding(Object bindingComponent,
      android.view.View root, int localFieldCount, TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    this.emptyText = emptyText;
  }

  /**
   * Implementations store the flag, mark it dirty and request a rebind. They do not update the
   * views directly.
   */
  public abstract void setEmpty(boolean Empty);
}
