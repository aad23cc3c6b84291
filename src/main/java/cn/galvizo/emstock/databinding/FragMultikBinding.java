/*
 * Abstract binding base for a layout with a header, a footer, a content frame, a list, two text
 * views and four icons. It declares two bindable values, a MultiKlineListViewModel named model and
 * a boolean named selected, whose setters subclasses implement. setViewModel forwards to setModel,
 * and setMultiStockItem takes the same model type but is left abstract.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel;

public abstract class FragMultikBinding extends ViewDataBinding {
  @Bindable
  protected MultiKlineListViewModel model;

  /**
   * Bindable, so its setter can notify observers by property id.
   */
  @Bindable
  protected boolean selected;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters come in a different order from the field declarations, with iconClose last, so
   * callers must pass the views in this parameter order.
   */
  protected FragMultikBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ConstraintLayout layoutHeader,
      LinearLayout layoutFooter, FrameLayout frameContainer, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, ImageView iconClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutHeader = layoutHeader;
    this.layoutFooter = layoutFooter;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconClose = iconClose;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setModel(@Nullable MultiKlineListViewModel model);

  /**
   * A plain alias that routes to setModel, so both setters end in the subclass implementation.
   */
  public void setViewModel(MultiKlineListViewModel value) {
    setModel(value);
  }

    /**
     * Takes the same view model type as setModel but does not route through it here, so what it
     * does depends entirely on the subclass.
     */
    public abstract void setMultiStockItem(cn.galvizo.acg.act.multistock.list.MultiKlineListViewModel value);
}
