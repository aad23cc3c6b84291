/*
 * Declares the container, select-mark and photo views of a grid image cell plus its bindable item
 * and selected flag; a subclass implements the setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.gridimage.GridImageItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemGridImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SimpleDraweeView photoView;

  /**
   * Read by subclasses in executeBindings to pick which views are shown for the item's type.
   */
  @Bindable
  protected GridImageItem mItem;

  /**
   * Combined with the item type, this decides whether the select mark is shown.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView imageView, SimpleDraweeView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.photoView = photoView;
  }

  public abstract void setItem(@Nullable GridImageItem item);

  /**
   * Returns the last item given to setItem, which may be null.
   */
  @Nullable
  public GridImageItem getItem() {
    return mItem;
  }

  public abstract void setSelected(boolean selected);
}
