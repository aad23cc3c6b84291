/*
 * Abstract binding that exposes two LinearLayout containers and two TextView labels as public
 * final fields, assigned once by the constructor that a concrete subclass calls.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterFundPackMyPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * _localFieldCount passes to ViewDataBinding and sizes the observable slots a subclass may
   * register; the views are stored in the order given.
   */
  protected FooterFundPackMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, LinearLayout rightContainer, TextView leftLabel,
      TextView rightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }
}
