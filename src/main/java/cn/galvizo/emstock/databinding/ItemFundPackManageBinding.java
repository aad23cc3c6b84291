/*
 * Declares the binding contract for a fund pack management row with one bindable
 * FundPackManageVM.ManageItem. A subclass implements setPackItem, and getPackItem returns whatever
 * was stored, which is null before any set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackManageVM;

public abstract class ItemFundPackManageBinding extends ViewDataBinding {
  @Bindable
  protected FundPackManageVM.ManageItem packItem;

  protected ItemFundPackManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, ImageView imageView3, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPackItem(@Nullable FundPackManageVM.ManageItem packItem);

    public FundPackManageVM.ManageItem getPackItem() {
        return packItem;
    }
}
