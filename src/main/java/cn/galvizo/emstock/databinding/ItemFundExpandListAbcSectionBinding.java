/*
 * Abstract binding for a lettered section row in the fund expand list: it exposes the section
 * TextView and holds the bindable FundSearchItem, with no setter or getter declared here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchItem;

public abstract class ItemFundExpandListAbcSectionBinding extends ViewDataBinding {
  @Bindable
  protected FundSearchItem mFundSearchItem;

  @NonNull
  public final TextView sectionText;

  protected ItemFundExpandListAbcSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sectionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionText = sectionText;
  }
}
