/*
 * Declares the binding contract for a video category header: a bindable VideoCategory and a
 * bindable ObservableField of VideoCategory, plus abstract setters for a category, the observable
 * and an item. Because every setter is abstract, which field each one fills is decided by the
 * implementing class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.learn.video.VideoCategory;

abstract public class ItemOfLearnCombatVideoCategoryHeaderBinding extends ViewDataBinding {

  @Bindable
  protected VideoCategory mVideo;

  @Bindable
  protected ObservableField<VideoCategory> mVideoObservable;

  protected ItemOfLearnCombatVideoCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);}

  public abstract void setCategory(@Nullable VideoCategory Category);

  public abstract void setVideoObservable(@Nullable ObservableField<VideoCategory> VideoObservable);

    public abstract void setItem(VideoCategory value);
}
