/*
 * Declares the views of the fund pack management page and a bindable FundPackManageVM. A subclass
 * supplies the views and implements both setters, and getViewModel returns the value held in the
 * protected viewModel field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackManageVM;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageFundpackManageBinding extends ViewDataBinding {

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView countText;

  @NonNull public final TextView actionText;

  @NonNull public final View divider;

  @Bindable
  protected FundPackManageVM viewModel;

  /**
   * Stores each passed view in a final field; _localFieldCount sizes the base class's observable
   * slots.
   */
  protected PageFundpackManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout contentLayout, RecyclerView recyclerView,
      TitleBar titleBar, TextView countText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.actionText = actionText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable FundPackManageVM viewModel);

    /**
     * Takes the same FundPackManageVM type as setViewModel; where the value is kept depends on the
     * implementing subclass.
     */
    public abstract void setHandler(FundPackManageVM value);

    public FundPackManageVM getViewModel() {
        return viewModel;
    }
}
