/*
 * Declares the binding contract for one holding row of a fund portfolio list: it holds titleView
 * and keeps a selected flag and a FundPortfolioHoldModel as bindable state. A subclass implements
 * the setters by marking the matching dirty bits and rebinding, while the getters return the
 * stored values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundPortfolioHoldModel;

public abstract class ItemFundPackHoldListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected boolean selected;

  @Bindable
  protected FundPortfolioHoldModel holdModel;

  protected ItemFundPackHoldListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setHoldModel(@Nullable FundPortfolioHoldModel holdModel);

    public FundPortfolioHoldModel getHoldModel() {
        return holdModel;
    }

    public boolean getSelected() {
        return selected;
    }
}
