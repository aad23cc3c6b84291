/*
 * Abstract binding for one selectable stock row. It holds the row's state object, the row's index
 * and the listener that receives its clicks, and it exposes the check image view. The subclass
 * implements the three setters and passes mbImage in through its constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionPage;
import cn.galvizo.acg.act.market.option.selection.OptionItemState;

public abstract class IncludeOptionHotStockItemBinding extends ViewDataBinding {
  @Bindable protected OptionItemState mHotStock;
  /**
   * Position and listener are read when a click arrives rather than when views are bound.
   */
  @Bindable protected int mPosition;
  @Bindable protected OptionPage.ItemSelectListener mListener;
  @NonNull
  public final ImageView mbImage;

  protected IncludeOptionHotStockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbImage = mbImage;
  }

  public abstract void setListener(@Nullable OptionPage.ItemSelectListener listener);

  public abstract void setPosition(int position);

  public abstract void setHotStock(@Nullable OptionItemState hotStock);
}
