/*
 * Declares the base binding for a screen with a pull-to-refresh layout, its scrollable content, a
 * title bar and a bindable detail view model. Subclasses implement how the detail is stored.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;

public abstract class ActivityFinancialBankDetailBinding
  extends ViewDataBinding
{
  @Bindable
  protected FinancialBankDetailViewModel detail;
  @NonNull
  public final PullToRefreshLayout refreshLayout;
  @NonNull
  public final PullableScrollView scrollView;
  @NonNull
  public final TitleBar titleBar;
  
  /**
   * Refers to the same object as refreshLayout, so both names reach one layout.
   */
  public final PullToRefreshLayout ptrLayout;
  protected ActivityFinancialBankDetailBinding(Object paramObject, View paramView, int paramInt, PullToRefreshLayout paramPullToRefreshLayout, PullableScrollView paramPullableScrollView, TitleBar paramTitleBar)
  {
    super(paramObject, paramView, paramInt);
    this.refreshLayout = paramPullToRefreshLayout;
    this.scrollView = paramPullableScrollView;
    this.titleBar = paramTitleBar;
    // Assigned after refreshLayout, because it copies that field.
    this.ptrLayout = this.refreshLayout;
  }
  
  public abstract void setDetail(@Nullable FinancialBankDetailViewModel paramFinancialBankDetailViewModel);

  /**
   * Forwards to the abstract setDetail; what it stores depends on the subclass.
   */
  public void setViewModel(FinancialBankDetailViewModel value) {
    setDetail(value);
  }

    public abstract void setBankModel(cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel value);
}
