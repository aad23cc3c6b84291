/*
 * Declares a strategy section row that nests two fund summary bindings, left and right, under a
 * title and a subtitle. It holds a bindable FundPickSection and a selection state stored as an
 * ObservableBoolean, and an implementation supplies the setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection;

public abstract class ItemFundStrategyselHscrollBinding extends ViewDataBinding {
  /**
   * leftItem and rightItem are full bindings of the fund summary layout, so each can be given its
   * own fund model and settings.
   */
  @NonNull
  public final ItemFundSimpleInfoBinding leftItem;

  @NonNull
  public final ItemFundSimpleInfoBinding rightItem;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected FundPickSection mPickSection;

  @Bindable
  protected ObservableBoolean mSelectedState;

  /**
   * The view passed as nameView is stored as titleView and descView as subtitleView, so other code
   * reaches them under those names.
   */
  protected ItemFundStrategyselHscrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFundSimpleInfoBinding leftItem, ItemFundSimpleInfoBinding rightItem,
      ConstraintLayout nameLayout, TextView nameView, TextView tagView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.titleView = nameView;
    this.subtitleView = descView;
  }

  public abstract void setPickSection(@Nullable FundPickSection pickSection);

  public abstract void setSelectedState(@Nullable ObservableBoolean selectedState);
}
