/*
 * Base binding for an ad indicator item. It only holds a bindable NavItem and passes the
 * component, root and observed-field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.home.NavItem;

public abstract class ItemAdIndicatorBinding extends ViewDataBinding {
  @Bindable
  protected NavItem mNavItem;

  protected ItemAdIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
