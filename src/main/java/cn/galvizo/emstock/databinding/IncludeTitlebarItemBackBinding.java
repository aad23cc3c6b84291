/*
 * Base binding exposing a single back ImageView, passed in by the subclass constructor, with no
 * variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitlebarItemBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  protected IncludeTitlebarItemBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
  }
}
