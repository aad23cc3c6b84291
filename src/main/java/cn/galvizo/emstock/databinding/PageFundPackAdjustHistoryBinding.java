/*
 * Holds the two views of a page, a RecyclerView and a TitleBar, stored once by the constructor,
 * and declares setViewModel for a FundPackAdjustHistoryPageVM.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.pack.FundPackAdjustHistoryPageVM;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageFundPackAdjustHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TitleBar titleBar;

  protected PageFundPackAdjustHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView historyList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable FundPackAdjustHistoryPageVM viewModel);
}
