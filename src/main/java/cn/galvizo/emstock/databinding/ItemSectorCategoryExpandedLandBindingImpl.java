/*
 * Binds a GoodsListItem to a wide row. The goods name and a DataUtils.formatPrice text fill two
 * views, their colors come from the theme, OptionGoodsManager and ColorUtils, and the item goes to
 * the header view. Two observable slots are watched: 0 for the theme and 1 for the goods' name
 * field. Pending bits are 0x1 for the theme, 0x2 for the name, 0x4 for the item and 0x8 for
 * everything. executeBindings adds 0x10 or 0x20 locally for the option check and updates only the
 * views the bits cover.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

@SuppressWarnings("unchecked")
public class ItemSectorCategoryExpandedLandBindingImpl extends ItemSectorCategoryExpandedLandBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Two views come from resource ids instead of the layout scan, at indexes 4 and 5, and are
   * passed on as contentLayout and arrowView.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131297856, 4);
    sViewsWithIds.put(2131297246, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Pending-change bits. The constructor's invalidateAll replaces the all-ones start value with
   * 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSectorCategoryExpandedLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSectorCategoryExpandedLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Declares two observable slots. Index 1 is the name view, 2 the value view and 3 the header
    // view; 5 and 4 are the arrow and the content layout from the id map.
    super(bindingComponent, root, 2
        , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
        , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[3]
        );
    this.nameView.setTag(null);
    this.valueView.setTag(null);
    this.headerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x8 is part of every mask below and is the only bit that runs bindFixedCellCount,
          // here with 2.
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 221, which setItem also announces, is accepted; other ids return false.
    if (221 == variableId) {
      setItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x4 makes executeBindings re-read the goods, move slot 1 to the new goods' name field, and
   * recompute the price text, the value color and the option check.
   */
  public void setItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(221);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
      case 1 :
        return onGoodsNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsNameObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are taken and cleared under the lock, so later changes start a new pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsGoodsName = null;
    cn.galvizo.acg.act.market.listmore.GoodsListItem item = mItem;
    boolean GoodsModelContainsGoods = false;
    int GoodsNameTextColor = 0;
    int ColorByPoMValue84 = 0;
    int t1Color = 0;
    cn.galvizo.acg.helper.theme.ThemeColors ThemeColors = null;
    cn.galvizo.acg.share.model.Goods goods2 = null;
    java.lang.String goods2Value6 = null;
    androidx.databinding.ObservableField<java.lang.String> goodsGoodsNameGoodsObservable = null;
    int goodsGoodsId = 0;

    // This block also runs on item changes (mask 0xd) because ColorUtils.getColorByPoM below needs
    // the theme together with the goods.
    if ((dirtyFlags & 0xdL) != 0) {
        // read ThemeUtil.themeColors
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable = cn.galvizo.acg.util.ThemeUtil.themeColors;
        updateRegistration(0, ThemeObservable);
        if (ThemeObservable != null) {
          // read ThemeUtil.themeColors.get()
          ThemeColors = ThemeObservable.get();
        }
        // t1Color is taken here only for a theme change or a full invalidation; the header's
        // default text color below uses it.
        if ((dirtyFlags & 0x9L) != 0) {
          if (ThemeColors != null) {
            // read ThemeColors.t1Color
            t1Color = ThemeColors.t1Color;
          }
        }
    }

    // Any bit reads the item's goods; a null item leaves goods2 null.
    if ((dirtyFlags & 0xfL) != 0) {

            if (item != null) {
              // read item.getGoods()
              goods2 = item.getGoods();
            }
        // The goods id falls back to 0 for a null goods. The OptionGoodsManager answer sets local
        // bit 0x20 when the goods is held and 0x10 when it is not.
        if ((dirtyFlags & 0xdL) != 0) {
              if (goods2 != null) {
                // read goods2.getGoodsId()
                goodsGoodsId = goods2.getGoodsId();
              }
              // read (cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeColors, goods2, 84))
              ColorByPoMValue84 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeColors, goods2, 84);
              // read (cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goods2.getGoodsId()))
              GoodsModelContainsGoods = cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsGoodsId);
          if((dirtyFlags & 0xdL) != 0) {
            if(GoodsModelContainsGoods) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
        }

        // For a name, item or full change, slot 1 is re-registered on the current goods' name
        // field before that field is read.
        if ((dirtyFlags & 0xeL) != 0) {

                if (goods2 != null) {
                    // read goods2.goodsName
                    goodsGoodsNameGoodsObservable = goods2.goodsName;
                }
            updateRegistration(1, goodsGoodsNameGoodsObservable);


                if (goodsGoodsNameGoodsObservable != null) {
                    // read goods2.goodsName.get()
                    goodsGoodsName = goodsGoodsNameGoodsObservable.get();
                }
        }
            // The price text depends only on the goods, so it is recomputed only on an item change
            // or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {
              // read (cn.galvizo.acg.util.DataUtils.formatPrice(goods2, 6))
              goods2Value6 = cn.galvizo.acg.util.DataUtils.formatPrice(goods2, 6);
            }
    }

            // Example: setItem alone makes 0xd true but 0x9 false, so t1Color is still 0. If the
            // goods is not held, 0x10 was set above and t1Color is read here from the theme
            // already fetched.
            if ((dirtyFlags & 0x10L) != 0) {
              if (ThemeColors != null) {
                // read ThemeColors.t1Color
                t1Color = ThemeColors.t1Color;
              }
            }

            // The name color is a color resource looked up by id when the goods is held, and
            // t1Color otherwise.
            if((dirtyFlags & 0xdL) != 0) {

                    // read (GoodsModelContainsGoods ? highlight color : t1Color)
                    GoodsNameTextColor = ((GoodsModelContainsGoods) ? (getColorFromResource(nameView, 2131100480)) : (t1Color));
            }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.nameView.setTextColor(GoodsNameTextColor);
      this.valueView.setTextColor(ColorByPoMValue84);
    }
    // On an item change or a full invalidation, the value text and the header cell content are
    // both refreshed from the same item.
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, goods2Value6);
      cn.galvizo.acg.share.VisibilityUtils.bindCellContent(this.headerView, item);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      cn.galvizo.acg.share.VisibilityUtils.bindFixedCellCount(this.headerView, 2);
    }
    // The header default color is written only for a theme change or a full invalidation, the same
    // cases in which the 0x9 block above read t1Color.
    if ((dirtyFlags & 0x9L) != 0) {

      this.headerView.setCellDefaultTextColor(t1Color);
    }
  }
}
