/*
 * Keeps the title bar of a page-switcher screen in the app's current theme colors. The root and
 * title bar are taken from a three-slot view array, then invalidateAll sets bit 0x2 and requests
 * the first pass. The shared ThemeUtil.themeHolder is watched as local field 0; a whole-object
 * change sets bit 0x1, and executeBindings, which runs on either bit, reads the holder and applies
 * titleBarColor as background and t5Color as title text color.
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

public class ActFundCompanyAndManagerBindingImpl extends ActFundCompanyAndManagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // The ID given as a literal number maps to slot 2, the page switcher, which has no binding
    // expression and is found by ID.
    sparseIntArray.put(2131298050, 2);
  }
  
  public ActFundCompanyAndManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private ActFundCompanyAndManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the title bar; the page switcher is only stored and is never themed here.
    super(bindingComponent, root, 1, (PageSwitcher)bindings[2], (TitleBar)bindings[1]);
    this.mDirtyFlags = -1L;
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
      dirtyFlags = this.mDirtyFlags;
      // Clearing under the lock lets a theme change arriving mid-pass set bit 0x1 again and cause
      // another pass.
      this.mDirtyFlags = 0L;
    } 
    ThemeColors themeColors = null;
    long themeDirty = dirtyFlags & 0x3L;
    int titleBarColor = 0, titleTextColor = 0;
    if (themeDirty != 0L) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // If ThemeUtil.themeHolder or its value is null, both colors stay 0 and are still applied,
      // leaving the title bar with a transparent background and text.
      updateRegistration(0, themeHolder);
      if (themeHolder != null)
        themeColors = themeHolder.get(); 
      if (themeColors != null) {
        titleBarColor = themeColors.titleBarColor;
        titleTextColor = themeColors.t5Color;
      } 
    } 
    if (themeDirty != 0L) {
      ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
      this.titleBar.setTitle_txt_color(titleTextColor);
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
