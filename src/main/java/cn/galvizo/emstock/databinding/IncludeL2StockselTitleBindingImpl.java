/*
 * Binds a section title row to a title string, a visibility flag and the app-wide theme. Setters
 * and the theme listener only set bits in mDirtyFlags (0x1 theme, 0x2 visible, 0x4 title, 0x8 full
 * refresh) and then request a rebind. executeBindings takes and clears those bits and updates only
 * the views each bit affects. The theme holder is the only observed field, held in slot 0, and it
 * is re-registered whenever a theme change or full refresh is pending.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class IncludeL2StockselTitleBindingImpl extends IncludeL2StockselTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public IncludeL2StockselTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        IncludeL2StockselTitleBindingImpl.mapBindings(bindingComponent, root, 4, sIncludes,
            sViewsWithIds));
  }

  private IncludeL2StockselTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot count 1 is the theme holder. In the bindings array, index 3 is the action text, index 1
    // the divider, index 2 the title text and index 0 the root layout.
    super(bindingComponent, root, 1,
        (TextView) bindings[3],
        (View) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.actionText.setTag(null);
    this.dividerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x8, which every guard in executeBindings includes, so the next pass rewrites
      // every view.
      mDirtyFlags = 0x8L;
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
    // These ids must match the ones passed to notifyPropertyChanged in setVisible and setTitle.
    // Any other id returns false.
    if (149 == variableId) {
      setVisible((Boolean) variable);
    } else if (272 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized (this) {
      // Only the action text's visibility depends on this bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(272);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(ObservableField<ThemeColors> ThemeHolderThemeColors, int fieldId) {
    // Only a whole-object change of the theme holder marks the flag. Other field ids return false.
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
    synchronized (this) {
      // Taking and zeroing the flags under the lock keeps a change made during the pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    String title = this.title;
    ThemeColors ThemeHolderThemeColors = null;
    Drawable drawableThemeUtilGetDrawbleThemeHolderThemeColorsImgValueMoreArrow = null;
    int actionTextVisibility = 0;
    int ThemeHolderThemeColorsT1Color;
    int ThemeHolderThemeColorsC1Color;
    int ThemeHolderThemeColorsT3Color;
    // Mask 0x9 means a theme change or full refresh. A title or visibility change alone skips
    // reading the theme.
    if ((dirtyFlags & 0x9L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        ThemeHolderThemeColors = themeHolder.get();
      }
      int ThemeHolderThemeColorsImgValueMoreArrow;
      if (ThemeHolderThemeColors != null) {
        ThemeHolderThemeColorsImgValueMoreArrow = ThemeHolderThemeColors.imgValueMoreArrow;
        ThemeHolderThemeColorsT1Color = ThemeHolderThemeColors.t1Color;
        ThemeHolderThemeColorsC1Color = ThemeHolderThemeColors.c1Color;
        ThemeHolderThemeColorsT3Color = ThemeHolderThemeColors.t3Color;
      } else {
        // With no theme, every color is 0 and the arrow drawable is looked up with 0.
        ThemeHolderThemeColorsImgValueMoreArrow = 0;
        ThemeHolderThemeColorsT1Color = 0;
        ThemeHolderThemeColorsT3Color = 0;
        ThemeHolderThemeColorsC1Color = 0;
      }
      drawableThemeUtilGetDrawbleThemeHolderThemeColorsImgValueMoreArrow =
          ThemeUtil.getDrawble(ThemeHolderThemeColorsImgValueMoreArrow);
    } else {
      ThemeHolderThemeColorsT3Color = 0;
      ThemeHolderThemeColorsT1Color = 0;
      ThemeHolderThemeColorsC1Color = 0;
    }
    long visibleDirty = dirtyFlags & 0xaL;
    if (visibleDirty != 0) {
      // A null visible unboxes to false, so the action text stays hidden until true is set. For
      // true, the visibility stays 0, which is View.VISIBLE.
      boolean visibleUnboxed = ViewDataBinding.safeUnbox(visible);
      if (visibleDirty != 0) {
        dirtyFlags |= visibleUnboxed ? 32L : 16L;
      }
      // hide the action text (View.GONE) unless visible is true
      if (!visibleUnboxed) {
        actionTextVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The title text changes on a new title or a full refresh (mask 0xc).
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView2.setTextColor(ThemeHolderThemeColorsT1Color);
      TextViewBindingAdapter.setDrawableRight(this.actionText,
          drawableThemeUtilGetDrawbleThemeHolderThemeColorsImgValueMoreArrow);
      this.actionText.setTextColor(ThemeHolderThemeColorsT3Color);
      // The divider background is built with the theme's c1Color, the only theme-derived argument
      // in this call.
      Drawables.setViewBackground(this.dividerView, 0, ThemeHolderThemeColorsC1Color, 0, 0f, 0, 0f, 0f, 2f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Applied on a visibility change or full refresh, so both hiding the view and showing it
      // again take effect.
      this.actionText.setVisibility(actionTextVisibility);
    }
  }
}
