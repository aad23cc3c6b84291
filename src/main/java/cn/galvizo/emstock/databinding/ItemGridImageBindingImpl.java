/*
 * Binds one grid image cell from a GridImageItem, a selected flag and the shared theme. Setters
 * and the theme listener set bits in mDirtyFlags and request a rebind. executeBindings applies
 * theme colors and foregrounds under one mask. It chooses, from the item's type field, which of
 * the container and photo views is passed as visible to bindGoneUnless. It shows the select mark
 * only for type 0 items that are not selected.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.kankan.gridimage.GridImageItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemGridImageBindingImpl extends ItemGridImageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view-id map is used; all six views are found through their tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  @NonNull
  private final android.view.View mboundView4;

  @NonNull
  private final android.view.View mboundView5;

  public ItemGridImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root, photo, select mark, container and two plain views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemGridImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Bindings 3, 2 and 1 become the base class's container, select-mark image and photo views.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    this.containerLayout.setTag(null);
    this.imageView.setTag(null);
    this.photoView.setTag(null);
    // The root and the two plain views stay private because only their theme backgrounds are
    // bound.
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of every mask tested in executeBindings (0x9, 0xe, 0xa), so it refreshes
        // each group.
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
    // Unknown ids return false; the ids match those passed to notifyPropertyChanged in the
    // setters.
    boolean variableSet = true;
    if (155 == variableId) {
      setItem((cn.galvizo.acg.act.kankan.gridimage.GridImageItem) variable);
    }
    else if (113 == variableId) {
      // The cast unboxes the value straight into a boolean.
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable cn.galvizo.acg.act.kankan.gridimage.GridImageItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean Selected) {
    // The selected flag only feeds the select mark (mask 0xe), so toggling it leaves the theme and
    // photo views alone.
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the theme holder registered in executeBindings.
    switch (localFieldId) {
      case 0 :
      return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged,
      int fieldId) {
    switch (fieldId) {
      // Only a whole-object change marks the theme dirty and schedules a rebind.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are swapped out under the lock so bits set during binding are kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    GridImageItem item = mItem;
    boolean selected = mSelected;
    ThemeColors theme = null;
    int themeB1Color;
    int themeRippleForegroundClick;
    int themeSelectorListItem;
    int containerColor;
    // Mask 0x9 is theme or invalidate-all; every theme color falls back to 0 when the holder or
    // its value is null.
    if ((dirtyFlags & 0x9L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        theme = themeHolder.get();
      }
      int themeT1Color;
      if (theme != null) {
        themeT1Color = theme.t1Color;
        themeB1Color = theme.b1Color;
        themeRippleForegroundClick = theme.rippleForegroundClick;
        themeSelectorListItem = theme.selectorListItem;
      } else {
        themeSelectorListItem = 0;
        themeT1Color = 0;
        themeB1Color = 0;
        themeRippleForegroundClick = 0;
      }
      // The container background is derived from the theme's t1Color, and from 0 when there is no
      // theme.
      containerColor = ColorUtils.formatColor(10, themeT1Color);
    } else {
      themeSelectorListItem = 0;
      containerColor = 0;
      themeB1Color = 0;
      themeRippleForegroundClick = 0;
    }
    boolean itemTypeEqZero;
    boolean itemTypeEqOne;
    // Mask 0xe is item, selected or invalidate-all. A null item gives type 0, so it is handled
    // like a photo item.
    if ((dirtyFlags & 0xeL) != 0) {
      int itemType;
      if (item != null) {
        itemType = item.type;
      } else {
        itemType = 0;
      }
      // Type 1 is computed only for item or invalidate-all (mask 0xa), matching the block that
      // applies it below.
      itemTypeEqOne = (dirtyFlags & 0xaL) != 0 && itemType == 1;
      itemTypeEqZero = itemType == 0;
      if ((dirtyFlags & 0xeL) != 0) {
        // Type 0 sets bit 0x20 and any other type sets 0x10; the select-mark test below reads
        // 0x20.
        if (itemTypeEqZero) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      itemTypeEqZero = false;
      itemTypeEqOne = false;
    }
    // the select mark is shown only for type 0 items that are not selected
    boolean imageVisible;
    // For example, setSelected(true) alone sets only 0x4. For a type 0 item this yields
    // imageVisible false, and only the select mark's visibility is updated.
    if ((dirtyFlags & 0xeL) != 0 && itemTypeEqZero) {
      imageVisible = (dirtyFlags & 0x20L) != 0 ? !selected : false;
    } else {
      imageVisible = false;
    }
    // Both the container and the photo get the same ripple foreground, and the two plain views get
    // b1Color as their background.
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerColor));
      BindingAdapters.bindForeground(this.containerLayout, themeRippleForegroundClick);
      this.imageView.setBackgroundResource(themeSelectorListItem);
      BindingAdapters.bindForeground(this.photoView, themeRippleForegroundClick);
      ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeB1Color));
      ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(themeB1Color));
    }
    // The container is tied to type 1 and the photo to type 0; any other type passes false for
    // both.
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.bindGoneUnless(this.containerLayout, itemTypeEqOne);
      BindingAdapters.bindGoneUnless(this.photoView, itemTypeEqZero);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      BindingAdapters.bindGoneUnless(this.imageView, imageVisible);
    }
  }
  // dirty flag: 0x1 theme, 0x2 item, 0x4 selected, 0x8 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
