/*
 * Colors three spacer views of a small layout from the shared theme and takes no variables.
 * ThemeUtil.currentTheme is the only observed local field. A whole-object theme change sets bit
 * 0x1 and invalidateAll sets 0x2, and executeBindings repaints all three backgrounds when either
 * bit is present. The outer two views take the divider color and the middle one takes the spacer
 * color.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

public class IncludeSpLayoutBindingImpl extends IncludeSpLayoutBinding {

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
  private final LinearLayout root;

  @NonNull
  private final View firstView;

  @NonNull
  private final View secondView;

  @NonNull
  private final View thirdView;

  public IncludeSpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: the root LinearLayout at 0 and the three views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludeSpLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field is declared, the theme.
    super(bindingComponent, root, 1
    );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.firstView = (android.view.View) bindings[1];
    this.firstView.setTag(null);
    this.secondView = (android.view.View) bindings[2];
    this.secondView.setTag(null);
    this.thirdView = (android.view.View) bindings[3];
    this.thirdView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 replaces any pending bits and is covered by the 0x3 mask, so the first pass after
      // construction paints every view.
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
      case 0 :
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(ObservableField<ThemeColors> Theme, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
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
    synchronized (this) {
      // The flags are read and reset under the lock, so bits set while binding runs survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable firstViewBackground = null;
    android.graphics.drawable.Drawable thirdViewBackground = null;
    int themeDividerColor = 0;
    android.graphics.drawable.Drawable secondViewBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {
      ThemeColors theme = null;
      ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
      // The theme lives in a static field, so it is registered during binding; each pass re-points
      // local field 0 at the current instance.
      updateRegistration(0, themeField);
      if (themeField != null) {
        theme = themeField.get();
      }

      // Without a theme both colors fall back to 0, which convertColorToDrawable turns into a
      // transparent drawable.
      secondViewBackground = Converters.convertColorToDrawable(theme != null ? theme.spacerColor : 0);
      themeDividerColor = (theme != null) ? theme.dividerColor : 0;

      // The first and third views share one divider color, but each gets its own drawable built
      // from that value.
      firstViewBackground = Converters.convertColorToDrawable(themeDividerColor);

      thirdViewBackground = Converters.convertColorToDrawable(themeDividerColor);
    }
    // Uses the same 0x3 mask as the block above, so the backgrounds are set only in a pass that
    // just computed them.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.firstView, firstViewBackground);
      ViewBindingAdapter.setBackground(this.secondView, secondViewBackground);
      ViewBindingAdapter.setBackground(this.thirdView, thirdViewBackground);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
