/*
 * Holds the general news screen's content frame and title bar for its binding subclass, which
 * passes them up from binding slots and supplies the data binding behaviour.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityGeneralNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityGeneralNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }
}
