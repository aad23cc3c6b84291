/*
 * Declares the row binding for a YingYeBuContent entry: a public LinearLayout plus a bindable
 * item, which the concrete subclass stores through the abstract setItem and renders.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.longhubang.YingYeBuListResponse;

public abstract class ItemLonghuYingyebuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected YingYeBuListResponse.YingYeBuContent item;

  protected ItemLonghuYingyebuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable YingYeBuListResponse.YingYeBuContent item);
}
