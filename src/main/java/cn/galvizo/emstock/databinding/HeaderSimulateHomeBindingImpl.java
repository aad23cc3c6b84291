/*
 * Binds a header layout's views to a view model and to the app-wide theme, and keeps them in sync
 * through a bit mask of pending changes. Four things can set a bit in mDirtyFlags and request a
 * rebind: a new view model, a change to one of its three observable fields, or a change to
 * ThemeUtil.currentTheme. executeBindings then takes and clears the mask and recomputes only the
 * values those bits reach. Theme colors and drawables are applied only on the theme or
 * full-invalidate bits. The account detail fills nine text views with formatted numbers or, when
 * it is empty, with a shared no-data string. Profit and yield colors depend on both the theme and
 * the numbers, so they are redone when either changes.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import nano.FundAccountDetailsResponse;

public class HeaderSimulateHomeBindingImpl extends HeaderSimulateHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no bound expression but are still needed as fields, so they are found
        // by id and placed at fixed slots 45 to 47 of the bindings array. The constructor reads
        // them from those slots for the panel, the rows container and the chart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panelLayout, 45);
        sViewsWithIds.put(R.id.llRows, 46);
        sViewsWithIds.put(R.id.chart, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.view.View mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.view.View mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    // this is used for binding caching.
    private long mDirtyFlags = -1L;

    /**
     * The 48 passed to mapBindings is the length of the bindings array, covering slots 0 to 47,
     * and every cast in the private constructor indexes into that array.
     */
    public HeaderSimulateHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private HeaderSimulateHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding may register, matching local field
        // ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (cn.galvizo.sky.libs.chart.ChartView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each bound view's tag is cleared once the view has been located, so no view keeps the
        // tag used to find it in the layout.
        this.rateTextView.setTag(null);
        this.arrowView.setTag(null);
        this.bgViewOne.setTag(null);
        this.bgViewFour.setTag(null);
        this.bgViewFive.setTag(null);
        this.bgViewThree.setTag(null);
        this.bgViewTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[15];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[2];
        this.mboundView13.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.yieldRateTextView.setTag(null);
        this.firstTradeDateTextView.setTag(null);
        this.totalAssetTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.iconTextView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll makes the first
        // executeBindings pass compute and apply every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, and every mask tested in executeBindings
                // includes it, so the next pass redoes everything. Plain assignment is enough
                // because any other bits would add nothing beyond what 0x20 already reaches.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // changes in a row are bound in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from invalidateAll, setViewModel or a field
            // change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable, and the object is not stored.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.em.simulate.home.SimulatePositionsViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Bit
        // 0x10 is in every mask except the theme-only 0x22, so a new model re-reads first trade
        // date, yield rate and account detail but does not restyle any view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear that variable 284 changed before the rebind is requested.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 first trade
        // date, 1 theme, 2 yield rate, 3 account detail. Returning true tells the base class to
        // request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstTradeDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelYieldRate((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAccountDetail((androidx.databinding.ObservableField<nano.FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstTradeDate(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstTradeDate, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) marks the
        // bit; notifications for any other field id return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only in masks 0x3f and 0x31, so it resets just the text of
                    // firstTradeDateTextView and does not even read the theme.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 falls in masks 0x3e, 0x22, 0x36 and 0x3a, so it restyles the views
                    // and recolors the yield and profit values. It misses 0x34 and 0x38, so no
                    // text is reformatted.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYieldRate(androidx.databinding.ObservableInt ViewModelYieldRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 falls in 0x3e, 0x36 and 0x34, so the theme is re-read for
                    // getYieldColor and both the yield text and its color are redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountDetail(androidx.databinding.ObservableField<nano.FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> ViewModelAccountDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 falls in 0x3e, 0x3a and 0x38, so the nine texts built from the
                    // account detail and the three profit colors are all redone.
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
            // The mask is copied and cleared under the lock. A change arriving while this pass
            // runs then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so every read in this pass uses the same model.
        SimulatePositionsViewModel viewModel = this.viewModel;
        ThemeColors theme = null;
        int themeBackgroundColor = 0;
        int themeTextColor = 0;
        int themeArrowIcon = 0;
        int themeItemBackground = 0;
        int themeSeparatorColor = 0;
        Drawable arrowDrawable = null;
        Drawable leftIconDrawable = null;
        int themeDividerColor = 0;
        int themePanelBackgroundColor = 0;
        int themeTitleColor = 0;
        int themeValueColor = 0;

        // The theme is read for every bit except 0x1, because yield and profit colors need it as
        // well as the styling. For example, a yield change gives 0x4 & 0x3e = 0x4, so the theme is
        // fetched, but 0x4 & 0x22 = 0, so no styling is applied.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read ThemeUtil.currentTheme
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            // Registering slot 1 routes later currentTheme changes to onFieldChange as local field
            // 1, which sets bit 0x2.
            updateRegistration(1, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // Theme values are copied only on bits 0x2 or 0x20. With a null theme every color and
            // icon id stays 0, and the two drawables are looked up with 0.
            if ((dirtyFlags & 0x22L) != 0) {
                int themeLeftIcon = 0;
                if (theme != null) {
                    themeLeftIcon = theme.leftIcon;
                    themePanelBackgroundColor = theme.panelBackgroundColor;
                    themeTitleColor = theme.titleColor;
                    themeDividerColor = theme.dividerColor;
                    themeValueColor = theme.valueColor;
                    themeBackgroundColor = theme.backgroundColor;
                    themeTextColor = theme.textColor;
                    themeArrowIcon = theme.arrowIcon;
                    themeItemBackground = theme.itemBackground;
                    themeSeparatorColor = theme.separatorColor;
                }
                leftIconDrawable = ThemeUtil.getDrawble(themeLeftIcon);
                arrowDrawable = ThemeUtil.getDrawble(themeArrowIcon);
            }
        }

        String firstTradeDate = null;
        boolean accountDetailNotEmpty = false;
        long currpl = 0L;
        int glyield = 0;
        FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail accountDetail = null;
        long todaypl = 0L;
        int todayplColor = 0;
        int yieldColor = 0;
        String yieldRateText = null;
        String ylText = null;
        int glyieldColor = 0;
        int currplColor = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // First trade date is re-read on its own bit, a new model or a full invalidate. With
            // no model or no field, firstTradeDate stays null and that null is set as the text.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelFirstTradeDate = null;
                if (viewModel != null) {
                    // read viewModel.firstTradeDate
                    viewModelFirstTradeDate = viewModel.firstTradeDate;
                }
                updateRegistration(0, viewModelFirstTradeDate);
                if (viewModelFirstTradeDate != null) {
                    firstTradeDate = viewModelFirstTradeDate.get();
                }
            }
            // The yield value defaults to 0 when the model or field is missing. Its color uses
            // mask 0x36, which includes the theme bit, but its text uses 0x34, so a theme change
            // recolors the yield without reformatting it.
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableInt viewModelYieldRate = null;
                if (viewModel != null) {
                    // read viewModel.yieldRate
                    viewModelYieldRate = viewModel.yieldRate;
                }
                updateRegistration(2, viewModelYieldRate);
                int viewModelYieldRateGet = 0;
                if (viewModelYieldRate != null) {
                    viewModelYieldRateGet = viewModelYieldRate.get();
                }
                // getYieldColor receives the theme read above, which is null when currentTheme
                // holds no value.
                if (viewModel != null) {
                    // read viewModel.getYieldColor(theme, viewModelYieldRateGet)
                    yieldColor = viewModel.getYieldColor(theme, viewModelYieldRateGet);
                }
                if ((dirtyFlags & 0x34L) != 0 && viewModel != null) {
                    // read viewModel.formatYieldRate(viewModelYieldRateGet)
                    yieldRateText = viewModel.formatYieldRate(viewModelYieldRateGet);
                }
            }
            // Mask 0x3a adds the theme bit to the account bits because the three profit colors use
            // the theme. The detail is re-read in both cases, so todaypl, currpl and glyield hold
            // current values when the colors are computed.
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableField<FundAccountDetailsResponse.FundAccountDetails_Response.FundAccountDetail> viewModelAccountDetail = null;
                if (viewModel != null) {
                    // read viewModel.accountDetail
                    viewModelAccountDetail = viewModel.accountDetail;
                }
                updateRegistration(3, viewModelAccountDetail);
                if (viewModelAccountDetail != null) {
                    accountDetail = viewModelAccountDetail.get();
                }
                int itvtdays = 0;
                // Emptiness is decided only on account, model or full-invalidate bits. The result
                // chooses, for each of eight texts, whether the formatted value or the no-data
                // string is built further down.
                if ((dirtyFlags & 0x38L) != 0) {
                    // read Util.isNotEmpty(accountDetail)
                    accountDetailNotEmpty = Util.isNotEmpty(accountDetail);
                    // the odd bits select the formatted values, the even bits the placeholder text
                    if (accountDetailNotEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    // itvtdays is read only on these bits and stays 0 for a null detail, which is
                    // the value getYlText then receives.
                    if (accountDetail != null) {
                        itvtdays = accountDetail.getItvtdays();
                    }
                }
                // A null detail leaves all three values at 0, and getColorByPoM is still called
                // with 0 for each.
                if (accountDetail != null) {
                    todaypl = accountDetail.getTodaypl();
                    currpl = accountDetail.getCurrpl();
                    glyield = accountDetail.getGlyield();
                }
                todayplColor = ColorUtils.getColorByPoM(theme, todaypl);
                currplColor = ColorUtils.getColorByPoM(theme, currpl);
                glyieldColor = ColorUtils.getColorByPoM(theme, glyield);
                // ylText is built only on bits 0x38. In a theme-only pass it stays null, but it is
                // not applied then, because the text block below tests the same bits.
                if ((dirtyFlags & 0x38L) != 0) {
                    // read SimulateUtil.getYlText(itvtdays, todaypl)
                    ylText = SimulateUtil.getYlText(itvtdays, todaypl);
                }
            }
        }

        // Bit 0x2000 is set only for a non-empty detail, so formatRate runs only on real data.
        // Otherwise this stays null and is replaced by the no-data string.
        String glyieldText = (dirtyFlags & 0x2000L) != 0 ? SimulateUtil.formatRate(glyield) : null;
        long totalcpt = 0L;
        String totalcptText = null;
        // Mask 0x200080 joins the total-asset bit and the position-ratio bit because formatCangWei
        // needs totalcpt too. With a non-empty detail both bits are set, so totalcpt is read once
        // and used twice.
        if ((dirtyFlags & 0x200080L) != 0) {
            if (accountDetail != null) {
                totalcpt = accountDetail.getTotalcpt();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                totalcptText = SimulateUtil.formatPrice(totalcpt);
            }
        }
        String cangWeiText = null;
        String totalmktText = null;
        // totalmkt feeds both the market-value text (bit 0x200) and the position ratio (bit
        // 0x200000), so it is read if either bit is set.
        if ((dirtyFlags & 0x200200L) != 0) {
            long totalmkt = 0L;
            if (accountDetail != null) {
                totalmkt = accountDetail.getTotalmkt();
            }
            cangWeiText = (dirtyFlags & 0x200000L) != 0 ? SimulateUtil.formatCangWei(totalmkt, totalcpt) : null;
            totalmktText = (dirtyFlags & 0x200L) != 0 ? SimulateUtil.formatAmount(totalmkt) : null;
        }
        String currplText = (dirtyFlags & 0x800L) != 0 ? SimulateUtil.formatAmount(currpl) : null;
        // Frozen and usable balances are read straight from the detail, falling back to 0 when it
        // is null.
        String frozenbalancesText = (dirtyFlags & 0x20000L) != 0
                ? SimulateUtil.formatPrice(accountDetail != null ? accountDetail.getFrozenbalances() : 0L) : null;
        String todayplText = (dirtyFlags & 0x80000L) != 0 ? SimulateUtil.formatAmount(todaypl) : null;
        String usablebalancesText = (dirtyFlags & 0x8000L) != 0
                ? SimulateUtil.formatPrice(accountDetail != null ? accountDetail.getUsablebalances() : 0L) : null;

        // Bits 0x38 gate every text built from the account detail. On those passes each text is
        // the formatted value when the detail is non-empty, and otherwise common_no_data_text read
        // through a view's resources.
        long accountDetailFlags = dirtyFlags & 0x38L;
        String totalcptDisplayText;
        String cangWeiDisplayText;
        if (accountDetailFlags != 0) {
            totalcptDisplayText = accountDetailNotEmpty ? totalcptText : this.totalAssetTextView.getResources().getString(R.string.common_no_data_text);
            if (!accountDetailNotEmpty) {
                totalmktText = this.mboundView38.getResources().getString(R.string.common_no_data_text);
            }
            if (!accountDetailNotEmpty) {
                currplText = this.mboundView32.getResources().getString(R.string.common_no_data_text);
            }
            if (!accountDetailNotEmpty) {
                glyieldText = this.rateTextView.getResources().getString(R.string.common_no_data_text);
            }
            if (!accountDetailNotEmpty) {
                usablebalancesText = this.mboundView41.getResources().getString(R.string.common_no_data_text);
            }
            if (!accountDetailNotEmpty) {
                frozenbalancesText = this.mboundView44.getResources().getString(R.string.common_no_data_text);
            }
            if (!accountDetailNotEmpty) {
                todayplText = this.mboundView29.getResources().getString(R.string.common_no_data_text);
            }
            cangWeiDisplayText = accountDetailNotEmpty ? cangWeiText : this.mboundView35.getResources().getString(R.string.common_no_data_text);
        }
        else {
            // Outside those passes the texts are nulled, but they are never applied, because the
            // setText block tests the same accountDetailFlags.
            glyieldText = null;
            todayplText = null;
            currplText = null;
            frozenbalancesText = null;
            cangWeiDisplayText = null;
            totalmktText = null;
            usablebalancesText = null;
            totalcptDisplayText = null;
        }

        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // Styling runs only on bits 0x2 or 0x20, so a new view model or new data alone never
            // restyles the views.
            TextViewBindingAdapter.setDrawableRight(this.rateTextView, arrowDrawable);
            BindingAdapters.bindImageSrc(this.arrowView, themeArrowIcon);
            this.bgViewOne.setBackgroundResource(themeItemBackground);
            this.bgViewFour.setBackgroundResource(themeItemBackground);
            this.bgViewFive.setBackgroundResource(themeItemBackground);
            this.bgViewThree.setBackgroundResource(themeItemBackground);
            this.bgViewTwo.setBackgroundResource(themeItemBackground);
            // Color values become drawables through convertColorToDrawable for background views,
            // while itemBackground is used as a resource id by setBackgroundResource.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
            this.mboundView1.setTextColor(themeTitleColor);
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themePanelBackgroundColor));
            this.mboundView12.setTextColor(themeTextColor);
            this.mboundView13.setTextColor(themeTitleColor);
            this.mboundView20.setBackgroundResource(themeItemBackground);
            this.mboundView22.setTextColor(themeTextColor);
            this.mboundView23.setTextColor(themeTextColor);
            this.mboundView24.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView25, Converters.convertColorToDrawable(themeSeparatorColor));
            this.mboundView26.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView28.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView31.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView34.setTextColor(themeTextColor);
            this.mboundView35.setTextColor(themeValueColor);
            ViewBindingAdapter.setBackground(this.mboundView36, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView37.setTextColor(themeTextColor);
            this.mboundView38.setTextColor(themeValueColor);
            ViewBindingAdapter.setBackground(this.mboundView39, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView4.setTextColor(themeTitleColor);
            this.mboundView40.setTextColor(themeTextColor);
            this.mboundView41.setTextColor(themeValueColor);
            ViewBindingAdapter.setBackground(this.mboundView42, Converters.convertColorToDrawable(themeDividerColor));
            this.mboundView43.setTextColor(themeTextColor);
            this.mboundView44.setTextColor(themeValueColor);
            this.mboundView6.setTextColor(themeTitleColor);
            this.mboundView8.setTextColor(themeTitleColor);
            this.firstTradeDateTextView.setTextColor(themeTextColor);
            this.totalAssetTextView.setTextColor(themeValueColor);
            this.labelTextView.setTextColor(themeTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.iconTextView, leftIconDrawable);
            this.iconTextView.setTextColor(themeTextColor);
        }
        if (accountDetailFlags != 0) {
            // The nine account texts are applied together, ylText on mboundView28 included,
            // matching the accountDetailFlags test used when they were built.
            TextViewBindingAdapter.setText(this.rateTextView, glyieldText);
            TextViewBindingAdapter.setText(this.mboundView28, ylText);
            TextViewBindingAdapter.setText(this.mboundView29, todayplText);
            TextViewBindingAdapter.setText(this.mboundView32, currplText);
            TextViewBindingAdapter.setText(this.mboundView35, cangWeiDisplayText);
            TextViewBindingAdapter.setText(this.mboundView38, totalmktText);
            TextViewBindingAdapter.setText(this.mboundView41, usablebalancesText);
            TextViewBindingAdapter.setText(this.mboundView44, frozenbalancesText);
            TextViewBindingAdapter.setText(this.totalAssetTextView, totalcptDisplayText);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Profit colors are reapplied on theme changes as well as on data changes, since
            // getColorByPoM took the theme as input.
            this.rateTextView.setTextColor(glyieldColor);
            this.mboundView29.setTextColor(todayplColor);
            this.mboundView32.setTextColor(currplColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The yield text uses mask 0x34 and the yield color uses 0x36, the same masks under
            // which each was computed.
            TextViewBindingAdapter.setText(this.yieldRateTextView, yieldRateText);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.yieldRateTextView.setTextColor(yieldColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // firstTradeDate is applied as read, so a null value clears the text.
            TextViewBindingAdapter.setText(this.firstTradeDateTextView, firstTradeDate);
        }
    }
}
