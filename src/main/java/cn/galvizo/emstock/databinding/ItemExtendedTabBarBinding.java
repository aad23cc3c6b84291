/*
 * Base binding for a tab bar item with one label and a selected flag. Its static inflate methods
 * inflate item_extended_tab_bar and return the binding for it.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExtendedTabBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected boolean mSelected;

  protected ItemExtendedTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ItemExtendedTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default component, so callers without a component can
    // still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemExtendedTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding with the given component.
    return ViewDataBinding.<ItemExtendedTabBarBinding>inflateInternal(inflater, cn.galvizo.emstock.R.layout.item_extended_tab_bar, root, attachToRoot, component);
  }
}
