/*
 * Keeps the title bar and tab indicator of a tabbed page-switcher screen in the app's current
 * theme colors. The constructor stores views from a four-slot array and ends with invalidateAll,
 * which sets bit 0x2 so the first pass paints everything. ThemeUtil.themeHolder is observed as
 * local field 0, and onFieldChange turns its whole-object changes into bit 0x1. executeBindings
 * runs its single group when either bit is set, reading the holder once and writing four colors.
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
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class ActFivestarbandHomeBindingImpl extends ActFivestarbandHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The ID given as a literal number maps to slot 3, the page switcher, which takes no colors.
    sparseIntArray.put(2131298055, 3);
  }
  
  public ActFivestarbandHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ActFivestarbandHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the tab indicator and slot 1 the title bar; one observed field is declared, for
    // the theme holder.
    super(bindingComponent, root, 1, (TabPageIndicator)bindings[2], (PageSwitcher)bindings[3], (TitleBar)bindings[1]);
    this.mDirtyFlags = -1L;
    this.tabIndicator.setTag(null);
    LinearLayout linearLayout = (LinearLayout)bindings[0];
    this.rootLayout = linearLayout;
    linearLayout.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  private boolean onThemeFieldChanged(ObservableField<ThemeColors> themeField, int fieldId) {
    if (fieldId == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset happen together under the lock, so bits set by a change during this
      // pass survive for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ThemeColors themeColors = null;
    long themeDirty = dirtyFlags & 0x3L;
    int indicatorColor = 0, titleBottomColor = 0, titleBarColor = 0, titleTextColor = 0;
    if (themeDirty != 0L) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // updateRegistration keeps local field 0 listening to whatever holder ThemeUtil.themeHolder
      // points at now; a null holder or null ThemeColors leaves every color at 0, which is still
      // applied.
      updateRegistration(0, themeHolder);
      if (themeHolder != null)
        themeColors = themeHolder.get(); 
      if (themeColors != null) {
        indicatorColor = themeColors.b3Color;
        titleBottomColor = themeColors.l2Color;
        titleBarColor = themeColors.titleBarColor;
        titleTextColor = themeColors.t5Color;
      } 
    } 
    if (themeDirty != 0L) {
      // The tab indicator background uses b3Color, while the title bar takes titleBarColor for its
      // background, t5Color for its title and l2Color for its bottom color.
      ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(indicatorColor));
      this.titleBar.setTitle_txt_color(titleTextColor);
      this.titleBar.setTitle_bottom_color(titleBottomColor);
      ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0)
      return false; 
    return onThemeFieldChanged((ObservableField<ThemeColors>)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
