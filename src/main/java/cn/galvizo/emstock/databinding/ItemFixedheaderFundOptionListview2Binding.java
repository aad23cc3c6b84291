/*
 * Base binding for a fund option row with a fixed header view. It holds a FundItemHolder and a
 * position and declares abstract setters for both, leaving storage, dirty marking and view updates
 * to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.FixedHeaderItemView;

import cn.galvizo.acg.act.fund.fundoption.FundItemHolder;

public abstract class ItemFixedheaderFundOptionListview2Binding extends ViewDataBinding {
  @NonNull
  public final FixedHeaderItemView header;

  @Bindable
  protected FundItemHolder mFundOption;

  @Bindable
  protected int mPosition;

  protected ItemFixedheaderFundOptionListview2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedHeaderItemView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setFundOption(@Nullable FundItemHolder fundOption);

  /**
   * The position is a primitive, so it can never be null.
   */
  public abstract void setPosition(int position);
}
