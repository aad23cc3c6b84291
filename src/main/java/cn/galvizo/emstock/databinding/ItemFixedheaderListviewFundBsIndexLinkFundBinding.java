/*
 * Declares the bound variables and the views reached by field for a fixed-header list row that
 * shows a goods item with an icon, a badge, a position and a selected state. The setters are
 * abstract, so a subclass must store each value and turn it into a rebind.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;

public abstract class ItemFixedheaderListviewFundBsIndexLinkFundBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GoodsListItem mItem;

    @Bindable
    protected int mPosition;

    @Bindable
    protected int mBadgeCount;

    @Bindable
    protected boolean mSelected;

  // views
  @NonNull
  public final android.view.View dividerView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final cn.galvizo.acg.widget.FixedHeaderItemView headerItem;

  protected ItemFixedheaderListviewFundBsIndexLinkFundBinding(Object bindingComponent, android.view.View root, int localFieldCount, android.view.View dividerView, android.widget.ImageView iconView, android.widget.FrameLayout layout, cn.galvizo.acg.widget.FixedHeaderItemView headerItem
) {
    // localFieldCount goes to the base class as the number of observable fields the subclass
    // watches.
    super(bindingComponent, root, localFieldCount   );

  this.dividerView = dividerView;

  this.iconView = iconView;

  this.headerItem = headerItem;

  }

    /**
     * position, badgeCount and selected are primitives, so they can never be null, and the item is
     * the only variable declared nullable.
     */
    public abstract void setPosition(int position);

    public abstract void setBadgeCount(int badgeCount);

    public abstract void setSelected(boolean selected);

    public abstract void setItem(@Nullable GoodsListItem item);

}
