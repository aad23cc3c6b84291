/*
 * Exposes a layout's single CoverFlow view as a public final field, which the subclass supplies
 * through the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.coverflow.CoverFlow;

public abstract class HeaderClass100Binding extends ViewDataBinding {
  @NonNull
  public final CoverFlow coverFlow;

  protected HeaderClass100Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverFlow coverFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverFlow = coverFlow;
  }
}
