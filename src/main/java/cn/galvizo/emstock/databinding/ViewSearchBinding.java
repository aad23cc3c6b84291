/*
 * Declares the binding type for the view_search layout and exposes its single ImageView under two
 * names, imageView and searchIcon, which refer to the same object. inflate passes the default
 * binding component to inflateWithComponent, and that method inflates the layout without a parent.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public final ImageView searchIcon;
  protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // searchIcon is assigned from imageView, so callers using either name reach one view.
    this.searchIcon = this.imageView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, nothing is attached, and the caller must add the
    // returned root to a container itself.
    return ViewDataBinding.<ViewSearchBinding>inflateInternal(inflater, R.layout.view_search, null, false, bindingComponent);
  }
}
