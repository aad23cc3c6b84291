/*
 * Colours a LinearLayout and its one TextView from the shared theme in ThemeUtil.themeHolder,
 * using b2Color as the background and t3Color as the text colour. With no variables, only a theme
 * change (bit 0x1) or a full refresh (bit 0x2) dirties it. executeBindings then registers the
 * holder again and rewrites both colours.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemTipsStrategyListviewBindingImpl extends ItemTipsStrategyListviewBinding {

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
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemTipsStrategyListviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTipsStrategyListviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, the theme holder at slot 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls within mask 0x3, so the first pass colours both views.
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
    // No variables exist here, so any id is reported as set without storing anything.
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
    // Only a change reported for the whole holder marks the theme dirty.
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
    // Copying and clearing under the lock keeps a theme change made during this pass from being
    // lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorB2 = 0;
    ThemeColors pTheme = null;
    int colorT3 = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Registering again keeps the holder observed. With a null holder or theme, both colours
      // fall back to 0.
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        pTheme = themeHolder.get();
      }
      if (pTheme != null) {
        // read ptheme.b2Color
        colorB2 = pTheme.b2Color;
        // read ptheme.t3Color
        colorT3 = pTheme.t3Color;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorB2));
      this.mboundView1.setTextColor(colorT3);
    }
  }
}
