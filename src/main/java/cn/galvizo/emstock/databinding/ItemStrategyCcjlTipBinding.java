/*
 * Abstract binding for the tip row; it exposes the row's single text view as labelView and passes
 * the root and the count of observed fields to the superclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStrategyCcjlTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  protected ItemStrategyCcjlTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }
}
