/*
 * Declares the binding for a layout that holds ten nested rows, each with its own
 * ItemSimulateBsMultiLevBinding, plus a divider view. The constructor assigns every reference
 * once. The nested bindings are exposed so callers can bind each row separately. The layout
 * declares no variables of its own, so there are no setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLayoutMinuteFiveTradingTapeBinding extends ViewDataBinding {
  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel1;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel2;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel3;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel4;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel5;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel6;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel7;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel8;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel9;

  @NonNull
  public final ItemSimulateBsMultiLevBinding bsLevel10;

  @NonNull
  public final View divider;

  /**
   * The divider comes first here, before levels one to ten, unlike the field order. The levels
   * must be passed in ascending order: all ten share one type, so the compiler cannot catch a
   * mix-up.
   */
  protected IncludeLayoutMinuteFiveTradingTapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ItemSimulateBsMultiLevBinding bsLevel1,
      ItemSimulateBsMultiLevBinding bsLevel2, ItemSimulateBsMultiLevBinding bsLevel3,
      ItemSimulateBsMultiLevBinding bsLevel4, ItemSimulateBsMultiLevBinding bsLevel5,
      ItemSimulateBsMultiLevBinding bsLevel6, ItemSimulateBsMultiLevBinding bsLevel7,
      ItemSimulateBsMultiLevBinding bsLevel8, ItemSimulateBsMultiLevBinding bsLevel9,
      ItemSimulateBsMultiLevBinding bsLevel10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsLevel1 = bsLevel1;
    this.bsLevel2 = bsLevel2;
    this.bsLevel3 = bsLevel3;
    this.bsLevel4 = bsLevel4;
    this.bsLevel5 = bsLevel5;
    this.bsLevel6 = bsLevel6;
    this.bsLevel7 = bsLevel7;
    this.bsLevel8 = bsLevel8;
    this.bsLevel9 = bsLevel9;
    this.bsLevel10 = bsLevel10;
    this.divider = divider;
  }
}
