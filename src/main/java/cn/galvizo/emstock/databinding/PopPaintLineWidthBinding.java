/*
 * Declares the bindable state for the paint line width popup: an ObservableBoolean for enabling,
 * the line width, a selected flag and a width listener. Each has an abstract setter, so a concrete
 * binding decides how a new value reaches the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.PaintLineWidthPop;

public abstract class PopPaintLineWidthBinding extends ViewDataBinding {
  @Bindable
  protected ObservableBoolean mEnabledObservable;

  @Bindable
  protected int mLineWidth;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected PaintLineWidthPop.LineWidthListener mWidthOption;

  protected PopPaintLineWidthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabledObservable(@Nullable ObservableBoolean EnabledObservable);

  public abstract void setLineWidth(int LineWidth);

  public abstract void setSelected(boolean Selected);

  public abstract void setWidthOption(
      @Nullable PaintLineWidthPop.LineWidthListener WidthOption);
}
