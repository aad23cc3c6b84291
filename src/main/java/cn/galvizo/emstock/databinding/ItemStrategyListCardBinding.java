/*
 * Holds the view references of a strategy list card layout and binds one StrategyData object to
 * it. A concrete subclass passes every view into the constructor, and the constructor stores each
 * in a final field. Five more fields are second names for views already stored. Data reaches the
 * layout through the abstract setStrategyData, and setItem forwards to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;

/**
 * 策略列表卡片的布局标注接口
 */
public abstract class ItemStrategyListCardBinding extends ViewDataBinding{
  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final FrameLayout topStockFrame;

  @NonNull
  public final FrameLayout bottomStockFrame;

  /**
   * Each of the five stock rows is a nested binding for an included layout, not a plain view, so
   * its own fields reach the row's child views.
   */
  @NonNull
  public final IncludeItemStrategyCardStockBinding stockItemFirst;

  @NonNull
  public final IncludeItemStrategyCardStockBinding stockItemSecond;

  @NonNull
  public final IncludeItemStrategyCardStockBinding stockItemThird;

  @NonNull
  public final IncludeItemStrategyCardStockBinding stockItemFourth;

  @NonNull
  public final IncludeItemStrategyCardStockBinding stockItemFifth;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerFifth;

  @NonNull
  public final View dividerSixth;

  /**
   * Bindable backing field for the card's data; it is written through setStrategyData rather than
   * assigned directly.
   */
  @Bindable
  protected StrategyData mStrategyData;

  /**
   * These five fields hold no views of their own; the constructor points each at a view stored
   * under another name, so using either name changes the same view.
   */
  public final TextView btnMore;
  public final LinearLayout layoutAnswerInfo;
  public final ImageView layoutItemMore;
  public final FrameLayout layoutLiveInfo;
  public final FrameLayout layoutTopTips;
  protected ItemStrategyListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cornerIcon, FrameLayout topStockFrame, FrameLayout bottomStockFrame,
      IncludeItemStrategyCardStockBinding stockItemFirst,
      IncludeItemStrategyCardStockBinding stockItemSecond,
      IncludeItemStrategyCardStockBinding stockItemThird,
      IncludeItemStrategyCardStockBinding stockItemFourth,
      IncludeItemStrategyCardStockBinding stockItemFifth, LinearLayout footerContainer,
      LinearLayout headerContainer, TextView titleText, TextView subtitleText, View dividerFirst,
      View dividerSecond, View dividerThird, View dividerFourth, View dividerFifth,
      View dividerSixth) {
    // Java requires the super call first; it gives ViewDataBinding the binding component, the root
    // view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerIcon = cornerIcon;
    this.topStockFrame = topStockFrame;
    this.bottomStockFrame = bottomStockFrame;
    this.stockItemFirst = stockItemFirst;
    this.stockItemSecond = stockItemSecond;
    this.stockItemThird = stockItemThird;
    this.stockItemFourth = stockItemFourth;
    this.stockItemFifth = stockItemFifth;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.dividerFifth = dividerFifth;
    this.dividerSixth = dividerSixth;
    // These copies must come after the fields they read, since an unassigned final field would
    // give null here.
    this.btnMore = this.titleText;
    this.layoutAnswerInfo = this.footerContainer;
    this.layoutItemMore = this.cornerIcon;
    this.layoutLiveInfo = this.topStockFrame;
    this.layoutTopTips = this.bottomStockFrame;
  }

  public abstract void setStrategyData(@Nullable StrategyData strategyData);

  /**
   * Does the same as setStrategyData, including when the value is null.
   */
  public void setItem(StrategyData value) {
    setStrategyData(value);
  }
}
