/*
 * Binds a filler row's root background to the theme's b1Color. The theme holder is watched as
 * local field 0, so a theme change sets bit 0x1 and schedules a rebind. executeBindings then reads
 * the holder and applies the color, using 0 when no theme is present.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemGroupdetailBlankFillBindingImpl extends ItemGroupdetailBlankFillBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mRoot;

  public ItemGroupdetailBlankFillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot holds the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemGroupdetailBlankFillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mRoot = (android.widget.FrameLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is part of mask 0x3, so invalidating forces the background to be reapplied.
        mDirtyFlags = 0x2L;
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
    // No variables are declared; the method returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged,
      int fieldId) {
    switch (fieldId) {
      // Only BR._all marks the theme dirty; other field ids return false and cause no rebind.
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColors theme = null;
    int themeB1Color = 0;

    // Mask 0x3 is theme or invalidate-all. Re-registering here keeps the listener on the current
    // ThemeUtil.themeHolder, and a null holder or theme leaves themeB1Color at 0.
    if ((dirtyFlags & 0x3L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        theme = themeHolder.get();
      }
      if (theme != null) {
        themeB1Color = theme.b1Color;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.mRoot, Converters.convertColorToDrawable(themeB1Color));
    }
  }
  // dirty flag: 0x1 theme, 0x2 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
