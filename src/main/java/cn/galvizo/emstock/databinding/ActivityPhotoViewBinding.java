/*
 * Abstract binding for a layout with a FrameLayout and a PhotoDraweeView, exposing both as public
 * final fields set once by the constructor; it declares no bindable variable.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PhotoDraweeView photoView;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, PhotoDraweeView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.photoView = photoView;
  }
}
