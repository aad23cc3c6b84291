/*
 * Keeps the financial bank detail screen's views in step with two observable sources: the view
 * model's detail field, which holds the product data, and the shared theme holder in ThemeUtil.
 * Setters and field-change callbacks record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the sources they cover, and
 * writes text, colors and backgrounds to the views. Bit 0x1 marks a new detail value, 0x2 a new
 * theme, 0x4 a new view model and 0x8 a full refresh. So mask 0xd selects the data pass, 0xa the
 * theme pass and 0xf either. Any missing value is shown as the financial_no_data_text string.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankGoods;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Each mboundViewN field holds the view at slot N of the array that mapBindings fills. Slots 1, 2
 * and 45 are not kept here: they go to the parent class as the title bar, the scroll view and the
 * pull-to-refresh layout.
 */
public class ActivityFinancialBankDetailBindingImpl extends ActivityFinancialBankDetailBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The pull-to-refresh layout carries no bound values and is found by its id. It lands in
        // slot 45, the last of the 46 slots passed to mapBindings.
        sViewsWithIds.put(R.id.pull_to_refresh, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Shows the expYield text. Its text color comes only from zdColor at the end of
     * executeBindings, never from the theme step.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView9;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x8. Every read and write of it takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityFinancialBankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all 46 slots from the inflated root and hands the array to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityFinancialBankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the view model's detail field and
        // slot 1 for the theme holder. This matches the updateRegistration calls and the
        // onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[45]
            , (com.jingchen.pulltorefresh.PullableScrollView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Each cast must match the view type at that slot of the layout; a mismatch fails with a
        // ClassCastException while the binding is being built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.DigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (cn.galvizo.acg.widget.DigitalTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.DigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (cn.galvizo.acg.widget.DigitalTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (cn.galvizo.acg.widget.DigitalTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (cn.galvizo.acg.widget.DigitalTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (cn.galvizo.acg.widget.DigitalTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (cn.galvizo.acg.widget.DigitalTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (cn.galvizo.acg.widget.DigitalTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (cn.galvizo.acg.widget.DigitalTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (cn.galvizo.acg.widget.DigitalTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (cn.galvizo.acg.widget.DigitalTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so no view shows data or theme colors until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own makes every mask tested in
                // executeBindings true (0x8 & 0xa, 0x8 & 0xd and 0x8 & 0xf are all nonzero), so
                // other pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the one variable id this binding accepts, the same id that setBankModel announces
        // with notifyPropertyChanged. Any other id is refused, and false tells the caller the
        // variable was not set.
        if (284 == variableId) {
            setBankModel((cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankModel(@Nullable cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel BankModel) {
        // Stores the model in the parent's detail field, then sets 0x4 so the next executeBindings
        // re-reads the model's detail observable and re-registers it in slot 0. A null model is
        // allowed; every field then shows the placeholder.
        this.detail = BankModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding under id 284 before the rebind is scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the detail field and 1 for
        // the theme holder. Returning true tells the base class that a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBankModelDetail((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankGoods>) object, fieldId);
            case 1 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankModelDetail(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.financial.FinancialBankGoods> BankModelDetail, int fieldId) {
        // Only whole-value changes count. ObservableField.set reports its change as BR._all, so
        // any other fieldId is ignored and false is returned.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Same rule as for the detail field, but it marks bit 0x2, which drives the theme step
        // (mask 0xa) and also recomputes the yield color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock. A change that arrives while the views
        // are being written then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Here detail is the view model set through setBankModel; the product data comes from that
        // model's own detail ObservableField below.
        FinancialBankDetailViewModel bankModel = detail;
        ThemeColors themeThemeHolderGet = null;
        FinancialBankGoods detailGet = null;
        // Theme colors default to 0, a fully transparent color. They stay 0 when the theme holder
        // or its value is null, and they are written to views only when bit 0x2 or 0x8 is set.
        int b2Color = 0;
        int t3Color = 0;
        int b1Color = 0;
        int t1Color = 0;
        int l2Color = 0;
        int shapeFinancialBankDetailCardBg = 0;
        int titleColor = 0;
        int nav1Color = 0;
        int zdColor = 0;
        java.lang.Long detailSellStartDate = null;
        java.lang.String detailExpYieldDesc = null;
        java.lang.String detailInvestObject = null;
        java.lang.Object detailEntrustIniVal = null;
        java.lang.String detailInterestPeriod = null;
        java.lang.String detailEntrustCurrency = null;
        java.lang.String detailReceiptsObtainType = null;
        java.lang.String detailIssueArea = null;
        java.lang.String detailIsFixed = null;
        java.lang.String detailEntrustManaDate = null;
        java.lang.String detailManageFee = null;
        java.lang.String detailIssueBankAbbr = null;
        java.lang.Double detailExpYield = null;
        // Each of these flags later picks between the raw value and the placeholder text for one
        // view.
        boolean detailSellStartDateNull = false;
        boolean detailExpYieldDescNull = false;
        boolean detailInvestObjectNull = false;
        boolean detailEntrustIniValNull = false;
        boolean detailInterestPeriodNull = false;
        boolean detailEntrustCurrencyNull = false;
        boolean detailReceiptsObtainTypeNull = false;
        boolean detailIssueAreaNull = false;
        boolean detailIsFixedIsEmpty = false;
        boolean detailEntrustManaDateNull = false;
        boolean detailManageFeeNull = false;
        boolean detailIssueBankAbbrNull = false;
        boolean detailExpYieldNull = false;

        // Any of the four base bits leads to reading both sources and refreshing both
        // registrations. Registering on every pass keeps the listeners on the current
        // ObservableField objects: a new view model swaps slot 0, and a null one drops it.
        if ((dirtyFlags & 0xfL) != 0) {
                // read themeThemeHolder
                ObservableField<ThemeColors> themeThemeHolder = ThemeUtil.themeHolder;
            // Slot 1 listens to the shared theme holder, so a theme switch made elsewhere reaches
            // onChangeThemeThemeHolder and this binding redraws.
            updateRegistration(1, themeThemeHolder);
            if (themeThemeHolder != null) {
                // read themeThemeHolder.get()
                themeThemeHolderGet = themeThemeHolder.get();
            }

            ObservableField<FinancialBankGoods> bankModelDetail = null;
            if (bankModel != null) {
                // read bankModel.detail
                bankModelDetail = bankModel.detail;
            }
            updateRegistration(0, bankModelDetail);

            // Theme values are copied only for a theme or full refresh. In a data-only pass they
            // stay 0 and are also not applied, because the apply step uses the same 0xa mask. The
            // title color is taken from t5Color.
            if ((dirtyFlags & 0xaL) != 0 && themeThemeHolderGet != null) {
                // read ThemeUtil.themeHolder.get().l2Color
                l2Color = themeThemeHolderGet.l2Color;
                // read ThemeUtil.themeHolder.get().t3Color
                t3Color = themeThemeHolderGet.t3Color;
                // read ThemeUtil.themeHolder.get().b1Color
                b1Color = themeThemeHolderGet.b1Color;
                // read ThemeUtil.themeHolder.get().t1Color
                t1Color = themeThemeHolderGet.t1Color;
                // read ThemeUtil.themeHolder.get().b2Color
                b2Color = themeThemeHolderGet.b2Color;
                // read ThemeUtil.themeHolder.get().shapeFinancialBankDetailCardBg
                shapeFinancialBankDetailCardBg = themeThemeHolderGet.shapeFinancialBankDetailCardBg;
                // read ThemeUtil.themeHolder.get().t5Color
                titleColor = themeThemeHolderGet.t5Color;
                // read ThemeUtil.themeHolder.get().nav1Color
                nav1Color = themeThemeHolderGet.nav1Color;
            }

            // detailGet is read on every pass, not just data passes, because the yield color needs
            // expYield even when only the theme changed.
            if (bankModelDetail != null) {
                // read bankModel.detail.get()
                detailGet = bankModelDetail.get();
            }

            // Data pass (0x1, 0x4 or 0x8). A null detailGet, including the case of no view model,
            // leaves all twelve fields null, so every text below falls back to the placeholder.
            if ((dirtyFlags & 0xdL) != 0) {
                if (detailGet != null) {
                    detailSellStartDate = detailGet.sellStartDate;
                    detailExpYieldDesc = detailGet.expYieldDesc;
                    detailInvestObject = detailGet.investObject;
                    detailEntrustIniVal = detailGet.entrustIniVal;
                    detailInterestPeriod = detailGet.interestPeriod;
                    detailEntrustCurrency = detailGet.entrustCurrency;
                    detailReceiptsObtainType = detailGet.receiptsObtainType;
                    detailIssueArea = detailGet.issueArea;
                    detailIsFixed = detailGet.isFixed;
                    detailEntrustManaDate = detailGet.entrustManaDate;
                    detailManageFee = detailGet.manageFee;
                    detailIssueBankAbbr = detailGet.issueBankAbbr;
                }

                detailSellStartDateNull = (detailSellStartDate) == (null);
                detailExpYieldDescNull = (detailExpYieldDesc) == (null);
                detailInvestObjectNull = (detailInvestObject) == (null);
                detailEntrustIniValNull = (detailEntrustIniVal) == (null);
                detailInterestPeriodNull = (detailInterestPeriod) == (null);
                detailEntrustCurrencyNull = (detailEntrustCurrency) == (null);
                detailReceiptsObtainTypeNull = (detailReceiptsObtainType) == (null);
                detailIssueAreaNull = (detailIssueArea) == (null);
                // isFixed alone uses TextUtils.isEmpty, so an empty string also gets the
                // placeholder. For the other fields only null does, and an empty string is shown
                // as empty text.
                detailIsFixedIsEmpty = TextUtils.isEmpty(detailIsFixed);
                detailEntrustManaDateNull = (detailEntrustManaDate) == (null);
                detailManageFeeNull = (detailManageFee) == (null);
                detailIssueBankAbbrNull = (detailIssueBankAbbr) == (null);
            // The branches below add higher bits to the local dirtyFlags to record which value
            // each view needs. Of these bits, the ones tested further down are 0x10, 0x40, 0x100,
            // 0x400, 0x10000 and 0x10000000, and each of them decides whether a raw value gets
            // formatted.
            if((dirtyFlags & 0xdL) != 0) {
                // The null check on sellStartDate decides all four date views. When it is
                // non-null, bits 0x40, 0x100, 0x400 and 0x10000000 have the view model format the
                // sell end, sell start, receipt end and receipt start dates. When it is null, all
                // four get the placeholder, whatever their own values are.
                if(detailSellStartDateNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailExpYieldDescNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailInvestObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailEntrustIniValNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                // A non-null interest period sets 0x10, and that bit later appends the
                // financial_day string to the period.
                if(detailInterestPeriodNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailEntrustCurrencyNull) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailReceiptsObtainTypeNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailIssueAreaNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailIsFixedIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailEntrustManaDateNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailManageFeeNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(detailIssueBankAbbrNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            }

            // expYield is read outside the data-pass check, so a theme-only pass still has the
            // current yield for the color computation.
            if (detailGet != null) {
                // read bankModel.detail.get().expYield
                detailExpYield = detailGet.expYield;
            }
            // A non-null yield sets 0x10000, which builds the percent text below; a null yield
            // leaves that text to the placeholder step.
            if ((dirtyFlags & 0xdL) != 0) {
                // read bankModel.detail.get().expYield == null
                detailExpYieldNull = (detailExpYield) == (null);
                if(detailExpYieldNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(),'' + bankModel.detail.get().expYield)
                zdColor = ColorUtils.getColorByZD(themeThemeHolderGet, ("" + detailExpYield));
        }

        java.lang.String detailExpYieldText = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            // Uses Java's default Double-to-string followed by "%". For example, 3.85 shows as
            // "3.85%" and 4.0 as "4.0%", with no rounding or trimming.
            detailExpYieldText = detailExpYield + "%";
        }

        // R.string.financial_no_data_text is the text shown in place of a missing value
        java.lang.String detailIssueBankAbbrText = null;
        java.lang.String detailIsFixedText = null;
        java.lang.String detailEntrustCurrencyText = null;
        java.lang.String detailEntrustManaDateText = null;
        java.lang.String detailReceiptsObtainTypeText = null;
        java.lang.String detailIssueAreaText = null;
        java.lang.String detailManageFeeText = null;
        java.lang.String detailInvestObjectText = null;
        java.lang.String detailExpYieldDescText = null;
        java.lang.String detailEntrustIniValText = null;
        java.lang.String detailReceiptsObtainTypeSummaryText = null;
        if ((dirtyFlags & 0xdL) != 0) {
                // Both receiptsObtainType texts hold the same value or placeholder; one goes to
                // mboundView9 and the other to mboundView33. Each placeholder is fetched from the
                // resources of the view that will show it.
                detailReceiptsObtainTypeSummaryText = ((detailReceiptsObtainTypeNull) ? (mboundView9.getResources().getString(R.string.financial_no_data_text)) : (detailReceiptsObtainType));
                detailReceiptsObtainTypeText = ((detailReceiptsObtainTypeNull) ? (mboundView33.getResources().getString(R.string.financial_no_data_text)) : (detailReceiptsObtainType));
                detailIsFixedText = ((detailIsFixedIsEmpty) ? (mboundView13.getResources().getString(R.string.financial_no_data_text)) : (detailIsFixed));
                detailInvestObjectText = ((detailInvestObjectNull) ? (mboundView40.getResources().getString(R.string.financial_no_data_text)) : (detailInvestObject));
                detailExpYieldDescText = ((detailExpYieldDescNull) ? (mboundView42.getResources().getString(R.string.financial_no_data_text)) : (detailExpYieldDesc));
                detailManageFeeText = ((detailManageFeeNull) ? (mboundView38.getResources().getString(R.string.financial_no_data_text)) : (detailManageFee));
                detailIssueBankAbbrText = ((detailIssueBankAbbrNull) ? (mboundView11.getResources().getString(R.string.financial_no_data_text)) : (detailIssueBankAbbr));
                detailEntrustManaDateText = ((detailEntrustManaDateNull) ? (mboundView31.getResources().getString(R.string.financial_no_data_text)) : (detailEntrustManaDate));
                // entrustIniVal is an Object, so the value or the placeholder string passes
                // through String.valueOf. For example, an Integer 50000 becomes "50000".
                java.lang.Object detailEntrustIniValOrPlaceholder = ((detailEntrustIniValNull) ? (mboundView7.getResources().getString(R.string.financial_no_data_text)) : (detailEntrustIniVal));
                detailEntrustCurrencyText = ((detailEntrustCurrencyNull) ? (mboundView19.getResources().getString(R.string.financial_no_data_text)) : (detailEntrustCurrency));
                detailIssueAreaText = ((detailIssueAreaNull) ? (mboundView35.getResources().getString(R.string.financial_no_data_text)) : (detailIssueArea));
                detailEntrustIniValText = java.lang.String.valueOf(detailEntrustIniValOrPlaceholder);
        }

        java.lang.String detailInterestPeriodText = null;
        if ((dirtyFlags & 0x10L) != 0) {
            // The interest period text is the raw value followed by resource R.string.financial_day. A null
            // period gets the placeholder instead, just below.
            detailInterestPeriodText = detailInterestPeriod + mboundView29.getResources().getString(R.string.financial_day);
        }
        java.lang.String detailSellStartDateText = null;
        // The view model's formatNullableDate turns the Long into display text; how the date is
        // rendered is decided there.
        if ((dirtyFlags & 0x100L) != 0 && bankModel != null) {
            detailSellStartDateText = bankModel.formatNullableDate(detailSellStartDate);
        }
        java.lang.String detailReceiptEndDateText = null;
        if ((dirtyFlags & 0x400L) != 0) {
            // The sell end, receipt start and receipt end dates are read from detailGet only here,
            // and only when sellStartDate was non-null. Each of them may still be null when it is
            // passed to formatNullableDate.
            java.lang.Long detailReceiptEndDate = (detailGet != null) ? detailGet.receiptEndDate : null;
            if (bankModel != null) {
                detailReceiptEndDateText = bankModel.formatNullableDate(detailReceiptEndDate);
            }
        }
        java.lang.String detailSellEndDateText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            java.lang.Long detailSellEndDate = (detailGet != null) ? detailGet.sellEndDate : null;
            if (bankModel != null) {
                detailSellEndDateText = bankModel.formatNullableDate(detailSellEndDate);
            }
        }
        java.lang.String detailReceiptStartDateText = null;
        if ((dirtyFlags & 0x10000000L) != 0) {
            java.lang.Long detailReceiptStartDate = (detailGet != null) ? detailGet.receiptStartDate : null;
            if (bankModel != null) {
                detailReceiptStartDateText = bankModel.formatNullableDate(detailReceiptStartDate);
            }
        }
        // Fields that were left unbuilt above because their value was null get the placeholder
        // here. This step runs after the formatting steps, so it has the final word for the data
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {
            if (detailInterestPeriodNull) {
                detailInterestPeriodText = mboundView29.getResources().getString(R.string.financial_no_data_text);
            }
            if (detailSellStartDateNull) {
                detailSellEndDateText = mboundView23.getResources().getString(R.string.financial_no_data_text);
            }
            if (detailSellStartDateNull) {
                detailSellStartDateText = mboundView21.getResources().getString(R.string.financial_no_data_text);
            }
            if (detailSellStartDateNull) {
                detailReceiptEndDateText = mboundView27.getResources().getString(R.string.financial_no_data_text);
            }
            if (detailExpYieldNull) {
                detailExpYieldText = mboundView4.getResources().getString(R.string.financial_no_data_text);
            }
            if (detailSellStartDateNull) {
                detailReceiptStartDateText = mboundView25.getResources().getString(R.string.financial_no_data_text);
            }
        }
        else {
            detailReceiptStartDateText = null;
            detailInterestPeriodText = null;
            detailSellStartDateText = null;
            detailReceiptEndDateText = null;
            detailExpYieldText = null;
            detailSellEndDateText = null;
        }

        // In the theme step, the root and the scroll view take b2Color and mboundView3 takes
        // b1Color. Views 14, 17 and 36 and the title bar's bottom take l2Color, and mboundView15
        // takes the card background resource. Every view given text below uses t1Color except
        // mboundView4; views 5 and 16 also use t1Color, and the rest use t3Color.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(b2Color));
            this.mboundView10.setTextColor(t3Color);
            this.mboundView11.setTextColor(t1Color);
            this.mboundView12.setTextColor(t3Color);
            this.mboundView13.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            this.mboundView15.setBackgroundResource(shapeFinancialBankDetailCardBg);
            this.mboundView16.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            this.mboundView18.setTextColor(t3Color);
            this.mboundView19.setTextColor(t1Color);
            this.mboundView22.setTextColor(t3Color);
            this.mboundView23.setTextColor(t1Color);
            this.mboundView24.setTextColor(t3Color);
            this.mboundView25.setTextColor(t1Color);
            this.mboundView26.setTextColor(t3Color);
            this.mboundView27.setTextColor(t1Color);
            this.mboundView20.setTextColor(t3Color);
            this.mboundView21.setTextColor(t1Color);
            this.mboundView28.setTextColor(t3Color);
            this.mboundView29.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(b1Color));
            this.mboundView30.setTextColor(t3Color);
            this.mboundView31.setTextColor(t1Color);
            this.mboundView32.setTextColor(t3Color);
            this.mboundView33.setTextColor(t1Color);
            this.mboundView34.setTextColor(t3Color);
            this.mboundView35.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView36, androidx.databinding.adapters.Converters.convertColorToDrawable(l2Color));
            this.mboundView37.setTextColor(t3Color);
            this.mboundView38.setTextColor(t1Color);
            this.mboundView39.setTextColor(t3Color);
            this.mboundView40.setTextColor(t1Color);
            this.mboundView41.setTextColor(t3Color);
            this.mboundView42.setTextColor(t1Color);
            this.mboundView43.setTextColor(t3Color);
            this.mboundView44.setTextColor(t3Color);
            this.mboundView5.setTextColor(t1Color);
            this.mboundView6.setTextColor(t3Color);
            this.mboundView7.setTextColor(t1Color);
            this.mboundView8.setTextColor(t3Color);
            this.mboundView9.setTextColor(t1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(b2Color));
            // The title bar's text color comes from t5Color (held in titleColor) and its
            // background from nav1Color.
            this.titleBar.setTitle_txt_color(titleColor);
            this.titleBar.setTitle_bottom_color(l2Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, androidx.databinding.adapters.Converters.convertColorToDrawable(nav1Color));
        }
        // The data pass writes all seventeen text views, each with either its value or the
        // placeholder.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, detailIssueBankAbbrText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, detailIsFixedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, detailEntrustCurrencyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, detailSellStartDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, detailSellEndDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, detailReceiptStartDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, detailReceiptEndDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, detailInterestPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, detailEntrustManaDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, detailReceiptsObtainTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, detailIssueAreaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, detailManageFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailExpYieldText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, detailInvestObjectText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, detailExpYieldDescText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, detailEntrustIniValText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailReceiptsObtainTypeSummaryText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The yield color is rewritten on every pass, theme or data, from
            // ColorUtils.getColorByZD using the current theme and the yield as a string. A null
            // yield is passed as the text "null".
            this.mboundView4.setTextColor(zdColor);
        }
    }

    /**
     * Forwards to setBankModel, so both names set bit 0x4 and announce id 284.
     */
    public void setDetail(@Nullable cn.galvizo.acg.act.market.financial.FinancialBankDetailViewModel value) {
        setBankModel(value);
    }
}
