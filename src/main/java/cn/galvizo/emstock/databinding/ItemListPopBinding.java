/*
 * Declares the views and bindable state of a popup list item: a background view, a label, and
 * text, visibility, text color, text size and background color values. Subclasses implement the
 * five setters that store these values and apply them to the two views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListPopBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView label;

  @Bindable
  protected String mText;

  /**
   * Visibility is a plain boolean, not an observable, so a change takes effect only through
   * setVisible.
   */
  @Bindable
  protected boolean mVisible;

  @Bindable
  protected int mTextColor;

  @Bindable
  protected int mTextSize;

  @Bindable
  protected int mBgColor;

  protected ItemListPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.label = label;
  }

  public abstract void setBgColor(int bgColor);

  public abstract void setText(@Nullable String text);

  public abstract void setVisible(boolean visible);

  public abstract void setTextColor(int textColor);

  public abstract void setTextSize(int textSize);
}
