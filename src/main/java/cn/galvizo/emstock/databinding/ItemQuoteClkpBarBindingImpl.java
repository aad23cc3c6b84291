/*
 * Binds mText to a single root TextView and colours that text with the labelTextColor of the
 * shared ThemeUtil.theme observable. Setters and theme notifications only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the view properties tied to them. The constructor ends with invalidateAll, so
 * the first pass applies both text and colour.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.util.ThemeUtil;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemQuoteClkpBarBindingImpl extends ItemQuoteClkpBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView mboundView0;

  public ItemQuoteClkpBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemQuoteClkpBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because bit 0x4 alone selects every update branch in
      // executeBindings: each mask tested there (0x7, 0x5, 0x6) contains it.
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
    // 200 is the id that setText passes to notifyPropertyChanged; any other id returns false, so
    // the caller can tell the variable is not used here.
    if (200 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(200);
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
  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeChanged,
      int fieldId) {
    // Only whole-object notifications from the theme field set the theme bit; other field ids
    // return false and leave the flags alone.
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
      // Copying and zeroing together under the lock means a setter that runs after this point sets
      // fresh bits and triggers another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;
    ThemeColors colors = null;
    ObservableField<ThemeColors> t = null;
    int tvColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
              // read theme
              t = ThemeUtil.theme;
              // Registers ThemeUtil.theme as local field 0, so later theme changes arrive at
              // onFieldChange case 0.
              updateRegistration(0, t);
              // read theme.get()
              colors = (t != null) ? t.get() : null;

              if (colors != null) {
                  tvColor = colors.labelTextColor;
              }
        }
    }
    // Example: after setText alone the flags are 0x2, so only this branch runs; the theme is not
    // reread and the text colour stays as it was.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView0, text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // When the theme or its value is null, tvColor is still 0, which as an Android colour int
        // is fully transparent.
        this.mboundView0.setTextColor(tvColor);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): text
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
