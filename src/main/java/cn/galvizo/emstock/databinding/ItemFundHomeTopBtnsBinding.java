/*
 * Declares the binding for a tab-button row that holds a tab item and a callback typed to receive
 * that item. It exposes the root RelativeLayout and the buttons LinearLayout as views, and leaves
 * both setters to a concrete subclass that stores mItem and mListener.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.home.FundTabItem;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class ItemFundHomeTopBtnsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout btnsLayout;

  @Bindable
  protected FundTabItem mItem;

  @Bindable
  protected ValueCallback2<FundTabItem> mListener;

  protected ItemFundHomeTopBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout btnsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnsLayout = btnsLayout;
  }

  public abstract void setItem(@Nullable FundTabItem item);

  public abstract void setListener(@Nullable ValueCallback2<FundTabItem> listener);
}
