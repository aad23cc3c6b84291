/*
 * Holds final references to the eight views of a header layout: two image views, a RingShaderView,
 * a RingProgressView, three RelativeLayouts and a status TextView. Callers and the subclass can
 * reach these views without lookups. Each field is set once in the protected constructor, which
 * passes the binding component, root and observable-slot count straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.RingProgressView;
import cn.galvizo.acg.widget.RingShaderView;

public abstract class IncludeHomePtrHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RingShaderView ringShader;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RingProgressView ringProgress;

  @NonNull
  public final RelativeLayout containerLeft;

  @NonNull
  public final RelativeLayout containerCenter;

  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final TextView textStatus;

  /**
   * The view arguments arrive already cast by IncludeHomePtrHeaderBindingImpl, so their order here
   * must match the order of the casts there. _localFieldCount is the number of observable slots
   * the subclass may register, and that subclass passes 1.
   */
  protected IncludeHomePtrHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView refreshIcon, RingShaderView ringShader, ImageView arrowIcon,
      RingProgressView ringProgress,
      RelativeLayout containerLeft, RelativeLayout containerCenter,
      RelativeLayout containerRoot, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshIcon = refreshIcon;
    this.ringShader = ringShader;
    this.arrowIcon = arrowIcon;
    this.ringProgress = ringProgress;
    this.containerLeft = containerLeft;
    this.containerCenter = containerCenter;
    this.containerRoot = containerRoot;
    this.textStatus = textStatus;
  }
}
