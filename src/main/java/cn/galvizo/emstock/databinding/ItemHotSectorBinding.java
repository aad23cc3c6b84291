/*
 * Declares three bindable variables for a hot-sector row (a GoodsClickListener, an int index and a
 * SectorViewModel), with abstract setters left to a subclass. No views are exposed as fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.act.market.business.sector.SectorViewModel;

public abstract class ItemHotSectorBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected GoodsClickListener mSectorItem;

  @Bindable
  protected int mIndex;

  @Bindable
  protected SectorViewModel mSectorInfo;

  /**
   * localFieldCount is passed straight through to ViewDataBinding.
   */
  protected ItemHotSectorBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setSectorItem(@Nullable GoodsClickListener SectorItem);

  public abstract void setIndex(int Index);

  public abstract void setSectorInfo(@Nullable SectorViewModel SectorInfo);
}
