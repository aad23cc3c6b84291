/*
 * Renders an advertisement card: cover image and title from an AdvertisementsInfo, an icon from a
 * Drawable, and a root background built from a tint color and the current theme. Each setter
 * raises its own bit in mDirtyFlags (0x2 advertisement, 0x4 tint, 0x8 drawable), the theme
 * listener raises 0x1, and 0x10 requests a full refresh. executeBindings takes and clears the bits
 * under the instance lock and rebuilds only the parts whose inputs changed. A new icon, for
 * example, never redraws the background.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFundHomeCourseRecommendBindingImpl extends ItemFundHomeCourseRecommendBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mRoot;

  @NonNull
  private final SimpleDraweeView mCoverImage;

  @NonNull
  private final TextView mTitleText;

  @NonNull
  private final ImageView mIconView;

  public ItemFundHomeCourseRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 4 yields bindings[0..3]: the LinearLayout root, cover image, title and icon, cast
    // in that order below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFundHomeCourseRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, is reserved for ThemeUtil.currentTheme.
    super(bindingComponent, root, 1);
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mCoverImage = (SimpleDraweeView) bindings[1];
    this.mCoverImage.setTag(null);
    this.mTitleText = (TextView) bindings[2];
    this.mTitleText.setTag(null);
    this.mIconView = (ImageView) bindings[3];
    this.mIconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask tested in executeBindings (0x15, 0x11, 0x12, 0x18), so this
      // single bit refreshes every view.
      mDirtyFlags = 0x10L;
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
    // Three variable ids are routed to setters; anything else returns false.
    if (155 == variableId) {
      setAdvertisement((cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo) variable);
    } else if (54 == variableId) {
      // The Integer is unboxed for setTintColor, so a null value throws NullPointerException.
      setTintColor((java.lang.Integer) variable);
    } else if (5 == variableId) {
      setImageDrawable((android.graphics.drawable.Drawable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdvertisement(@Nullable cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo Advertisement) {
    this.mAdvertisement = Advertisement;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setTintColor(int TintColor) {
    this.mTintColor = TintColor;
    synchronized (this) {
      // Bit 0x4 only matches mask 0x15, so a tint change rebuilds the root background and leaves
      // title, cover and icon untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void setImageDrawable(@Nullable Drawable ImageDrawable) {
    this.mImageDrawable = ImageDrawable;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChange(
      androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme,
      int fieldId) {
    switch (fieldId) {
      // A notification with BR._all, as sent by ObservableField.set, marks the theme dirty and
      // returns true to request a rebind.
      case BR._all: {
        synchronized (this) {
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
    // Snapshot and reset happen in one locked step, so changes made during this pass set bits for
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String advertisementTitle = null;
    int theme1defaultColor = 0;
    java.lang.String advertisementImageUrl = null;
    float rootDimension = 0f;
    int theme1t1Color = 0;
    int tintColor = mTintColor;
    cn.galvizo.acg.helper.theme.ThemeColors theme = null;
    cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo advertisement = mAdvertisement;
    boolean hasImageUrl = false;
    android.graphics.drawable.Drawable imageDrawable = mImageDrawable;

    // 0x15 is theme, tint or full refresh, the only inputs of the background. Example: dirtyFlags
    // 0x4 gives 0x4 & 0x15 = 0x4, so this block runs, while 0x8 alone gives 0 and skips it.
    if ((dirtyFlags & 0x15L) != 0) {


      // read ThemeUtil.currentTheme
      androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField = ThemeUtil.currentTheme;
      updateRegistration(0, themeField);
      if (themeField != null) {
        theme = themeField.get();
      }


      // t1Color is read only for theme or full-refresh changes, and it stays 0 without a theme.
      if ((dirtyFlags & 0x11L) != 0 && theme != null) {
        // read ThemeUtil.currentTheme.t1Color
        theme1t1Color = theme.t1Color;
      }


      // defaultColor stays 0 when no theme is set and is then passed to bindBackground as 0.
      if (theme != null) {
        // read ThemeUtil.currentTheme.defaultColor
        theme1defaultColor = theme.defaultColor;
      }
      // dimension resource of the root layout
      rootDimension = mRoot.getResources().getDimension(2131166599);
      // rootDimension (a float pixel value read on every pass), theme1defaultColor and tintColor
      // are the only values that vary here; every other argument is a constant.
      cn.galvizo.acg.widget.nodrawables.Drawables.bindBackground(
          mRoot, 0, null, 0, 0f, 0, 0f, 0f, 0f, rootDimension, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          0f, theme1defaultColor, null, tintColor, 0x6, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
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
          null, 0, null, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
          null, null, null, 0, 0, null, null, 0f, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0);
    }
    // Without an advertisement, title and URL stay null and hasImageUrl is computed from a null
    // URL.
    if((dirtyFlags & 0x12L) != 0) {
        if (advertisement != null) {
            // read advertisement.title
            advertisementTitle = advertisement.title;
            // read advertisement.imageUrl
            advertisementImageUrl = advertisement.imageUrl;
        }

        hasImageUrl = cn.galvizo.acg.util.Util.isNotEmpty(advertisementImageUrl);
    }
    // The cover URL, the hasImageUrl flag and the title are applied in one block, so they always
    // come from the same advertisement snapshot.
    if ((dirtyFlags & 0x12L) != 0) {

        BindingAdapters.bindImageUrl(this.mCoverImage, advertisementImageUrl);
        BindingAdapters.bindGoneUnless(this.mCoverImage, hasImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, advertisementTitle);
    }
    // The title color follows only the theme and full-refresh bits.
    if ((dirtyFlags & 0x11L) != 0) {

        this.mTitleText.setTextColor(theme1t1Color);
    }
    // 0x18 is drawable or full refresh; a null drawable is passed on as is.
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIconView, imageDrawable);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): advertisement
      flag 2 (0x4L): tintColor
      flag 3 (0x8L): imageDrawable
      flag 4 (0x10L): invalidate all
  flag mapping end*/
}
