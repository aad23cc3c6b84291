/*
 * Declares the empty-state image view and two variables, an observable visibility flag and the
 * message text, with abstract setters the subclass implements to bind them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class InfoEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  /**
   * An ObservableBoolean rather than a plain boolean, so the setter may receive null.
   */
  @Bindable
  protected ObservableBoolean emptyVisible;

  @Bindable
  protected String emptyText;

  protected InfoEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
  }

  public abstract void setEmptyText(@Nullable String emptyText);

  public abstract void setEmptyVisible(@Nullable ObservableBoolean emptyVisible);
}
