/*
 * Declares the tomorrow-tip row binding, with a public background view and the bindable item that
 * the implementing class reads on rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.tiptomorrow.TipTomorrowItem;

public abstract class ItemTipTomorrowBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @Bindable
  protected TipTomorrowItem tomorrowTip;

  /**
   * The subclass passes in the background view, taken from its mapped view array.
   */
  protected ItemTipTomorrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView1;
  }
}
