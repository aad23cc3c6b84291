/*
 * Abstract binding for a layout whose only bound view is a FlowRecommendLhbJigouView, exposed
 * under two field names.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.flowrecommend.view.FlowRecommendLhbJigouView;

public abstract class ItemFlowRecommendLhbJigouBinding extends ViewDataBinding {
  @NonNull
  public final FlowRecommendLhbJigouView lhbJigouView;

  /**
   * An alias of lhbJigouView, set to the same instance in the constructor.
   */
  public final FlowRecommendLhbJigouView jigouView;
  protected ItemFlowRecommendLhbJigouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowRecommendLhbJigouView lhbJigouView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lhbJigouView = lhbJigouView;
    this.jigouView = this.lhbJigouView;
  }
}
