/*
 * Declares the views and the bound FundMyViewModel of the fund "my" page, for an implementation
 * class to fill and update. The views are a title bar, a header and a footer with text, a
 * separator, a fixed-header list, an empty-state layout and a recycler list.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.my.FundMyViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class PageFundMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textHeader;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final FixedHeaderListview listHeaderFixed;

  @NonNull
  public final RelativeLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView textFooter;

  /**
   * setMyModel is abstract, so how this field is assigned and rebound is left to a subclass.
   */
  @Bindable
  protected FundMyViewModel mMyModel;

  /**
   * The nine views are stored as passed, in parameter order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PageFundMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textHeader, View viewSeparator, LinearLayout layoutHeader,
      FixedHeaderListview listHeaderFixed, RelativeLayout layoutEmptyState,
      LinearLayout layoutFooter, RecyclerView recyclerList, TitleBar titleBar, TextView textFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHeader = textHeader;
    this.viewSeparator = viewSeparator;
    this.layoutHeader = layoutHeader;
    this.listHeaderFixed = listHeaderFixed;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFooter = layoutFooter;
    this.recyclerList = recyclerList;
    this.titleBar = titleBar;
    this.textFooter = textFooter;
  }

  public abstract void setMyModel(@Nullable FundMyViewModel myModel);
}
