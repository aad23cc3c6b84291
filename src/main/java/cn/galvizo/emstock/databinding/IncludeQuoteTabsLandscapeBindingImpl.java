/*
 * Drives the landscape quote tab strip from a LandscapeGoodsViewModel and the app theme. Four
 * ObservableBooleans on the model and ThemeUtil.themeHolder are watched through registration
 * slots. A change to any of them, or a new model from setState, sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits and recomputes only the
 * values whose bits are set. It writes the period text, the icon rotation, the chart-dependent
 * shadow image and left frame, the right frame's visibility, and the theme colours and images of
 * every view.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeQuoteTabsLandscapeBindingImpl extends IncludeQuoteTabsLandscapeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // divideLine has an id rather than a binding tag, so it is mapped to slot 9 by id; the
    // constructor passes bindings[9] on as container.
    sViewsWithIds.put(cn.galvizo.emstock.R.id.divideLine, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.view.View mboundView8;

  /**
   * Bits: 0x1 theme, 0x2 isShowPeriod, 0x4 isShowIndicator, 0x8 isShowChart, 0x10 isVisible, 0x20
   * state, 0x40 everything.
   */
  private long mDirtyFlags = -1L;

  public IncludeQuoteTabsLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: slots 0 to 8 come from tagged views and slot 9 from divideLine.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private IncludeQuoteTabsLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots: 0 theme holder, 1 isShowPeriod, 2 isShowIndicator, 3 isShowChart, 4
    // isVisible. bindings[6] becomes chartsTabs, [1] leftFrame and [3] rightFrame.
    super(bindingComponent, root, 5
        , (cn.galvizo.acg.act.quote.component.QuoteChartTabBar) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        );
    // Only views found by tag have their tags cleared; container was found by id and is left as
    // is.
    this.chartsTabs.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.leftFrame.setTag(null);
    this.rightFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of every mask executeBindings tests, so this one bit forces every view to be
      // rewritten.
      mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false.
    if (284 == variableId) {
      setState((cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The slot number picks the handler, and the slots follow the updateRegistration calls in
      // executeBindings.
      case 0 :
        return onChangeThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
      case 1 :
        return onChangeToggleState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeRotateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeActiveFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeField, int fieldId) {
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
  /**
   * Slot 1 (isShowPeriod) sets 0x2. Only BR._all counts as a change; other field ids return false.
   */
  private boolean onChangeToggleState(androidx.databinding.ObservableBoolean stateIsShowPeriod, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 4 (isVisible) sets 0x10, which only the 0x70 mask reads.
   */
  private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean stateIsVisible, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3 (isShowChart) sets 0x8.
   */
  private boolean onChangeActiveFlag(androidx.databinding.ObservableBoolean stateIsShowChart, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2 (isShowIndicator) sets 0x4.
   */
  private boolean onChangeRotateFlag(androidx.databinding.ObservableBoolean stateIsShowIndicator, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock, so a change that arrives during the writes
      // below sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel state = mState;
    boolean stateIsShowPeriodGet = false;
    java.lang.String stateIsShowPeriodText = null;
    androidx.databinding.ObservableBoolean stateIsShowPeriod = null;
    androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
    androidx.databinding.ObservableBoolean stateIsVisible = null;
    int stateIsShowIndicatorGetInt0 = 0;
    int themeColorsL2Color = 0;
    int themeColorsT1Color = 0;
    int themeColorsB1Color = 0;
    int themeColorsB3Color = 0;
    int themeColorsImgQuoteZhishuUp = 0;
    int themeColorsImgIndShadow = 0;
    boolean stateIsVisibleGet = false;
    androidx.databinding.ObservableBoolean stateIsShowChart = null;
    cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
    boolean stateIsShowChartGet = false;
    androidx.databinding.ObservableBoolean stateIsShowIndicator = null;
    boolean stateIsShowIndicatorGet = false;

    // 0x7e is the union of the four model masks (0x62, 0x64, 0x68, 0x70), so a change to the theme
    // bit alone skips every model read.
    if ((dirtyFlags & 0x7eL) != 0) {

        // Example: isShowPeriod true gives ">>" followed by the chouma_chou string, and false
        // gives "<<" followed by it. The string is read through mboundView2's resources.
        if ((dirtyFlags & 0x62L) != 0) {

            // With a null model the observable stays null, its slot is unregistered and the flag
            // reads false; the same holds for the three flags below.
            if (state != null) {
                // read state.isShowPeriod
                stateIsShowPeriod = state.isShowPeriod;
            }
            updateRegistration(1, stateIsShowPeriod);

            if (stateIsShowPeriod != null) {
                // read state.isShowPeriod.get()
                stateIsShowPeriodGet = stateIsShowPeriod.get();
            }
            if((dirtyFlags & 0x62L) != 0) {
                if(stateIsShowPeriodGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read (state.isShowPeriod.get() ? ">>" : "<<") + string resource
            stateIsShowPeriodText = ((stateIsShowPeriodGet) ? (">>") : ("<<")) + this.mboundView2.getResources().getString(R.string.chouma_chou);
        }
        // Example: isShowIndicator true rotates mboundView5 by 180 degrees; false sets the
        // rotation back to 0.
        if ((dirtyFlags & 0x64L) != 0) {

            if (state != null) {
                // read state.isShowIndicator
                stateIsShowIndicator = state.isShowIndicator;
            }
            updateRegistration(2, stateIsShowIndicator);

            if (stateIsShowIndicator != null) {
                // read state.isShowIndicator.get()
                stateIsShowIndicatorGet = stateIsShowIndicator.get();
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(stateIsShowIndicatorGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read state.isShowIndicator.get() ? 180 : 0
            stateIsShowIndicatorGetInt0 = ((stateIsShowIndicatorGet) ? (180) : (0));
        }
        // isShowChart is read only here and feeds both the shadow image and the left frame.
        if ((dirtyFlags & 0x68L) != 0) {

            if (state != null) {
                // read state.isShowChart
                stateIsShowChart = state.isShowChart;
            }
            updateRegistration(3, stateIsShowChart);

            if (stateIsShowChart != null) {
                // read state.isShowChart.get()
                stateIsShowChartGet = stateIsShowChart.get();
            }
        }
        // isVisible feeds only rightFrame.
        if ((dirtyFlags & 0x70L) != 0) {

            if (state != null) {
                // read state.isVisible
                stateIsVisible = state.isVisible;
            }
            updateRegistration(4, stateIsVisible);

            if (stateIsVisible != null) {
                // read state.isVisible.get()
                stateIsVisibleGet = stateIsVisible.get();
            }
        }
    }
    // Runs only on a theme change or a full refresh and reads all six values together. With no
    // theme they all stay 0, which convertColorToDrawable turns into transparent drawables and
    // which setBackgroundResource treats as no background.
    if ((dirtyFlags & 0x41L) != 0) {

        // read ThemeUtil.themeHolder
        themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);
        if (themeHolder != null) {
            // read ThemeUtil.themeHolder.get()
            themeColors = themeHolder.get();
        }
        if(themeColors!= null) {
            themeColorsImgIndShadow = themeColors.imgIndShadow;
            themeColorsT1Color = themeColors.t1Color;
            themeColorsB1Color = themeColors.b1Color;
            themeColorsB3Color = themeColors.b3Color;
            themeColorsImgQuoteZhishuUp = themeColors.imgQuoteZhishuUp;
            themeColorsL2Color = themeColors.l2Color;
        }
    }

    if ((dirtyFlags & 0x41L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.chartsTabs, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB3Color));
        // chartsTabs and the root share b3Color, while the two frames share b1Color.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB3Color));
        this.mboundView4.setTextColor(themeColorsT1Color);
        cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.mboundView5, themeColorsImgQuoteZhishuUp);
        this.mboundView7.setBackgroundResource(themeColorsImgIndShadow);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsL2Color));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB1Color));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsB1Color));
    }
    if ((dirtyFlags & 0x62L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateIsShowPeriodText);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // setRotation exists only from API 11 on, so older builds keep the icon unrotated.
        if (getBuildSdkInt() >= 11) {
            this.mboundView5.setRotation(stateIsShowIndicatorGetInt0);
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // The same isShowChart value goes to bindInvisibleUnless for both the shadow image and
        // leftFrame, so the two always switch together.
        cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.mboundView7, stateIsShowChartGet);
        cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.leftFrame, stateIsShowChartGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        cn.galvizo.acg.share.binding.BindingAdapters.bindVisibility(this.rightFrame, stateIsVisibleGet);
    }
  }

  @Override
  public void setState(@Nullable cn.galvizo.acg.act.quote.landscape.LandscapeGoodsViewModel State) {
    // 0x20 is part of all four model masks but not of the theme mask 0x41, so a new model rereads
    // and re-registers every flag without touching the colours.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }
}
