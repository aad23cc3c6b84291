/*
 * Binds a column item whose root LinearLayout holds two included layouts, an info part and a
 * footer. Setters and theme changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits and pushes only the affected values into the root
 * background and the two included bindings. Invalidation, pending-binding checks and lifecycle
 * owners are forwarded to both included bindings.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;
import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ItemKankanColumnBindingImpl extends ItemKankanColumnBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both includes sit in the root at index 0 and land in binding slots 1 and 2, which the
    // private constructor casts to the info and footer bindings.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_kankan_column_info", "footer_item_kankan_column"},
        new int[] {1, 2},
        new int[] {cn.galvizo.emstock.R.layout.include_kankan_column_info,
            R.layout.footer_item_kankan_column});
    sViewsWithIds = null;
  }
  // views
  @Nullable
  private final IncludeKankanColumnInfoBinding mboundView0;
  @NonNull
  private final LinearLayout rootLayout;

  public ItemKankanColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemKankanColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
      , (FooterItemKankanColumnBinding) bindings[2]
      );
    setContainedBinding(this.footer);
    this.mboundView0 = (IncludeKankanColumnInfoBinding) bindings[1];
    setContainedBinding(this.mboundView0);;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings (0x11, 0x14, 0x18), so this single bit
        // makes each block run on the next pass. It also replaces the all-ones initial value.
        mDirtyFlags = 0x10L;
    }
    mboundView0.invalidateAll();
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false and stores nothing. For id 168, a null variable throws when
    // unboxed to boolean.
    if (176 == variableId) {
      setViewModel((ColumnItemViewModel) variable);
    }
    else if (168 == variableId) {
      setExpanded((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable ColumnItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeFooter((FooterItemKankanColumnBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeColors(ObservableField<ThemeColors> ThemeColors, int fieldId) {
    // Only whole-object notifications, which an ObservableField sends when its value is set, mark
    // the theme dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(FooterItemKankanColumnBinding Footer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 is in none of the masks in executeBindings, so a footer change is applied only
        // through executeBindingsOn(footer) at the end of the pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means bits set by a setter during this pass are kept for
    // the next one rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ColumnItemViewModel viewModel = mViewModel;
    final boolean expanded = mExpanded;
    int columnItemBackgroundRes = 0;
    ThemeColors themeColors = null;
    ObservableField<ThemeColors> currentTheme = null;

    if ((dirtyFlags & 0x11L) != 0) {

        if ((dirtyFlags & 0x11L) != 0) {
                    // read ThemeUtil.currentTheme
                    currentTheme = ThemeUtil.currentTheme;
                    // Re-registering slot 0 on the shared theme field keeps this binding
                    // listening, so a theme switch sets bit 0x1. A null field or value leaves the
                    // background resource at 0.
                    updateRegistration(0, currentTheme);
                    if (currentTheme != null) {
                        themeColors = currentTheme.get();
                    }
        }


        if (themeColors != null) {
            // read themeColors.columnItemBackgroundRes
            columnItemBackgroundRes = themeColors.selectorListItem;
        }
    }

    // Example: after setViewModel alone, dirtyFlags is 0x4. That meets mask 0x14 but not 0x18 or
    // 0x11, so only the view model is passed on to both included bindings.
    if ((dirtyFlags & 0x14L) != 0) {

        this.footer.setColumnItem(viewModel);
        this.mboundView0.setColumnItem(viewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.mboundView0.setExpanded(expanded);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        this.rootLayout.setBackgroundResource(columnItemBackgroundRes);
    }
    // The included bindings apply the values just set on them within this same pass.
    executeBindingsOn(mboundView0);
    executeBindingsOn(footer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ThemeUtil.currentTheme
      flag 1 (0x2L): footer
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): expanded
      flag 4 (0x10L): null
    flag mapping end*/
}
