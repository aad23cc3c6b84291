/*
 * Abstract binding for a strategy home tab: it stores a bindable StrategyHomeTabItem with a
 * getter, and the implementing class supplies setItem, which stores the item and schedules a
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategy.home.StrategyHomeTabItem;

public abstract class ItemStrategyHomeTabBinding extends ViewDataBinding {
  protected ItemStrategyHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected StrategyHomeTabItem mItem;

  public abstract void setItem(@Nullable StrategyHomeTabItem item);

  @Nullable
  public StrategyHomeTabItem getItem() {
    return mItem;
  }
}
