/*
 * Base type for the item binding. It holds an item and an observable selected index and leaves
 * both setters to the subclass, which compares the two to pick colours and visibility.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kgame.KGamePageVM;

public abstract class ItemKgameIndbarIndBinding extends ViewDataBinding {
  @Bindable
  protected ObservableInt mSelectedIndex;

  @Bindable
  protected KGamePageVM.KGameIndItem mItem;

  protected ItemKgameIndbarIndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelectedIndex(@Nullable ObservableInt selectedIndex);

  public abstract void setItem(@Nullable KGamePageVM.KGameIndItem item);
}
