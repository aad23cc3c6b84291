/*
 * Binds a FinancialFundDetailViewModel and the shared ThemeUtil.theme field to a fund detail page,
 * including six row layouts placed inside one LinearLayout. Each observable the view model exposes
 * is registered under a local field id from 0 to 11. A change on any of them reaches
 * onFieldChange, which sets one bit in mDirtyFlags and returns true so a rebind is scheduled.
 * executeBindings takes and clears those bits, reads only the observables whose bits are set, and
 * derives texts, colours, visibilities and text sizes. It writes them to the views and then runs
 * the included row bindings. Bit 0x1000 (view model replaced) and bit 0x2000 (invalidateAll) are
 * in every data mask, so either of them forces every view-model-driven group to recompute.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.market.financial.FinancialFundDetailViewModel;
import cn.galvizo.acg.act.market.financial.FinancialFundInfoLayout;
import cn.galvizo.acg.act.market.financial.FinancialUtils;
import cn.galvizo.acg.data.protocol.webapi.financial.FinancialFundGoods;
import cn.galvizo.acg.data.protocol.webapi.fund.FundNavYieldItemModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.widget.PageSwitcher;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableScrollView;

// 财富管理 - 基金详情
public class PageFinancialFundDetailBindingImpl extends PageFinancialFundDetailBinding  {

    /**
     * Describes the included layouts: which parent slot hosts them, which binding slots they fill,
     * and which layout resources they inflate from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but no bound expression; those
     * slots are handed to the base class constructor as plain view references.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 is the total number of view slots that mapBindings fills; it must match the count
        // passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The LinearLayout at slot 17 hosts one header layout at slot 29 and five normal row
        // layouts at slots 30 to 34, in that order.
        sIncludes.setIncludes(17, 
            new String[] {"item_fund_history_daily_data_header", "item_fund_history_daily_data_normal", "item_fund_history_daily_data_normal", "item_fund_history_daily_data_normal", "item_fund_history_daily_data_normal", "item_fund_history_daily_data_normal"},
            new int[] {29, 30, 31, 32, 33, 34},
            new int[] {R.layout.item_fund_history_daily_data_header, R.layout.item_fund_history_daily_data_normal, R.layout.item_fund_history_daily_data_normal, R.layout.item_fund_history_daily_data_normal, R.layout.item_fund_history_daily_data_normal, R.layout.item_fund_history_daily_data_normal});
        // Slots 35 to 42 sit after every bound or included slot, so the indices read in the
        // private constructor for these views line up with the puts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_trades_rl, 35);
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 36);
        sViewsWithIds.put(R.id.scroll_view, 37);
        sViewsWithIds.put(R.id.detail_lock, 38);
        sViewsWithIds.put(R.id.detail_layout, 39);
        sViewsWithIds.put(R.id.ll_chart, 40);
        sViewsWithIds.put(R.id.ll_chart_content, 41);
        sViewsWithIds.put(R.id.v_compare_place_holder2, 42);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final DigitalTextView mboundView11;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * Header row of the history table; its visibility follows the first history item, so header
     * and first row hide together.
     */
    @Nullable
    private final ItemFundHistoryDailyDataHeaderBinding mboundView29;
    /**
     * First of five history rows; rows 30 to 34 show navYieldList items 0 to 4 respectively.
     */
    @Nullable
    private final ItemFundHistoryDailyDataNormalBinding mboundView30;
    @Nullable
    private final ItemFundHistoryDailyDataNormalBinding mboundView31;
    @Nullable
    private final ItemFundHistoryDailyDataNormalBinding mboundView32;
    @Nullable
    private final ItemFundHistoryDailyDataNormalBinding mboundView33;
    @Nullable
    private final ItemFundHistoryDailyDataNormalBinding mboundView34;
    @NonNull
    private final View mboundView19;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final ImageView mboundView23;
    @NonNull
    private final View mboundView24;
    @NonNull
    private final View mboundView26;
    @NonNull
    private final ImageView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final DigitalTextView mboundView4;
    @NonNull
    private final DigitalTextView mboundView5;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final DigitalTextView mboundView7;
    @NonNull
    private final AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final DigitalTextView mboundView9;

    /**
     * Walks the inflated hierarchy once with mapBindings and collects every tagged, included or
     * id-mapped view into a 43-slot array, which the private constructor then unpacks.
     */
    public PageFinancialFundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields, hands the id-only views to the base class, wires
     * the included bindings, and finishes with invalidateAll so the first executeBindings writes
     * every view.
     */
    private PageFinancialFundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable field ids (0 to 11) that onFieldChange dispatches
        // on; the views after it are passed to the base class in the order its constructor
        // expects.
        super(bindingComponent, root, 12
            , (PageSwitcher) bindings[38]
            , (FrameLayout) bindings[42]
            , (LinearLayout) bindings[21]
            , (FinancialFundInfoLayout) bindings[39]
            , (FrameLayout) bindings[35]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[41]
            , (PullToRefreshLayout) bindings[36]
            , (PullableScrollView) bindings[37]
            , (TextView) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view in the slot
        // array, leaving the tag free for other use.
        this.add1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        // Included bindings are registered as contained bindings rather than plain views;
        // executeBindings still runs each of them explicitly at its end.
        this.mboundView29 = (ItemFundHistoryDailyDataHeaderBinding) bindings[29];
        setContainedBinding(this.mboundView29);
        this.mboundView30 = (ItemFundHistoryDailyDataNormalBinding) bindings[30];
        setContainedBinding(this.mboundView30);
        this.mboundView31 = (ItemFundHistoryDailyDataNormalBinding) bindings[31];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (ItemFundHistoryDailyDataNormalBinding) bindings[32];
        setContainedBinding(this.mboundView32);
        // Slot 34 is unpacked before slot 33; the order has no effect because each field is
        // assigned from its own slot.
        this.mboundView34 = (ItemFundHistoryDailyDataNormalBinding) bindings[34];
        setContainedBinding(this.mboundView34);
        this.mboundView33 = (ItemFundHistoryDailyDataNormalBinding) bindings[33];
        setContainedBinding(this.mboundView33);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        // The same LinearLayout is exposed through the base class field videoButton, so code
        // holding either reference works on one view.
        this.videoButton = this.mboundView20;
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (DigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (DigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (DigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scDetail.setTag(null);
        this.scFirst.setTag(null);
        this.scSecond.setTag(null);
        this.scThird.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that root.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the initial values are pushed even
        // before any observable changes.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2000, which overwrites any pending bits; this is enough because 0x2000 is
     * present in every mask that executeBindings tests, theme masks included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included rows keep their own dirty state, so they must be invalidated separately or
        // they would keep stale row data.
        mboundView29.invalidateAll();
        mboundView30.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the six included bindings
     * has pending work; the lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 284, the same id setViewModel announces through
     * notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 284.
            setViewModel((FinancialFundDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x1000, which re-reads every view-model observable on the
     * next pass and re-registers listeners on the new instance. The theme-only mask 0x2200 does
     * not include this bit, so theme colours are not repainted just because the view model
     * changed.
     */
    @Override
    public void setViewModel(@Nullable FinancialFundDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets outer observers of this binding learn that the viewModel variable changed before
        // the rebind runs.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Propagates the lifecycle owner to all six included bindings so their lifecycle-aware
     * bindings follow the same owner as this page.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
        mboundView30.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id under which an observable was registered in executeBindings;
     * unknown ids return false, so no rebind is requested for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onGoodsChanged((ObservableField<FinancialFundGoods>) object, fieldId);
            case 5 :
                // Field id 5 holds the history list; list mutations also arrive here and mark the
                // rows dirty.
                return onHistoryChanged((ObservableArrayList<FundNavYieldItemModel>) object, fieldId);
            case 6 :
                return onRateChanged((ObservableDouble) object, fieldId);
            case 7 :
                return onSortIndexChanged((ObservableInt) object, fieldId);
            case 8 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 10 :
                return onFlagChanged((ObservableInt) object, fieldId);
            case 11 :
                return onNetValueChanged((ObservableDouble) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 7 is registered on viewModel.count; any whole-value change sets bit 0x80, which
     * drives tab bolding and text size.
     */
    private boolean onSortIndexChanged(ObservableInt ViewModelSortIndex, int fieldId) {
        switch (fieldId) {
            // These observables report changes under BR._all; any other property id is ignored and
            // returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 is registered on viewModel.compareEnabled; bit 0x1 controls visibility of
     * mboundView26 and scDetail.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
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
     * Field id 2 is registered on viewModel.placeholder; bit 0x4 decides whether add1 and
     * mboundView24 are visible.
     */
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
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
    /**
     * Field id 9 is the static ThemeUtil.theme field shared by all users of ThemeUtil; bit 0x200
     * repaints colours and re-derives theme-dependent icons and return colours.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 1 is registered on viewModel.calDateText; bit 0x2 rewrites the text of mboundView6.
     */
    private boolean onDateChanged(ObservableField<String> ViewModelDate, int fieldId) {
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
     * Field id 4 is registered on viewModel.detail; bit 0x10 recomputes net assets, yield title,
     * both return texts and every return colour.
     */
    private boolean onGoodsChanged(ObservableField<FinancialFundGoods> ViewModelGoods, int fieldId) {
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
     * Field id 8 is registered on viewModel.fundTypeName; bit 0x100 rewrites mboundView4.
     */
    private boolean onNameChanged(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 6 is registered on viewModel.exUnitNavGrowth; bit 0x40 rewrites the percentage text
     * of mboundView3.
     */
    private boolean onRateChanged(ObservableDouble ViewModelRate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 11 is registered on viewModel.unitNav; bit 0x800 rewrites the net value text of
     * mboundView2.
     */
    private boolean onNetValueChanged(ObservableDouble ViewModelNetValue, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 5 is registered on viewModel.navYieldList; bit 0x20 rebinds the row items and
     * recomputes row visibility.
     */
    private boolean onHistoryChanged(ObservableArrayList<FundNavYieldItemModel> ViewModelNavYieldList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 3 is registered on viewModel.favorite; bit 0x8 swaps the toggle image of
     * mboundView27.
     */
    private boolean onExpandedChanged(ObservableBoolean ViewModelExpanded, int fieldId) {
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
     * Field id 10 is registered on viewModel.navListVisibility; bit 0x400 only recomputes row
     * visibility, never the row contents.
     */
    private boolean onFlagChanged(ObservableInt ViewModelNavListVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in three stages. It reads the observables selected by the dirty bits, then computes
     * derived values, then writes each view group. High bits above 0x2000 are set locally while
     * reading to record which side of a null or boolean test was taken. Later stages test those
     * bits, so they only compute what the chosen branch needs.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means any change that arrives while binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block in this pass sees the same view model even if setViewModel
        // runs meanwhile.
        FinancialFundDetailViewModel viewModel = mViewModel;
        ThemeColors theme = null;
        // These stay 0 when the theme is null or was not re-read; 0 is then written as a colour or
        // image resource by the theme block below.
        int viewModelThemeImgIcFundClassPlay = 0;
        int viewModelThemeB3Color = 0;
        int viewModelThemeL2Color = 0;
        int viewModelThemeSelectorListItem = 0;
        int viewModelThemeT3Color = 0;
        int viewModelThemeNav4Color = 0;
        int viewModelThemeT1Color = 0;
        int viewModelThemeB2Color = 0;
        // The theme is read when the theme changed, when goods changed (return colours need it),
        // on a new view model, or on invalidateAll.
        if ((dirtyFlags & 0x3210L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            // Registering under id 9 keeps this binding listening to the shared theme field;
            // passing the same field again keeps the existing listener.
            updateRegistration(9, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // Colour values are copied only for a theme change or invalidateAll, matching the only
            // condition under which they are written to the views.
            if ((dirtyFlags & 0x2200L) != 0 && theme != null) {
                viewModelThemeImgIcFundClassPlay = theme.imgIcFundClassPlay;
                viewModelThemeB3Color = theme.b3Color;
                viewModelThemeL2Color = theme.l2Color;
                viewModelThemeSelectorListItem = theme.selectorListItem;
                viewModelThemeT3Color = theme.t3Color;
                viewModelThemeNav4Color = theme.nav4Color;
                viewModelThemeT1Color = theme.t1Color;
                viewModelThemeB2Color = theme.b2Color;
            }
        }

        // These defaults apply when the view model or a field is null: false for booleans, null
        // for texts, 0 for ints and 0.0 for sizes.
        boolean viewModelLoading = false;
        String viewModelDate = null;
        boolean viewModelTitleNotEmpty = false;
        boolean viewModelExpanded = false;
        String netAssetsText = null;
        String yieldTitle = null;
        boolean notWeeklyYieldType = false;
        Double viewModelGoodsW52Return = null;
        Double viewModelGoodsW13Return = null;
        boolean viewModelGoodsW52ReturnNull = false;
        boolean viewModelGoodsW13ReturnNull = false;
        int exUnitNVGRColor = 0;
        FundNavYieldItemModel viewModelNavYieldList0 = null;
        FundNavYieldItemModel viewModelNavYieldList1 = null;
        FundNavYieldItemModel viewModelNavYieldList2 = null;
        FundNavYieldItemModel viewModelNavYieldList3 = null;
        FundNavYieldItemModel viewModelNavYieldList4 = null;
        boolean viewModelNavYieldList0Null = false;
        boolean viewModelNavYieldList1Null = false;
        boolean viewModelNavYieldList2Null = false;
        boolean viewModelNavYieldList3Null = false;
        boolean viewModelNavYieldList4Null = false;
        String rateText = null;
        boolean sortIndexFirst = false;
        boolean sortIndexSecond = false;
        float scSecondTextSize = 0.0F;
        float scThirdTextSize = 0.0F;
        String viewModelName = null;
        String netValueText = null;
        // 0x3fff covers all 14 low bits, so this block is skipped only when nothing except
        // theme-icon branch bits could be set.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean loadingField = null;
                if (viewModel != null) {
                    loadingField = viewModel.compareEnabled;
                }
                // Registration is redone on every read so that a replaced view model moves the
                // listener to the new observable; a null field removes the listener held for id 0.
                updateRegistration(0, loadingField);
                if (loadingField != null) {
                    viewModelLoading = loadingField.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> dateField = null;
                if (viewModel != null) {
                    dateField = viewModel.calDateText;
                }
                updateRegistration(1, dateField);
                if (dateField != null) {
                    viewModelDate = dateField.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    titleField = viewModel.placeholder;
                }
                updateRegistration(2, titleField);
                // A null field is treated the same as a null title, so whether add1 shows rests on
                // Util.isNotEmpty(null).
                viewModelTitleNotEmpty = Util.isNotEmpty(titleField != null ? titleField.get() : null);
            }
            // The mask includes theme bit 0x200 because the toggle icon comes from the theme even
            // when favorite itself did not change.
            if ((dirtyFlags & 0x3208L) != 0) {
                ObservableBoolean expandedField = null;
                if (viewModel != null) {
                    expandedField = viewModel.favorite;
                }
                updateRegistration(3, expandedField);
                if (expandedField != null) {
                    viewModelExpanded = expandedField.get();
                }
                // Records which icon branch was taken so that only imgToggleOn or only
                // imgToggleOff is read from the theme further down.
                if ((dirtyFlags & 0x3208L) != 0) {
                    if (viewModelExpanded) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Goods are re-read on a theme change too, because the colour of mboundView2,
            // mboundView3, mboundView8 and mboundView12 depends on both goods and theme.
            if ((dirtyFlags & 0x3210L) != 0) {
                ObservableField<FinancialFundGoods> goodsField = null;
                if (viewModel != null) {
                    goodsField = viewModel.detail;
                }
                updateRegistration(4, goodsField);
                FinancialFundGoods viewModelGoods = null;
                if (goodsField != null) {
                    viewModelGoods = goodsField.get();
                }
                // Text values need goods only, so a theme-only change skips this part and keeps
                // the previous texts on screen.
                if ((dirtyFlags & 0x3010L) != 0) {
                    int fundType = 0;
                    double netAssetsValue = 0.0;
                    if (viewModelGoods != null) {
                        fundType = viewModelGoods.fundType;
                        netAssetsValue = viewModelGoods.netAssetsValue;
                    }
                    // A null goods object gives fundType 0 and net assets 0.0, so the weekly-yield
                    // test runs on fundType 0.
                    boolean weeklyYieldType = FinancialUtils.isWeeklyYieldType(fundType);
                    // net assets are shown in units of 100 million
                    double netAssetsInHundredMillions = netAssetsValue / 1E08;
                    if ((dirtyFlags & 0x3010L) != 0) {
                        dirtyFlags |= weeklyYieldType ? 0x2000000000L : 0x1000000000L;
                    }
                    notWeeklyYieldType = !weeklyYieldType;
                    // One of two fixed titles is placed into scSecond depending on the yield type;
                    // the third tab and the history block are shown only for the non-weekly type.
                    yieldTitle = weeklyYieldType ? "7\u65e5\u5e74\u5316\u6536\u76ca\u7387" : "\u6536\u76ca\u8d70\u52bf";
                    // For netAssetsValue 2.5E9 the division gives 25.0, which is formatted by
                    // formatTwoDecimals and followed by the hundred_million_yuan string resource.
                    netAssetsText = FinancialUtils.formatTwoDecimals(netAssetsInHundredMillions) + mboundView10.getResources().getString(R.string.hundred_million_yuan);
                }
                // With null goods the growth value stays 0.0, so the colour lookup below receives
                // the string "0.0".
                double viewModelExUnitNVGR = 0.0;
                if (viewModelGoods != null) {
                    viewModelGoodsW52Return = viewModelGoods.w52Return;
                    viewModelGoodsW13Return = viewModelGoods.w13Return;
                    viewModelExUnitNVGR = viewModelGoods.exUnitNVGR;
                }
                // Both returns are boxed Doubles; a null return means no figure is known and is
                // shown as "--" further down.
                viewModelGoodsW52ReturnNull = viewModelGoodsW52Return == null;
                viewModelGoodsW13ReturnNull = viewModelGoodsW13Return == null;
                String viewModelExUnitNVGRAsString = String.valueOf(viewModelExUnitNVGR);
                // Bit 0x40000 (w52 present) requests its string form for colour; bit 0x80000 means
                // it is null and "0" is used instead.
                if ((dirtyFlags & 0x3210L) != 0) {
                    if (viewModelGoodsW52ReturnNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x400000 (w52 present) requests its percent text; this runs only when goods
                // texts are being rebuilt, not on a theme-only change.
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModelGoodsW52ReturnNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // Same branch recording for w13: 0x1000000 when present, so its string form for
                // colour is computed, and 0x2000000 when null.
                if ((dirtyFlags & 0x3210L) != 0) {
                    if (viewModelGoodsW13ReturnNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Bit 0x4000000000 (w13 present) requests its percent text; 0x8000000000 marks it
                // null so "--" is shown.
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (viewModelGoodsW13ReturnNull) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // The theme passed here is the one read at the top; if the theme field is null,
                // null is passed along with the growth string.
                exUnitNVGRColor = ColorUtils.getColorByZD(theme, viewModelExUnitNVGRAsString);
            }
            // The mask includes bit 0x400 because row visibility also depends on
            // navListVisibility, even when the list itself is unchanged.
            if ((dirtyFlags & 0x3420L) != 0) {
                ObservableArrayList<FundNavYieldItemModel> navYieldListField = null;
                if (viewModel != null) {
                    navYieldListField = viewModel.navYieldList;
                }
                updateRegistration(5, navYieldListField);
                // getFromList returns null for an index past the end, so a list of three items
                // leaves items 3 and 4 null; a null list field leaves all five null.
                if (navYieldListField != null) {
                    viewModelNavYieldList2 = getFromList(navYieldListField, 2);
                    viewModelNavYieldList0 = getFromList(navYieldListField, 0);
                    viewModelNavYieldList3 = getFromList(navYieldListField, 3);
                    viewModelNavYieldList1 = getFromList(navYieldListField, 1);
                    viewModelNavYieldList4 = getFromList(navYieldListField, 4);
                }
                viewModelNavYieldList2Null = viewModelNavYieldList2 == null;
                viewModelNavYieldList0Null = viewModelNavYieldList0 == null;
                viewModelNavYieldList3Null = viewModelNavYieldList3 == null;
                viewModelNavYieldList1Null = viewModelNavYieldList1 == null;
                viewModelNavYieldList4Null = viewModelNavYieldList4 == null;
                // Each row records whether its item is missing; the missing bits together form the
                // mask 0x288028000 used below to decide whether navListVisibility must be read.
                if ((dirtyFlags & 0x3420L) != 0) {
                    dirtyFlags |= viewModelNavYieldList2Null ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3420L) != 0) {
                    dirtyFlags |= viewModelNavYieldList0Null ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x3420L) != 0) {
                    dirtyFlags |= viewModelNavYieldList3Null ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x3420L) != 0) {
                    dirtyFlags |= viewModelNavYieldList1Null ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x3420L) != 0) {
                    dirtyFlags |= viewModelNavYieldList4Null ? 0x8000000L : 0x4000000L;
                }
            }
            // A null field shows formatTwoDecimals(0.0) followed by "%"; for a rate of 1.234 the
            // text is formatTwoDecimals(1.234) plus "%".
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableDouble rateField = null;
                if (viewModel != null) {
                    rateField = viewModel.exUnitNavGrowth;
                }
                updateRegistration(6, rateField);
                rateText = FinancialUtils.formatTwoDecimals(rateField != null ? rateField.get() : 0.0) + "%";
            }
            // The index comes from viewModel.count and defaults to 0 when the field is null, which
            // selects the first tab.
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableInt sortIndexField = null;
                if (viewModel != null) {
                    sortIndexField = viewModel.count;
                }
                updateRegistration(7, sortIndexField);
                int viewModelSortIndex = 0;
                if (sortIndexField != null) {
                    viewModelSortIndex = sortIndexField.get();
                }
                // Index 0 selects scSecond and index 1 selects scThird; any other value, such as
                // 2, leaves both unbold at the smaller size.
                sortIndexSecond = viewModelSortIndex == 1;
                sortIndexFirst = viewModelSortIndex == 0;
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= sortIndexSecond ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= sortIndexFirst ? 0x800000000L : 0x400000000L;
                }
                // the selected tab gets the larger text size
                scThirdTextSize = scThird.getResources().getDimension(sortIndexSecond ? 2131167637 : 2131167636);
                scSecondTextSize = scSecond.getResources().getDimension(sortIndexFirst ? 2131167637 : 2131167636);
            }
            // A null field leaves the name null, which clears mboundView4's text when written.
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> nameField = null;
                if (viewModel != null) {
                    nameField = viewModel.fundTypeName;
                }
                updateRegistration(8, nameField);
                if (nameField != null) {
                    viewModelName = nameField.get();
                }
            }
            // Net value is re-read only for its own change, a new view model or invalidateAll.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableDouble netValueField = null;
                if (viewModel != null) {
                    netValueField = viewModel.unitNav;
                }
                updateRegistration(11, netValueField);
                // A missing net value field displays formatThreeDecimals(0.0).
                netValueText = FinancialUtils.formatThreeDecimals(netValueField != null ? netValueField.get() : 0.0);
            }
        }
        // Runs only when w52 is non-null and goods texts are being rebuilt; for 12.5 the text is
        // formatNullableTwoDecimals(12.5) plus "%".
        String viewModelGoodsW52ReturnPercent = null;
        if ((dirtyFlags & 0x400000L) != 0) {
            viewModelGoodsW52ReturnPercent = FinancialUtils.formatNullableTwoDecimals(viewModelGoodsW52Return) + "%";
        }
        String viewModelGoodsW52ReturnAsString = null;
        if ((dirtyFlags & 0x40000L) != 0) {
            // safeUnbox turns the Double into a primitive; this branch is reached only for a
            // non-null value, so 12.5 becomes "12.5".
            viewModelGoodsW52ReturnAsString = String.valueOf(safeUnbox(viewModelGoodsW52Return));
        }
        // Same conversion for w13, computed only when its presence bit is set; otherwise the
        // string stays null.
        String viewModelGoodsW13ReturnAsString = (dirtyFlags & 0x1000000L) != 0 ? String.valueOf(safeUnbox(viewModelGoodsW13Return)) : null;
        int viewModelThemeImgToggleOff = 0;
        int viewModelThemeImgToggleOn = 0;
        // The theme is read again here because this stage can run from the favorite branch bits
        // alone, when the theme was not read at the top.
        if ((dirtyFlags & 0x30000000L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(9, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }
            // Only the icon for the branch chosen by favorite is copied; the other stays 0.
            if ((dirtyFlags & 0x10000000L) != 0 && theme != null) {
                viewModelThemeImgToggleOff = theme.imgToggleOff;
            }
            if ((dirtyFlags & 0x20000000L) != 0 && theme != null) {
                viewModelThemeImgToggleOn = theme.imgToggleOn;
            }
        }
        int viewModelNavListVisibility = 0;
        // only needed when some history item is missing
        if ((dirtyFlags & 0x288028000L) != 0) {
            // A null view model leaves the fallback at 0, which equals View.VISIBLE, so missing
            // rows stay visible in that case.
            ObservableInt navListVisibilityField = null;
            if (viewModel != null) {
                navListVisibilityField = viewModel.navListVisibility;
            }
            updateRegistration(10, navListVisibilityField);
            // Registering under id 10 only while some row is missing means a change to
            // navListVisibility is observed only in that state.
            if (navListVisibilityField != null) {
                viewModelNavListVisibility = navListVisibilityField.get();
            }
        }
        String viewModelGoodsW13ReturnPercent = null;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // Runs only when w13 is non-null and goods texts are being rebuilt; for -3.2 the text
            // is formatNullableTwoDecimals(-3.2) plus "%".
            viewModelGoodsW13ReturnPercent = FinancialUtils.formatNullableTwoDecimals(viewModelGoodsW13Return) + "%";
        }
        int navYieldItem0Visibility = 0;
        int navYieldItem1Visibility = 0;
        int navYieldItem2Visibility = 0;
        int navYieldItem3Visibility = 0;
        int navYieldItem4Visibility = 0;
        // Present items are always visible and missing items take the view model's fallback. With
        // three items and a fallback of View.GONE, rows 33 and 34 are hidden and rows 29 to 32
        // stay visible.
        if ((dirtyFlags & 0x3420L) != 0) {
            navYieldItem2Visibility = viewModelNavYieldList2Null ? viewModelNavListVisibility : View.VISIBLE;
            navYieldItem0Visibility = viewModelNavYieldList0Null ? viewModelNavListVisibility : View.VISIBLE;
            navYieldItem1Visibility = viewModelNavYieldList1Null ? viewModelNavListVisibility : View.VISIBLE;
            navYieldItem4Visibility = viewModelNavYieldList4Null ? viewModelNavListVisibility : View.VISIBLE;
            navYieldItem3Visibility = viewModelNavYieldList3Null ? viewModelNavListVisibility : View.VISIBLE;
        }
        int w52ReturnColor = 0;
        int w13ReturnColor = 0;
        // A missing return is coloured as the string "0", so both null and zero figures take the
        // same colour from getColorByZD.
        if ((dirtyFlags & 0x3210L) != 0) {
            if (viewModelGoodsW52ReturnNull) {
                // Overwriting the null string here is what feeds "0" into the colour lookup for a
                // missing 52-week return.
                viewModelGoodsW52ReturnAsString = "0";
            }
            String w13ReturnValue = viewModelGoodsW13ReturnNull ? "0" : viewModelGoodsW13ReturnAsString;
            w52ReturnColor = ColorUtils.getColorByZD(theme, viewModelGoodsW52ReturnAsString);
            w13ReturnColor = ColorUtils.getColorByZD(theme, w13ReturnValue);
        }
        String w13ReturnText = null;
        String w52ReturnText = null;
        // Missing returns show the literal "--" instead of a percentage.
        if ((dirtyFlags & 0x3010L) != 0) {
            w13ReturnText = viewModelGoodsW13ReturnNull ? "--" : viewModelGoodsW13ReturnPercent;
            w52ReturnText = viewModelGoodsW52ReturnNull ? "--" : viewModelGoodsW52ReturnPercent;
        }
        // When favorite is true the toggle-on icon is used, otherwise the toggle-off icon; outside
        // the favorite mask the value is 0 and is not written.
        int expandIcon = (dirtyFlags & 0x3208L) != 0 ? (viewModelExpanded ? viewModelThemeImgToggleOn : viewModelThemeImgToggleOff) : 0;
        // From here on each view group is written under the same mask that computed its values, so
        // a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x3004L) != 0) {
            BindingAdapters.setVisible(this.add1, viewModelTitleNotEmpty);
            BindingAdapters.setVisible(this.mboundView24, viewModelTitleNotEmpty);
        }
        // Colours and backgrounds are repainted only on a theme change or invalidateAll; scFirst
        // also gets its background selector resource from the theme.
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelThemeB3Color));
            this.mboundView10.setTextColor(viewModelThemeT1Color);
            this.mboundView11.setTextColor(viewModelThemeT3Color);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(viewModelThemeB2Color));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(viewModelThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(viewModelThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(viewModelThemeNav4Color));
            this.mboundView22.setTextColor(viewModelThemeT1Color);
            BindingAdapters.setImageRes(this.mboundView23, viewModelThemeImgIcFundClassPlay);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(viewModelThemeL2Color));
            ViewBindingAdapter.setBackground(this.mboundView26, Converters.convertColorToDrawable(viewModelThemeL2Color));
            this.mboundView28.setTextColor(viewModelThemeT1Color);
            this.mboundView4.setTextColor(viewModelThemeT3Color);
            this.mboundView5.setTextColor(viewModelThemeT3Color);
            this.mboundView6.setTextColor(viewModelThemeT1Color);
            this.mboundView7.setTextColor(viewModelThemeT3Color);
            this.mboundView9.setTextColor(viewModelThemeT3Color);
            this.scDetail.setTextColor(viewModelThemeT1Color);
            this.scFirst.setTextColor(viewModelThemeT3Color);
            this.scFirst.setBackgroundResource(viewModelThemeSelectorListItem);
            this.scSecond.setTextColor(viewModelThemeT1Color);
            this.scThird.setTextColor(viewModelThemeT1Color);
        }
        // The history block (mboundView17) and the third tab are shown only for the non-weekly
        // fund type, together with the matching yield title.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, netAssetsText);
            TextViewBindingAdapter.setText(this.mboundView12, w52ReturnText);
            BindingAdapters.setVisible(this.mboundView17, notWeeklyYieldType);
            TextViewBindingAdapter.setText(this.mboundView8, w13ReturnText);
            TextViewBindingAdapter.setText(this.scSecond, yieldTitle);
            BindingAdapters.setVisible(this.scThird, notWeeklyYieldType);
        }
        // Return colours are rewritten on goods or theme changes; mboundView2 and mboundView3
        // share the colour derived from exUnitNVGR.
        if ((dirtyFlags & 0x3210L) != 0) {
            this.mboundView12.setTextColor(w52ReturnColor);
            this.mboundView2.setTextColor(exUnitNVGRColor);
            this.mboundView3.setTextColor(exUnitNVGRColor);
            this.mboundView8.setTextColor(w13ReturnColor);
        }
        if ((dirtyFlags & 0x3420L) != 0) {
            // The header at mboundView29 takes the first row's visibility, so an empty list hides
            // or shows the header exactly like row 30.
            this.mboundView29.getRoot().setVisibility(navYieldItem0Visibility);
            this.mboundView30.getRoot().setVisibility(navYieldItem0Visibility);
            this.mboundView31.getRoot().setVisibility(navYieldItem1Visibility);
            this.mboundView32.getRoot().setVisibility(navYieldItem2Visibility);
            this.mboundView34.getRoot().setVisibility(navYieldItem4Visibility);
            this.mboundView33.getRoot().setVisibility(navYieldItem3Visibility);
        }
        // Row contents use mask 0x3020 without bit 0x400, so a navListVisibility change alone
        // updates visibility but never rebinds row items.
        if ((dirtyFlags & 0x3020L) != 0) {
            // A missing item is passed as null, so that row's binding is given no item.
            this.mboundView30.setNavYieldItem(viewModelNavYieldList0);
            this.mboundView31.setNavYieldItem(viewModelNavYieldList1);
            this.mboundView32.setNavYieldItem(viewModelNavYieldList2);
            this.mboundView34.setNavYieldItem(viewModelNavYieldList4);
            this.mboundView33.setNavYieldItem(viewModelNavYieldList3);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, netValueText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Both views follow viewModel.compareEnabled and are shown or hidden together.
            BindingAdapters.setVisible(this.mboundView26, viewModelLoading);
            BindingAdapters.setVisible(this.scDetail, viewModelLoading);
        }
        if ((dirtyFlags & 0x3208L) != 0) {
            // The icon resource is applied through the shared BindingAdapters helper, including 0
            // when the theme was null.
            BindingAdapters.setImageRes(this.mboundView27, expandIcon);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, rateText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelName);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDate);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The selected tab is set bold and given the larger dimension; the other is set normal
            // with the smaller one, so exactly one is highlighted for index 0 or 1.
            BindingAdapters.setBold(this.scSecond, sortIndexFirst);
            TextViewBindingAdapter.setTextSize(this.scSecond, scSecondTextSize);
            BindingAdapters.setBold(this.scThird, sortIndexSecond);
            TextViewBindingAdapter.setTextSize(this.scThird, scThirdTextSize);
        }
        // Included bindings run after this pass has set their items and visibility, so each row
        // binds its new item within the same frame.
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView30);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
