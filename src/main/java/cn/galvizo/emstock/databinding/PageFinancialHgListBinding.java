/*
 * Declares the recycler view and title bar handles for a list page whose title bar visibility
 * follows a bindable boolean. The subclass assigns both views in the constructor and implements
 * setVisible.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.sky.libs.bar.TitleBar;

  public abstract class PageFinancialHgListBinding extends ViewDataBinding {

  /**
   * Defaults to false, which keeps the title bar GONE until it is set to true.
   */
  @Bindable
  protected boolean mVisible;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  protected PageFinancialHgListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      , TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setVisible(boolean _visible);
}
