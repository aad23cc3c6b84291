/*
 * Base binding for a page with two images and a RecyclerView: it keeps the view references passed
 * in by a subclass and declares the view-model setter that the subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.strategyradar.marketmove.StrategyRadarMoveViewModel;

public abstract class PageMarketYdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RecyclerView recyclerYd;

  @Bindable
  protected StrategyRadarMoveViewModel mYdViewModel;

  protected PageMarketYdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, RecyclerView recyclerYd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.recyclerYd = recyclerYd;
  }

  public abstract void setYdViewModel(@Nullable StrategyRadarMoveViewModel ydViewModel);
}
