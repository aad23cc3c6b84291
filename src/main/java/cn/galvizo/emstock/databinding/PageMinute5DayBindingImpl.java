/*
 * Binds the five-day minute chart page to the theme and to a TrendLineViewModel. Four observables
 * are watched as local fields 0 to 3: the theme holder and the view model's priceVisible,
 * minuteIndSupported and loading booleans. Each notification, setViewModel and invalidateAll set
 * one bit in dirtyFlags. executeBindings copies and clears the mask, then tests bit groups to
 * decide which values to recompute and which views to touch. The toggle icon needs a second step:
 * the price-visibility value sets bit 0x80 or 0x40 in the local copy, and only the chosen icon is
 * then loaded from the theme.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.TrendLineViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

public class PageMinute5DayBindingImpl extends PageMinute5DayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // The constructor casts slot 7 to the ChartView and slot 8 to the AimView; slots 0 to 6
        // are the root and the bound views.
        viewIdMap.put(R.id.tab_item_view, 7);
        viewIdMap.put(R.id.aim_view, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public PageMinute5DayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root layout, six bound views and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private PageMinute5DayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: theme holder, then the three ObservableBooleans read from the view
        // model.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (AimView) bindings[8]
                , (ChartView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit; the 0x21, 0x3f, 0x37, 0x36, 0x38 and 0x33 tests all
            // include it, so the first pass binds every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 284 is routed to setViewModel; any other id returns false.
            case 284 :
                setViewModel((cn.galvizo.acg.act.quote.TrendLineViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case index matches the updateRegistration index used for that observable in
            // executeBindings.
            case 0: {
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            }
            case 1: {
                return onFirstFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onSecondFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onThirdFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // Each handler below ORs its own bit (0x1, 0x2, 0x4, 0x8) and reacts only to BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstFlagChanged(androidx.databinding.ObservableBoolean expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFlagChanged(androidx.databinding.ObservableBoolean bottomBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFlagChanged(androidx.databinding.ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

          @Override
          public void setViewModel(@Nullable cn.galvizo.acg.act.quote.TrendLineViewModel ViewModel) {
              this.viewModel = ViewModel;
              synchronized(this) {
                  // 0x10 marks a new view model, so every observable read from it is re-read and
                  // re-registered.
                  dirtyFlags |= 0x10L;
              }
              // Notifies listeners of this binding before the rebind is requested.
              notifyPropertyChanged(284);
              super.requestRebind();
          }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A notification that arrives during the view updates sets a fresh bit for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        TrendLineViewModel viewModelObj = viewModel;
        ThemeColors newThemeVal;
        int contentBgColor;
        int labelTextColor;
        int itemBgRes;
        int itemTextColor;
        Drawable labelBg;
        // 0x21 is theme change or full refresh; only these recompute the colors and the label
        // background.
        if ((dirtyFlags & 0x21L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                newThemeVal = themeHolder.get();
            } else {
                newThemeVal = null;
            }
            int labelBgRes;
            if (newThemeVal != null) {
                contentBgColor = newThemeVal.contentBgColor;
                labelTextColor = newThemeVal.labelTextColor;
                labelBgRes = newThemeVal.labelBgRes;
                itemBgRes = newThemeVal.itemBgRes;
                itemTextColor = newThemeVal.itemTextColor;
            } else {
                contentBgColor = 0;
                labelTextColor = 0;
                labelBgRes = 0;
                itemBgRes = 0;
                itemTextColor = 0;
            }
            // The label drawable is resolved even with no theme, using resource id 0.
            labelBg = ThemeUtil.getDrawble(labelBgRes);
        } else {
            // These defaults are never applied, since the view updates below use the same 0x21
            // test.
            newThemeVal = null;
            contentBgColor = 0;
            labelTextColor = 0;
            labelBg = null;
            itemBgRes = 0;
            itemTextColor = 0;
        }
        boolean expanded;
        int btnsBottom;
        boolean loading;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x37 includes the minuteIndSupported bit 0x4 because btnsBottom below also needs the
            // current price-visibility value.
            if ((dirtyFlags & 0x37L) != 0) {
                ObservableBoolean expandedField;
                if (viewModelObj != null) {
                    expandedField = viewModelObj.priceVisible;
                } else {
                    expandedField = null;
                }
                updateRegistration(1, expandedField);
                if (expandedField != null) {
                    expanded = expandedField.get();
                } else {
                    expanded = false;
                }
                // 0x80 / 0x40 select which toggle icon gets loaded below
                if ((dirtyFlags & 0x33L) != 0) {
                    // These bits go only into the local copy and last for this pass; with a null
                    // view model expanded is false, so 0x40 is chosen.
                    if (expanded) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                expanded = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableBoolean bottomBarVisible;
                if (viewModelObj != null) {
                    bottomBarVisible = viewModelObj.minuteIndSupported;
                } else {
                    bottomBarVisible = null;
                }
                updateRegistration(2, bottomBarVisible);
                // Example: with only 0x4 set, expanded is reread under 0x37 but no icon bit is
                // added, since 0x33 excludes 0x4; the margin is recomputed from both booleans.
                btnsBottom = AppUtil.getMinutePageOprateBtnsBottom(expanded, bottomBarVisible != null ? bottomBarVisible.get() : false, 0);
            } else {
                btnsBottom = 0;
            }
            // 0x38 is loading, view model or full refresh; with only 0x8 set, nothing else is
            // recomputed and only the progress bar changes.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean loadingField;
                if (viewModelObj != null) {
                    loadingField = viewModelObj.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            loading = false;
            expanded = false;
            btnsBottom = 0;
        }
        Drawable offIcon;
        Drawable onIcon;
        // The holder is read again because newThemeVal is null when only price visibility changed
        // and the 0x21 block was skipped.
        if ((dirtyFlags & 0xc0L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                newThemeVal = themeHolder.get();
            }
            // At most one of 0x40 and 0x80 is set in a pass, so only one icon is loaded.
            offIcon = (dirtyFlags & 0x40L) != 0 ? ThemeUtil.getDrawble(newThemeVal != null ? newThemeVal.toggleOffIconRes : 0) : null;
            onIcon = (dirtyFlags & 0x80L) != 0 ? ThemeUtil.getDrawble(newThemeVal != null ? newThemeVal.toggleOnIconRes : 0) : null;
        } else {
            onIcon = null;
            offIcon = null;
        }
        // Example: a theme-only change (0x1) matches 0x33, so the toggle icon is reloaded from the
        // new theme even though the visibility did not change.
        long iconFlags = dirtyFlags & 0x33L;
        if (iconFlags != 0) {
            if (expanded) {
                offIcon = onIcon;
            }
        } else {
            offIcon = null;
        }
        // Same 0x21 test as the color computation, so stale defaults never reach the views.
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, labelBg);
            this.titleText.setTextColor(labelTextColor);
            ViewBindingAdapter.setBackground(this.priceText, Converters.convertColorToDrawable(contentBgColor));
            this.priceText.setTextColor(itemTextColor);
            this.changeText.setBackgroundResource(itemBgRes);
            this.changeText.setTextColor(itemTextColor);
            this.volumeText.setBackgroundResource(itemBgRes);
            this.volumeText.setTextColor(itemTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Only loading, view model or full refresh updates the progress bar's visibility.
            BindingAdapters.bindGoneUnless(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The margin shares the 0x36 test with its computation, so a zero from a skipped
            // branch is never applied.
            BindingAdapters.bindLayoutMarginBottom(this.imageView, btnsBottom);
        }
        if (iconFlags != 0) {
            // offIcon now holds the chosen icon, or null if the theme holder is missing.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, offIcon);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel.expanded
        flag 2 (0x4L): viewModel.bottomBarVisible
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): _all
        flag 6 (0x40L): viewModel.expanded.get() == false
        flag 7 (0x80L): viewModel.expanded.get() == true
    flag mapping end*/
}
