/*
 * Binds a strategy-selection header holding three included bindings, an ads block and left and
 * right strategy cards, to a StrategySelViewModel. It passes the view model's ads model, its left
 * and right pick sections and one shared show-data flag into those includes, and observes both
 * section fields and the flag so their changes rebind without a new view model. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the includes, and each pass ends by
 * running their bindings. Bits: 0x1/0x2 left/right include, 0x4 left section, 0x8 show-data flag,
 * 0x10 ads include, 0x20 right section, 0x40 view model, 0x80 full invalidation.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.ItemAdsViewModel;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import viewmodel.StrategySelViewModel;

public class HeaderStrategyselBindingImpl extends HeaderStrategyselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        // Four slots: slot 0 is the root LinearLayout, and the three includes sit in slots 1 to 3
        // in the order of the layout names and ids listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_strategysel_ads","item_fund_strategysel_strategy","item_fund_strategysel_strategy"},
            new int[] {1,2,3},
            new int[] {R.layout.include_strategysel_ads,R.layout.item_fund_strategysel_strategy,R.layout.item_fund_strategysel_strategy});
        // No views are found by id alone here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderStrategyselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderStrategyselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable ids, the six cases in onFieldChange.
        super(bindingComponent, root, 6
            , (cn.galvizo.emstock.databinding.IncludeStrategyselAdsBinding) bindings[1]
            , (cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding) bindings[2]
            , (cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding) bindings[3]
            );
        // Each include is tied to this binding, so a rebind request from the include is handled as
        // part of this binding's pass.
        setContainedBinding(this.adsInclude);
        setContainedBinding(this.strategyLeft);
        setContainedBinding(this.strategyRight);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask that executeBindings tests, so the next pass recomputes
                // every value.
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so one full refresh reaches their views as well.
        adsInclude.invalidateAll();
        strategyLeft.invalidateAll();
        strategyRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts too, because this binding runs their bindings at the
        // end of its own pass.
        if (adsInclude.hasPendingBindings()) {
            return true;
        }
        if (strategyLeft.hasPendingBindings()) {
            return true;
        }
        if (strategyRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 322 is also the id setViewModel reports through notifyPropertyChanged; any other id
            // returns false.
            if (322 == variableId) {
                setViewModel((StrategySelViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StrategySelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // 0x40 lies in every view-model mask (0xc0, 0xc4, 0xc8, 0xe0), so a new view model
                // rereads everything it supplies.
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner goes to each include so observable expressions inside them
        // follow this binding's lifecycle.
        adsInclude.setLifecycleOwner(lifecycleOwner);
        strategyLeft.setLifecycleOwner(lifecycleOwner);
        strategyRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 4 are the three includes; 2, 3 and 5 are the view model's fields registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStrategyLeft((cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding) object, fieldId);
            case 1 :
                return onChangeStrategyRight((cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding) object, fieldId);
            case 2 :
                return onChangeViewModelLeftSection((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection>) object, fieldId);
            case 3 :
                return onChangeViewModelMShowData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAdsInclude((cn.galvizo.emstock.databinding.IncludeStrategyselAdsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelRightSection((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection>) object, fieldId);
        }
        return false;
    }
    /**
     * Include changes set 0x10, 0x1 or 0x2, which no mask in executeBindings tests; they make
     * hasPendingBindings true, and the include views refresh through executeBindingsOn at the end
     * of the pass.
     */
    private boolean onChangeAdsInclude(cn.galvizo.emstock.databinding.IncludeStrategyselAdsBinding AdsInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStrategyLeft(cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding StrategyLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftSection(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection> ViewModelLeftSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMShowData(androidx.databinding.ObservableBoolean ViewModelMShowData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStrategyRight(cn.galvizo.emstock.databinding.ItemFundStrategyselStrategyBinding StrategyRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightSection(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection> ViewModelRightSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field data
        StrategySelViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection> viewModelLeftSection = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection viewModelLeftSectionGet = null;
        ItemAdsViewModel viewModelAdsViewModel = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection> viewModelRightSection = null;
        cn.galvizo.acg.data.protocol.webapi.fund.FundPickSection viewModelRightSectionGet = null;
        boolean viewModelMShowDataGet = false;
        androidx.databinding.ObservableBoolean viewModelMShowData = null;

        // 0xec covers every bit that feeds a value read below, the view model, section, flag and
        // full-invalidation bits.
        if ((dirtyFlags & 0xecL) != 0) {


            // The ads model is read only on a new view model or a full refresh; it is not
            // observed.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAdsViewModel()
                        viewModelAdsViewModel = viewModel.getAdsViewModel();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftSection()
                        viewModelLeftSection = viewModel.getLeftSection();
                    }
                    // Registering even when the field is null drops any listener left from an
                    // earlier view model, so its old section no longer triggers rebinds.
                    updateRegistration(2, viewModelLeftSection);


                    if (viewModelLeftSection != null) {
                        // read viewModel.getLeftSection().get()
                        viewModelLeftSectionGet = viewModelLeftSection.get();
                    }
            }
            // Example: showData.set(true) sets 0x8; 0x8 hits 0xec and 0xc8 but not 0xc0, 0xc4 or
            // 0xe0, so only the flag is reread and pushed to both cards.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowData()
                        viewModelMShowData = viewModel.getShowData();
                    }
                    updateRegistration(3, viewModelMShowData);


                    // With a null view model or flag field, the flag stays false.
                    if (viewModelMShowData != null) {
                        // read viewModel.getShowData().get()
                        viewModelMShowDataGet = viewModelMShowData.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRightSection()
                        viewModelRightSection = viewModel.getRightSection();
                    }
                    updateRegistration(5, viewModelRightSection);


                    if (viewModelRightSection != null) {
                        // read viewModel.getRightSection().get()
                        viewModelRightSectionGet = viewModelRightSection.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.adsInclude.setAdsData(viewModelAdsViewModel);
        }
        // Both cards receive the same flag value.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.strategyLeft.setSelectedState(viewModelMShowDataGet);
            this.strategyRight.setSelectedState(viewModelMShowDataGet);
        }
        // A null section, from a null view model or field, is passed through to the card as null.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.strategyLeft.setPickSection(viewModelLeftSectionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.strategyRight.setPickSection(viewModelRightSectionGet);
        }
        // The includes run last, after this pass has pushed its values into them, so each applies
        // the new data in the same pass.
        executeBindingsOn(adsInclude);
        executeBindingsOn(strategyLeft);
        executeBindingsOn(strategyRight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
