/*
 * Binds a StrategyChosenViewModel and the shared theme holder to an empty-state layout that
 * includes a lock card. Setting the strategy, or a change in any observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the sources they name, registers observers on what it read, and pushes colors, texts and
 * visibility onto the views. The included lock card is invalidated, given the lifecycle owner and
 * executed together with this binding, and its pending state counts as pending here.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;

public class EmptyViewStrategyChosenBindingImpl extends EmptyViewStrategyChosenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 7, the background frame, hosts the include_lock_strategy_card
        // layout, whose binding is placed in slot 9 and becomes lockCard.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(7, 
            new String[] {"include_lock_strategy_card"},
            new int[] {9},
            new int[] {R.layout.include_lock_strategy_card});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 loading, 0x2 theme, 0x4 showAllStocks, 0x8 lock card, 0x10 strategy detail,
     * 0x20 the strategy variable, 0x40 everything; 0x80 and 0x100 only ever appear in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView tipsText;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.FrameLayout backgroundLayout;
    @NonNull
    private final android.view.View drawableView;

    public EmptyViewStrategyChosenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EmptyViewStrategyChosenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, ids 0 to 4, match the cases in onFieldChange; slots 2, 9 and
        // 4 are the icon, lock card and progress bar that the base class exposes.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (IncludeLockStrategyCardBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.iconView.setTag(null);
        // Registers the included card as a child of this binding so it is rebound with it.
        setContainedBinding(this.lockCard);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.tipsText = (android.widget.TextView) bindings[3];
        this.tipsText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[6];
        this.summaryText.setTag(null);
        this.backgroundLayout = (android.widget.FrameLayout) bindings[7];
        this.backgroundLayout.setTag(null);
        this.drawableView = (android.view.View) bindings[8];
        this.drawableView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings contains
                // 0x40, so this bit alone selects every branch.
                mDirtyFlags = 0x40L;
        }
        // The included card is invalidated too, so a full rebind also reaches its views.
        lockCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it has its own dirty bits or the included card still
        // has some.
        if (lockCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 is the id setStrategy reports through notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false, and an object of another type fails the cast.
        if (287 == variableId) {
            setStrategy((cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrategy(@Nullable cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel Strategy) {
        // Only the reference is stored here; its observable fields are registered in
        // executeBindings when they are read, so their changes are tracked from the next pass on.
        this.strategy = Strategy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lockCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 2 and 4 are the ones passed to updateRegistration in executeBindings; each
        // case sets one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onShowAllStocksChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLockCardChanged((IncludeLockStrategyCardBinding) object, fieldId);
            case 4 :
                return onStrategyChanged((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only a whole-value change (BR._all) marks the loading bit; returning true tells the base
        // class that a rebind is needed, and returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAllStocksChanged(androidx.databinding.ObservableBoolean ShowAllStocks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLockCardChanged(IncludeLockStrategyCardBinding LockCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStrategyChanged(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel> StrategyDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while views are
        // being set marks fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyChosenViewModel strategy = this.strategy;
        int themeObjTextBody2;
        int themeObjTextMinorTips;
        int themeObjBG;
        int themeObjItemBG;
        int themeObjLines2;
        // Colors are read only when the theme or everything is dirty and a theme object exists;
        // every other path falls through to zeros, and those zeros are not applied when the theme
        // is clean because the same 0x42 mask guards the color setters below.
        readTheme: {
            if ((dirtyFlags & 0x42L) != 0L) {
                ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
                // Registering again on each read keeps field 1 observing whatever object
                // ThemeUtil.themeHolder holds at that moment.
                updateRegistration(1, theme);
                ThemeColors themeObj;
                if (theme != null) {
                    themeObj = theme.get();
                } else {
                    themeObj = null;
                }
                if (themeObj != null) {
                    themeObjTextBody2 = themeObj.TextBody2;
                    themeObjTextMinorTips = themeObj.TextMinorTips;
                    themeObjBG = themeObj.BG;
                    themeObjItemBG = themeObj.ItemBG;
                    themeObjLines2 = themeObj.Lines2;
                    break readTheme;
                }
            }
            themeObjTextBody2 = 0;
            themeObjTextMinorTips = 0;
            themeObjBG = 0;
            themeObjItemBG = 0;
            themeObjLines2 = 0;
        }
        boolean isLoading;
        boolean showAllStocksValue;
        boolean notShowAllStocks;
        String summary;
        ObservableBoolean loading;
        String noChosenTips;
        boolean notLoading;
        // 0x75 covers everything, the strategy, detail, showAllStocks and loading; if none of
        // these is dirty, all values keep their defaults and none of the guarded setters that use
        // them runs.
        if ((dirtyFlags & 0x75L) != 0L) {
            // Loading is re-read when everything, the strategy or the loading flag changed; with a
            // null strategy or flag it counts as not loading.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (strategy != null) {
                    loading = strategy.loading;
                } else {
                    loading = null;
                }
                updateRegistration(0, loading);
                if (loading != null) {
                    isLoading = loading.get();
                } else {
                    isLoading = false;
                }
                notLoading = !isLoading;
            } else {
                loading = null;
                isLoading = false;
                notLoading = false;
            }
            // The loading bit is part of this mask so notShowAllStocks is known whenever the
            // content visibility has to be recomputed.
            long showAllStocksFlags = dirtyFlags & 0x65L;
            if (showAllStocksFlags != 0L) {
                ObservableBoolean showAllStocks;
                if (strategy != null) {
                    showAllStocks = strategy.showAllStocks;
                } else {
                    showAllStocks = null;
                }
                updateRegistration(2, showAllStocks);
                if (showAllStocks != null) {
                    showAllStocksValue = showAllStocks.get();
                } else {
                    showAllStocksValue = false;
                }
                notShowAllStocks = !showAllStocksValue;
                if (showAllStocksFlags != 0L) {
                    // 0x100 records that the stock list is hidden; the step after these reads uses
                    // it to re-read loading for the content visibility.
                    if (notShowAllStocks) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                showAllStocksValue = false;
                notShowAllStocks = false;
            }
            // 0x70 re-reads the detail on everything, strategy or detail changes; a null strategy,
            // field or detail blanks both texts.
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<StrategyChosenStockModel> strategyDetail;
                if (strategy != null) {
                    strategyDetail = strategy.strategyDetail;
                } else {
                    strategyDetail = null;
                }
                updateRegistration(4, strategyDetail);
                StrategyChosenStockModel strategyDetailValue;
                if (strategyDetail != null) {
                    strategyDetailValue = strategyDetail.get();
                } else {
                    strategyDetailValue = null;
                }
                if (strategyDetailValue != null) {
                    summary = strategyDetailValue.summary;
                    noChosenTips = strategyDetailValue.noChosenTips;
                } else {
                    noChosenTips = null;
                    summary = null;
                }
            } else {
                noChosenTips = null;
                summary = null;
            }
        } else {
            showAllStocksValue = false;
            notShowAllStocks = false;
            noChosenTips = null;
            loading = null;
            summary = null;
            isLoading = false;
            notLoading = false;
        }
        boolean contentVisible;
        // Example: only showAllStocks turns false, so dirtyFlags is 0x4; the loading block above
        // is skipped and leaves notLoading false, but 0x100 is set, so loading is read here and
        // contentVisible can take the real !isLoading.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (strategy != null) {
                loading = strategy.loading;
            }
            contentVisible = false;
            updateRegistration(0, loading);
            if (loading != null) {
                isLoading = loading.get();
            }
            notLoading = !isLoading;
        } else {
            contentVisible = false;
        }
        // contentFlags reuses the 0x65 mask, so content visibility is reapplied whenever loading,
        // showAllStocks, the strategy or everything changed.
        long contentFlags = dirtyFlags & 0x65L;
        // the content is shown only when the list is not shown and loading is finished
        if (contentFlags != 0L && notShowAllStocks) {
            contentVisible = notLoading;
        }

        if ((dirtyFlags & 0x61L) != 0) {
            // The icon and tips text are driven by notLoading and the progress bar by isLoading,
            // so the two groups always take opposite states.
            BindingAdapters.bindInvisibleUnless(this.iconView, notLoading);
            BindingAdapters.bindInvisibleUnless(this.tipsText, notLoading);
            BindingAdapters.bindInvisibleUnless(this.progressBar, isLoading);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The root and the background frame share the BG color; the drawable view gets ItemBG
            // and Lines2, plus one dimension read from its resources, as positional arguments to
            // Drawables.setViewBackground, with every other argument zero or null.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeObjBG));
            this.tipsText.setTextColor(themeObjTextMinorTips);
            this.summaryText.setTextColor(themeObjTextBody2);
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(themeObjBG));
            Drawables.setViewBackground(this.drawableView, 0, themeObjItemBG, themeObjLines2, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.drawableView.getResources().getDimension(2131167209), 0.0F, 0.0F,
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
        if ((dirtyFlags & 0x64L) != 0) {
            // The constraint layout follows showAllStocks alone, under 0x64, without regard to
            // loading.
            BindingAdapters.bindGoneUnless(this.constraintLayout, showAllStocksValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Both texts come from the same detail object and are set together.
            TextViewBindingAdapter.setText(this.tipsText, noChosenTips);
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if (contentFlags != 0) {
            BindingAdapters.bindGoneUnless(this.contentLayout, contentVisible);
        }
        // The included card's pending bindings run after this layout's, within the same pass.
        executeBindingsOn(lockCard);
    }
}
