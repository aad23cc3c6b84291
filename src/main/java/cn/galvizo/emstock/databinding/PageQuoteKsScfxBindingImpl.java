/*
 * Binds a page layout to an UpdownStatisticVm and to the app theme. Three title and value text
 * pairs are filled from the first three market-atmosphere entries of the view model's detail pack.
 * Backgrounds, dividers and title colours come from ThemeUtil.themeHolder. setViewModel and the
 * listeners on two observable fields (slot 0 the theme holder, slot 1 the detail pack) each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reapplies only the groups they select: bits 0x1 or 0x8 select theme colours, and 0x2, 0x4 or 0x8
 * select the detail-driven texts, value colours and visibility.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageQuoteKsScfxBindingImpl extends PageQuoteKsScfxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding tag are found by id instead. The single id entry here fills slot
        // 12 of the bindings array, which the constructor passes to the parent as the BarChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296586, 12);
    }

    /**
     * Pending-change bits, always touched under synchronized(this): 0x1 means the theme field
     * changed, 0x2 the detail pack changed, 0x4 the view model was replaced, and 0x8 a full
     * invalidation. The field starts as all ones, and the constructor's invalidateAll call narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final android.widget.TextView mTitleOne;
    @NonNull
    private final android.widget.TextView mValueOne;
    @NonNull
    private final android.view.View mDividerOne;
    @NonNull
    private final android.widget.TextView mTitleZero;
    @NonNull
    private final android.widget.TextView mValueZero;
    @NonNull
    private final android.view.View mDividerZero;
    @NonNull
    private final android.widget.TextView mTitleTwo;
    @NonNull
    private final android.widget.TextView mValueTwo;

    public PageQuoteKsScfxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array. Slots 0 to 11 hold the tagged views, and slot 12
        // holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PageQuoteKsScfxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch, matching the two
        // updateRegistration slots used in executeBindings. Slots 12, 1, 10 and 11 become the
        // chart, the atmosphere layout and the two dividers held by the parent class.
        super(bindingComponent, root, 2
                , (com.github.mikephil.charting.charts.BarChart) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
        );
        // Each captured view has its lookup tag cleared once the binding holds a reference to it.
        this.atmosphereLayout.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.mFrameLayout.setTag(null);
        this.mTitleOne = (android.widget.TextView) bindings[2];
        this.mTitleOne.setTag(null);
        this.mValueOne = (android.widget.TextView) bindings[3];
        this.mValueOne.setTag(null);
        this.mDividerOne = (android.view.View) bindings[4];
        this.mDividerOne.setTag(null);
        this.mTitleZero = (android.widget.TextView) bindings[5];
        this.mTitleZero.setTag(null);
        this.mValueZero = (android.widget.TextView) bindings[6];
        this.mValueZero.setTag(null);
        this.mDividerZero = (android.view.View) bindings[7];
        this.mDividerZero.setTag(null);
        this.mTitleTwo = (android.widget.TextView) bindings[8];
        this.mTitleTwo.setTag(null);
        this.mValueTwo = (android.widget.TextView) bindings[9];
        this.mValueTwo.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // full bind, and that pass registers both observable slots.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits. 0x8 falls inside both masks tested by
            // executeBindings (0x9 and 0xe), so the next pass rebuilds theme and detail output
            // together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including a lone theme bit.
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
        // Only variable id 287 is recognised, and it is routed to setViewModel. Any other id
        // returns false, so the caller knows the value was not applied.
        if (287 == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException. Null is
            // accepted and clears the view model.
            setViewModel((cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm ViewModel) {
        // Only bit 0x4 is set. The next pass therefore re-reads detailPack from the new view model
        // and re-registers slot 1 on it, but leaves theme colours as they are.
        // notifyPropertyChanged(287) reports the swap to listeners of this binding.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme holder and 1 for
        // the detail pack. Returning true asks the framework to schedule a rebind. An unknown slot
        // returns false and nothing happens.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onDetailChanged((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change marks the theme bit; ObservableField.set reports that as
            // BR._all. Every other field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDetailChanged(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> ViewModelDetailPack, int fieldId) {
        switch (fieldId) {
            // Follows the same rule as onThemeChanged but marks bit 0x2, so only the detail group
            // is rebound.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel viewModelDetailDetail = null;
        java.util.List<cn.galvizo.acg.data.protocol.webapi.kstory.MarketAtmosphereModel> viewModelDetailDetailMarketAtmosphere = null;
        java.lang.String viewModelDetailDetailMarketAtmosphere1Title = null;
        cn.galvizo.acg.act.quote.component.klinestory.marketreview.UpdownStatisticVm viewModel = mViewModel;
        cn.galvizo.acg.data.protocol.webapi.kstory.MarketAtmosphereModel viewModelDetailDetailMarketAtmosphere0 = null;
        int viewModelDetailDetailMarketAtmosphere1ValueColor = 0;
        int viewModelDetailDetailMarketAtmosphere0ValueColor = 0;
        int viewModelDetailDetailMarketAtmosphere2ValueColor = 0;
        java.lang.String viewModelDetailDetailMarketAtmosphere0Title = null;
        cn.galvizo.acg.data.protocol.webapi.kstory.MarketAtmosphereModel viewModelDetailDetailMarketAtmosphere1 = null;
        java.lang.String viewModelDetailDetailMarketAtmosphere1Value = null;
        int textColor = 0;
        int backgroundColor = 0;
        int dividerColor = 0;
        cn.galvizo.acg.data.protocol.webapi.kstory.MarketAtmosphereModel viewModelDetailDetailMarketAtmosphere2 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolderGet = null;
        boolean bindingBoolean = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> viewModelDetail = null;
        java.lang.String viewModelDetailDetailMarketAtmosphere2Title = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;
        java.lang.String viewModelDetailDetailMarketAtmosphere0Value = null;
        boolean viewModelDetailIsNullViewModelDetailDetailNull = false;
        java.lang.String viewModelDetailDetailMarketAtmosphere2Value = null;

        // This is the theme group, entered on bit 0x1 or 0x8. Calling updateRegistration on every
        // pass keeps slot 0 listening to whatever object ThemeUtil.themeHolder holds right now. If
        // the holder or its value is null, all three colours stay 0, so the backgrounds and title
        // colours below are set from 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilthemeHolderGet = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilthemeHolderGet);

            if (ThemeUtilthemeHolderGet != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = ThemeUtilthemeHolderGet.get();
            }
            if (themeColors != null) {
                textColor = themeColors.textColor;
                backgroundColor = themeColors.backgroundColor;
                dividerColor = themeColors.dividerColor;
            }
        }

        // This is the detail group, entered on 0x2, 0x4 or 0x8. Slot 1 is re-registered on the
        // current view model's detailPack. With no view model, the slot is given null, the detail
        // stays null, bindingBoolean stays false, and the null check comes out true.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.detailPack
                viewModelDetail = viewModel.detailPack;
            }
            updateRegistration(1, viewModelDetail);

            // read viewModel.detailPack.get()
            viewModelDetailDetail = viewModelDetail != null ? viewModelDetail.get() : null;

            if (viewModel != null) {
                // read viewModel.hasMarketAtmosphere(viewModel.detailPack.get())
                bindingBoolean = viewModel.hasMarketAtmosphere(viewModelDetailDetail);
            }
            // read viewModel.detailPack.get() == null
            viewModelDetailIsNullViewModelDetailDetailNull = (viewModelDetailDetail) == (null);

            // Bits 0x10 to 0x8000 exist only for this pass and record which side of the null check
            // the texts take. Only the bits set for a present detail (0x10, 0x40, 0x100, 0x400,
            // 0x1000, 0x4000) gate the title and value reads below. For example, with a null
            // detail the 0x20 set is chosen, so none of the six reads run and every string stays
            // null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelDetailIsNullViewModelDetailDetailNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }

            if (viewModelDetailDetail != null) {
                // read viewModel.detailPack.get().marketAtmosphere
                viewModelDetailDetailMarketAtmosphere = viewModelDetailDetail.marketAtmosphere;
            }

            // getFromList yields null for an index past the end of the list. A list with two
            // entries therefore leaves entry 2 null: its title and value stay null and its value
            // colour stays 0.
            if (viewModelDetailDetailMarketAtmosphere != null) {
                viewModelDetailDetailMarketAtmosphere1 = getFromList(viewModelDetailDetailMarketAtmosphere, 1);
                viewModelDetailDetailMarketAtmosphere2 = getFromList(viewModelDetailDetailMarketAtmosphere, 2);
                viewModelDetailDetailMarketAtmosphere0 = getFromList(viewModelDetailDetailMarketAtmosphere, 0);
            }

            if (viewModelDetailDetailMarketAtmosphere1 != null) {
                viewModelDetailDetailMarketAtmosphere1ValueColor = viewModelDetailDetailMarketAtmosphere1.getValueColor();
            }
            if (viewModelDetailDetailMarketAtmosphere2 != null) {
                viewModelDetailDetailMarketAtmosphere2ValueColor = viewModelDetailDetailMarketAtmosphere2.getValueColor();
            }
            if (viewModelDetailDetailMarketAtmosphere0 != null) {
                viewModelDetailDetailMarketAtmosphere0ValueColor = viewModelDetailDetailMarketAtmosphere0.getValueColor();
            }
        }

        // Each of the six reads runs only when its present-detail bit is set, and it still checks
        // that its list entry exists.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere1 != null) {
                viewModelDetailDetailMarketAtmosphere1Title = viewModelDetailDetailMarketAtmosphere1.title;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere0 != null) {
                viewModelDetailDetailMarketAtmosphere0Title = viewModelDetailDetailMarketAtmosphere0.title;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere2 != null) {
                viewModelDetailDetailMarketAtmosphere2Title = viewModelDetailDetailMarketAtmosphere2.title;
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere0 != null) {
                viewModelDetailDetailMarketAtmosphere0Value = viewModelDetailDetailMarketAtmosphere0.value;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere1 != null) {
                viewModelDetailDetailMarketAtmosphere1Value = viewModelDetailDetailMarketAtmosphere1.value;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModelDetailDetailMarketAtmosphere2 != null) {
                viewModelDetailDetailMarketAtmosphere2Value = viewModelDetailDetailMarketAtmosphere2.value;
            }
        }

        // Visibility of the atmosphere layout and both dividers is driven by bindGoneUnless with
        // the result of hasMarketAtmosphere. mTitleOne and mValueOne show entry 0, mTitleZero and
        // mValueZero show entry 1, and mTitleTwo and mValueTwo show entry 2. Value colours come
        // straight from each entry and are applied even with no detail, in which case they are 0.
        if ((dirtyFlags & 0xeL) != 0) {
            // "--" stands in for every title and value while no detail is loaded
            BindingAdapters.bindGoneUnless(this.atmosphereLayout, bindingBoolean);
            BindingAdapters.bindGoneUnless(this.firstDivider, bindingBoolean);
            BindingAdapters.bindGoneUnless(this.secondDivider, bindingBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleOne, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere0Title);
            this.mValueOne.setTextColor(viewModelDetailDetailMarketAtmosphere0ValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueOne, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere0Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleZero, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere1Title);
            this.mValueZero.setTextColor(viewModelDetailDetailMarketAtmosphere1ValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueZero, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere1Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleTwo, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere2Title);
            this.mValueTwo.setTextColor(viewModelDetailDetailMarketAtmosphere2ValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mValueTwo, viewModelDetailIsNullViewModelDetailDetailNull ? "--" : viewModelDetailDetailMarketAtmosphere2Value);
        }
        // Theme colours are applied in their own block, so a theme-only change repaints
        // backgrounds, dividers and title colours without resetting any text. Value texts are left
        // to their entries' colours.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mFrameLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            this.mTitleOne.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerOne, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.mTitleZero.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDividerZero, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            this.mTitleTwo.setTextColor(textColor);
        }
    }
}
