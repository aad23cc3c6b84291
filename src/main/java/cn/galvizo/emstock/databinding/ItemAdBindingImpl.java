/*
 * Binds an ad row. The advertisement's image URL goes into adImage, and theme colors from
 * ThemeUtil.currentTheme set its placeholder and failure colors. A tap passes the ad and position
 * to the click listener. Setters and theme changes set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the lock and refreshes only the views
 * they cover. Position and listener are read only at click time, so changing them updates no view.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.util.ThemeUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import cn.galvizo.acg.helper.ad.AdClickListener;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

public class ItemAdBindingImpl extends ItemAdBinding implements ClickListener.ViewClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback0;

  /**
   * Bits are 0x1 theme, 0x2 advertisement, 0x4 position, 0x8 click listener and 0x10 full rebind.
   * The starting value of -1 marks every bit until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public ItemAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: 0 is the root ConstraintLayout and 1 is the image. The 1 passed to
    // super is the single observed field, which later holds the theme.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[1]
        );
    this.adImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending bits collapse into 0x10. executeBindings
        // treats 0x10 as covering the theme, the image and the click listener.
        mDirtyFlags = 0x10L;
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
    // Unknown ids return false. For 225 the value must be a non-null Integer, because the cast
    // unboxes it.
    if (176 == variableId) {
      setAdvertisement((AdvertisementsInfo) variable);
    }
    else if (225 == variableId) {
      setPosition((int) variable);
    }
    else if (229 == variableId) {
      setClickListener((AdClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdvertisement(@Nullable AdvertisementsInfo advertisement) {
    this.mAdvertisement = advertisement;
    // The bit is set under the same lock that executeBindings uses to read and clear the flags.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  public void setPosition(int position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(225);
    super.requestRebind();
  }

  public void setClickListener(@Nullable AdClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(229);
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
      // Only BR._all, a change of the whole field, marks the theme dirty; any other id returns
      // false.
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
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // advertisement
    AdvertisementsInfo advertisement = mAdvertisement;
    // position
    int position = mPosition;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // clickListener
    AdClickListener clickListener = mClickListener;

    // The fields are copied to locals first. With no listener the click is dropped; otherwise the
    // current ad, which may be null, and the position go to onAdClick.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        clickListener.onAdClick(callbackArg_0, advertisement, position);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // advertisement != null
    boolean advertisementJavaLangObjectNull = false;
    // advertisement.imageUrl
    java.lang.String advertisementImageUrl = null;
    // themeColors.imagePlaceholderColor
    int imagePlaceholderColor = 0;
    // themeColors
    ThemeColors themeColors = null;
    // advertisement
    AdvertisementsInfo advertisement = mAdvertisement;
    // ThemeUtil.currentTheme
    ObservableField<ThemeColors> currentTheme = null;

    advertisementJavaLangObjectNull = (advertisement) != (null);
    // 0x11 means a theme change or a full rebind. updateRegistration keeps slot 0 watching the
    // current theme field so later changes reach onFieldChange. With no field or no colors, the
    // color stays 0.
    if ((dirtyFlags & 0x11L) != 0) {

        // read ThemeUtil.currentTheme
        currentTheme = ThemeUtil.currentTheme;
        updateRegistration(0, currentTheme);
        if (currentTheme != null) {
          // read ThemeUtil.currentTheme.get()
          themeColors = currentTheme.get();
        }


        if((themeColors) != (null)) {
          // read themeColors.imagePlaceholderColor
          imagePlaceholderColor = themeColors.b3Color;
        }
    }
    // 0x12 means an advertisement change or a full rebind. A null advertisement leaves the URL
    // null, and it is still passed to setImageUrl.
    if ((dirtyFlags & 0x12L) != 0) {

        if(advertisementJavaLangObjectNull) {
          // read advertisement.imageUrl
          advertisementImageUrl = advertisement.imageUrl;
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // Both colors take themeColors.b3Color. Example: after only setAdvertisement the flags are
      // 0x2, and 0x2 & 0x11 is 0, so these calls are skipped and only the URL is rebound.
      BindingAdapters.setPlaceholderColor(this.adImage, imagePlaceholderColor);
      BindingAdapters.setFailureColor(this.adImage, imagePlaceholderColor);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // This runs only on a full rebind, because the callback reads the fields at click time.
      this.adImage.setOnClickListener(mCallback0);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      BindingAdapters.setImageUrl(this.adImage, advertisementImageUrl);
    }
  }
}
