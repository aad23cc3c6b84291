/*
 * Abstract binding base holding the bindable YeJiExpertNodeModel; unlike
 * ItemQuoteKsTagOtherBinding it declares setExpertNode abstract, so each concrete binding must
 * implement that setter.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.kstory.YeJiExpertNodeModel;

public abstract class ItemQuoteKsYjygBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected YeJiExpertNodeModel mExpertNode;

  protected ItemQuoteKsYjygBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExpertNode(@Nullable YeJiExpertNodeModel ExpertNode);
}
