/*
 * Base binding for a flow-recommend row that holds a bindable Stock3Min and the binding of an
 * included video layout. Storing the stock through setStock is left to the implementing class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.flowrecommend.Stock3Min;

public abstract class ItemFlowRecommend3minBinding extends ViewDataBinding {

  @Bindable
  protected Stock3Min stock;

  /**
   * The included video layout's binding, exposed so callers can reach its views directly.
   */
  @NonNull
  public final IncludeItemFlowRecommendVideoBinding videoBinding;

  protected ItemFlowRecommend3minBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeItemFlowRecommendVideoBinding videoBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBinding = videoBinding;
  }

  public abstract void setStock(@Nullable Stock3Min stock);
}
