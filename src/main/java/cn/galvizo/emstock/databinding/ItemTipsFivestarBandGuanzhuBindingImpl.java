/*
 * Colours a layout from the shared theme in ThemeUtil.themeHolder: b2Color for the inner
 * ConstraintLayout, l2Color for two plain views and t3Color for guanzhuText. It has no variables,
 * so only a theme change (bit 0x1) or a full refresh (bit 0x2) dirties it. executeBindings then
 * clears the bits under the lock, registers the holder again and rewrites all four colours
 * together.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemTipsFivestarBandGuanzhuBindingImpl extends ItemTipsFivestarBandGuanzhuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  @NonNull
  private final View mboundView3;

  @NonNull
  private final View mboundView4;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemTipsFivestarBandGuanzhuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemTipsFivestarBandGuanzhuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts the single observed field, the theme holder at slot 0.
    super(bindingComponent, root, 1, (TextView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (View) bindings[4];
    this.mboundView4.setTag(null);
    this.guanzhuText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls within mask 0x3, so the first pass colours every view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePTheme((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePTheme(ObservableField<ThemeColors> PTheme, int fieldId) {
    // Only a change reported for the whole holder sets bit 0x1, and other ids return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a theme change during this pass triggers another
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorB2 = 0;
    int colorL2 = 0;
    ThemeColors pTheme = null;
    int colorT3 = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Registering at slot 0 each pass keeps the holder observed. A null holder or theme leaves
      // each colour at 0.
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        pTheme = themeHolder.get();
      }
      if (pTheme != null) {
        // read ptheme.b2Color
        colorB2 = pTheme.b2Color;
        // read ptheme.t3Color
        colorT3 = pTheme.t3Color;
        // read ptheme.l2Color
        colorL2 = pTheme.l2Color;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a theme change gives 0x1, and 0x1 & 0x3 is non-zero, so all four colour writes
      // run together.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorB2));
      ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorL2));
      ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(colorL2));
      this.guanzhuText.setTextColor(colorT3);
    }
  }
}
