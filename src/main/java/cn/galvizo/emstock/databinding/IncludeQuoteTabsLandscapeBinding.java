package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding for the landscape quote tab strip. It exposes chart tabs, the container and the
 * left and right frames. Its only variable is the LandscapeGoodsViewModel state.
 */
public abstract class IncludeQuoteTabsLandscapeBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel mState;
  @NonNull
  public final cn.galvizo.acg.act.quote.component.QuoteChartTabBar chartsTabs;
  /** The landscape page's names: the tab bar, the indicator button (also the pop's anchor) and the chip button. */
  public final cn.galvizo.acg.act.quote.component.QuoteChartTabBar chartTabs;
  public final android.widget.FrameLayout btnInd;
  public final android.widget.FrameLayout indAnchor;
  public final android.widget.FrameLayout btnChouMa;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.FrameLayout leftFrame;
  @NonNull
  public final android.widget.FrameLayout rightFrame;

  protected IncludeQuoteTabsLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , cn.galvizo.acg.act.quote.component.QuoteChartTabBar chartsTabs
    , android.widget.LinearLayout container
    , android.widget.FrameLayout leftFrame
    , android.widget.FrameLayout rightFrame
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartsTabs = chartsTabs;
    this.container = container;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.chartTabs = chartsTabs;
    // The left frame holds the 筹码 text and shows where chips are supported; the right one shows on K tabs (指标).
    this.btnInd = rightFrame;
    this.indAnchor = rightFrame;
    this.btnChouMa = leftFrame;

  }

  /**
   * A null state reads every flag as false. The chart frame becomes invisible and the right
   * frame's visibility follows false.
   */
  public abstract void setState(@Nullable cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel state);
}
