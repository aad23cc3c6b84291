/*
 * Abstract binding base that holds the layout's LinearLayout as rootLayout and passes the binding
 * component, root view and local field count up to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterStrategyCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected FooterStrategyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
