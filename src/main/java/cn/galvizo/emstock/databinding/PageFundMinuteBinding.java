/*
 * Declares the views of a page built from ChartView, AimView, RecyclerView and text widgets, bound
 * to a FundMinuteViewModel, along with four child bindings for included layouts. The constructor
 * stores every view it is given in parameter order, then assigns sixteen alias fields that reuse
 * those same objects under other names. Some aliases keep their source's broad type, such as View
 * for the dividers. setViewModel is abstract; the concrete binding supplies it and owns the
 * rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.financial.fundcahrt.FundMinuteViewModel;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.EMNestRecyclerView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

public abstract class PageFundMinuteBinding extends ViewDataBinding {
  @NonNull
  public final TextView summaryText;

  /**
   * Included layouts arrive as their own binding objects, so their inner views are reached through
   * these fields rather than held here directly.
   */
  @NonNull
  public final IncludeTradeDetailBtnBinding tradeDetailButton;

  /**
   * This field and secondMultiLevHeader share the ItemBsMultiLevHeaderBinding type but are
   * separate instances; only the constructor's parameter order decides which included layout each
   * one holds.
   */
  @NonNull
  public final ItemBsMultiLevHeaderBinding multiLevHeader;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final HBarPercentChartView percentChart;

  /**
   * A third child binding, for an included layout of its own type.
   */
  @NonNull
  public final IncludeLayoutMinuteMatrixBinding minuteMatrix;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final AimView aimView;

  @NonNull
  public final ChartView chartOne;

  @NonNull
  public final ChartView chartTwo;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final RelativeLayout relativeOne;

  @NonNull
  public final RelativeLayout relativeTwo;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final ItemBsMultiLevHeaderBinding secondMultiLevHeader;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final LinearLayout linearSix;

  /**
   * EMNestRecyclerView appears three times (nestedList, nestedListOne, nestedListTwo), each a
   * separate view.
   */
  @NonNull
  public final EMNestRecyclerView nestedList;

  @NonNull
  public final RelativeLayout relativeFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final DigitalTextView digitalText;

  @NonNull
  public final TextView textEleven;

  /**
   * The three dividers are declared as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final EMNestRecyclerView nestedListOne;

  @NonNull
  public final EMNestRecyclerView nestedListTwo;

  /**
   * Protected, so only the implementing subclass writes the model it is given.
   */
  @Bindable
  protected FundMinuteViewModel mViewModel;

  /**
   * Each alias is assigned from a primary field in the constructor; announcementClose, arrowAbove
   * and arrowBelow are typed View because their sources, the divider fields, are.
   */
  public final View announcementClose;
  public final LinearLayout announcementContainer;
  public final View arrowAbove;
  public final View arrowBelow;
  public final ChartView auctionChart;
  public final TextView capitalFlowText;
  public final TextView dilutedCostText;
  public final TextView indicatorButton;
  public final LinearLayout infoBar;
  public final ChartView mainChart;
  public final TextView moreButton;
  public final LinearLayout rootContainer;
  public final ImageView tipAnnouncement;
  public final LinearLayout transactionContainer;
  public final FrameLayout transactionMarker;
  public final FrameLayout transactionTip;
  /**
   * Forty-seven views arrive in one fixed order, with long runs of the same type (TextView,
   * LinearLayout, RelativeLayout), so a swapped argument compiles and silently binds the wrong
   * view.
   */
  protected PageFundMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summaryText, IncludeTradeDetailBtnBinding tradeDetailButton,
      ItemBsMultiLevHeaderBinding multiLevHeader, RecyclerView listView, LinearLayout contentLayout,
      ProgressBar loadingBar, HBarPercentChartView percentChart,
      IncludeLayoutMinuteMatrixBinding minuteMatrix, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, ImageView iconFive, FrameLayout frameOne,
      FrameLayout frameTwo, LinearLayout linearOne, LinearLayout linearTwo, TextView textOne,
      TextView textTwo, TextView textThree, LinearLayout linearThree, LinearLayout linearFour,
      LinearLayout linearFive, AimView aimView, ChartView chartOne, ChartView chartTwo,
      TextView textFour, RelativeLayout relativeOne, RelativeLayout relativeTwo,
      RelativeLayout relativeThree, ItemBsMultiLevHeaderBinding secondMultiLevHeader,
      RecyclerView secondListView, LinearLayout linearSix, EMNestRecyclerView nestedList,
      RelativeLayout relativeFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, DigitalTextView digitalText,
      TextView textEleven, View dividerOne, View dividerTwo, View dividerThree,
      EMNestRecyclerView nestedListOne, EMNestRecyclerView nestedListTwo) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
    this.tradeDetailButton = tradeDetailButton;
    this.multiLevHeader = multiLevHeader;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.percentChart = percentChart;
    this.minuteMatrix = minuteMatrix;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.aimView = aimView;
    this.chartOne = chartOne;
    this.chartTwo = chartTwo;
    this.textFour = textFour;
    this.relativeOne = relativeOne;
    this.relativeTwo = relativeTwo;
    this.relativeThree = relativeThree;
    this.secondMultiLevHeader = secondMultiLevHeader;
    this.secondListView = secondListView;
    this.linearSix = linearSix;
    this.nestedList = nestedList;
    this.relativeFour = relativeFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.digitalText = digitalText;
    this.textEleven = textEleven;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.nestedListOne = nestedListOne;
    this.nestedListTwo = nestedListTwo;
    // The aliases come after every primary assignment, because Java rejects reading a blank final
    // field through this before it is assigned; both names then refer to one view object.
    this.announcementClose = this.dividerOne;
    this.announcementContainer = this.linearOne;
    this.arrowAbove = this.dividerTwo;
    this.arrowBelow = this.dividerThree;
    this.auctionChart = this.chartTwo;
    this.capitalFlowText = this.summaryText;
    this.dilutedCostText = this.textOne;
    this.indicatorButton = this.textTwo;
    this.infoBar = this.linearTwo;
    this.mainChart = this.chartOne;
    this.moreButton = this.textThree;
    this.rootContainer = this.linearThree;
    this.tipAnnouncement = this.iconOne;
    this.transactionContainer = this.linearFour;
    this.transactionMarker = this.frameOne;
    this.transactionTip = this.frameTwo;
  }

  public abstract void setViewModel(@Nullable FundMinuteViewModel viewModel);
}
