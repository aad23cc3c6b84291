/*
 * Declares an abstract binding for a cover-pick thumbnail. It exposes the cover image view and
 * holds a candidate PubVideoItem plus an observable that holds the chosen cover path. Subclasses
 * bind these through the two abstract setters, and the getters return the held values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.kankan.publish.PubVideoItem;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPubVideoCoverPickImgBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @Bindable
  protected PubVideoItem mPickItem;

  /**
   * This is an ObservableField so an implementation can react when the chosen path changes inside
   * it, not only when the field itself is replaced.
   */
  @Bindable
  protected ObservableField<String> mCoverPath;

  protected ItemPubVideoCoverPickImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  public abstract void setPickItem(@Nullable PubVideoItem pickItem);

  public abstract void setCoverPath(@Nullable ObservableField<String> coverPath);

  public PubVideoItem getPickItem() {
    return mPickItem;
  }

  public ObservableField<String> getCoverPath() {
    return mCoverPath;
  }
}
