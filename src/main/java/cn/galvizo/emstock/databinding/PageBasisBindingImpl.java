/*
 * Binds a FutureBasisViewModel and the app-wide theme to a page with a title, bubble text, loading
 * bar, price text, two name texts and an icon. Observable callbacks and setViewModel only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes those bits and writes just the
 * views whose bits are set. Theme colors come from ThemeUtil.currentTheme, and the icon switches
 * between two theme drawables as the model's loading flag changes. A tap on the icon reaches
 * onItemClick, which forwards it to the model's onBackClick.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.FutureBasisViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.listener.ClickListener;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

import com.cpiz.android.bubbleview.BubbleTextView;

public class PageBasisBindingImpl extends PageBasisBinding implements ClickListener.ViewClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; each value is the view's slot in the
     * bindings array, so pbChart lands at 8 and priceAim at 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pbChart, 8);
        sViewsWithIds.put(R.id.priceAim, 9);
    }
    
    /**
     * Pending work as bits: 0x1 theme, 0x2 futureName, 0x4 loading, 0x8 showBasis, 0x10 indexName,
     * 0x20 the view model itself, 0x40 a full rebind. Bits 0x80 and 0x100 are only set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final TextView tvPrice;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final ImageView ivIcon;
    /**
     * Built with source id 1, which routes an icon tap back to onItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public PageBasisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 7 come from tagged views, and 8 and 9 come from the id lookup
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private PageBasisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, matching the five cases handled in onFieldChange.
        super(bindingComponent, root, 5
                , (TextView) bindings[2]
                , (BubbleTextView) bindings[3]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[4]
                , (AimView) bindings[9]
                , (ChartView) bindings[8]
                , (RelativeLayout) bindings[0]
                );
        // The binding tags were needed only to find these views in mapBindings, so they are
        // cleared once the views are held in fields.
        this.titleText.setTag(null);
        this.bubbleText.setTag(null);
        this.loadingBar.setTag(null);
        this.priceText.setTag(null);
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice.setTag(null);
        this.tvName = (TextView) bindings[6];
        this.tvName.setTag(null);
        this.ivIcon = (ImageView) bindings[7];
        this.ivIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass writes every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: every mask tested in executeBindings except 0x180
                // includes 0x40, and 0x180 is reached through the loading branch, so this one bit
                // refreshes everything.
                mDirtyFlags = 0x40L;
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
        // Only id 284 is accepted, and it goes to setViewModel; any other id returns false,
        // telling the caller that the variable is not handled here.
        if (284 == variableId) {
            setViewModel((FutureBasisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FutureBasisViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            // Bit 0x20 refreshes the texts, the loading icon, the margin and the loading bar. It
            // does not refresh the theme colors, because their mask 0x41 leaves this bit out.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 theme, 1
        // futureName, 2 loading, 3 showBasis, 4 indexName. Each handler marks its bit only for
        // BR._all, which ObservableField and ObservableBoolean send on set.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeField((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCheckedField((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFlagField((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that a rebind is needed; any other property id is
     * ignored.
     */
    private boolean onChangeThemeField(ObservableField<ThemeColors> ObservableThemeObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> modelTitleObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> modelSubtitleObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedField(ObservableBoolean modelLoadingObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagField(ObservableBoolean modelShowBasisObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change flagged while this pass
            // runs sets mDirtyFlags again and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FutureBasisViewModel model = this.model;
        int themeT2Color;
        int themeB1Color;
        int themeT3Color;
        int themeT5Color;
        int themeC1Color;
        Drawable titleTextBackground;
        ThemeColors theme;
        // Theme colors are read only on a theme change or a full rebind. Otherwise the zeros set
        // below are never written, because the view writes at the bottom use the same 0x41 mask.
        if ((dirtyFlags & 0x41L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering slot 0 on each pass keeps this binding listening to the shared theme
            // field.
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            int themeBgC5Title;
            if (theme != null) {
                themeT2Color = theme.t2Color;
                themeB1Color = theme.b1Color;
                themeT3Color = theme.t3Color;
                themeT5Color = theme.t5Color;
                themeBgC5Title = theme.bgC5Title;
                themeC1Color = theme.c1Color;
            } else {
                themeT2Color = 0;
                themeC1Color = 0;
                themeB1Color = 0;
                themeT3Color = 0;
                themeT5Color = 0;
                themeBgC5Title = 0;
            }
            titleTextBackground = ThemeUtil.getDrawble(themeBgC5Title);
        } else {
            theme = null;
            themeT2Color = 0;
            themeC1Color = 0;
            themeB1Color = 0;
            themeT3Color = 0;
            themeT5Color = 0;
            titleTextBackground = null;
        }
        String modelSubtitleGet;
        boolean modelShowBasisGet;
        String modelIndexNameGet;
        int modelUpBottomMargin;
        boolean modelLoadingGet;
        // 0x7f covers every observable, the model and a full rebind; if none is set, all model
        // values keep their defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> modelSubtitle;
                if (model != null) {
                    modelSubtitle = model.futureName;
                } else {
                    modelSubtitle = null;
                }
                // Slot 1 follows model.futureName, whose text goes to tvName. With a null model,
                // the slot is registered with null, which drops any earlier listener.
                updateRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    modelSubtitleGet = modelSubtitle.get();
                } else {
                    modelSubtitleGet = null;
                }
            } else {
                modelSubtitleGet = null;
            }
            // A theme, loading, model or full-rebind change can each alter the icon, so any of
            // them recomputes the loading state.
            long loadingDirtyFlags = dirtyFlags & 0x65L;
            if (loadingDirtyFlags != 0) {
                ObservableBoolean modelLoading;
                if (model != null) {
                    modelLoading = model.loading;
                } else {
                    modelLoading = null;
                }
                updateRegistration(2, modelLoading);
                if (modelLoading != null) {
                    modelLoadingGet = modelLoading.get();
                } else {
                    modelLoadingGet = false;
                }
                // Example: setViewModel with loading true leaves dirtyFlags at 0x20. Since 0x20 &
                // 0x65 is nonzero, 0x100 is added and the exit drawable is built below.
                if (loadingDirtyFlags != 0) {
                    // 0x100 selects the exit icon, 0x80 the play icon
                    if (modelLoadingGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                modelUpBottomMargin = 0;
                if ((dirtyFlags & 0x64L) != 0) {
                    // The icon's bottom margin depends only on the loading state, so a theme-only
                    // change (0x1) does not recompute it.
                    modelUpBottomMargin = AppUtil.getMinutePageOprateBtnsBottom(modelLoadingGet, true, 0);
                }
            } else {
                modelUpBottomMargin = 0;
                modelLoadingGet = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean modelShowBasis;
                if (model != null) {
                    modelShowBasis = model.showBasis;
                } else {
                    modelShowBasis = null;
                }
                // Slot 3 follows model.showBasis; a null model or null field reads as false.
                updateRegistration(3, modelShowBasis);
                if (modelShowBasis != null) {
                    modelShowBasisGet = modelShowBasis.get();
                } else {
                    modelShowBasisGet = false;
                }
            } else {
                modelShowBasisGet = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> modelIndexName;
                if (model != null) {
                    modelIndexName = model.indexName;
                } else {
                    modelIndexName = null;
                }
                // Slot 4 follows model.indexName, whose text goes to tvPrice.
                updateRegistration(4, modelIndexName);
                if (modelIndexName != null) {
                    modelIndexNameGet = modelIndexName.get();
                } else {
                    modelIndexNameGet = null;
                }
            } else {
                modelIndexNameGet = null;
            }
        } else {
            modelIndexNameGet = null;
            modelLoadingGet = false;
            modelShowBasisGet = false;
            modelUpBottomMargin = 0;
            modelSubtitleGet = null;
        }
        Drawable modelIconDrawable;
        Drawable modelExitIconDrawable;
        // Entered only when the loading branch set 0x80 or 0x100, and only the drawable for the
        // bit that was set is built.
        if ((dirtyFlags & 0x180L) != 0) {
            // The theme is fetched again because it is still null here when 0x41 was not set, as
            // on a loading-only change.
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            modelIconDrawable = (dirtyFlags & 0x80L) != 0 ? ThemeUtil.getDrawble(theme != null ? theme.cusHqPlayBtnFullscreen : 0) : null;
            if ((dirtyFlags & 0x100L) != 0) {
                modelExitIconDrawable = ThemeUtil.getDrawble(theme != null ? theme.cusHqExitBtnFullscreen : 0);
            } else {
                modelExitIconDrawable = null;
            }
        } else {
            modelIconDrawable = null;
            modelExitIconDrawable = null;
        }
        // Mask 0x65 leaves out 0x80 and 0x100, so it matches the same changes that entered the
        // loading branch.
        long iconDirtyFlags = dirtyFlags & 0x65L;
        if (iconDirtyFlags != 0) {
            // While loading, the exit drawable replaces the play drawable, which was not built in
            // that case.
            if (modelLoadingGet) {
                modelIconDrawable = modelExitIconDrawable;
            }
        } else {
            modelIconDrawable = null;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
            this.titleText.setTextColor(themeT5Color);
            this.bubbleText.setTextColor(themeT2Color);
            ViewBindingAdapter.setBackground(this.priceText, Converters.convertColorToDrawable(themeB1Color));
            this.priceText.setTextColor(themeC1Color);
            this.tvPrice.setTextColor(themeT3Color);
            this.tvName.setTextColor(themeT3Color);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The visibility of loadingBar follows model.showBasis through the app's
            // bindGoneUnless adapter.
            BindingAdapters.bindGoneUnless(this.loadingBar, modelShowBasisGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, modelIndexNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindLayoutMarginBottom(this.ivIcon, modelUpBottomMargin);
        }
        // Attached only on a full rebind, because mCallback is final and never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivIcon.setOnClickListener(mCallback);
        }
        if (iconDirtyFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, modelIconDrawable);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only one listener exists; a tap made while no model is set
        // does nothing.
        FutureBasisViewModel model = this.model;
        boolean modelJavaLangObjectNull = false;
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onBackClick(callbackArg_0);
        }
    }

    /**
     * Delegates to setViewModel, so both setters set bit 0x20 and notify id 284.
     */
    public void setModel(@Nullable FutureBasisViewModel value) {
        setViewModel(value);
    }
}
