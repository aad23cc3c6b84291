/*
 * Holds the three views of a settings group header: a divider, the container frame (which is also
 * the layout root) and the title text. The subclass sets their colours from the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IndSettingGroupBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  protected IndSettingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, FrameLayout frameContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
  }
}
