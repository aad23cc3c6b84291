/*
 * Binds a FundVideoAdapter.VideoItem and the app-wide theme to a three-view layout: a View filled
 * with the theme's dividerColor, and a TextView showing the item's time label in the theme's
 * textColor. Setters and theme notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes the flags under the lock and updates just the affected views. Theme
 * changes arrive through ThemeUtil.themeHolder, which is registered as local field 0.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.video.FundVideoAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemFundVideoDateBindingImpl extends ItemFundVideoDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final View mboundView1;
  @NonNull
  private final TextView mboundView2;

  // bit 0: theme holder, bit 1: item, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ItemFundVideoDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFundVideoDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that updateRegistration(0, ...)
    // uses for the theme holder.
    super(bindingComponent, root, 1);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so the views receive values when the rebind runs, not inside
    // this constructor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 4 is the full-rebind bit, and both masks tested in
        // executeBindings (5 and 6) contain it, so every view is refreshed.
        mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 155 is handled. Any other id returns false and changes nothing, and a value that is
    // not a VideoItem throws ClassCastException at the cast.
    if (155 == variableId) {
      setItem((cn.galvizo.acg.act.fund.video.FundVideoAdapter.VideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable FundVideoAdapter.VideoItem Item) {
    this.item = Item;
    synchronized(this) {
      // Marks only bit 2, so the next pass resets the label and skips the theme: 2 & 5 is 0, while
      // 2 & 6 is 2.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
    // Only a whole-object notification (BR._all), such as ObservableField.set sends, marks bit 0;
    // other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a setter that runs during this pass leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.galvizo.acg.act.fund.video.FundVideoAdapter.VideoItem item = this.item;
    int colorBabyblue = 0;
    int colorSkyblue = 0;
    java.lang.String itemTimeLabel = null;
    ThemeColors themeHolderGet = null;
    ObservableField<ThemeColors> themeHolder = null;

    if ((dirtyFlags & 5L) != 0) {
        // read ThemeUtil.themeHolder
        themeHolder = ThemeUtil.themeHolder;
        // Re-registered on each theme or full pass, so the listener follows whatever object
        // ThemeUtil.themeHolder holds at that time.
        updateRegistration(0, themeHolder);

        if (themeHolder != null) {
            themeHolderGet = themeHolder.get();
        }

        // With no holder or no ThemeColors, both colors stay 0 and are still applied below.
        if (themeHolderGet != null) {
            colorBabyblue = themeHolderGet.textColor;
            colorSkyblue = themeHolderGet.dividerColor;
        }
    }
    if ((dirtyFlags & 6L) != 0) {
        // A null item leaves the label null, and that null still reaches setText.
        if (item != null) {
            // read item.timeLabel
            itemTimeLabel = item.getTimeLabel();
        }
    }
    if ((dirtyFlags & 5L) != 0) {
        // colorSkyblue carries dividerColor and colorBabyblue carries textColor, whatever their
        // names suggest.
        ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorSkyblue));
        this.mboundView2.setTextColor(colorBabyblue);
        // Only the divider color and a dimension read from the view's resources vary here; every
        // other argument is a constant.
        Drawables.setViewBackground(this.mboundView2, 0, colorSkyblue, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                this.mboundView2.getResources().getDimension(2131166632), 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
    }
    if ((dirtyFlags & 6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, itemTimeLabel);
    }
  }
}
