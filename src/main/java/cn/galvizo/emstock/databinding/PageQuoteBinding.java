/*
 * Declares the typed view handles for the quote page layout and a bindable stock news view model,
 * leaving the binding logic to a subclass that passes the views to the constructor. Fourteen views
 * arrive as constructor arguments and are stored in final fields. Twelve more fields are then
 * pointed at the same objects under second names, so code using either name reaches the same view
 * instance. The view model sits in a protected field that the subclass's setter fills.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteBottomInfoLayout;
import cn.galvizo.acg.act.quote.component.QuoteChartLayout;
import cn.galvizo.acg.act.quote.component.QuoteFooterbar;
import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoLayout;
import cn.galvizo.acg.act.quote.component.kfocusfs.QuoteKFocusMinuteLayout;
import cn.galvizo.acg.act.quote.kline.StockNewsViewModel;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableNestedScrollView;

public abstract class PageQuoteBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final QuoteBottomInfoLayout bottomInfoLayout;

  @NonNull
  public final QuoteChartLayout chartLayout;

  @NonNull
  public final IncludeQuoteDianpingBinding dianpingInclude;

  @NonNull
  public final View spacerView;

  @NonNull
  public final QuoteFooterbar footerBar;

  @NonNull
  public final QuoteHeaderInfoLayout headerInfoLayout;

  @NonNull
  public final QuoteKFocusMinuteLayout kFocusMinuteLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout minuteFrame;

  @NonNull
  public final FrameLayout pullFrame;

  @NonNull
  public final PullToRefreshLayout pullRefreshLayout;

  @NonNull
  public final PullableNestedScrollView scrollView;

  /**
   * Read by the subclass each time it rebinds; marked bindable so a change can be announced to
   * observers of this binding.
   */
  @Bindable
  protected StockNewsViewModel mViewModel;

  /**
   * Second names for views already held above, with no nullness annotation; each is assigned from
   * its counterpart at the end of the constructor, so both fields hold the same reference, e.g.
   * floatStoryContainer is minuteFrame and tipLayout is dianpingInclude.
   */
  public final FrameLayout floatStoryContainer;
  public final View floatStoryShadow;
  public final FrameLayout floatTabContainer;
  public final QuoteKFocusMinuteLayout kfocusMinuteLayout;
  public final PullToRefreshLayout pullLayout;
  public final QuoteChartLayout quoteChartView;
  public final QuoteFooterbar quoteBottomBar;
  public final LinearLayout quoteContentLayout;
  public final QuoteHeaderInfoLayout quoteHeaderView;
  public final FrameLayout storyLayout;
  public final QuoteBottomInfoLayout tabContentView;
  public final IncludeQuoteDianpingBinding tipLayout;
  /**
   * Parameters come in a different order from the field declarations, and callers must pass views
   * in this parameter order; headerFrame, minuteFrame and pullFrame share a type, as do
   * bottomSpacer and spacerView, so a swapped pair would still compile but bind the wrong view.
   */
  protected PageQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacer, FrameLayout headerFrame, LinearLayout contentLayout,
      QuoteKFocusMinuteLayout kFocusMinuteLayout, FrameLayout minuteFrame,
      QuoteBottomInfoLayout bottomInfoLayout, QuoteChartLayout chartLayout,
      IncludeQuoteDianpingBinding dianpingInclude, QuoteFooterbar footerBar,
      QuoteHeaderInfoLayout headerInfoLayout, FrameLayout pullFrame,
      PullToRefreshLayout pullRefreshLayout, PullableNestedScrollView scrollView, View spacerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.headerFrame = headerFrame;
    this.contentLayout = contentLayout;
    this.kFocusMinuteLayout = kFocusMinuteLayout;
    this.minuteFrame = minuteFrame;
    this.bottomInfoLayout = bottomInfoLayout;
    this.chartLayout = chartLayout;
    this.dianpingInclude = dianpingInclude;
    this.footerBar = footerBar;
    this.headerInfoLayout = headerInfoLayout;
    this.pullFrame = pullFrame;
    this.pullRefreshLayout = pullRefreshLayout;
    this.scrollView = scrollView;
    this.spacerView = spacerView;
    // These copies must come after the primary assignments, since each one reads a field set
    // above.
    this.floatStoryContainer = this.minuteFrame;
    this.floatStoryShadow = this.bottomSpacer;
    this.floatTabContainer = this.pullFrame;
    this.kfocusMinuteLayout = this.kFocusMinuteLayout;
    this.pullLayout = this.pullRefreshLayout;
    this.quoteChartView = this.chartLayout;
    this.quoteBottomBar = this.footerBar;
    this.quoteContentLayout = this.contentLayout;
    this.quoteHeaderView = this.headerInfoLayout;
    this.storyLayout = this.headerFrame;
    this.tabContentView = this.bottomInfoLayout;
    this.tipLayout = this.dianpingInclude;
  }

  public abstract void setViewModel(@Nullable StockNewsViewModel viewModel);
}
