/*
 * Base binding exposing two text buttons and a divider view, with no variables; a subclass
 * supplies the three views through the constructor, which stores them unchanged.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTradeDetailBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final View dividerView;

  protected IncludeTradeDetailBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton, TextView rightButton, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.dividerView = dividerView;
  }
}
