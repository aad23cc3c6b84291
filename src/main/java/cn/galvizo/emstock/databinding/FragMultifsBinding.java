/*
 * Abstract binding base for a layout with a root FrameLayout and a RecyclerView, plus a bindable
 * MultifsListViewModel named model. Subclasses implement setModel to store that model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.multistock.list.MultifsListViewModel;

public abstract class FragMultifsBinding extends ViewDataBinding {
  /**
   * Bindable, so it can be set through setVariable by id.
   */
  @Bindable
  protected MultifsListViewModel model;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragMultifsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the generated subclass, which is also what setVariable routes to.
   */
  public abstract void setModel(@Nullable MultifsListViewModel model);
}
