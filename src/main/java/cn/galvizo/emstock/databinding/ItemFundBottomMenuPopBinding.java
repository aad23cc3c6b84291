/*
 * Abstract binding for one bottom-menu item: it exposes the icon and title views and holds the
 * bindable menu item and click listener, which the generated implementation's setters fill in and
 * bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialFundBottomMenuPop;

public abstract class ItemFundBottomMenuPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected FinancialFundBottomMenuPop.MenuItem mMenuItem;

  @Bindable
  protected FinancialFundBottomMenuPop.OnItemClickListener mListener;

  /**
   * _localFieldCount is how many observables the subclass tracks; the implementation passes 1, for
   * the theme.
   */
  protected ItemFundBottomMenuPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations store the item and schedule a rebind of the icon, title and visibility.
   */
  public abstract void setMenuItem(@Nullable FinancialFundBottomMenuPop.MenuItem menuItem);

  public abstract void setListener(@Nullable FinancialFundBottomMenuPop.OnItemClickListener listener);
}
