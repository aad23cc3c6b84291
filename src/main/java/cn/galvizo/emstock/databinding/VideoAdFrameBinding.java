/*
 * An abstract binding base that exposes a text view and a CountDownView from the inflated layout
 * as public final fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.video.widget.CountDownView;

public abstract class VideoAdFrameBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTextView;

  @NonNull
  public final CountDownView countDownView;

  /**
   * Subclasses pass in the views they found in the layout, and both are stored exactly as given.
   */
  protected VideoAdFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTextView, CountDownView countDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTextView = adTextView;
    this.countDownView = countDownView;
  }
}
