/*
 * Declares the views of a header layout, a left and a right LinearLayout and a title TextView, and
 * receives them, along with the observable slot count, from the implementing subclass's
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFixedheaderRecylerviewHeaderBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout leftLayout;

  @NonNull
  public final android.widget.LinearLayout rightLayout;

  @NonNull
  public final android.widget.TextView titleText;

  protected IncludeFixedheaderRecylerviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout leftLayout
    , android.widget.LinearLayout rightLayout
    , android.widget.TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
  }
}
