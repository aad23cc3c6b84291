/*
 * Binds a menu item's static icon and GIF icon to image resources taken from the shared theme. The
 * only observed source is the theme field in slot 0. A theme change sets bit 0x1 and invalidation
 * sets 0x2, and either makes executeBindings reread the theme and reset both images. No variables
 * are stored, so nothing else triggers a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class ItemMainMenuFundBindingImpl extends ItemMainMenuFundBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView icon;
  @NonNull
  private final pl.droidsonroids.gif.GifImageView gifIcon;

  public ItemMainMenuFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMainMenuFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the theme observable.
    super(bindingComponent, root, 1
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icon = (android.widget.ImageView) bindings[1];
    this.icon.setTag(null);
    this.gifIcon = (pl.droidsonroids.gif.GifImageView) bindings[2];
    this.gifIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone matches mask 0x3, so the first pass after construction loads both icons.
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
    // No ids are checked: every call reports the variable as set, and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeColors((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeColors(ObservableField<ThemeColors> ThemeColors, int fieldId) {
    // Only whole-object notifications from the theme field mark it dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a theme change during the pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int fundMenuIcon = 0;
    int menuGifIcon = 0;
    ThemeColors themeColors = null;
    ObservableField<ThemeColors> currentTheme = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if ((dirtyFlags & 0x3L) != 0) {
                    // read ThemeUtil.currentTheme
                    currentTheme = ThemeUtil.currentTheme;
                    // Registering on each pass keeps this binding listening to the shared theme
                    // field. If the field or its value is null, both resource ids stay 0.
                    updateRegistration(0, currentTheme);
                    if (currentTheme != null) {
                        themeColors = currentTheme.get();
                    }
        }


        if (themeColors != null) {
            // read themeColors.fundMenuIcon
            fundMenuIcon = themeColors.imgIconQuoteMenuFund;
            // read themeColors.menuGifIcon
            menuGifIcon = themeColors.gifHomeEmbtn;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // Both images are reset together from the same theme object read above.
        BindingAdapters.setImageRes(this.icon, fundMenuIcon);
        BindingAdapters.setImageRes(this.gifIcon, menuGifIcon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ThemeUtil.currentTheme
      flag 1 (0x2L): null
    flag mapping end*/
}
