/*
 * Declares the typed views of a header layout (a tab indicator, a DigitalTextView and a divider)
 * and a bindable title string whose setter is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeQuoteKsTitleMultiBinding extends ViewDataBinding {
  protected IncludeQuoteKsTitleMultiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator, cn.galvizo.acg.widget.DigitalTextView digitalText,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    // indicator is assigned the same object as tabIndicator, so both names always refer to one
    // view.
    this.indicator = tabIndicator;
    this.digitalText = digitalText;
    this.divider = divider;
  }
  @NonNull
  public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;
  /** The story page reads the tab indicator as indicator. */
  public final cn.galvizo.sky.libs.widget.TabPageIndicator indicator;
  @NonNull
  public final cn.galvizo.acg.widget.DigitalTextView digitalText;
  @NonNull
  public final android.view.View divider;
  /**
   * setTitle is abstract; the bound value lives in the protected title field below.
   */
  public abstract void setTitle(@Nullable java.lang.String title);
  @Bindable
  protected java.lang.String title;
}
