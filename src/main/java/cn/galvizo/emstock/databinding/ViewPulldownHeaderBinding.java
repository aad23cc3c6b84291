/*
 * Exposes the four named views of a pull-down header layout as final fields, set once by the
 * subclass. The constructor takes them in a different order from the field declarations
 * (container, arrow, title, content), so callers must pass them in exactly that order.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPulldownHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView titleText;

  protected ViewPulldownHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, LinearLayout arrowLayout, TextView titleText,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.arrowLayout = arrowLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
}
