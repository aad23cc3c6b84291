/*
 * Declares the footer binding's public icon ImageView, passed in by the subclass constructor, and
 * its bindable ObservableLong data slot, which FooterHoldEditSubBindingImpl fills through setData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

public abstract class FooterHoldEditSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  protected ObservableLong data;

  protected FooterHoldEditSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.icon = icon;
  }
}
