/*
 * Renders a GoodsItem as a tile: the goods name and code go into two TextViews, and the item's
 * selected flag chooses between a normal and a highlighted colour set from ThemeUtil.theme for the
 * texts and for the container's fill and border. Two observables are watched, the theme as local
 * field 0 and item.selected as local field 1. A change to either, or a new item from setItem, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then consumes those bits, derives
 * per-branch bits from the selected value, and writes only the affected view properties.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.pk.PkGoodsGridAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemQuotePkGoodsBindingImpl extends ItemQuotePkGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ItemQuotePkGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped: 0 is the root FrameLayout, 1 the container, 2 the name view and 3 the
    // code view, as the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemQuotePkGoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observables this binding can register: the theme and item.selected.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.container.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.codeView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough for a full pass, because both masks tested in executeBindings, 0xf and
      // 0xc, include it.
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
    // 162 matches the id that setItem passes to notifyPropertyChanged; other ids are refused with
    // false.
    if (162 == variableId) {
      setItem((PkGoodsGridAdapter.GoodsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PkGoodsGridAdapter.GoodsItem Item) {
    // A new item sets bit 0x4, which reaches both the colour pass (mask 0xf) and the text pass
    // (mask 0xc).
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onFlagChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
    // Fires when the registered item.selected value changes; bit 0x2 reruns the colour pass but
    // not the text pass, because 0x2 lies outside mask 0xc.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PkGoodsGridAdapter.GoodsItem item = mItem;
    ObservableField<ThemeColors> t = null;
    ThemeColors colors = null;
    ObservableBoolean flag = null;
    Goods goods = null;
    String code = null;
    String name = null;
    int backgroundColor = 0;
    boolean flagGet = false;

    // Any pending bit rereads the theme and item.selected and registers both again, so after each
    // pass the watched selected observable is the current item's. With no item, null is registered
    // and the selected value falls back to false.
    if ((dirtyFlags & 0xfL) != 0) {
        // read theme
        t = ThemeUtil.theme;
        updateRegistration(0, t);
        // read theme.get()
        colors = (t != null) ? t.get() : null;

        if (item != null) {
            // read item.selected
            flag = item.getSelected();
        }
        updateRegistration(1, flag);

        if (colors != null) {
            backgroundColor = colors.itemBackgroundColor;
        }
        // read item.selected.get()
        flagGet = (flag != null) ? flag.get() : false;

        // The selected value becomes local-only bits: true sets 0x20, 0x80, 0x200 and 0x800, and
        // false sets 0x10, 0x40, 0x100 and 0x400. These bits are not written back to mDirtyFlags;
        // they only decide which theme colours are read below.
        if ((dirtyFlags & 0xfL) != 0) {
            if (flagGet) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
        }
        // Name and code are read only when the item changed or everything was invalidated; a
        // selection or theme change alone keeps the existing texts.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                // read item.goods
                goods = item.getGoods();
            }

            if (goods != null) {
                // read goods.name
                name = goods.getName();
                // read goods.code
                code = goods.getCode();
            }
        }
    }

    // Each colour is read only if its branch bit is set and the theme value exists, and is 0
    // otherwise. Example: a selected item sets 0x20 and 0x800, so only selectedFillColor and
    // highlightColor get theme values; an unselected one fills fillColor, codeColor, borderColor
    // and nameColor instead.
    int borderColor = ((dirtyFlags & 0x100L) != 0 && colors != null) ? colors.borderColor : 0;
    int fillColor = ((dirtyFlags & 0x10L) != 0 && colors != null) ? colors.fillColor : 0;
    int nameColor = ((dirtyFlags & 0x400L) != 0 && colors != null) ? colors.primaryTextColor : 0;
    int selectedFillColor = ((dirtyFlags & 0x20L) != 0 && colors != null) ? colors.c1Alpha10Color : 0;
    int codeColor = ((dirtyFlags & 0x40L) != 0 && colors != null) ? colors.secondaryTextColor : 0;
    int highlightColor;
    // 0xa80 is 0x800, 0x200 and 0x80 together, the three bits that are set only for a selected
    // item.
    if ((dirtyFlags & 0xa80L) != 0 && colors != null) {
        highlightColor = colors.highlightColor;
    } else {
        highlightColor = 0;
    }

    int containerFill;
    int containerBorder;
    int codeTvColor;
    int nameTvColor;
    // A selected tile uses highlightColor for both texts and the border, with the c1Alpha10Color
    // fill; an unselected one uses the theme's normal fill, border and text colours.
    if ((dirtyFlags & 0xfL) != 0) {
        containerFill = flagGet ? selectedFillColor : fillColor;
        codeTvColor = flagGet ? highlightColor : codeColor;
        nameTvColor = flagGet ? highlightColor : nameColor;
        containerBorder = flagGet ? highlightColor : borderColor;
    } else {
        containerFill = 0;
        nameTvColor = 0;
        codeTvColor = 0;
        containerBorder = 0;
    }

    if ((dirtyFlags & 0xfL) != 0) {
        // Passes the chosen fill and border colours, a dimension read from the container's
        // resources and the theme's itemBackgroundColor; the remaining arguments are constants.
        Drawables.setViewBackground(this.container, 0, containerFill, containerBorder, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.container.getResources().getDimension(2131167432), 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, backgroundColor);
        this.codeView.setTextColor(codeTvColor);
        this.nameView.setTextColor(nameTvColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.codeView, code);
        TextViewBindingAdapter.setText(this.nameView, name);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): item.selected
      flag 2 (0x4L): item
      flag 3 (0x8L): invalidate all
      flags 4-11 (0x10L-0x800L): colors picked by item.selected.get()
    flag mapping end*/
}
