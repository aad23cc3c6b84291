/*
 * Binds a two-label tip row from a TipTomorrowItem and colours it from the shared theme in
 * ThemeUtil.themeHolder. setTomorrowTip and theme changes each set a dirty bit and request a
 * rebind: 0x1 for the theme, 0x2 for the item and 0x4 for a full refresh. executeBindings takes
 * and clears the bits under the lock. It writes the texts when the item changed and the colours
 * when the theme changed, and a full refresh does both.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.tiptomorrow.TipTomorrowItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class ItemTipTomorrowBindingImpl extends ItemTipTomorrowBinding {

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

  @NonNull
  private final TextView mboundView2;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemTipTomorrowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four bound views are mapped, and index 3 is the background view handed to the superclass.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTipTomorrowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts the single observed field, the theme holder at slot 0.
    super(bindingComponent, root, 1, (View) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies in both later masks, 0x5 and 0x6, so the first pass writes the texts and the
      // colours.
      mDirtyFlags = 0x4L;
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
    // 155 is the id that setTomorrowTip passes to notifyPropertyChanged. Any other id returns
    // false.
    if (155 == variableId) {
      setTomorrowTip((TipTomorrowItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTomorrowTip(@Nullable TipTomorrowItem TomorrowTip) {
    this.tomorrowTip = TomorrowTip;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTipPTheme((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTipPTheme(ObservableField<ThemeColors> TipPTheme, int fieldId) {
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
    // Copying and clearing under the lock means a change made during this pass schedules another
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TipTomorrowItem tomorrowTip = this.tomorrowTip;
    int colorT2 = 0;
    int colorT1 = 0;
    int colorL2 = 0;
    ThemeColors pTheme = null;
    java.lang.String tomorrowTipTitle = null;
    java.lang.String tomorrowTipValue = null;

    // Registering again keeps the holder observed. If there is no holder or no theme, all three
    // colours stay 0.
    if ((dirtyFlags & 0x5L) != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        pTheme = themeHolder.get();
      }
      if (pTheme != null) {
        // read ptheme.t2Color
        colorT2 = pTheme.t2Color;
        // read ptheme.t1Color
        colorT1 = pTheme.t1Color;
        // read ptheme.l2Color
        colorL2 = pTheme.l2Color;
      }
    }
    // Example: setTomorrowTip alone gives 0x2. Since 0x2 & 0x6 is non-zero, both texts are
    // rewritten, while 0x2 & 0x5 is zero, so the colours stay. With a null item the value passed
    // to the second label is null.
    if ((dirtyFlags & 0x6L) != 0) {

      if (tomorrowTip != null) {
        // read tomorrowTip.title
        tomorrowTipTitle = tomorrowTip.title;
        // read tomorrowTip.value
        tomorrowTipValue = tomorrowTip.value;
      }
      // a missing title is shown as "null"
      tomorrowTipTitle = String.valueOf(tomorrowTipTitle);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, tomorrowTipTitle);
      TextViewBindingAdapter.setText(this.mboundView2, tomorrowTipValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setTextColor(colorT1);
      this.mboundView2.setTextColor(colorT2);
      ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(colorL2));
    }
  }
}
