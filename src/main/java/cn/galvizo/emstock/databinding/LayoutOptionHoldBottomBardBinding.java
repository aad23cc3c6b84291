/*
 * Declares the public views of an option-hold bottom bar plus the observable holdData variable
 * that the concrete binding renders. The subclass finds the views and passes them in positionally;
 * this class only stores them and the observed-field count. Setting holdData is left abstract so
 * the subclass can register a listener on it and mark it dirty.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.option.hold.HoldValueInfo;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.sky.libs.widget.TriangleView;

public abstract class LayoutOptionHoldBottomBardBinding extends ViewDataBinding
{
  // variables
  @Bindable
protected ObservableField<HoldValueInfo> mHoldData;
  @NonNull
public final CircleIndicator circleIndicator;
  @NonNull
public final LinearLayout leftContainer;
  @NonNull
public final ConstraintLayout constraintContainer;
  @NonNull
public final LinearLayout rightContainer;
  @NonNull
public final LinearLayout bottomContainer;
  @NonNull
public final DigitalTextView firstDigitalText;
  @NonNull
public final DigitalTextView secondDigitalText;
  @NonNull
public final DigitalTextView thirdDigitalText;
  @NonNull
public final DigitalTextView fourthDigitalText;
  @NonNull
public final TextView firstText;
  @NonNull
public final TextView secondText;
  @NonNull
public final TriangleView triangleView;
  @NonNull
public final FrameLayout frameContainer;
  @NonNull
public final View dividerView;
  @NonNull
public final ViewPager viewPager;
  /**
   * Arguments are stored in the order given, so the subclass must pass its views in exactly this
   * positional order.
   */
  protected LayoutOptionHoldBottomBardBinding(Object bindingComponent, View root, int localFieldCount, 
      CircleIndicator circleIndicator, LinearLayout leftContainer, ConstraintLayout constraintContainer, LinearLayout rightContainer, LinearLayout bottomContainer, DigitalTextView firstDigitalText, DigitalTextView secondDigitalText, DigitalTextView thirdDigitalText, DigitalTextView fourthDigitalText, TextView firstText, TextView secondText, TriangleView triangleView, FrameLayout frameContainer, View dividerView, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.circleIndicator = circleIndicator;
    this.leftContainer = leftContainer;
    this.constraintContainer = constraintContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.firstDigitalText = firstDigitalText;
    this.secondDigitalText = secondDigitalText;
    this.thirdDigitalText = thirdDigitalText;
    this.fourthDigitalText = fourthDigitalText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.triangleView = triangleView;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }
  /**
   * Implementations register the given field for change callbacks and schedule a rebind; null is
   * allowed.
   */
  public abstract void setHoldData(@Nullable ObservableField<HoldValueInfo> holdData);
}
