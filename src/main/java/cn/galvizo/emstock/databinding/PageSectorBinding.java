/*
 * Declares the sector page binding. It exposes the layout's recycler view and holds a bindable
 * SectorViewModel, which subclasses apply through setSectorViewModel. The recycler view is final
 * and is set once by the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.sector.SectorViewModel;

public abstract class PageSectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SectorViewModel sectorViewModel;

  protected PageSectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setSectorViewModel(@Nullable SectorViewModel sectorViewModel);
}
