/*
 * Binds the list header's hint text color to the app-wide theme. The constructor maps the views,
 * clears their binding tags and marks a full refresh; the requested rebind runs executeBindings,
 * which reads ThemeUtil.themeHolder, listens to it in slot 0 and copies textSet1Color onto
 * hintText. When the theme object is replaced, onThemeChanged sets a dirty bit so the next pass
 * repeats that work.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class HeaderListviewBindingImpl extends HeaderListviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View ids map to bindings-array slots 2 to 6; slots 0 and 1 are not in this map and are
    // filled by mapBindings without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296964, 2);
    sViewsWithIds.put(2131298214, 3);
    sViewsWithIds.put(2131298215, 4);
    sViewsWithIds.put(2131297660, 5);
    sViewsWithIds.put(2131298216, 6);
  }

  /**
   * Bit 0x1 means the theme was replaced and 0x2 means a full refresh; the all-ones start value is
   * replaced by invalidateAll at the end of construction.
   */
  private long mDirtyFlags = -1L;

  public HeaderListviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HeaderListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array order differs from field order: slot 0 is headerLeft and slot 1 is hintText, the two
    // views whose tags are cleared below.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    this.headerLeft.setTag(null);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) marks the binding dirty; returning true makes the base
   * class schedule a rebind.
   */
  private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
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
    // Taking and clearing the flags under the lock means a theme change arriving mid-pass sets a
    // fresh bit for the next pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int textSet1Color = 0;

    ObservableField<ThemeColors> themeHolder = null;
    ThemeColors themeThemeColors = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // read theme
            themeHolder = ThemeUtil.themeHolder;


      updateRegistration(0, themeHolder);


      if (themeHolder != null) {
        // read theme.get()
        themeThemeColors = themeHolder.get();
      }


      if (themeThemeColors != null) {
        // read theme.textSet1Color
        textSet1Color = themeThemeColors.textSet1Color;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.hintText.setTextColor(textSet1Color);
    }
  }
}
