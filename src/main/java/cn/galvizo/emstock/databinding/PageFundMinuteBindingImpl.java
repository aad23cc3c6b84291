/*
 * Keeps a fund minute page's views in step with a FundMinuteViewModel and the shared theme through
 * deferred passes. Each observable a pass reads is registered under a local id. A change reaches
 * onFieldChange, whose handler for that id ORs one bit into mDirtyFlags under the object lock and
 * returns true so a rebind is scheduled; setViewModel and invalidateAll mark bits the same way.
 * executeBindings copies and clears both flag words, recomputes only the values whose bits are
 * set, writes them to views, and then runs the four included bindings. Higher bits in the local
 * flag copies carry choices from one section of the pass to a later one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.acg.act.quote.IndicatorValue;
import cn.galvizo.acg.act.quote.GoodsInfo;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.financial.fundcahrt.FundMinuteViewModel;
import cn.galvizo.acg.act.quote.BSMultiLevAdapter;
import cn.galvizo.acg.act.quote.TrendViewModel;
import cn.galvizo.acg.act.quote.MinuteZLDDAdapter;
import cn.galvizo.acg.act.quote.TickAdapter;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.EMNestRecyclerView;
import cn.galvizo.acg.widget.chart.HBarPercentChartView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.chart.AimView;
import cn.galvizo.sky.libs.chart.ChartView;

import cn.galvizo.acg.helper.rxbus.GoodsSuspendEvent;

import nano.BigOrderResponse;

import cn.galvizo.acg.helper.theme.ThemeColors;

import cn.galvizo.acg.share.binding.BindingAdapters;

/**
 * Binds a FundMinuteViewModel and the app-wide ThemeUtil.themeColors onto a 73-view layout with
 * four nested bindings: tradeDetailButton, secondMultiLevHeader, multiLevHeader and minuteMatrix. All work is
 * driven by dirty bits. In mDirtyFlags, bits 0–34 match the local field ids used in onFieldChange
 * and updateRegistration, bit 35 means the view model was replaced, and bit 36 means
 * invalidateAll.
 */
public class PageFundMinuteBindingImpl extends PageFundMinuteBinding {

    /**
     * Tells mapBindings which slots receive included layouts. Each entry names the parent view
     * slot, the include layout names, the slots their bindings take and their layout resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to slots 66–72, so mapBindings
     * can find them by id. This class passes them to the superclass and writes nothing to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized (this). It starts at -1 so
     * every bit reads as pending, and the constructor's invalidateAll then narrows it to bit 36
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. Apart from its initial -1, code outside executeBindings only resets it to
     * 0, in invalidateAll. Its bits are produced inside the pass from the local copy and steer
     * which theme values and icons are fetched.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Slot 0, the root layout. Its tag is cleared and no value is bound to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Its background is lineBackgroundRes, which follows zIndex and the theme.
     */
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView14;
    /**
     * Shows statusText, the same text as mboundView25, in secondaryTextColor.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Shows arrowIcon, as mboundView26 does.
     */
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView20;
    /**
     * Its text is rightLabelText. Its colour is labelTextColor, which it shares with mboundView23,
     * so both switch between riseColor and fallColor with zIndex.
     */
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final ImageView mboundView26;
    /**
     * Its bottom margin is minutePageOprateBtnsBottom, taken from AppUtil.
     */
    @NonNull
    private final LinearLayout mboundView29;
    /**
     * A separator coloured with separatorColor. It is hidden together with the trade detail
     * include while matrixShown is true.
     */
    @NonNull
    private final View mboundView33;
    /**
     * Parent of the minute matrix include (slot 65), with panelBackgroundRes as background. It is
     * visible only while matrixShown is true.
     */
    @NonNull
    private final RelativeLayout mboundView41;
    @NonNull
    private final View mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final TextView mboundView44;
    /**
     * A panel shown only while overlayVisible is true.
     */
    @NonNull
    private final RelativeLayout mboundView46;
    @NonNull
    private final View mboundView47;
    @NonNull
    private final View mboundView49;
    /**
     * Shows title in riseColor.
     */
    @NonNull
    private final DigitalTextView mboundView52;
    @NonNull
    private final View mboundView53;
    @NonNull
    private final View mboundView57;
    /**
     * Shows subtitle. No theme value is applied to it.
     */
    @NonNull
    private final TextView mboundView59;

    static {
        // 73 is the total slot count, so valid indices run 0–72. The same number is passed to
        // mapBindings, so the two must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(73);
        // The trade detail button include sits inside slot 32. Its binding lands in slot 62, the
        // slot the constructor casts to IncludeTradeDetailBtnBinding.
        sIncludes.setIncludes(32, new String[]{"include_trade_detail_btn"}, new int[]{62}, new int[]{R.layout.include_trade_detail_btn});
        // The same header layout is included twice. Index 63 becomes secondMultiLevHeader and index 64
        // becomes multiLevHeader.
        sIncludes.setIncludes(34, new String[]{"item_bs_multi_lev_header", "item_bs_multi_lev_header"}, new int[]{63, 64}, new int[]{R.layout.item_bs_multi_lev_header, R.layout.item_bs_multi_lev_header});
        // The minute matrix include sits inside mboundView41 (slot 41), so hiding that layout
        // hides the matrix too. Its binding lands in slot 65.
        sIncludes.setIncludes(41, new String[]{"include_layout_minute_matrix"}, new int[]{65}, new int[]{R.layout.include_layout_minute_matrix});
        sViewsWithIds = new SparseIntArray();
        // Slots 66–72 are filled by id lookup. The constructor hands them to the superclass, but
        // no setter in this class touches them.
        sViewsWithIds.put(R.id.chart_fund_list_summary, 66);
        sViewsWithIds.put(R.id.iv_bigorder, 67);
        sViewsWithIds.put(R.id.iv_bigorder_amount, 68);
        sViewsWithIds.put(R.id.iv_zlldd, 69);
        sViewsWithIds.put(R.id.loveline_fund_day_year, 70);
        sViewsWithIds.put(R.id.tv_percent, 71);
        sViewsWithIds.put(R.id.view_bottom_line, 72);
    }

    /**
     * Walks the inflated view tree once through mapBindings, filling a 73-slot array from binding
     * tags, the include table and the id table. It then hands the array to the private
     * constructor.
     */
    public PageFundMinuteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the matching superclass view field, keeps the other bound views as
     * mboundView fields, and starts the first full pass. A slot cast to the wrong view type fails
     * here with ClassCastException, so the layout and the slot order must agree.
     */
    private PageFundMinuteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 35 sizes the listener table for local field ids 0–34. Any new observable needs an id
        // below this count, a case in onFieldChange and its own dirty bit.
        super(bindingComponent, root, 35
                , (TextView) bindings[6]
                , (IncludeTradeDetailBtnBinding) bindings[62]
                , (ItemBsMultiLevHeaderBinding) bindings[64]
                , (RecyclerView) bindings[37]
                , (LinearLayout) bindings[34]
                , (ProgressBar) bindings[1]
                , (HBarPercentChartView) bindings[36]
                , (IncludeLayoutMinuteMatrixBinding) bindings[65]
                , (ImageView) bindings[31]
                , (ImageView) bindings[45]
                , (ImageView) bindings[28]
                , (ImageView) bindings[55]
                , (ImageView) bindings[51]
                , (FrameLayout) bindings[67]
                , (FrameLayout) bindings[56]
                , (LinearLayout) bindings[60]
                , (LinearLayout) bindings[58]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[71]
                , (LinearLayout) bindings[19]
                , (AimView) bindings[70]
                , (ChartView) bindings[68]
                , (ChartView) bindings[66]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[10]
                , (ItemBsMultiLevHeaderBinding) bindings[63]
                , (RecyclerView) bindings[35]
                , (LinearLayout) bindings[72]
                , (EMNestRecyclerView) bindings[39]
                , (RelativeLayout) bindings[32]
                , (TextView) bindings[2]
                , (TextView) bindings[38]
                , (TextView) bindings[61]
                , (TextView) bindings[9]
                , (TextView) bindings[40]
                , (TextView) bindings[3]
                , (DigitalTextView) bindings[50]
                , (TextView) bindings[30]
                , (View) bindings[69]
                , (View) bindings[27]
                , (View) bindings[18]
                , (EMNestRecyclerView) bindings[54]
                , (EMNestRecyclerView) bindings[48]
        );
        // Clears the binding tag that mapBindings used to find the view. Views in slots 66–72 were
        // found by id, carry no such tag, and so are not cleared here.
        this.summaryText.setTag(null);
        // Links the include to this binding, so a rebind it requests is routed through this one.
        // Its pending work then runs from executeBindingsOn at the end of each pass.
        setContainedBinding(this.tradeDetailButton);
        setContainedBinding(this.multiLevHeader);
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.percentChart.setTag(null);
        setContainedBinding(this.minuteMatrix);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.frameTwo.setTag(null);
        this.linearOne.setTag(null);
        this.linearTwo.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.linearThree.setTag(null);
        this.linearFive.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView33 = (View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView41 = (RelativeLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (RelativeLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (View) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (View) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView52 = (DigitalTextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (View) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView57 = (View) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView59 = (TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.textFour.setTag(null);
        this.relativeOne.setTag(null);
        this.relativeTwo.setTag(null);
        this.relativeThree.setTag(null);
        setContainedBinding(this.secondMultiLevHeader);
        this.secondListView.setTag(null);
        this.nestedList.setTag(null);
        this.relativeFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        this.digitalText.setTag(null);
        this.textEleven.setTag(null);
        this.dividerTwo.setTag(null);
        this.dividerThree.setTag(null);
        this.nestedListOne.setTag(null);
        this.nestedListTwo.setTag(null);
        // Tags the root view with this binding, so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass with every section dirty, because no view value has been
        // written yet.
        invalidateAll();
    }

    /**
     * Forces a full recompute. Bit 36 is part of every section mask in executeBindings, the theme
     * mask included, so the next pass reads every observable and writes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any bits already pending. Nothing is lost, because
            // bit 36 alone covers them all.
            mDirtyFlags = 0x1000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // The includes are invalidated too, because executeBindingsOn runs only the work each
        // include has marked for itself.
        tradeDetailButton.invalidateAll();
        secondMultiLevHeader.invalidateAll();
        multiLevHeader.invalidateAll();
        minuteMatrix.invalidateAll();
        // The pass runs later, not inside this call.
        requestRebind();
    }

    /**
     * Returns true while this binding or any include still has marked work. Both flag words are
     * read under the same lock their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (tradeDetailButton.hasPendingBindings()) {
            return true;
        }
        if (secondMultiLevHeader.hasPendingBindings()) {
            return true;
        }
        if (multiLevHeader.hasPendingBindings()) {
            return true;
        }
        if (minuteMatrix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 300, the same id setViewModel announces. Any other id returns
     * false, so the caller can tell the variable is not part of this layout. A value of the wrong
     * type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (300 == variableId) {
            setViewModel((FundMinuteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model marks bit 35, which every view-model section mask contains. The
     * next pass therefore re-reads every field of the new object and moves each listener
     * registration to it. Null is accepted: the pass then detaches those ids and writes defaults,
     * for example GONE for relativeOne and null adapters for the lists.
     */
    @Override
    public void setViewModel(@Nullable FundMinuteViewModel ViewModel) {
        // The field is written before the lock is taken. A pass that starts in between already
        // sees the new object, and the bit set next makes another pass follow.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000000L;
        }
        // Notifies listeners of this binding that the variable with id 300 changed.
        notifyPropertyChanged(300);
        // Schedules the pass. The views are not touched during this call.
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four includes, so their bindings observe with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tradeDetailButton.setLifecycleOwner(lifecycleOwner);
        secondMultiLevHeader.setLifecycleOwner(lifecycleOwner);
        multiLevHeader.setLifecycleOwner(lifecycleOwner);
        minuteMatrix.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * id given to updateRegistration, and a true result makes the base class schedule a rebind.
     * Each case casts to the type registered under that id, so ids and cases must stay aligned or
     * the cast fails.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlagMain((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelZIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 3:
                // Ids 3, 20, 25 and 26 take the include bindings. Their bits lie outside every
                // mask in executeBindings, so a pass they cause sets no view of this class and
                // reaches only the includes, through executeBindingsOn.
                return onChangeLayoutMatrix((IncludeLayoutMinuteMatrixBinding) object, fieldId);
            case 4:
                return onChangeViewModelTradeDetailVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelShowTrade((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelLabelText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelSelectedTab((ObservableField<GoodsInfo>) object, fieldId);
            case 10:
                return onChangeViewModelHasData((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelRightLabelText((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelCollapsed((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelBigOrderList((ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 15:
                return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelTickList((ObservableArrayList<GoodsInfo>) object, fieldId);
            case 17:
                return onChangeViewModelLeftPercent((ObservableFloat) object, fieldId);
            case 18:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeViewModelOverlay((ObservableBoolean) object, fieldId);
            case 20:
                return onChangeBuySellHeader((ItemBsMultiLevHeaderBinding) object, fieldId);
            case 21:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 22:
                return onChangeViewModelBigOrderItems((ObservableArrayList<IndicatorValue>) object, fieldId);
            case 23:
                return onChangeViewModelTradeBtnsShown((ObservableBoolean) object, fieldId);
            case 24:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeTradeBtn((IncludeTradeDetailBtnBinding) object, fieldId);
            case 26:
                return onChangeSellHeader((ItemBsMultiLevHeaderBinding) object, fieldId);
            case 27:
                return onChangeViewModelSelectedLevel((ObservableInt) object, fieldId);
            case 28:
                return onChangeViewModelThemeColors((ObservableField<ThemeColors>) object, fieldId);
            case 29:
                return onChangeViewModelGoods((ObservableField<Goods>) object, fieldId);
            case 30:
                return onChangeViewModelOrderDetails((ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail>) object, fieldId);
            case 31:
                return onChangeViewModelMinuteStatus((ObservableField<GoodsSuspendEvent>) object, fieldId);
            case 32:
                return onChangeViewModelSelectedItem((ObservableField<GoodsInfo>) object, fieldId);
            case 33:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 34:
                return onChangeViewModelItemList((ObservableArrayList<GoodsInfo>) object, fieldId);
        }
        // Unknown ids fall through to false, so no rebind is scheduled.
        return false;
    }
    /**
     * Id 0 is registered with viewModel.vmatrixVisible. Only the whole-object notification BR._all
     * marks the bit; any other field id returns false and schedules nothing. Every handler below
     * follows the same pattern.
     */
    private boolean onChangeViewModelFlagMain(ObservableBoolean ViewModelFlagMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is registered with viewModel.zIndex. Bit 1 reaches the dividers, mboundView11,
     * linearFive and the colours of mboundView21 and mboundView23.
     */
    private boolean onChangeViewModelZIndex(ObservableInt ViewModelZIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is registered with viewModel.progressVisible. Bit 2 drives loadingBar only.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 belongs to an include binding and lies outside the masks of executeBindings.
     */
    private boolean onChangeLayoutMatrix(IncludeLayoutMinuteMatrixBinding LayoutMatrix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is registered with viewModel.tradeDetailVisible. Bit 4 drives relativeFour.
     */
    private boolean onChangeViewModelTradeDetailVisible(ObservableBoolean ViewModelTradeDetailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is registered with viewModel.showTrade. Bit 5 feeds iconOne's drawable, textNine's
     * visibility and both bottom margins.
     */
    private boolean onChangeViewModelShowTrade(ObservableBoolean ViewModelShowTrade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is registered with viewModel.labelText. Bit 6 sets mboundView23's text.
     */
    private boolean onChangeViewModelLabelText(ObservableField<String> ViewModelLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is registered with viewModel.switchVisible. Bit 7 drives iconThree and textEleven, and
     * together with showTrade it drives textNine.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is registered with viewModel.statusText, which is shown in mboundView15 and
     * mboundView25.
     */
    private boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is registered with viewModel.selectedTab, which is passed to
     * secondMultiLevHeader.setQuote.
     */
    private boolean onChangeViewModelSelectedTab(ObservableField<GoodsInfo> ViewModelSelectedTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is registered with viewModel.hasData. Together with goods it decides textSix's
     * visibility.
     */
    private boolean onChangeViewModelHasData(ObservableBoolean ViewModelHasData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is registered with viewModel.levelsExpanded. Bit 11 shows or hides both header roots
     * and picks textSix's text.
     */
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is registered with viewModel.rightLabelText, which is shown in mboundView21.
     */
    private boolean onChangeViewModelRightLabelText(ObservableField<String> ViewModelRightLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is registered with viewModel.zjjlVisible. Bit 13 drives relativeThree.
     */
    private boolean onChangeViewModelCollapsed(ObservableBoolean ViewModelCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is registered with the list viewModel.bigOrders itself. A notification from the list
     * marks bit 14, and the same list is handed to nestedListTwo again.
     */
    private boolean onChangeViewModelBigOrderList(ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> ViewModelBigOrderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is registered with viewModel.titleText, which is shown in digitalText.
     */
    private boolean onChangeViewModelTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is registered with the list viewModel.multiLevItems, which is handed to
     * secondListView.
     */
    private boolean onChangeViewModelTickList(ObservableArrayList<GoodsInfo> ViewModelTickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 is registered with viewModel.leftPercent, which is passed to
     * percentChart.setLeftPercent.
     */
    private boolean onChangeViewModelLeftPercent(ObservableFloat ViewModelLeftPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 is registered with viewModel.matrixShown, which swaps between the matrix panel and the
     * trade detail include.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is registered with viewModel.overlayVisible. Bit 19 drives mboundView46.
     */
    private boolean onChangeViewModelOverlay(ObservableBoolean ViewModelOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 belongs to an include binding and lies outside the masks of executeBindings.
     */
    private boolean onChangeBuySellHeader(ItemBsMultiLevHeaderBinding BuySellHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 is registered with viewModel.subtitle, which is shown in mboundView59.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 is registered with the list viewModel.tickItems, which is handed to nestedList.
     */
    private boolean onChangeViewModelBigOrderItems(ObservableArrayList<IndicatorValue> ViewModelBigOrderItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 is registered with viewModel.tradeBtnsShown, one of the three inputs to the AppUtil
     * margin helpers.
     */
    private boolean onChangeViewModelTradeBtnsShown(ObservableBoolean ViewModelTradeBtnsShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 is registered with viewModel.title, which is shown in mboundView52.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 belongs to an include binding and lies outside the masks of executeBindings.
     */
    private boolean onChangeTradeBtn(IncludeTradeDetailBtnBinding TradeBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 belongs to an include binding and lies outside the masks of executeBindings.
     */
    private boolean onChangeSellHeader(ItemBsMultiLevHeaderBinding SellHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 is registered with viewModel.selectedLevel. Bit 27 drives frameTwo, linearOne,
     * linearTwo and both margins.
     */
    private boolean onChangeViewModelSelectedLevel(ObservableInt ViewModelSelectedLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28 is registered with the static ThemeUtil.themeColors, not with a view-model field. A
     * theme switch therefore re-colours every instance of this binding without a new view model.
     */
    private boolean onChangeViewModelThemeColors(ObservableField<ThemeColors> ViewModelThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29 is registered with viewModel.goods. Bit 29 sets both headers' scale and decimal places
     * and textTen's visibility, and together with hasData it sets textSix's visibility.
     */
    private boolean onChangeViewModelGoods(ObservableField<Goods> ViewModelGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 30 is registered with the list viewModel.orderDetails, which is handed to nestedListOne.
     */
    private boolean onChangeViewModelOrderDetails(ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> ViewModelOrderDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 is registered with viewModel.minuteStatus, which sets textEight's text and visibility.
     */
    private boolean onChangeViewModelMinuteStatus(ObservableField<GoodsSuspendEvent> ViewModelMinuteStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 32 is registered with viewModel.selectedItem, which is passed to multiLevHeader.setQuote.
     */
    private boolean onChangeViewModelSelectedItem(ObservableField<GoodsInfo> ViewModelSelectedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 33 is registered with viewModel.loading. Bit 33 drives relativeOne.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 34 is registered with the list viewModel.itemList, which is handed to listView.
     */
    private boolean onChangeViewModelItemList(ObservableArrayList<GoodsInfo> ViewModelItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the deferred pass. It first computes each value whose inputs are marked, re-registering
     * every observable it reads. It then writes the views under the same masks and ends by running
     * the includes. Each mask that guards a view-model value contains bits 35 and 36; the theme
     * mask contains only bits 28 and 36.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // during it.
        FundMinuteViewModel viewModel = mViewModel;
        Drawable defaultDrawable = null;
        boolean zIndexUp;
        boolean switchVisible;
        boolean zjLineSupported;
        boolean showTrade;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> orderDetails;
        int vmatrixViewVisibility;
        int indicatorDownVisibility;
        int zjjlLayoutVisibility;
        int indicatorUpVisibility;
        int tradeDetailLayoutVisibility;
        int levelToggleVisibility;
        ObservableArrayList<BigOrderResponse.BigOrder_Response.OrderStatistics.OrderDetail> bigOrders;
        String titleText;
        ObservableArrayList<GoodsInfo> multiLevItems;
        ObservableArrayList<IndicatorValue> tickItems;
        boolean textMaxMSShown;
        boolean textMSShown;
        int minutePageZJJLBottom;
        String title;
        String minuteStatusText;
        int minuteStatusVisibility;
        float leftPercent;
        boolean progressVisible;
        GoodsInfo selectedTab;
        int overlayVisibility;
        String subtitle;
        int loadingVisibility;
        boolean textCurMSShown;
        String rightLabelText;
        int minutePageOprateBtnsBottom;
        String labelText;
        ObservableArrayList<GoodsInfo> itemList;
        MinuteZLDDAdapter bigOrderAdapter;
        TickAdapter tickAdapter;
        MinuteZLDDAdapter orderDetailAdapter;
        int matrixLayoutVisibility;
        String levelToggleText;
        GoodsInfo selectedItem;
        BSMultiLevAdapter itemListAdapter;
        BSMultiLevAdapter multiLevAdapter;
        ObservableBoolean showTradeField;
        int matrixHiddenVisibility;
        int levelsExpandedVisibility;
        long category;
        int exchange;
        int switchVisibility;
        String statusText;
        // 0x1ff9effff7 covers bits 0–2, 4–19, 21–24 and 27–36: every view-model field bit plus
        // bits 35 and 36. When only include bits 3, 20, 25 or 26 are marked, the else branch sets
        // every local to its default.
        if ((dirtyFlags & 0x1ff9effff7L) != 0L) {
            // Adapters are plain fields, not observables, so they are read only when the view
            // model is replaced or everything is invalidated. Assigning a new adapter on the same
            // view model does not reach the lists until setViewModel is called again.
            if ((dirtyFlags & 0x1800000000L) != 0L && viewModel != null) {
                orderDetailAdapter = viewModel.orderDetailAdapter;
                bigOrderAdapter = viewModel.bigOrderAdapter;
                tickAdapter = viewModel.tickAdapter;
                itemListAdapter = viewModel.itemListAdapter;
                multiLevAdapter = viewModel.multiLevAdapter;
            } else {
                orderDetailAdapter = null;
                bigOrderAdapter = null;
                tickAdapter = null;
                itemListAdapter = null;
                multiLevAdapter = null;
            }
            // Each section tests its own field bit together with bits 35 and 36. Here 0x1800000001
            // is bit 0 plus those two.
            long dirtyVmatrix = dirtyFlags & 0x1800000001L;
            if (dirtyVmatrix != 0L) {
                ObservableBoolean vmatrixVisibleField;
                if (viewModel != null) {
                    vmatrixVisibleField = viewModel.vmatrixVisible;
                } else {
                    vmatrixVisibleField = null;
                }
                // Registering on every pass keeps id 0 attached to the current view model's field.
                // Registering a different object moves the listener to it, and null detaches it.
                updateRegistration(0, vmatrixVisibleField);
                // A missing field reads as false, so relativeTwo becomes INVISIBLE.
                boolean vmatrixVisible = vmatrixVisibleField != null ? vmatrixVisibleField.get() : false;
                if (dirtyVmatrix != 0L) {
                    // Bits 48 and 47 record which branch was taken. Like the other bits above 36
                    // set in this method, they exist only in this local copy.
                    dirtyFlags |= vmatrixVisible ? 281474976710656L : 140737488355328L;
                }
                if (!vmatrixVisible) {
                    vmatrixViewVisibility = View.INVISIBLE;
                } else {
                    vmatrixViewVisibility = View.VISIBLE;
                }
            } else {
                // 0 is View.VISIBLE, but this placeholder is never written, because relativeTwo is
                // set only under the same mask. The same holds for the other 0 placeholders below.
                vmatrixViewVisibility = 0;
            }
            // The mask adds theme bit 28 to bit 1 because zIndexUp also decides which theme
            // colours and backgrounds are fetched later. A theme switch alone must therefore
            // recompute it.
            if ((dirtyFlags & 0x1810000002L) != 0L) {
                ObservableInt zIndexField;
                if (viewModel != null) {
                    zIndexField = viewModel.zIndex;
                } else {
                    zIndexField = null;
                }
                updateRegistration(1, zIndexField);
                int zIndex;
                if (zIndexField != null) {
                    zIndex = zIndexField.get();
                } else {
                    // A missing zIndex counts as 0, which is neither up nor down.
                    zIndex = 0;
                }
                long dirtyZIndex = dirtyFlags & 0x1800000002L;
                if (dirtyZIndex != 0L) {
                    // Only -1 counts as down. Values such as -2 or 2 count as neither down nor up.
                    boolean zIndexDown = zIndex == -1;
                    if (dirtyZIndex != 0L) {
                        dirtyFlags |= zIndexDown ? 4503599627370496L : 2251799813685248L;
                    }
                    if (zIndexDown) {
                        indicatorDownVisibility = View.VISIBLE;
                    } else {
                        indicatorDownVisibility = View.INVISIBLE;
                    }
                } else {
                    indicatorDownVisibility = 0;
                }
                zIndexUp = zIndex == 1;
                if ((dirtyFlags & 0x1810000002L) != 0L) {
                    // These bits tell the theme lookup further down what to read. When up, bit 62
                    // asks for the selected line background, and bits 0 and 6 of dirtyFlags_1 ask
                    // for riseColor and the selected block background. Otherwise bits 61 and 63
                    // ask for the unselected line background and fallColor, and bit 5 of
                    // dirtyFlags_1 asks for the unselected block background.
                    if (zIndexUp) {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags_1 = 0x40L | (1L | dirtyFlags_1);
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000000000L | 0x8000000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    }
                }
                long dirtyZIndexOnly = dirtyFlags & 0x1800000002L;
                if (dirtyZIndexOnly != 0L) {
                    dirtyFlags_1 |= zIndexUp ? 4096L : 2048L;
                }
                // If the section ran only because of theme bit 28, dirtyZIndexOnly is 0 and the
                // value stays VISIBLE. dividerThree is written only under the zIndex mask, so that
                // value is never applied.
                if (dirtyZIndexOnly != 0L && !zIndexUp) {
                    indicatorUpVisibility = View.INVISIBLE;
                } else {
                    indicatorUpVisibility = View.VISIBLE;
                }
            } else {
                zIndexUp = false;
                indicatorUpVisibility = 0;
                indicatorDownVisibility = 0;
            }
            // progressVisible goes straight to BindingAdapters.setVisible for loadingBar. A null
            // field gives false.
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                ObservableBoolean progressVisibleField;
                if (viewModel != null) {
                    progressVisibleField = viewModel.progressVisible;
                } else {
                    progressVisibleField = null;
                }
                updateRegistration(2, progressVisibleField);
                if (progressVisibleField != null) {
                    progressVisible = progressVisibleField.get();
                } else {
                    progressVisible = false;
                }
            } else {
                progressVisible = false;
            }
            // A missing or false field hides relativeFour with GONE, so it gives up its space. The
            // vmatrix section above uses INVISIBLE instead.
            long dirtyTradeDetail = dirtyFlags & 0x1800000010L;
            if (dirtyTradeDetail != 0L) {
                ObservableBoolean tradeDetailVisibleField;
                if (viewModel != null) {
                    tradeDetailVisibleField = viewModel.tradeDetailVisible;
                } else {
                    tradeDetailVisibleField = null;
                }
                updateRegistration(4, tradeDetailVisibleField);
                boolean tradeDetailVisible;
                if (tradeDetailVisibleField != null) {
                    tradeDetailVisible = tradeDetailVisibleField.get();
                } else {
                    tradeDetailVisible = false;
                }
                if (dirtyTradeDetail != 0L) {
                    dirtyFlags |= tradeDetailVisible ? 72057594037927936L : 36028797018963968L;
                }
                if (!tradeDetailVisible) {
                    tradeDetailLayoutVisibility = View.GONE;
                } else {
                    tradeDetailLayoutVisibility = View.VISIBLE;
                }
            } else {
                tradeDetailLayoutVisibility = 0;
            }
            // showTrade has three consumers, so its mask joins bit 5 with bits 23 and 27 for the
            // margin helpers and bit 28 for the theme icons.
            if ((dirtyFlags & 0x1818800020L) != 0L) {
                if (viewModel != null) {
                    showTradeField = viewModel.showTrade;
                } else {
                    showTradeField = null;
                }
                updateRegistration(5, showTradeField);
                if (showTradeField != null) {
                    showTrade = showTradeField.get();
                } else {
                    showTrade = false;
                }
                // Under the showTrade or theme mask, bit 4 of dirtyFlags_1 asks for the retract
                // icon and bit 3 asks for the unfold icon. Only the icon that will be shown is
                // loaded.
                if ((dirtyFlags & 0x1810000020L) != 0L) {
                    if (showTrade) {
                        dirtyFlags_1 |= 0x10L;
                    } else {
                        dirtyFlags_1 |= 8L;
                    }
                }
            } else {
                // Kept null here so that, when this section did not run, the switchVisible path
                // below can fetch the field itself.
                showTradeField = null;
                showTrade = false;
            }
            if ((dirtyFlags & 0x1800000040L) != 0L) {
                ObservableField<String> labelTextField;
                if (viewModel != null) {
                    labelTextField = viewModel.labelText;
                } else {
                    labelTextField = null;
                }
                updateRegistration(6, labelTextField);
                if (labelTextField != null) {
                    labelText = labelTextField.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            // The section also runs when only showTrade (bit 5) changed, because textNine's
            // visibility below needs both values.
            long dirtySwitchVisible = dirtyFlags & 0x18000000a0L;
            if (dirtySwitchVisible != 0L) {
                ObservableBoolean switchVisibleField;
                if (viewModel != null) {
                    switchVisibleField = viewModel.switchVisible;
                } else {
                    switchVisibleField = null;
                }
                updateRegistration(7, switchVisibleField);
                if (switchVisibleField != null) {
                    switchVisible = switchVisibleField.get();
                } else {
                    switchVisible = false;
                }
                if (dirtySwitchVisible != 0L) {
                    if (switchVisible) {
                        // A true switchVisible sets bit 46, which lets the later section load
                        // showTrade and decide textNine. Bit 45 marks the false branch.
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x1800000080L) != 0L) {
                    dirtyFlags |= switchVisible ? 1125899906842624L : 562949953421312L;
                }
                // GONE results here only from a bit 7 change, a view model replacement or
                // invalidation. If the section ran only for showTrade, the value stays VISIBLE,
                // but iconThree and textEleven are written only under the bit 7 mask.
                if ((dirtyFlags & 0x1800000080L) != 0L && !switchVisible) {
                    switchVisibility = View.GONE;
                } else {
                    switchVisibility = View.VISIBLE;
                }
            } else {
                switchVisible = false;
                switchVisibility = 0;
            }
            if ((dirtyFlags & 0x1800000100L) != 0L) {
                ObservableField<String> statusTextField;
                if (viewModel != null) {
                    statusTextField = viewModel.statusText;
                } else {
                    statusTextField = null;
                }
                updateRegistration(8, statusTextField);
                if (statusTextField != null) {
                    statusText = statusTextField.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                ObservableField<GoodsInfo> selectedTabField;
                if (viewModel != null) {
                    selectedTabField = viewModel.selectedTab;
                } else {
                    selectedTabField = null;
                }
                updateRegistration(9, selectedTabField);
                if (selectedTabField != null) {
                    selectedTab = selectedTabField.get();
                } else {
                    selectedTab = null;
                }
            } else {
                selectedTab = null;
            }
            // The section runs for hasData (bit 10) or goods (bit 29) and registers both, because
            // the toggle's visibility needs both values.
            if ((dirtyFlags & 0x1820000400L) != 0L) {
                ObservableBoolean hasDataField;
                ObservableField<Goods> goodsField;
                if (viewModel != null) {
                    hasDataField = viewModel.hasData;
                    goodsField = viewModel.goods;
                } else {
                    goodsField = null;
                    hasDataField = null;
                }
                updateRegistration(10, hasDataField);
                updateRegistration(29, goodsField);
                boolean hasData = hasDataField != null ? hasDataField.get() : false;
                Goods goods;
                if (goodsField != null) {
                    goods = goodsField.get();
                } else {
                    goods = null;
                }
                // Line support, category and exchange depend on goods alone. They are recomputed
                // only for bits 29, 35 or 36, not for a hasData change.
                long dirtyGoodsOnly = dirtyFlags & 0x1820000000L;
                if (dirtyGoodsOnly != 0L) {
                    // A true result sets bit 44 and a false one sets bit 43. Bit 44 is what the
                    // user setting check further down requires.
                    zjLineSupported = cn.galvizo.acg.act.quote.TrendViewModel.isMainFlowSupported(goods);
                    if (dirtyGoodsOnly != 0L) {
                        if (zjLineSupported) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // A null goods gives category 0 and exchange 0, and both headers then receive
                    // those zeros.
                    if (goods != null) {
                        category = goods.getCategory();
                        exchange = goods.getExchange();
                    } else {
                        category = 0L;
                        exchange = 0;
                    }
                } else {
                    zjLineSupported = false;
                    category = 0L;
                    exchange = 0;
                }
                boolean levelToggleShown;
                if (viewModel != null) {
                    // The view model decides from goods and hasData. With no view model, the
                    // toggle is hidden with GONE.
                    levelToggleShown = viewModel.isLevelToggleVisible(goods, hasData);
                } else {
                    levelToggleShown = false;
                }
                if ((dirtyFlags & 0x1820000400L) != 0L) {
                    dirtyFlags_1 |= levelToggleShown ? 1024L : 512L;
                }
                if (levelToggleShown) {
                    levelToggleVisibility = View.VISIBLE;
                } else {
                    levelToggleVisibility = View.GONE;
                }
            } else {
                levelToggleVisibility = 0;
                zjLineSupported = false;
                category = 0L;
                exchange = 0;
            }
            // Both header roots and textSix's text follow levelsExpanded. textSix's visibility is
            // decided separately, by the goods and hasData section.
            long dirtyLevelsExpanded = dirtyFlags & 0x1800000800L;
            if (dirtyLevelsExpanded != 0L) {
                ObservableBoolean levelsExpandedField;
                if (viewModel != null) {
                    levelsExpandedField = viewModel.levelsExpanded;
                } else {
                    levelsExpandedField = null;
                }
                updateRegistration(11, levelsExpandedField);
                boolean levelsExpanded;
                if (levelsExpandedField != null) {
                    levelsExpanded = levelsExpandedField.get();
                } else {
                    levelsExpanded = false;
                }
                if (dirtyLevelsExpanded != 0L) {
                    long expandedFlags_1;
                    if (levelsExpanded) {
                        dirtyFlags |= 0x40000000000L;
                        expandedFlags_1 = 256L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                        expandedFlags_1 = 128L;
                    }
                    dirtyFlags_1 |= expandedFlags_1;
                }
                if (levelsExpanded) {
                    levelsExpandedVisibility = View.VISIBLE;
                } else {
                    levelsExpandedVisibility = View.GONE;
                }
                // Picks one of two fixed texts for textSix by levelsExpanded. A null field counts
                // as collapsed and gives the second text.
                levelToggleText = levelsExpanded ? "\u6536\u8d77\u5343\u6863" : "\u67e5\u770b\u5343\u6863";
            } else {
                levelToggleText = null;
                levelsExpandedVisibility = 0;
            }
            if ((dirtyFlags & 0x1800001000L) != 0L) {
                ObservableField<String> rightLabelTextField;
                if (viewModel != null) {
                    rightLabelTextField = viewModel.rightLabelText;
                } else {
                    rightLabelTextField = null;
                }
                updateRegistration(12, rightLabelTextField);
                if (rightLabelTextField != null) {
                    rightLabelText = rightLabelTextField.get();
                } else {
                    rightLabelText = null;
                }
            } else {
                rightLabelText = null;
            }
            long dirtyZjjlVisible = dirtyFlags & 0x1800002000L;
            if (dirtyZjjlVisible != 0L) {
                ObservableBoolean zjjlVisibleField;
                if (viewModel != null) {
                    zjjlVisibleField = viewModel.zjjlVisible;
                } else {
                    zjjlVisibleField = null;
                }
                updateRegistration(13, zjjlVisibleField);
                boolean zjjlVisible = zjjlVisibleField != null ? zjjlVisibleField.get() : false;
                if (dirtyZjjlVisible != 0L) {
                    dirtyFlags |= zjjlVisible ? 1099511627776L : 549755813888L;
                }
                if (!zjjlVisible) {
                    zjjlLayoutVisibility = View.INVISIBLE;
                } else {
                    zjjlLayoutVisibility = View.VISIBLE;
                }
            } else {
                zjjlLayoutVisibility = 0;
            }
            // The list object itself is registered, not its elements. The same object is handed to
            // nestedListTwo whenever bit 14 is marked.
            if ((dirtyFlags & 0x1800004000L) != 0L) {
                if (viewModel != null) {
                    bigOrders = viewModel.bigOrders;
                } else {
                    bigOrders = null;
                }
                updateRegistration(14, bigOrders);
            } else {
                bigOrders = null;
            }
            if ((dirtyFlags & 0x1800008000L) != 0L) {
                ObservableField<String> titleTextField;
                if (viewModel != null) {
                    titleTextField = viewModel.titleText;
                } else {
                    titleTextField = null;
                }
                updateRegistration(15, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x1800010000L) != 0L) {
                if (viewModel != null) {
                    multiLevItems = viewModel.multiLevItems;
                } else {
                    multiLevItems = null;
                }
                updateRegistration(16, multiLevItems);
            } else {
                multiLevItems = null;
            }
            if ((dirtyFlags & 0x1800020000L) != 0L) {
                ObservableFloat leftPercentField;
                if (viewModel != null) {
                    leftPercentField = viewModel.leftPercent;
                } else {
                    leftPercentField = null;
                }
                updateRegistration(17, leftPercentField);
                if (leftPercentField != null) {
                    leftPercent = leftPercentField.get();
                } else {
                    // A null field gives 0.0F as the left percentage.
                    leftPercent = 0.0F;
                }
            } else {
                leftPercent = 0.0F;
            }
            // One flag drives two opposite visibilities. Example: matrixShown true makes
            // mboundView41 VISIBLE and makes the trade detail include root and mboundView33 GONE;
            // false gives the reverse.
            long dirtyMatrixShown = dirtyFlags & 0x1800040000L;
            if (dirtyMatrixShown != 0L) {
                ObservableBoolean matrixShownField;
                if (viewModel != null) {
                    matrixShownField = viewModel.matrixShown;
                } else {
                    matrixShownField = null;
                }
                updateRegistration(18, matrixShownField);
                boolean matrixShown;
                if (matrixShownField != null) {
                    matrixShown = matrixShownField.get();
                } else {
                    matrixShown = false;
                }
                if (dirtyMatrixShown != 0L) {
                    long shownFlags;
                    long shownExtraFlags;
                    if (matrixShown) {
                        shownFlags = dirtyFlags | 0x40000000000000L;
                        shownExtraFlags = 1152921504606846976L;
                    } else {
                        shownFlags = dirtyFlags | 0x20000000000000L;
                        shownExtraFlags = 576460752303423488L;
                    }
                    dirtyFlags = shownFlags | shownExtraFlags;
                }
                if (matrixShown) {
                    matrixLayoutVisibility = View.VISIBLE;
                } else {
                    matrixLayoutVisibility = View.GONE;
                }
                if (matrixShown) {
                    matrixHiddenVisibility = View.GONE;
                } else {
                    matrixHiddenVisibility = View.VISIBLE;
                }
            } else {
                matrixHiddenVisibility = 0;
                matrixLayoutVisibility = 0;
            }
            long dirtyOverlay = dirtyFlags & 0x1800080000L;
            if (dirtyOverlay != 0L) {
                ObservableBoolean overlayVisibleField;
                if (viewModel != null) {
                    overlayVisibleField = viewModel.overlayVisible;
                } else {
                    overlayVisibleField = null;
                }
                updateRegistration(19, overlayVisibleField);
                boolean overlayVisible;
                if (overlayVisibleField != null) {
                    overlayVisible = overlayVisibleField.get();
                } else {
                    overlayVisible = false;
                }
                if (dirtyOverlay != 0L) {
                    dirtyFlags |= overlayVisible ? 288230376151711744L : 144115188075855872L;
                }
                // A null or false field hides mboundView46 with GONE.
                if (!overlayVisible) {
                    overlayVisibility = View.GONE;
                } else {
                    overlayVisibility = View.VISIBLE;
                }
            } else {
                overlayVisibility = 0;
            }
            if ((dirtyFlags & 0x1800200000L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(21, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                if (viewModel != null) {
                    tickItems = viewModel.tickItems;
                } else {
                    tickItems = null;
                }
                updateRegistration(22, tickItems);
            } else {
                tickItems = null;
            }
            // The margin helpers take showTrade, tradeBtnsShown and selectedLevel. A change to any
            // of bits 5, 23 and 27 recomputes both margins and re-registers ids 23 and 27.
            if ((dirtyFlags & 0x1808800020L) != 0L) {
                ObservableInt selectedLevelField;
                ObservableBoolean tradeBtnsShownField;
                if (viewModel != null) {
                    tradeBtnsShownField = viewModel.tradeBtnsShown;
                    selectedLevelField = viewModel.selectedLevel;
                } else {
                    tradeBtnsShownField = null;
                    selectedLevelField = null;
                }
                updateRegistration(23, tradeBtnsShownField);
                updateRegistration(27, selectedLevelField);
                boolean tradeBtnsShown;
                if (tradeBtnsShownField != null) {
                    tradeBtnsShown = tradeBtnsShownField.get();
                } else {
                    tradeBtnsShown = false;
                }
                int selectedLevel;
                if (selectedLevelField != null) {
                    selectedLevel = selectedLevelField.get();
                } else {
                    selectedLevel = 0;
                }
                // The three level flags depend only on selectedLevel. They are refreshed only for
                // bits 27, 35 or 36 and are written under the same mask.
                if ((dirtyFlags & 0x1808000000L) != 0L) {
                    // Example: level 0 shows none of the three, level 1 shows frameTwo and
                    // linearTwo, and level 2 shows frameTwo and linearOne. Negative levels show
                    // none.
                    textMSShown = selectedLevel == 2;
                    textMaxMSShown = selectedLevel > 0;
                    textCurMSShown = selectedLevel == 1;
                } else {
                    textCurMSShown = false;
                    textMaxMSShown = false;
                    textMSShown = false;
                }
                // showTrade here comes from the showTrade section, whose mask includes bits 23 and
                // 27, so it is current whenever this section runs.
                minutePageZJJLBottom = AppUtil.getMinutePageZJJLBottom(showTrade, tradeBtnsShown, selectedLevel);
                minutePageOprateBtnsBottom = AppUtil.getMinutePageOprateBtnsBottom(showTrade, tradeBtnsShown, selectedLevel);
            } else {
                minutePageOprateBtnsBottom = 0;
                textCurMSShown = false;
                textMaxMSShown = false;
                textMSShown = false;
                minutePageZJJLBottom = 0;
            }
            if ((dirtyFlags & 0x1801000000L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(24, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1840000000L) != 0L) {
                if (viewModel != null) {
                    orderDetails = viewModel.orderDetails;
                } else {
                    orderDetails = null;
                }
                updateRegistration(30, orderDetails);
            } else {
                orderDetails = null;
            }
            long dirtyMinuteStatus = dirtyFlags & 0x1880000000L;
            if (dirtyMinuteStatus != 0L) {
                ObservableField<GoodsSuspendEvent> minuteStatusField;
                if (viewModel != null) {
                    minuteStatusField = viewModel.minuteStatus;
                } else {
                    minuteStatusField = null;
                }
                updateRegistration(31, minuteStatusField);
                GoodsSuspendEvent minuteStatus;
                if (minuteStatusField != null) {
                    minuteStatus = minuteStatusField.get();
                } else {
                    minuteStatus = null;
                }
                boolean minuteStatusVisible;
                // A null status counts as not visible and hides textEight (GONE).
                if (minuteStatus != null) {
                    minuteStatusVisible = minuteStatus.visible;
                } else {
                    minuteStatusVisible = false;
                }
                if (dirtyMinuteStatus != 0L) {
                    dirtyFlags_1 |= minuteStatusVisible ? 4L : 2L;
                }
                // getDisplayName receives the status even when it is null, so textEight's text is
                // whatever that method returns for it.
                minuteStatusText = TrendViewModel.getDisplayName(minuteStatus);
                if (!minuteStatusVisible) {
                    minuteStatusVisibility = View.GONE;
                } else {
                    minuteStatusVisibility = View.VISIBLE;
                }
            } else {
                minuteStatusText = null;
                minuteStatusVisibility = 0;
            }
            if ((dirtyFlags & 0x1900000000L) != 0L) {
                ObservableField<GoodsInfo> selectedItemField;
                if (viewModel != null) {
                    selectedItemField = viewModel.selectedItem;
                } else {
                    selectedItemField = null;
                }
                updateRegistration(32, selectedItemField);
                if (selectedItemField != null) {
                    selectedItem = selectedItemField.get();
                } else {
                    selectedItem = null;
                }
            } else {
                selectedItem = null;
            }
            long dirtyLoading = dirtyFlags & 0x1a00000000L;
            if (dirtyLoading != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.loading;
                } else {
                    loadingField = null;
                }
                updateRegistration(33, loadingField);
                // relativeOne follows loading: VISIBLE while loading, GONE otherwise.
                boolean loading = loadingField != null ? loadingField.get() : false;
                if (dirtyLoading != 0L) {
                    dirtyFlags |= loading ? 274877906944L : 137438953472L;
                }
                if (!loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                if (viewModel != null) {
                    itemList = viewModel.itemList;
                } else {
                    itemList = null;
                }
                updateRegistration(34, itemList);
            } else {
                itemList = null;
            }
        } else {
            itemList = null;
            levelToggleText = null;
            selectedItem = null;
            itemListAdapter = null;
            tickAdapter = null;
            bigOrderAdapter = null;
            multiLevAdapter = null;
            orderDetailAdapter = null;
            showTradeField = null;
            selectedTab = null;
            subtitle = null;
            title = null;
            labelText = null;
            rightLabelText = null;
            statusText = null;
            minuteStatusText = null;
            titleText = null;
            bigOrders = null;
            multiLevItems = null;
            tickItems = null;
            orderDetails = null;
            matrixHiddenVisibility = 0;
            category = 0L;
            exchange = 0;
            levelsExpandedVisibility = 0;
            matrixLayoutVisibility = 0;
            loadingVisibility = 0;
            zIndexUp = false;
            switchVisible = false;
            overlayVisibility = 0;
            minutePageOprateBtnsBottom = 0;
            textCurMSShown = false;
            progressVisible = false;
            leftPercent = 0.0F;
            switchVisibility = 0;
            zjLineSupported = false;
            showTrade = false;
            levelToggleVisibility = 0;
            minuteStatusVisibility = 0;
            indicatorUpVisibility = 0;
            tradeDetailLayoutVisibility = 0;
            vmatrixViewVisibility = 0;
            indicatorDownVisibility = 0;
            zjjlLayoutVisibility = 0;
            textMaxMSShown = false;
            textMSShown = false;
            minutePageZJJLBottom = 0;
        }
        // Theme colors and drawables
        long dirtyTheme = dirtyFlags & 0x1010000000L;
        int tagBackgroundColor;
        int neutralColor;
        int accentTextColor;
        Drawable switchBackground;
        Drawable detailIcon;
        Drawable moreIcon;
        Drawable arrowIcon;
        int buttonBackgroundColor;
        int buttonTextColor;
        int secondaryTextColor;
        int panelBackgroundRes;
        int tabBackgroundRes;
        int separatorColor;
        Drawable buttonBackground;
        int dividerColor;
        Drawable switchIcon;
        Drawable chartIcon;
        int titleTextColor;
        Drawable tradePanelBackground;
        int fallColor;
        int riseColor;
        int selectedBackgroundRes;
        ThemeColors themeColors;
        int hintTextColor;
        int dividerLineRes;
        if (dirtyTheme != 0L) {
            // Re-registering id 28 on the static field in each theme pass keeps this binding
            // listening for theme switches.
            ObservableField<ThemeColors> themeColorsField = ThemeUtil.themeColors;
            updateRegistration(28, themeColorsField);
            if (themeColorsField != null) {
                themeColors = themeColorsField.get();
            } else {
                themeColors = null;
            }
            int buttonBackgroundRes;
            int switchIconRes;
            int chartIconRes;
            int tradePanelBackgroundRes;
            int switchBackgroundRes;
            int moreIconRes;
            int detailIconRes;
            int arrowIconRes;
            int buttonColor;
            // Copies every theme value that the view writes below need. A null theme leaves all
            // colours and resources at 0.
            if (themeColors != null) {
                arrowIconRes = themeColors.arrowIconRes;
                accentTextColor = themeColors.accentTextColor;
                dividerColor = themeColors.dividerColor;
                dividerLineRes = themeColors.shapeDashLine;
                buttonBackgroundRes = themeColors.buttonBackgroundRes;
                separatorColor = themeColors.separatorColor;
                switchIconRes = themeColors.iconTransfer;
                chartIconRes = themeColors.imgQuoteKlineMoreIcon;
                tradePanelBackgroundRes = themeColors.shapeRoundDialogBgB1;
                switchBackgroundRes = themeColors.shapeBgB3Round;
                buttonColor = themeColors.accentColor;
                tabBackgroundRes = themeColors.shapeBorderL2BgTransparentRadius;
                panelBackgroundRes = themeColors.panelBackgroundRes;
                secondaryTextColor = themeColors.secondaryTextColor;
                titleTextColor = themeColors.titleTextColor;
                moreIconRes = themeColors.moreIconRes;
                riseColor = themeColors.riseColor;
                detailIconRes = themeColors.imgIconMore;
                tagBackgroundColor = themeColors.tagBackgroundColor;
                hintTextColor = themeColors.hintTextColor;
                neutralColor = themeColors.neutralColor;
                buttonTextColor = themeColors.buttonTextColor;
                selectedBackgroundRes = themeColors.shapeBorderC1BgTransparentRadius;
                fallColor = themeColors.fallColor;
            } else {
                arrowIconRes = 0;
                buttonColor = 0;
                fallColor = 0;
                accentTextColor = 0;
                dividerColor = 0;
                buttonBackgroundRes = 0;
                dividerLineRes = 0;
                switchIconRes = 0;
                chartIconRes = 0;
                tradePanelBackgroundRes = 0;
                switchBackgroundRes = 0;
                separatorColor = 0;
                tabBackgroundRes = 0;
                panelBackgroundRes = 0;
                secondaryTextColor = 0;
                titleTextColor = 0;
                moreIconRes = 0;
                riseColor = 0;
                detailIconRes = 0;
                tagBackgroundColor = 0;
                hintTextColor = 0;
                neutralColor = 0;
                buttonTextColor = 0;
                selectedBackgroundRes = 0;
            }
            // The resources become drawables through ThemeUtil.getDrawble, which is called with 0
            // when the theme is null.
            arrowIcon = ThemeUtil.getDrawble(arrowIconRes);
            buttonBackground = ThemeUtil.getDrawble(buttonBackgroundRes);
            switchIcon = ThemeUtil.getDrawble(switchIconRes);
            chartIcon = ThemeUtil.getDrawble(chartIconRes);
            tradePanelBackground = ThemeUtil.getDrawble(tradePanelBackgroundRes);
            switchBackground = ThemeUtil.getDrawble(switchBackgroundRes);
            // buttonBackgroundColor is not a theme field. It is derived by passing 30 and the
            // theme's accentColor to ColorUtils.formatColor.
            buttonBackgroundColor = ColorUtils.formatColor(30, buttonColor);
            moreIcon = ThemeUtil.getDrawble(moreIconRes);
            detailIcon = ThemeUtil.getDrawble(detailIconRes);
        } else {
            // When the theme is not marked, riseColor, fallColor and selectedBackgroundRes stay 0
            // here. The zIndex lookup further down refills the ones it needs.
            chartIcon = null;
            tradePanelBackground = null;
            buttonBackground = null;
            detailIcon = null;
            arrowIcon = null;
            moreIcon = null;
            switchIcon = null;
            themeColors = null;
            switchBackground = null;
            buttonTextColor = 0;
            secondaryTextColor = 0;
            titleTextColor = 0;
            dividerLineRes = 0;
            hintTextColor = 0;
            tabBackgroundRes = 0;
            panelBackgroundRes = 0;
            fallColor = 0;
            dividerColor = 0;
            separatorColor = 0;
            riseColor = 0;
            accentTextColor = 0;
            tagBackgroundColor = 0;
            buttonBackgroundColor = 0;
            neutralColor = 0;
            selectedBackgroundRes = 0;
        }
        // Defaults to false, so textNine stays GONE unless this section finds switchVisible true.
        boolean tradeToggleShown;
        // Bit 46 is set only if the switch section found switchVisible true in this pass.
        // showTrade is fetched again because, when only bit 7 was marked, the showTrade section
        // did not run and showTrade still holds the false default. Example: switchVisible true and
        // showTrade false give tradeToggleShown true.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (viewModel != null) {
                showTradeField = viewModel.showTrade;
            }
            updateRegistration(5, showTradeField);
            if (showTradeField != null) {
                showTrade = showTradeField.get();
            }
            // The icon request bits are set only under the showTrade or theme mask, matching the
            // condition in the showTrade section above.
            if ((dirtyFlags & 0x1810000020L) != 0L) {
                if (showTrade) {
                    dirtyFlags_1 |= 0x10L;
                } else {
                    dirtyFlags_1 |= 8L;
                }
            }
            tradeToggleShown = !showTrade;
        } else {
            tradeToggleShown = false;
        }
        boolean zjLineShown;
        // Bit 44 is set only when the goods section found the zj line supported.
        // UserSetting.minute_switch_zjLine is read only in such a pass, so changing the setting
        // alone does not redraw textTen until goods, the view model or invalidateAll marks the
        // page.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            // Example: a setting of 1 leaves zjLineShown true; 0 or 2 makes it false.
            int minute_switch_zjLine = UserSetting.minute_switch_zjLine;
            zjLineShown = true;
            if (minute_switch_zjLine != 1) {
                zjLineShown = false;
            }
        } else {
            zjLineShown = false;
        }
        int unselectedBackgroundRes;
        int lineSelectedBackgroundRes;
        int lineUnselectedBackgroundRes;
        // Entered when the zIndex section asked for a theme value, through bits 61–63 here or bits
        // 0, 5 and 6 of dirtyFlags_1. The theme section runs only on bits 28 and 36, so without
        // this lookup a zIndex-only change would leave riseColor, fallColor and the backgrounds at
        // 0.
        if ((dirtyFlags & 0xe000000000000000L) == 0L && (dirtyFlags_1 & 0x61L) == 0L) {
            unselectedBackgroundRes = 0;
            lineSelectedBackgroundRes = 0;
            lineUnselectedBackgroundRes = 0;
        } else {
            // The static theme field is read again and re-registered under id 28, the same id the
            // theme section uses.
            ObservableField<ThemeColors> themeColorsField = ThemeUtil.themeColors;
            updateRegistration(28, themeColorsField);
            // If the field is null, themeColors keeps its earlier value from this pass, and each
            // read below is skipped when that value is null.
            if (themeColorsField != null) {
                themeColors = themeColorsField.get();
            }
            // Each value is read only if its request bit is set, so only the three that match the
            // zIndexUp branch are filled. Backgrounds that were not asked for become 0, and
            // colours that were not asked for keep their values from the theme section.
            if ((dirtyFlags_1 & 0x20L) != 0L && themeColors != null) {
                unselectedBackgroundRes = themeColors.shapeBorderL2BgTransparentRadius;
            } else {
                unselectedBackgroundRes = 0;
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0L && themeColors != null) {
                lineSelectedBackgroundRes = themeColors.indicatorSelectedRadius;
            } else {
                lineSelectedBackgroundRes = 0;
            }
            if ((dirtyFlags_1 & 1L) != 0L && themeColors != null) {
                riseColor = themeColors.riseColor;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0L && themeColors != null) {
                lineUnselectedBackgroundRes = themeColors.indicatorUnselectedRadius;
            } else {
                lineUnselectedBackgroundRes = 0;
            }
            if ((dirtyFlags_1 & 0x40L) != 0L && themeColors != null) {
                selectedBackgroundRes = themeColors.shapeBorderC1BgTransparentRadius;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0L && themeColors != null) {
                fallColor = themeColors.fallColor;
            }
        }
        long dirtyGoods = dirtyFlags & 0x1820000000L;
        int zjjlVisibility;
        // textTen needs two things: the goods must support the line, and the user setting must
        // equal 1. Example: the line is supported but the setting is 0, so the view is GONE.
        if (dirtyGoods != 0L) {
            if (!zjLineSupported) {
                zjLineShown = false;
            }
            if (dirtyGoods != 0L) {
                dirtyFlags_1 |= zjLineShown ? 65536L : 32768L;
            }
            // Bits 15 and 16 of dirtyFlags_1 are markers only. The result goes to textTen under the
            // goods mask.
            zjjlVisibility = zjLineShown ? View.VISIBLE : View.GONE;
        } else {
            zjjlVisibility = 0;
        }
        // Uses the same mask as the switch section, so switchVisible here is the value read in
        // this pass.
        long dirtySwitch = dirtyFlags & 0x18000000a0L;
        int tradeToggleVisibility;
        if (dirtySwitch != 0L) {
            // Example: switchVisible false hides textNine with GONE whatever showTrade is;
            // switchVisible true with showTrade true also gives GONE.
            if (!switchVisible) {
                tradeToggleShown = false;
            }
            if (dirtySwitch != 0L) {
                dirtyFlags_1 |= tradeToggleShown ? 16384L : 8192L;
            }
            tradeToggleVisibility = tradeToggleShown ? View.VISIBLE : View.GONE;
        } else {
            tradeToggleVisibility = 0;
        }
        // Uses the zIndex section's mask, so zIndexUp is current here. Each value it picks comes
        // either from the theme section or from the lookup above.
        long dirtyZIndexTheme = dirtyFlags & 0x1810000002L;
        int tradeBtnBlockBackgroundRes;
        int lineBackgroundRes;
        int labelTextColor;
        if (dirtyZIndexTheme != 0L) {
            // Example: zIndex 1 gives linearFive the selected block background, gives mboundView11
            // the selected line background, and colours mboundView21 and mboundView23 with
            // riseColor. zIndex 0 or -1 gives the unselected backgrounds and fallColor.
            tradeBtnBlockBackgroundRes = zIndexUp ? selectedBackgroundRes : unselectedBackgroundRes;
            lineBackgroundRes = !zIndexUp ? lineUnselectedBackgroundRes : lineSelectedBackgroundRes;
            labelTextColor = zIndexUp ? riseColor : fallColor;
        } else {
            tradeBtnBlockBackgroundRes = 0;
            lineBackgroundRes = 0;
            labelTextColor = 0;
        }
        Drawable tradeExpandedIcon;
        Drawable tradeCollapsedIcon;
        // Entered only when an icon was requested through bit 3 or 4 of dirtyFlags_1. The theme is
        // re-read here because the theme section may not have run in this pass.
        if ((dirtyFlags_1 & 0x18L) != 0L) {
            ObservableField<ThemeColors> themeColorsField = ThemeUtil.themeColors;
            updateRegistration(28, themeColorsField);
            // When the static field is null, the theme from earlier in the pass is used instead. A
            // null theme passes 0 to getDrawble.
            ThemeColors currentTheme = themeColorsField != null ? themeColorsField.get() : themeColors;
            tradeExpandedIcon = (dirtyFlags_1 & 0x10L) != 0L ? ThemeUtil.getDrawble(currentTheme != null ? currentTheme.imgQuoteSellbuy10Retract : 0) : null;
            tradeCollapsedIcon = (dirtyFlags_1 & 8L) != 0L ? ThemeUtil.getDrawble(currentTheme != null ? currentTheme.imgQuoteSellbuy10Unfold : 0) : null;
        } else {
            tradeCollapsedIcon = null;
            tradeExpandedIcon = null;
        }
        long dirtyShowTradeTheme = dirtyFlags & 0x1810000020L;
        // defaultDrawable is always null. It is used only when neither showTrade nor the theme is
        // dirty, and in that case iconOne is not written.
        Drawable tradeIcon = dirtyShowTradeTheme != 0L ? showTrade ? tradeExpandedIcon : tradeCollapsedIcon : defaultDrawable;
        // Theme writes run only on bits 28 or 36. Several of these views, such as textSix and
        // textTen, also get view-model values from the steps after this one.
        if (dirtyTheme != 0L) {
            ViewBindingAdapter.setBackground(this.summaryText, buttonBackground);
            this.summaryText.setTextColor(buttonTextColor);
            // riseColor goes to multiLevHeader and fallColor to secondMultiLevHeader. The two headers always
            // use opposite colors.
            this.multiLevHeader.setTintColor(riseColor);
            this.percentChart.setLeftColor(riseColor);
            this.percentChart.setRightColor(fallColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconTwo, chartIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconThree, switchIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconFour, detailIcon);
            ImageViewBindingAdapter.setImageDrawable(this.iconFive, moreIcon);
            // textOne and textTwo get a plain colour drawable made from tagBackgroundColor, while
            // textThree and textFour take a background resource.
            ViewBindingAdapter.setBackground(this.textOne, Converters.convertColorToDrawable(tagBackgroundColor));
            this.textOne.setTextColor(riseColor);
            ViewBindingAdapter.setBackground(this.textTwo, Converters.convertColorToDrawable(tagBackgroundColor));
            this.textTwo.setTextColor(riseColor);
            this.textThree.setBackgroundResource(tabBackgroundRes);
            this.textThree.setTextColor(riseColor);
            this.linearThree.setBackgroundResource(selectedBackgroundRes);
            this.mboundView14.setTextColor(secondaryTextColor);
            this.mboundView15.setTextColor(secondaryTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, arrowIcon);
            this.mboundView20.setTextColor(secondaryTextColor);
            this.mboundView22.setTextColor(secondaryTextColor);
            this.mboundView24.setTextColor(secondaryTextColor);
            this.mboundView25.setTextColor(secondaryTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView26, arrowIcon);
            // Colour values are wrapped with Converters.convertColorToDrawable before
            // setBackground. Resource values such as panelBackgroundRes go through
            // setBackgroundResource instead, so the two kinds must not be swapped.
            ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(separatorColor));
            this.mboundView41.setBackgroundResource(panelBackgroundRes);
            ViewBindingAdapter.setBackground(this.mboundView42, Converters.convertColorToDrawable(dividerColor));
            this.mboundView43.setTextColor(hintTextColor);
            this.mboundView44.setTextColor(hintTextColor);
            this.mboundView46.setBackgroundResource(panelBackgroundRes);
            ViewBindingAdapter.setBackground(this.mboundView47, Converters.convertColorToDrawable(dividerColor));
            this.mboundView49.setBackgroundResource(dividerLineRes);
            this.mboundView52.setTextColor(riseColor);
            this.mboundView53.setBackgroundResource(dividerLineRes);
            ViewBindingAdapter.setBackground(this.mboundView57, Converters.convertColorToDrawable(dividerColor));
            this.textFour.setBackgroundResource(tabBackgroundRes);
            this.textFour.setTextColor(riseColor);
            this.secondMultiLevHeader.setTintColor(fallColor);
            ViewBindingAdapter.setBackground(this.relativeFour, tradePanelBackground);
            this.textFive.setTextColor(titleTextColor);
            // textSix and textNine share the derived buttonBackgroundColor.
            ViewBindingAdapter.setBackground(this.textSix, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.textSix.setTextColor(buttonTextColor);
            this.textSeven.setTextColor(riseColor);
            this.textEight.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.textNine, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.textNine.setTextColor(buttonTextColor);
            this.textTen.setTextColor(accentTextColor);
            // digitalText shows titleText in fallColor. dividerTwo uses the same colour as its
            // background, and dividerThree uses neutralColor.
            this.digitalText.setTextColor(fallColor);
            ViewBindingAdapter.setBackground(this.textEleven, switchBackground);
            ViewBindingAdapter.setBackground(this.dividerTwo, Converters.convertColorToDrawable(fallColor));
            ViewBindingAdapter.setBackground(this.dividerThree, Converters.convertColorToDrawable(neutralColor));
        }
        if ((dirtyFlags & 0x1800040000L) != 0L) {
            this.tradeDetailButton.getRoot().setVisibility(matrixHiddenVisibility);
            this.mboundView33.setVisibility(matrixHiddenVisibility);
            this.mboundView41.setVisibility(matrixLayoutVisibility);
        }
        // Both header roots follow levelsExpanded together, and textSix's text switches at the
        // same time. Its visibility is written in a later step, from hasData and goods.
        if ((dirtyFlags & 0x1800000800L) != 0L) {
            this.multiLevHeader.getRoot().setVisibility(levelsExpandedVisibility);
            this.secondMultiLevHeader.getRoot().setVisibility(levelsExpandedVisibility);
            TextViewBindingAdapter.setText(this.textSix, levelToggleText);
        }
        // On both headers, category goes to setScale and exchange goes to setDecimalPlaces, so the
        // two headers format with the same goods values.
        if (dirtyGoods != 0L) {
            this.multiLevHeader.setScale(category);
            this.multiLevHeader.setDecimalPlaces(exchange);
            this.secondMultiLevHeader.setScale(category);
            this.secondMultiLevHeader.setDecimalPlaces(exchange);
            this.textTen.setVisibility(zjjlVisibility);
        }
        // multiLevHeader's quote is selectedItem, while secondMultiLevHeader's quote comes from
        // selectedTab further down.
        if ((dirtyFlags & 0x1900000000L) != 0L) {
            this.multiLevHeader.setQuote(selectedItem);
        }
        // All five adapters are attached in one step, only when the view model is replaced or on
        // invalidateAll. This happens before any list is handed over below.
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            BindingAdapters.setAdapter(this.listView, itemListAdapter);
            BindingAdapters.setAdapter(this.secondListView, multiLevAdapter);
            BindingAdapters.setAdapter(this.nestedList, tickAdapter);
            BindingAdapters.setAdapter(this.nestedListOne, orderDetailAdapter);
            BindingAdapters.setAdapter(this.nestedListTwo, bigOrderAdapter);
        }
        // itemList also goes out on bits 35 and 36, so a new view model's list follows its adapter
        // within the same pass.
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            BindingAdapters.setItems(this.listView, itemList);
        }
        if ((dirtyFlags & 0x1800000004L) != 0L) {
            BindingAdapters.setVisible(this.loadingBar, progressVisible);
        }
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            this.percentChart.setLeftPercent(leftPercent);
        }
        // iconOne shows the expanded icon while showTrade is true and the collapsed icon
        // otherwise.
        if (dirtyShowTradeTheme != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconOne, tradeIcon);
        }
        if ((dirtyFlags & 0x1800000080L) != 0L) {
            this.iconThree.setVisibility(switchVisibility);
            this.textEleven.setVisibility(switchVisibility);
        }
        if ((dirtyFlags & 0x1808000000L) != 0L) {
            BindingAdapters.setVisible(this.frameTwo, textMaxMSShown);
            BindingAdapters.setVisible(this.linearOne, textMSShown);
            BindingAdapters.setVisible(this.linearTwo, textCurMSShown);
        }
        if (dirtyZIndexTheme != 0L) {
            this.linearFive.setBackgroundResource(tradeBtnBlockBackgroundRes);
            this.mboundView11.setBackgroundResource(lineBackgroundRes);
            this.mboundView21.setTextColor(labelTextColor);
            this.mboundView23.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x1800000100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, statusText);
            TextViewBindingAdapter.setText(this.mboundView25, statusText);
        }
        if ((dirtyFlags & 0x1800001000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView21, rightLabelText);
        }
        if ((dirtyFlags & 0x1800000040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView23, labelText);
        }
        // mboundView29 and textTen margins come from the AppUtil helpers with the same three
        // inputs.
        if ((dirtyFlags & 0x1808800020L) != 0L) {
            BindingAdapters.bindLayoutMarginBottom(this.mboundView29, minutePageOprateBtnsBottom);
            BindingAdapters.bindLayoutMarginBottom(this.textTen, minutePageZJJLBottom);
        }
        if ((dirtyFlags & 0x1800080000L) != 0L) {
            this.mboundView46.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x1801000000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView52, title);
        }
        if ((dirtyFlags & 0x1800200000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView59, subtitle);
        }
        if ((dirtyFlags & 0x1a00000000L) != 0L) {
            this.relativeOne.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            this.relativeTwo.setVisibility(vmatrixViewVisibility);
        }
        if ((dirtyFlags & 0x1800002000L) != 0L) {
            this.relativeThree.setVisibility(zjjlLayoutVisibility);
        }
        if ((dirtyFlags & 0x1800000200L) != 0L) {
            this.secondMultiLevHeader.setQuote(selectedTab);
        }
        if ((dirtyFlags & 0x1800010000L) != 0L) {
            BindingAdapters.setItems(this.secondListView, multiLevItems);
        }
        if ((dirtyFlags & 0x1800400000L) != 0L) {
            BindingAdapters.setItems(this.nestedList, tickItems);
        }
        if ((dirtyFlags & 0x1800000010L) != 0L) {
            this.relativeFour.setVisibility(tradeDetailLayoutVisibility);
        }
        if ((dirtyFlags & 0x1820000400L) != 0L) {
            this.textSix.setVisibility(levelToggleVisibility);
        }
        // Text and visibility come from the same status object, so they change together.
        if ((dirtyFlags & 0x1880000000L) != 0L) {
            TextViewBindingAdapter.setText(this.textEight, minuteStatusText);
            this.textEight.setVisibility(minuteStatusVisibility);
        }
        // textNine gets the value combined from the switch and showTrade sections, written under
        // the switch mask.
        if (dirtySwitch != 0L) {
            this.textNine.setVisibility(tradeToggleVisibility);
        }
        if ((dirtyFlags & 0x1800008000L) != 0L) {
            TextViewBindingAdapter.setText(this.digitalText, titleText);
        }
        // Both dividers follow zIndex: -1 shows only dividerTwo, 1 shows only dividerThree, and 0
        // shows neither.
        if ((dirtyFlags & 0x1800000002L) != 0L) {
            this.dividerTwo.setVisibility(indicatorDownVisibility);
            this.dividerThree.setVisibility(indicatorUpVisibility);
        }
        if ((dirtyFlags & 0x1840000000L) != 0L) {
            BindingAdapters.setItems(this.nestedListOne, orderDetails);
        }
        if ((dirtyFlags & 0x1800004000L) != 0L) {
            BindingAdapters.setItems(this.nestedListTwo, bigOrders);
        }
        // The includes run last, after this pass has called their setters such as setTintColor,
        // setScale and setQuote, so those values reach the includes' views in the same pass.
        executeBindingsOn(tradeDetailButton);
        executeBindingsOn(secondMultiLevHeader);
        executeBindingsOn(multiLevHeader);
        executeBindingsOn(minuteMatrix);
    }
}
