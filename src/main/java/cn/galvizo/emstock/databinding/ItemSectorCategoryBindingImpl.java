/*
 * Binds a GoodsListItem to a category row. The goods' code and name fill two text views, the theme
 * colors those texts and the header cells, and the item itself goes to the header view. Three
 * observable slots are watched: 0 for the theme, 1 for the goods' code field and 2 for its name
 * field. setItem, the slot callbacks and invalidateAll set bits 0x8, 0x1, 0x2, 0x4 and 0x10 and
 * request a rebind. executeBindings then consumes the bits and writes only the views they cover.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

@SuppressWarnings("unchecked")
public class ItemSectorCategoryBindingImpl extends ItemSectorCategoryBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Two views are found by resource id instead of by the layout scan. Their ids map to indexes 4
   * and 5, which the constructor passes on as contentLayout and arrowView.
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
   * Pending-change bits. The constructor's invalidateAll replaces this all-ones start value with
   * 0x10.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSectorCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSectorCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Declares three observable slots. The bindings array is reordered into the base class's
    // parameter order: index 2 is the value text, 1 the name, 5 the arrow, 4 the content layout
    // and 3 the header.
    super(bindingComponent, root, 3
        , (cn.galvizo.acg.widget.DigitalTextView) bindings[2]
        , (cn.galvizo.acg.widget.AutoShrinkTextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (cn.galvizo.acg.widget.FixedHeaderItemView) bindings[3]
        );
    // Only views at indexes 0 to 3 are reset; indexes 4 and 5 were located through the id map.
    this.digitalValueView.setTag(null);
    this.nameView.setTag(null);
    this.headerView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x10 is part of every mask tested in executeBindings. It is the only bit that
          // triggers bindFixedCellCount, so the fixed cell count is set only on a full
          // invalidation.
          mDirtyFlags = 0x10L;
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
    // Only variable id 221, the same id setItem announces, is accepted. Any other id returns
    // false.
    if (221 == variableId) {
      setItem((cn.galvizo.acg.act.market.listmore.GoodsListItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Replacing the item marks bit 0x8. In executeBindings this re-reads the goods, re-registers
   * slots 1 and 2 on the new goods' fields and recomputes the option check.
   */
  public void setItem(@Nullable cn.galvizo.acg.act.market.listmore.GoodsListItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
        return onGoodsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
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
  private boolean onGoodsCodeChanged(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsCodeObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onGoodsNameChanged(androidx.databinding.ObservableField<java.lang.String> GoodsGoodsNameObservable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are taken and cleared under the lock. Changes made during this pass set new bits
    // and schedule another one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean GoodsModelContainsGoods = false;
    cn.galvizo.acg.helper.theme.ThemeColors ThemeColors = null;
    int Themet3Color = 0;
    cn.galvizo.acg.share.model.Goods goods2 = null;
    int Themet1Color = 0;
    int GoodsNameTextColor = 0;
    cn.galvizo.acg.act.market.listmore.GoodsListItem item = mItem;
    java.lang.String goodsGoodsCode = null;
    java.lang.String goodsGoodsName = null;
    androidx.databinding.ObservableField<java.lang.String> goodsGoodsCodeGoodsObservable = null;
    int goodsGoodsId = 0;
    androidx.databinding.ObservableField<java.lang.String> goodsGoodsNameGoodsObservable = null;
    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable = null;

    // Runs for a theme change or a full invalidation: it re-registers slot 0 and reads t1Color and
    // t3Color. With a null theme both colors stay 0.
    if ((dirtyFlags & 0x11L) != 0) {
        // read ThemeUtil.themeColors
        ThemeObservable = cn.galvizo.acg.util.ThemeUtil.themeColors;
        updateRegistration(0, ThemeObservable);
        if (ThemeObservable != null) {
          // read ThemeUtil.themeColors.get()
          ThemeColors = ThemeObservable.get();
        }
        if (ThemeColors != null) {
          // read ThemeColors.t1Color
          Themet1Color = ThemeColors.t1Color;
          // read ThemeColors.t3Color
          Themet3Color = ThemeColors.t3Color;
        }
    }

    // Any bit reads item.getGoods(), because the code, name and option work below all start from
    // it. A null item leaves goods2 null.
    if ((dirtyFlags & 0x1fL) != 0) {

            if (item != null) {
              // read item.getGoods()
              goods2 = item.getGoods();
            }
        // The goods id falls back to 0 for a null goods before OptionGoodsManager is asked. The
        // answer sets local bit 0x40 when the goods is held and 0x20 when it is not.
        if ((dirtyFlags & 0x19L) != 0) {
              if (goods2 != null) {
                // read goods2.getGoodsId()
                goodsGoodsId = goods2.getGoodsId();
              }
              // read (cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goods2.getGoodsId()))
              GoodsModelContainsGoods = cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goodsGoodsId);
          if((dirtyFlags & 0x19L) != 0) {
            if(GoodsModelContainsGoods) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
          }
        }

        // Runs when the code, the item or everything changed. It re-registers slot 1 on the
        // current goods' code field so later set calls on it reach onGoodsCodeChanged, then reads
        // the value.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (goods2 != null) {
                    // read goods2.goodsCode
                    goodsGoodsCodeGoodsObservable = goods2.goodsCode;
                }
            updateRegistration(1, goodsGoodsCodeGoodsObservable);


                if (goodsGoodsCodeGoodsObservable != null) {
                    // read goods2.goodsCode.get()
                    goodsGoodsCode = goodsGoodsCodeGoodsObservable.get();
                }
        }
        // Does the same for the name field in slot 2, which feeds onGoodsNameChanged.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (goods2 != null) {
                    // read goods2.goodsName
                    goodsGoodsNameGoodsObservable = goods2.goodsName;
                }
            updateRegistration(2, goodsGoodsNameGoodsObservable);


                if (goodsGoodsNameGoodsObservable != null) {
                    // read goods2.goodsName.get()
                    goodsGoodsName = goodsGoodsNameGoodsObservable.get();
                }
        }
    }
    // The not-held case needs t1Color even when 0x11 was clear. Example: setItem alone gives flags
    // 0x8, so the theme block is skipped and ThemeColors is null. If the goods is not held, this
    // block reads the theme and re-registers it to get t1Color for the name.
    if ((dirtyFlags & 0x20L) != 0) {
      // read ThemeUtil.themeColors
      ThemeObservable = cn.galvizo.acg.util.ThemeUtil.themeColors;
      updateRegistration(0, ThemeObservable);
      if (ThemeObservable != null) {
        ThemeColors = ThemeObservable.get();
      }
      if (ThemeColors != null) {

        // read ThemeColors.t1Color
        Themet1Color = ThemeColors.t1Color;
      }
    }

            // The name color is a color resource looked up by id when OptionGoodsManager holds the
            // goods, and Themet1Color otherwise.
            if((dirtyFlags & 0x19L) != 0) {

                    // read (GoodsModelContainsGoods ? highlight color : Themet1Color)
                    GoodsNameTextColor = ((GoodsModelContainsGoods) ? (getColorFromResource(nameView, 2131100480)) : (Themet1Color));
            }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digitalValueView, goodsGoodsCode);
    }
    // These writes depend only on the theme: the value text color and the header's default cell
    // color.
    if ((dirtyFlags & 0x11L) != 0) {

      this.digitalValueView.setTextColor(Themet3Color);
      this.headerView.setCellDefaultTextColor(Themet1Color);
    }
    // A name-only change (flags 0x4) reaches just this write and the slot-2 read above.
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, goodsGoodsName);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.nameView.setTextColor(GoodsNameTextColor);
    }
    // On an item change or a full invalidation, the whole GoodsListItem is handed to the header
    // view through VisibilityUtils.bindCellContent.
    if ((dirtyFlags & 0x18L) != 0) {

      cn.galvizo.acg.share.VisibilityUtils.bindCellContent(this.headerView, item);
    }
    // Runs only when 0x10 is set, so setItem and observable changes never repeat it.
    if ((dirtyFlags & 0x10L) != 0) {

      cn.galvizo.acg.share.VisibilityUtils.bindFixedCellCount(this.headerView, 1);
    }
  }
}
