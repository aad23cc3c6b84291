/*
 * Exposes the label and value text views of the goods edit menu popup and inflates its layout.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with no parent and attach set to
 * false, so the caller places the root view. The one-argument form uses DataBindingUtil's default
 * component.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PopOptionalGoodsEditMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected PopOptionalGoodsEditMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static PopOptionalGoodsEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopOptionalGoodsEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopOptionalGoodsEditMenuBinding>inflateInternal(inflater, R.layout.pop_optional_goods_edit_menu, null, false, component);
  }
}
