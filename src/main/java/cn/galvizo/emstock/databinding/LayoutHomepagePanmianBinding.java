/*
 * Holds the views and the bindable PanmianViewModel of a home page layout, all assigned once in
 * the constructor, while the subclass implements setPanmianModel. Three fund-flow fields are
 * second names for views this class already holds, so code can reach one view through either name.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.home.layout.panmian.LableCircle;
import cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class LayoutHomepagePanmianBinding extends ViewDataBinding {
  @NonNull
  public final LableCircle lableCircle1;

  @NonNull
  public final LableCircle lableCircle2;

  @NonNull
  public final LableCircle lableCircle3;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DigitalTextView digitalText;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected PanmianViewModel panmianModel;

  /**
   * Same object as bannerContainer. Likewise northFundFlow is leftLayout and southFundFlow is
   * centerLayout, so a change made through either name affects one view. rightLayout has no second
   * name.
   */
  public final FrameLayout mainFundFlow;
  public final LinearLayout northFundFlow;
  public final LinearLayout southFundFlow;
  protected LayoutHomepagePanmianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LableCircle lableCircle1, LableCircle lableCircle2, LableCircle lableCircle3,
      CircleIndicator circleIndicator, FrameLayout bannerContainer, LinearLayout leftLayout,
      LinearLayout centerLayout, LinearLayout rightLayout, TextView titleText,
      DigitalTextView digitalText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lableCircle1 = lableCircle1;
    this.lableCircle2 = lableCircle2;
    this.lableCircle3 = lableCircle3;
    this.circleIndicator = circleIndicator;
    this.bannerContainer = bannerContainer;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.digitalText = digitalText;
    this.pager = pager;
    // The aliases copy fields assigned just above. Moving these lines before those assignments
    // would leave the aliases null.
    this.mainFundFlow = this.bannerContainer;
    this.northFundFlow = this.leftLayout;
    this.southFundFlow = this.centerLayout;
  }

  public abstract void setPanmianModel(@Nullable PanmianViewModel panmianModel);
}
