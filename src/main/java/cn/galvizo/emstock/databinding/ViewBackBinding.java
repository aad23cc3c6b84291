/*
 * Base binding for the back-button layout; it keeps the single backIcon view a subclass passes in,
 * along with its observable count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  protected ViewBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
  }
}
