/*
 * Abstract binding for a layout whose only bound view is a FlowRecommendHkNorthView; the
 * constructor stores it under two field names.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.view.FlowRecommendHkNorthView;

public abstract class ItemFlowRecommendHknorthBinding extends ViewDataBinding {
  @NonNull
  public final FlowRecommendHkNorthView hkNorthView;

  /**
   * Holds the same instance as hkNorthView, assigned in the constructor, so either name reaches
   * the one view.
   */
  public final FlowRecommendHkNorthView hknorthView;
  protected ItemFlowRecommendHknorthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowRecommendHkNorthView hkNorthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hkNorthView = hkNorthView;
    this.hknorthView = this.hkNorthView;
  }
}
