/*
 * Colors a tab label by selection. When selected it uses the theme's accent text color, otherwise
 * its secondary text color. setSelected and theme changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, adds one bit for the active branch, and reads
 * only the color that branch needs.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemExtendedTabBarBindingImpl extends ItemExtendedTabBarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bits are 0x1 theme, 0x2 selected and 0x4 full rebind. 0x8 and 0x10 are added only to
   * executeBindings' local copy, for the unselected and selected branches.
   */
  private long mDirtyFlags = -1L;

  public ItemExtendedTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemExtendedTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // This replaces the starting -1 with 0x4 and requests the first binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (250 == variableId) {
      // The value must be a non-null Boolean, because the cast unboxes it; other ids return false.
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
    switch (fieldId) {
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
    // localize variables for thread safety
    // themeColors
    ThemeColors themeColors = null;
    // ThemeUtil.currentTheme
    ObservableField<ThemeColors> currentTheme = null;
    // themeColors.secondaryTextColor
    int secondaryTextColor = 0;
    // themeColors.accentTextColor
    int accentTextColor = 0;
    // labelTextColor
    int labelTextColor = 0;
    // selected
    boolean selected = mSelected;

    // A theme, selection or full-rebind bit picks a branch. Example: setSelected(true) leaves 0x2;
    // this adds 0x10 to make 0x12. Since 0x12 & 0x18 is nonzero, the theme is read, and only
    // accentTextColor is fetched.
    if ((dirtyFlags & 0x7L) != 0) {
      if(selected) {
              dirtyFlags |= 0x10L;
      }
      else {
              dirtyFlags |= 0x8L;
      }
    }


    if ((dirtyFlags & 0x18L) != 0) {

        // read ThemeUtil.currentTheme
        currentTheme = ThemeUtil.currentTheme;
        // Slot 0 keeps watching the theme field so that onFieldChange marks 0x1 when it changes. A
        // null field or null colors leave both colors at 0.
        updateRegistration(0, currentTheme);
        if (currentTheme != null) {
          // read ThemeUtil.currentTheme.get()
          themeColors = currentTheme.get();
        }


        if((dirtyFlags & 0x8L) != 0) {
          if(themeColors != null) {
            // read themeColors.secondaryTextColor
            secondaryTextColor = themeColors.secondaryTextColor;
          }
        }


        if((dirtyFlags & 0x10L) != 0) {
          if(themeColors != null) {
            // read themeColors.accentTextColor
            accentTextColor = themeColors.accentTextColor;
          }
        }
    }
    // Both branch bits arise only from a 0x7 bit, so a label color is always set whenever a branch
    // was chosen.
    if ((dirtyFlags & 0x7L) != 0) {

      if(selected) {
        labelTextColor = accentTextColor;
      }
      else {
        labelTextColor = secondaryTextColor;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.label.setTextColor(labelTextColor);
    }
  }
}
