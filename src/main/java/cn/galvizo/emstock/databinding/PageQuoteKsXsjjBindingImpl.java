/*
 * Binds a layout to a QuoteKsXsjjVm and to the app theme. The summary and reason of the detail
 * pack's removeLimit go into two text views, the divider is passed to bindGoneUnless with whether
 * the summary is non-empty, and theme colours paint the divider and both texts. Bits 0x1 (theme
 * changed), 0x2 (detail pack changed), 0x4 (view model replaced) and 0x8 (full invalidation) are
 * set by listeners and setters. executeBindings then takes and clears them and rebinds only the
 * matching group. The PieChart passed to the parent is not bound here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsXsjjVm;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class PageQuoteKsXsjjBindingImpl extends PageQuoteKsXsjjBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id entry fills slot 4 of the bindings array, which becomes the PieChart.
        sViewsWithIds.put(2131296586, 4);
    }

    /**
     * Pending-change bits, touched only under synchronized(this). The constructor's invalidateAll
     * call replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.view.View mDivider;
    @NonNull
    private final android.widget.TextView mSummaryText;
    @NonNull
    private final android.widget.TextView mReasonText;

    public PageQuoteKsXsjjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 are the tagged views and 4 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PageQuoteKsXsjjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding has two observable slots: 0 for the theme holder and 1 for the detail pack.
        super(bindingComponent, root, 2
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDivider = (android.view.View) bindings[1];
        this.mDivider.setTag(null);
        this.mSummaryText = (android.widget.TextView) bindings[2];
        this.mSummaryText.setTag(null);
        this.mReasonText = (android.widget.TextView) bindings[3];
        this.mReasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks 0x9 and 0xe, so the next pass rebinds texts and colours
            // together.
            mDirtyFlags = 0x8L;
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
        // Only id 287 is handled. Any other id returns false and is not stored.
        if (287 == variableId) {
            setViewModel((QuoteKsXsjjVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteKsXsjjVm ViewModel) {
        // Bit 0x4 alone reruns the detail group, which re-registers slot 1 on the new view model's
        // detailPack. Theme output is left untouched.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Returning true
        // requests a rebind.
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
            // Only BR._all, the id that ObservableField.set reports, marks a change. Other field
            // ids return false.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means changes made during the pass set new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel viewModelDetail = null;
        cn.galvizo.acg.data.protocol.webapi.kstory.RemoveLimitModel viewModelDetailRemoveLimit = null;
        QuoteKsXsjjVm viewModel = mViewModel;
        boolean utilIsNotEmptyRemoveLimitSummary = false;
        java.lang.String removeLimitSummary = null;
        int lineColor = 0;
        int textColor = 0;
        java.lang.String removeLimitReason = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.kstory.KStoryDetailPackModel> viewModelDetailPack = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilthemeHolderGet = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // A null view model, an empty pack or a missing removeLimit leaves summary and reason
        // null. In that case both texts are set to null, and the divider receives Util.isNotEmpty
        // of null.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.detailPack
                viewModelDetailPack = viewModel.detailPack;
            }
            updateRegistration(1, viewModelDetailPack);

            // read viewModel.detailPack.get()
            viewModelDetail = viewModelDetailPack != null ? viewModelDetailPack.get() : null;

            if (viewModelDetail != null) {
                // read viewModel.detailPack.get().removeLimit
                viewModelDetailRemoveLimit = viewModelDetail.removeLimit;
            }

            if (viewModelDetailRemoveLimit != null) {
                removeLimitSummary = viewModelDetailRemoveLimit.summary;
                removeLimitReason = viewModelDetailRemoveLimit.reason;
            }

            utilIsNotEmptyRemoveLimitSummary = cn.galvizo.acg.util.Util.isNotEmpty(removeLimitSummary);
        }

        // Re-registering slot 0 on every theme pass keeps the listener on the current holder. A
        // null holder or value leaves both colours at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ThemeUtilthemeHolderGet = ThemeUtil.themeHolder;
            updateRegistration(0, ThemeUtilthemeHolderGet);

            if (ThemeUtilthemeHolderGet != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = ThemeUtilthemeHolderGet.get();
            }
            if (themeColors != null) {
                lineColor = themeColors.lineColor;
                textColor = themeColors.textColor;
            }
        }
        // Texts and colours are applied in separate blocks. A theme-only change therefore
        // recolours without resetting text, and a view model swap leaves colours alone.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindGoneUnless(this.mDivider, utilIsNotEmptyRemoveLimitSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSummaryText, removeLimitSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mReasonText, removeLimitReason);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColor));
            this.mSummaryText.setTextColor(textColor);
            this.mReasonText.setTextColor(textColor);
        }
    }
}
