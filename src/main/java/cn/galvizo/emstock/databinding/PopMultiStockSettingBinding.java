/*
 * Declares the settings popup binding: a header and footer view, three tab labels, and a bindable
 * selectedIndex that subclasses store and react to. The constructor only keeps the view references
 * it is given and passes the local field count to ViewDataBinding unchanged.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopMultiStockSettingBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final View footerView;

  /**
   * No accessor is declared here; the implementing class supplies setSelectedIndex.
   */
  @Bindable
  protected int selectedIndex;

  protected PopMultiStockSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView firstTab, TextView secondTab, TextView thirdTab, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.footerView = footerView;
  }
}
