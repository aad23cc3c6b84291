/*
 * Declares the binding type for a market-info layout. It holds eleven final view references passed
 * in by its constructor, plus a bindable MarketInfoViewModel field. A concrete subclass must
 * implement setMarketInfo to store the model and refresh the bound views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.home.layout.EyeStareLayout;
import cn.galvizo.acg.act.home.marketinfo.MarketInfoViewModel;

public abstract class PageHomeEyeShareBinding extends ViewDataBinding {
  @NonNull
  public final EyeStareLayout eyeStareLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @Bindable
  protected MarketInfoViewModel mMarketInfo;

  /**
   * Passes the local field count to ViewDataBinding, which sizes the observable registration
   * slots. Each view argument is then stored in order into its matching final field.
   */
  protected PageHomeEyeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EyeStareLayout eyeStareLayout, View topDivider, ImageView shareImage, LinearLayout rootLayout,
      LinearLayout contentLayout, LinearLayout footerLayout, RecyclerView listView,
      LinearLayout headerLayout, LinearLayout emptyLayout, View lineTop, View lineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eyeStareLayout = eyeStareLayout;
    this.topDivider = topDivider;
    this.shareImage = shareImage;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
  }

  /**
   * Subclasses implement this to assign mMarketInfo and schedule a rebind. The argument may be
   * null.
   */
  public abstract void setMarketInfo(@Nullable MarketInfoViewModel marketInfo);
}
