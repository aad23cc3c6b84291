/*
 * Holds the single text view of a popup list row; no bindable variables are declared, and the
 * subclass colors the text from the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupText;

  protected ItemListPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupText = popupText;
  }
}
