/*
 * Declares the views of a page holding a KLineView, plus a slot for a FundBSViewModel. The
 * constructor receives each view already found by the concrete binding, stores it once, then
 * points ten alias fields at the same objects under a second set of names. setViewModel is
 * abstract, so storing the model and asking for a rebind are left to the implementing subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.fundcahrt.FundBSViewModel;
import cn.galvizo.acg.act.quote.xt.view.KLineView;

public abstract class PageFundKbsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final KLineView chartView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView hintText;

  /**
   * Protected, so only the implementing subclass writes it.
   */
  @Bindable
  protected FundBSViewModel mViewModel;

  public final LinearLayout container;
  public final KLineView klineView;
  public final ImageView leftMove;
  public final ImageView leftMoveFast;
  public final ImageView rightMove;
  public final ImageView rightMoveFast;
  public final ConstraintLayout tabFirstPeriod;
  public final RelativeLayout tabMorePeriod;
  public final TextView tabSecondPeriod;
  public final TextView tabThirdPeriod;
  /**
   * The views must arrive in this exact order; several share a type, so a swapped argument would
   * still compile and bind the wrong view.
   */
  protected PageFundKbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
      KLineView chartView, ConstraintLayout rootLayout, LinearLayout extraLayout,
      LinearLayout infoLayout, RelativeLayout titleLayout, TextView titleText, TextView valueText,
      TextView subText, TextView hintText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.chartView = chartView;
    this.rootLayout = rootLayout;
    this.infoLayout = infoLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subText = subText;
    this.hintText = hintText;
    // The aliases must follow the primary assignments, because Java rejects reading a blank final
    // field through this before it is assigned; each alias holds the very same object, so either
    // name reaches one view.
    this.container = this.infoLayout;
    this.klineView = this.chartView;
    this.leftMove = this.ivFirst;
    this.leftMoveFast = this.ivSecond;
    this.rightMove = this.ivThird;
    this.rightMoveFast = this.ivFourth;
    this.tabFirstPeriod = this.rootLayout;
    this.tabMorePeriod = this.titleLayout;
    this.tabSecondPeriod = this.titleText;
    this.tabThirdPeriod = this.valueText;
  }

  public abstract void setViewModel(@Nullable FundBSViewModel viewModel);
}
