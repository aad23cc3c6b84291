/*
 * Binds one summary TextView to a StrategyChosenViewModel's strategyDetail and to the shared
 * ThemeUtil.themeHolder. Field listeners and setViewModel only set bits in mDirtyFlags.
 * executeBindings then re-registers the listeners for the parts that changed and writes the text
 * colour, the summary text and the view's visibility. Theme changes (0x1) and full rebinds (0x8)
 * drive the colour. Detail changes (0x2), a new model (0x4) and full rebinds drive the text.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;
import cn.galvizo.emstock.BR;

public class HeaderStrategyChosenTipBindingImpl extends HeaderStrategyChosenTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvSummary;

    public HeaderStrategyChosenTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two tagged views, the FrameLayout root and the summary TextView, into a
        // slot-indexed array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HeaderStrategyChosenTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the theme holder and slot 1 is the strategy detail.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSummary = (android.widget.TextView) bindings[1];
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0x9 and 0xe, so the next pass rewrites colour, text
                // and visibility.
                mDirtyFlags = 0x8L;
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
        // 287 is the only id accepted. Other ids return false and leave the model untouched.
        if (287 == variableId) {
            setViewModel((StrategyChosenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StrategyChosenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches mask 0xe only, so a new model refreshes the summary but not the
            // colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the ones given to updateRegistration; returning true triggers a rebind in
        // the base class.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onStockModelChanged((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        switch (fieldId) {
            // Only a whole-field notification marks the theme dirty; other ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStockModelChanged(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel> StockModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock so that changes arriving during the pass wait
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stockModelSummaryIsNotEmpty = false;
        cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel stockModel = null;
        int colorsT2Color = 0;
        java.lang.String stockModelSummary = null;
        cn.galvizo.acg.helper.theme.ThemeColors theme = null;

        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> viewModelTheme = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.strategy.StrategyChosenStockModel> viewModelStrategyDetail = null;
        cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                // Detail-related work runs for detail, model or full-rebind bits.
                if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.strategyDetail
                                viewModelStrategyDetail = viewModel.strategyDetail;
                            }
                    // Moves the slot 1 listener onto the current model's strategyDetail, or
                    // detaches it when the model is null.
                    updateRegistration(1, viewModelStrategyDetail);


                            if (viewModelStrategyDetail != null) {
                                // read viewModel.strategyDetail.get()
                                stockModel = viewModelStrategyDetail.get();
                            }


                            if (stockModel != null) {
                                // read viewModel.strategyDetail.get().summary
                                stockModelSummary = stockModel.summary;
                            }


                        // read Util.isNotEmpty(viewModel.strategyDetail.get().summary)
                        stockModelSummaryIsNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(stockModelSummary);
                }
                // The theme listener is re-registered only on theme or full-rebind passes; a new
                // model does not touch it.
                if ((dirtyFlags & 0x9L) != 0) {
                        // read ThemeUtil.themeHolder
                        viewModelTheme = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                    updateRegistration(0, viewModelTheme);


                            if (viewModelTheme != null) {
                                // read ThemeUtil.themeHolder.get()
                                theme = viewModelTheme.get();
                            }


                            if (theme != null) {
                                // read theme.t2Color
                                colorsT2Color = theme.t2Color;
                            }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Stays at colour 0 if the holder or its value is null.
            this.tvSummary.setTextColor(colorsT2Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, stockModelSummary);
            // The same emptiness result that was computed above decides visibility through
            // BindingAdapters.bindGoneUnless.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.tvSummary, stockModelSummaryIsNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
