/*
 * Declares the binding type for a video date row: one bindable VideoItem field, while view lookup
 * and rebinding are left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.video.FundVideoAdapter;

public abstract class ItemFundVideoDateBinding extends ViewDataBinding {
  @Bindable
  protected FundVideoAdapter.VideoItem item;

  protected ItemFundVideoDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
