/*
 * Binds one Goods row to a row layout. Two TextViews show goods.getValue results, two
 * DigitalTextViews show DataUtils.formatZDF results, and colors and backgrounds come from the
 * shared theme observable and ColorUtils. setGoods, a theme change or invalidateAll each set a bit
 * in mDirtyFlags (0x2, 0x1, 0x4) and request a rebind. executeBindings later takes and clears
 * those bits under the lock, reads only the inputs they cover and writes only the dependent views.
 * Bits 0x8 and 0x10 exist only in its local copy and record whether OptionGoodsManager holds the
 * goods.
 */
package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.emstock.BR;

@SuppressWarnings("unchecked")
public class ItemSectorBindingImpl extends ItemSectorBinding {

  /**
   * Both maps are null: there are no included layouts and no views listed by id, so mapBindings
   * fills all six slots from the layout itself.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final cn.galvizo.acg.widget.DigitalTextView mboundView4;

  /**
   * Pending-change bits. They start all set, but the constructor's invalidateAll overwrites them
   * with 0x4 before any binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings returns six slots: index 0 is the container RelativeLayout, 5 is the divider view,
   * and 1 to 4 are the bound text views.
   */
  public ItemSectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The 1 is the number of observable slots this binding watches. Slot 0 is the theme field,
    // registered in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.view.View) bindings[5]
        );
    this.containerLayout.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.dividerView.setTag(null);
    // After root is tied to this binding, invalidateAll queues the first full bind, so every view
    // is filled on the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // This is an assignment, not an OR. Bit 0x4 is part of every mask tested in
          // executeBindings (0x5, 0x6, 0x7), so a full invalidation rewrites every view.
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is still set, including the 0x4 from construction until the
      // first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 71, the same id setGoods announces, is accepted. Any other id returns
    // false, telling the caller the variable does not belong to this layout.
    if (71 == variableId) {
      setGoods((Goods) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the row's Goods, marks bit 0x2 and schedules a rebind. The views are written later in
   * executeBindings, so several calls before that pass collapse into one update.
   */
  public void setGoods(@Nullable Goods goods) {
    this.goods = goods;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable, int fieldId) {
    // Only a whole-value change (BR._all, as ObservableField.set reports it) marks the theme
    // dirty. Returning true tells the base class to rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared atomically. A change that arrives while views are being
    // written therefore sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean containsGoodsPriceAlarm = false;
    java.lang.String goodsValue = null;
    int ColorByPoMValue84 = 0;
    int ZDFBgResIdValue84 = 0;
    java.lang.String goodsValue82 = null;
    int t1Color352 = 0;
    int GoodsNameTextColor = 0;
    int t3Color5 = 0;
    int l2Color = 0;
    int goodsGoodsId = 0;
    cn.galvizo.acg.helper.theme.ThemeColors ThemeColors = null;
    android.graphics.drawable.Drawable drawbleSelectorListItem = null;
    java.lang.String formatZDFGoodsValue85 = null;
    java.lang.String formatZDFGoodsValue60 = null;
    cn.galvizo.acg.share.model.Goods goods = this.goods;

    // Any dirty bit re-reads the theme and re-registers slot 0, so the listener follows whatever
    // ObservableField ThemeUtil.themeColors currently holds.
    if ((dirtyFlags & 0x7L) != 0) {
        // read ThemeUtil.themeColors
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable = cn.galvizo.acg.util.ThemeUtil.themeColors;
        updateRegistration(0, ThemeObservable);
        if (ThemeObservable != null) {
          // read ThemeUtil.themeColors.get()
          ThemeColors = ThemeObservable.get();
        }

            // For a null goods, goodsGoodsId stays 0, so OptionGoodsManager is asked about id 0
            // and the ColorUtils calls receive the null goods.
            if (goods != null) {
              // read goods.getGoodsId()
              goodsGoodsId = goods.getGoodsId();
            }
        // read (cn.galvizo.acg.util.ColorUtils.getZDFBgResId(ThemeColors, goods, 84))
        ZDFBgResIdValue84 = cn.galvizo.acg.util.ColorUtils.getZDFBgResId(ThemeColors, goods, 84);
        // read (cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeColors, goods, 84))
        ColorByPoMValue84 = cn.galvizo.acg.util.ColorUtils.getColorByPoM(ThemeColors, goods, 84);
        // read (cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE)
        cn.galvizo.acg.act.market.option.OptionGoodsManager optionGoodsManager = cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE;
        // read (cn.galvizo.acg.act.market.option.OptionGoodsManager.SINGLETON_INSTANCE.containsGoods(goods.getGoodsId()))
        containsGoodsPriceAlarm = optionGoodsManager.containsGoods(goodsGoodsId);
      // Bit 0x10 records that OptionGoodsManager holds the goods and 0x8 that it does not. These
      // bits live only in this local copy and choose how the name color is built below.
      if((dirtyFlags & 0x7L) != 0) {
        if(containsGoodsPriceAlarm) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
            // Theme values are read only for a theme change or a full invalidation. With a null
            // ThemeColors they all stay 0, and getDrawble is called with 0.
            if ((dirtyFlags & 0x5L) != 0) {
              int ThemeColorsSelectorListItem = 0;
              if (ThemeColors != null) {
                // read ThemeColors.t1Color
                t1Color352 = ThemeColors.t1Color;
                // read ThemeColors.t3Color
                t3Color5 = ThemeColors.t3Color;
                // read ThemeColors.l2Color
                l2Color = ThemeColors.l2Color;
                // read ThemeColors.selectorListItem
                ThemeColorsSelectorListItem = ThemeColors.selectorListItem;
              }
              // read (cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeColors.selectorListItem))
              drawbleSelectorListItem = cn.galvizo.acg.util.ThemeUtil.getDrawble(ThemeColorsSelectorListItem);
            }
            // Texts are recomputed only when goods changed or on a full invalidation. For a null
            // goods, both getValue results stay null while formatZDF still receives the null
            // goods.
            if ((dirtyFlags & 0x6L) != 0) {
              if (goods != null) {
                // read (goods.getValue(0))
                goodsValue = goods.getValue(0);
                // read (goods.getValue(-1))
                goodsValue82 = goods.getValue(-1);
              }
              // read (cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85))
              formatZDFGoodsValue85 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, 85);
              // read (cn.galvizo.acg.util.DataUtils.formatZDF(goods, -3))
              formatZDFGoodsValue60 = cn.galvizo.acg.util.DataUtils.formatZDF(goods, -3);
            }
    }

            // t1Color is re-read for the not-held case because the 0x5 block may have been
            // skipped. Example: after setGoods alone the flags are 0x2, so 0x5 is false and
            // t1Color352 is still 0. If the goods is not held, 0x8 is set above and t1Color is
            // fetched here from the theme already read.
            if ((dirtyFlags & 0x8L) != 0) {
              if (ThemeColors != null) {
                // read ThemeColors.t1Color
                t1Color352 = ThemeColors.t1Color;
              }
            }

            // The name color is a color resource looked up by id when the goods is held by
            // OptionGoodsManager, and the theme's t1Color otherwise.
            if((dirtyFlags & 0x7L) != 0) {

                    // read (containsGoodsPriceAlarm ? highlight color : t1Color352)
                    GoodsNameTextColor = ((containsGoodsPriceAlarm) ? (getColorFromResource(mboundView1, 2131100480)) : (t1Color352));
            }
    // These views depend only on the theme: the container's selector drawable, the text colors of
    // views 3 and 4, and the divider drawn as a solid l2Color drawable.
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, drawbleSelectorListItem);
      this.mboundView3.setTextColor(t1Color352);
      this.mboundView4.setTextColor(t3Color5);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatZDFGoodsValue85);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, goodsValue82);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatZDFGoodsValue60);
    }
    // This block runs on any change because these values mix goods and theme. View 2 gets both its
    // background resource and its text color from ColorUtils with the same arguments.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setTextColor(GoodsNameTextColor);
      cn.galvizo.acg.share.VisibilityUtils.bindTextBackgroundRes(this.mboundView2, ZDFBgResIdValue84);
      this.mboundView2.setTextColor(ColorByPoMValue84);
    }
  }
}
