/*
 * Holds typed references to the views of a dialog layout: two buttons, two images, a button bar, a
 * divider and a message text. A subclass constructor supplies each one from its mapped bindings
 * array, and the fields are final, so each stays fixed for the life of the binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAccountMergeBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  protected DialogAccountMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, ImageView closeImage, LinearLayout buttonBar,
      View dividerView, TextView messageText, ImageView iconImage) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.closeImage = closeImage;
    this.buttonBar = buttonBar;
    this.dividerView = dividerView;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }
}
