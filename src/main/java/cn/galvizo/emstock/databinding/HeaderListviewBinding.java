/*
 * Keeps final references to the views of a list header: a root relative layout, left and right
 * linear layouts, an arrow image, a loading progress bar, and title and hint texts. The
 * constructor only stores what a subclass has already located, so each field is set once and never
 * reassigned.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderListviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final LinearLayout headerRight;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  protected HeaderListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout headerLeft, LinearLayout headerRight,
      ImageView arrowImage, ProgressBar loadingProgress, TextView titleText, TextView hintText) {
    // Passing the slot count up first lets the base class prepare its listener slots before the
    // view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.arrowImage = arrowImage;
    this.loadingProgress = loadingProgress;
    this.titleText = titleText;
    this.hintText = hintText;
  }
}
