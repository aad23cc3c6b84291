/*
 * Declares a binding that exposes no child views, only the root, and carries one
 * KAnalysisViewModel variable named interval, which subclasses store in mInterval through
 * setInterval.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;

public abstract class IncludeKAnalysisIntervalInfoBinding extends ViewDataBinding {
  @Bindable
  protected KAnalysisViewModel mInterval;

  protected IncludeKAnalysisIntervalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInterval(@Nullable KAnalysisViewModel interval);
}
