/*
 * Declares the binding for one followed-stock list row. The constructor captures the five row
 * views once and exposes them as final fields. A concrete subclass receives a bindable view model
 * through setViewModel and writes its data into those views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.FollowStockViewModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * 关注股票的列表item
 */
public abstract class IncludeL2StockselAttentionItemBinding extends ViewDataBinding {
  @NonNull
  public final View leftBgView;

  @NonNull
  public final View rightBgView;

  @NonNull
  public final AutoShrinkTextView tagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DigitalTextView changeText;

  @Bindable
  protected FollowStockViewModel viewModel;

  protected IncludeL2StockselAttentionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View leftBgView, View rightBgView, AutoShrinkTextView tagText,
      TextView nameText, DigitalTextView changeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBgView = leftBgView;
    this.rightBgView = rightBgView;
    this.tagText = tagText;
    this.nameText = nameText;
    this.changeText = changeText;
  }

  /**
   * Null is accepted. The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FollowStockViewModel viewModel);
}
