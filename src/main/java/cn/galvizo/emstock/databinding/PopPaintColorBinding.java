/*
 * Declares the bindable colour list, colour listener and selected flag for the paint colour popup,
 * with abstract setters that a concrete binding implements to store each value and refresh the
 * views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.PaintColorPop;

import java.util.List;

public abstract class PopPaintColorBinding extends ViewDataBinding {
  @Bindable
  protected List<Integer> mColors;

  @Bindable
  protected PaintColorPop.ColorListener mPaintColor;

  @Bindable
  protected boolean mSelected;

  protected PopPaintColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setColors(@Nullable List<Integer> Colors);

  public abstract void setPaintColor(
      @Nullable PaintColorPop.ColorListener PaintColor);

  public abstract void setSelected(boolean Selected);
}
