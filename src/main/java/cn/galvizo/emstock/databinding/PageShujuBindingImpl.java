/*
 * Binds a quote-details page to a PankouViewModel and to the app-wide theme holder, filling price,
 * volume, amount and ratio cells and a short three-item list. Three observables feed it: the view
 * model's goods field, its years list and ThemeUtil.themeHolder. Each one is registered in its own
 * slot so that a change reaches onFieldChange and sets one bit in mDirtyFlags. setViewModel and
 * invalidateAll also set bits, and each of these paths asks for a rebind. executeBindings then
 * takes those bits and re-runs only the groups they select: theme colors, value texts,
 * value-dependent colors, and the list rows.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Holds one final reference per bound view, so executeBindings never looks views up. Shared state
 * is limited to mDirtyFlags, guarded by synchronized(this), and the mPankouModel reference.
 */
public class PageShujuBindingImpl extends PageShujuBinding  {

    /**
     * No included layouts, so mapBindings has no include sections to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are listed here so mapBindings still places
     * them in the array, at slots 65 to 67.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three entries map the chart and the two linear layouts to slots 65, 66 and 67, which
        // the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tp_rt_ll_index, 65);
        sViewsWithIds.put(R.id.tp_rt_ll_qj, 66);
        sViewsWithIds.put(R.id.tp_rt_ll_cm, 67);
    }
    // dirty flag bits: 0x1 goods, 0x2 list data, 0x4 theme, 0x8 view model, 0x10 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Every cell* field is a label: executeBindings only sets its text color, to the theme label
     * color, and never writes its text.
     */
    @NonNull
    private final AutoShrinkDigitalTextView cellOne;
    @NonNull
    private final AutoShrinkDigitalTextView latestPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwo;
    @NonNull
    private final AutoShrinkDigitalTextView openPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellThree;
    @NonNull
    private final AutoShrinkDigitalTextView highPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellFour;
    @NonNull
    private final AutoShrinkDigitalTextView lowPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellFive;
    @NonNull
    private final AutoShrinkDigitalTextView changePercentView;
    @NonNull
    private final AutoShrinkDigitalTextView cellSix;
    @NonNull
    private final AutoShrinkDigitalTextView prevCloseView;
    @NonNull
    private final AutoShrinkDigitalTextView volumeRatioView;
    @NonNull
    private final View dividerOneView;
    @NonNull
    private final AutoShrinkDigitalTextView cellSeven;
    @NonNull
    private final AutoShrinkDigitalTextView turnoverRateView;
    @NonNull
    private final AutoShrinkDigitalTextView cellEight;
    @NonNull
    private final AutoShrinkDigitalTextView fiveDayChangeView;
    @NonNull
    private final AutoShrinkDigitalTextView cellNine;
    @NonNull
    private final AutoShrinkDigitalTextView volumeView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTen;
    @NonNull
    private final AutoShrinkDigitalTextView amountView;
    @NonNull
    private final AutoShrinkDigitalTextView cellEleven;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwelve;
    @NonNull
    private final AutoShrinkDigitalTextView totalVolumeView;
    @NonNull
    private final AutoShrinkDigitalTextView cellThirteen;
    @NonNull
    private final AutoShrinkDigitalTextView currentVolumeView;
    @NonNull
    private final View dividerTwoView;
    @NonNull
    private final AutoShrinkDigitalTextView cellFourteen;
    @NonNull
    private final AutoShrinkDigitalTextView peRatioView;
    @NonNull
    private final AutoShrinkDigitalTextView cellFifteen;
    @NonNull
    private final TextView avgPriceView;
    @NonNull
    private final TextView reportQuarterView;
    @NonNull
    private final AutoShrinkDigitalTextView extraPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellSixteen;
    @NonNull
    private final AutoShrinkDigitalTextView netProfitRateView;
    @NonNull
    private final AutoShrinkDigitalTextView cellSeventeen;
    @NonNull
    private final AutoShrinkDigitalTextView bidPriceView;
    @NonNull
    private final AutoShrinkDigitalTextView cellEighteen;
    @NonNull
    private final AutoShrinkDigitalTextView capitalView;
    @NonNull
    private final AutoShrinkDigitalTextView cellNineteen;
    @NonNull
    private final AutoShrinkDigitalTextView netAmountView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwenty;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentyOne;
    @NonNull
    private final AutoShrinkDigitalTextView turnoverView;
    @NonNull
    private final View dividerThreeView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final DigitalTextView listFirstView;
    @NonNull
    private final DigitalTextView listSecondView;
    @NonNull
    private final DigitalTextView listThirdView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentyTwo;
    @NonNull
    private final AutoShrinkDigitalTextView handVolumeView;
    @NonNull
    private final AutoShrinkDigitalTextView lowerLimitView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentyThree;
    @NonNull
    private final TextView totalAmountView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentyFour;
    @NonNull
    private final AutoShrinkDigitalTextView unitView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentyFive;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentySix;
    @NonNull
    private final AutoShrinkDigitalTextView changeRateView;
    @NonNull
    private final AutoShrinkDigitalTextView cellTwentySeven;

    /**
     * Builds the 68-slot view array from the inflated root and passes it to the private
     * constructor, so each view is found once at construction.
     */
    public PageShujuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots, matching local field ids 0, 1 and 2
     * used by updateRegistration and onFieldChange.
     */
    private PageShujuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.github.mikephil.charting.charts.BarChart) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[48]
            , (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[49]
            , (android.view.View) bindings[57]
            );
        // Each setTag(null) clears the layout tag that mapBindings used to find that view, leaving
        // the tag free for other use.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cellOne = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.cellOne.setTag(null);
        this.latestPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.latestPriceView.setTag(null);
        this.cellTwo = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.cellTwo.setTag(null);
        this.openPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.openPriceView.setTag(null);
        this.cellThree = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.cellThree.setTag(null);
        this.highPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.highPriceView.setTag(null);
        this.cellFour = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.cellFour.setTag(null);
        this.lowPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.lowPriceView.setTag(null);
        this.cellFive = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.cellFive.setTag(null);
        this.changePercentView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[18];
        this.changePercentView.setTag(null);
        this.cellSix = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.cellSix.setTag(null);
        this.prevCloseView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.prevCloseView.setTag(null);
        this.volumeRatioView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[20];
        this.volumeRatioView.setTag(null);
        this.dividerOneView = (android.view.View) bindings[21];
        this.dividerOneView.setTag(null);
        this.cellSeven = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.cellSeven.setTag(null);
        this.turnoverRateView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.turnoverRateView.setTag(null);
        this.cellEight = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.cellEight.setTag(null);
        this.fiveDayChangeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[25];
        this.fiveDayChangeView.setTag(null);
        this.cellNine = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.cellNine.setTag(null);
        this.volumeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[27];
        this.volumeView.setTag(null);
        this.cellTen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[28];
        this.cellTen.setTag(null);
        this.amountView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[29];
        this.amountView.setTag(null);
        this.cellEleven = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.cellEleven.setTag(null);
        this.cellTwelve = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.cellTwelve.setTag(null);
        this.totalVolumeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[31];
        this.totalVolumeView.setTag(null);
        this.cellThirteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[32];
        this.cellThirteen.setTag(null);
        this.currentVolumeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[33];
        this.currentVolumeView.setTag(null);
        this.dividerTwoView = (android.view.View) bindings[34];
        this.dividerTwoView.setTag(null);
        this.cellFourteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[35];
        this.cellFourteen.setTag(null);
        this.peRatioView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[36];
        this.peRatioView.setTag(null);
        this.cellFifteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[37];
        this.cellFifteen.setTag(null);
        this.avgPriceView = (android.widget.TextView) bindings[38];
        this.avgPriceView.setTag(null);
        this.reportQuarterView = (android.widget.TextView) bindings[39];
        this.reportQuarterView.setTag(null);
        this.extraPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.extraPriceView.setTag(null);
        this.cellSixteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[40];
        this.cellSixteen.setTag(null);
        this.netProfitRateView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[41];
        this.netProfitRateView.setTag(null);
        this.cellSeventeen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[42];
        this.cellSeventeen.setTag(null);
        this.bidPriceView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[43];
        this.bidPriceView.setTag(null);
        this.cellEighteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[44];
        this.cellEighteen.setTag(null);
        this.capitalView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[45];
        this.capitalView.setTag(null);
        this.cellNineteen = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[46];
        this.cellNineteen.setTag(null);
        this.netAmountView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[47];
        this.netAmountView.setTag(null);
        this.cellTwenty = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.cellTwenty.setTag(null);
        this.cellTwentyOne = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[50];
        this.cellTwentyOne.setTag(null);
        this.turnoverView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[51];
        this.turnoverView.setTag(null);
        this.dividerThreeView = (android.view.View) bindings[52];
        this.dividerThreeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[53];
        this.titleView.setTag(null);
        this.listFirstView = (cn.galvizo.acg.widget.DigitalTextView) bindings[54];
        this.listFirstView.setTag(null);
        this.listSecondView = (cn.galvizo.acg.widget.DigitalTextView) bindings[55];
        this.listSecondView.setTag(null);
        this.listThirdView = (cn.galvizo.acg.widget.DigitalTextView) bindings[56];
        this.listThirdView.setTag(null);
        this.cellTwentyTwo = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[58];
        this.cellTwentyTwo.setTag(null);
        this.handVolumeView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[59];
        this.handVolumeView.setTag(null);
        this.lowerLimitView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.lowerLimitView.setTag(null);
        this.cellTwentyThree = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[60];
        this.cellTwentyThree.setTag(null);
        this.totalAmountView = (android.widget.TextView) bindings[61];
        this.totalAmountView.setTag(null);
        this.cellTwentyFour = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[62];
        this.cellTwentyFour.setTag(null);
        this.unitView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[63];
        this.unitView.setTag(null);
        this.cellTwentyFive = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[64];
        this.cellTwentyFive.setTag(null);
        this.cellTwentySix = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.cellTwentySix.setTag(null);
        this.changeRateView = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.changeRateView.setTag(null);
        this.cellTwentySeven = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.cellTwentySeven.setTag(null);
        // priceView, changeView and dividerView are superclass fields filled from the array passed
        // to super; their tags are cleared here in the same way.
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        this.dividerView.setTag(null);
        // setRootTag comes before invalidateAll, so the binding can be found from the root before
        // the first pass runs.
        setRootTag(root);
        // Runs only after every view field is assigned, because the pass it schedules writes to
        // all of them.
        invalidateAll();
    }

    /**
     * Sets the bit that forces a full rebind, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 is part of every mask tested in
                // executeBindings, so any other pending bits add nothing. For example, pending 0x5
                // becomes 0x10 and all groups are still refreshed.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings; it does not bind synchronously here.
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 start value before the constructor's
     * invalidateAll. It reads under the same lock that executeBindings uses to clear the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id that setViewModel announces; any other id returns false and leaves the
     * binding untouched, so callers can tell that the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the view model marks 0x8. That bit is inside the goods mask 0x19, the list mask 0x1a
     * and the value-color mask 0x1d, but not the theme mask 0x14. So a new model refreshes texts,
     * value colors and the list rows, while label and divider colors are kept until the theme
     * changes. A null model is allowed: the next pass drops the goods and list registrations and
     * binds null data.
     */
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel viewModel) {
        this.mPankouModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the variable before asking for a rebind, so observers of this
        // binding learn of the change even if the pass is coalesced with others.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * The local field id is the slot that executeBindings gave to updateRegistration: 0 for the
     * goods field, 1 for the years list, 2 for the theme holder. Any other id is ignored and
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPg((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 1 :
                return onChangeViewModelListData((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what ObservableField.set sends, marks the
     * goods bit. Other field ids return false, so they do not trigger a rebind.
     */
    private boolean onChangeViewModelPg(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> ViewModelPg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change notice carrying BR._all for the years list marks the list bit, so only the three
     * list rows are re-read on the next pass.
     */
    private boolean onChangeViewModelListData(androidx.databinding.ObservableList<java.lang.String> ViewModelListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new ThemeColors in the shared holder marks the theme bit. That bit is in both the theme
     * mask 0x14 and the value-color mask 0x1d, so label colors and the value-dependent colors are
     * both recomputed.
     */
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and so schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a setViewModel call during the pass cannot mix data from
        // two models.
        PankouViewModel viewModel = this.mPankouModel;
        // 0x1d joins goods, theme, view model and full-refresh bits, which are the cases where the
        // theme object is needed. Goods-only changes need it too, because value colors depend on
        // both the theme and the goods.
        long themeOrGoodsFlags = dirtyFlags & 0x1dL;

        ThemeColors themeHolderGet = null;
        int titleColor = 0;
        int dividerColor = 0;
        int listTextColor = 0;
        int labelColor = 0;
        // Every color here defaults to 0, which is what the views receive when the theme holder is
        // null or holds null.
        Drawable rootBackground = null;
        int redColor = 0;
        int greenColor = 0;
        int normalColor = 0;

        if (themeOrGoodsFlags != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Re-registers slot 2 on every pass that reads the theme, so later theme swaps keep
            // reaching onChangeThemeHolder.
            updateRegistration(2, themeHolder);
            if (themeHolder != null) {
                themeHolderGet = themeHolder.get();
            }
            // Theme-derived colors are recomputed only for a theme change or a full refresh. A
            // goods-only pass (0x1) reads the theme object for value colors but skips this block,
            // and the theme views are left as they are.
            if ((dirtyFlags & 0x14L) != 0) {
                normalColor = ColorUtils.getNormalColor(themeHolderGet);
                greenColor = ColorUtils.getGreenColor(themeHolderGet);
                redColor = ColorUtils.getRedColor(themeHolderGet);
                // Stays 0 when the theme is null, and is still passed to ThemeUtil.getDrawble, so
                // the root background always gets whatever that call returns for 0.
                int backgroundRes = 0;
                if (themeHolderGet != null) {
                    titleColor = themeHolderGet.t2Color;
                    dividerColor = themeHolderGet.l2Color;
                    listTextColor = themeHolderGet.t3Color;
                    backgroundRes = themeHolderGet.shapeBottomLeftRound;
                    labelColor = themeHolderGet.l4Color;
                }
                rootBackground = ThemeUtil.getDrawble(backgroundRes);
            }
        }

        String listFirst = null;
        String listSecond = null;
        String listThird = null;
        boolean listFirstNotEmpty = false;
        boolean listSecondNotEmpty = false;
        boolean listThirdNotEmpty = false;

        String latestPriceText = null;
        String capitalText = null;
        String prevCloseText = null;
        String totalVolumeText = null;
        String netProfitRateText = null;
        String changePercentText = null;
        String currentVolumeText = null;
        String bidPriceText = null;
        String avgPriceText = null;
        String totalAmountText = null;
        String valueRatioText = null;
        String highPriceText = null;
        String lowPriceText = null;
        String unitText = null;
        String changeRateText = null;
        String turnoverRateText = null;
        String netAmountText = null;
        String amountText = null;
        String handVolumeText = null;
        String peRatioText = null;
        String fiveDayChangeText = null;
        String extraPriceText = null;
        String lowerLimitText = null;
        String turnoverText = null;
        String openPriceText = null;
        String reportQuarterText = null;
        String volumeText = null;
        String volumeRatioText = null;
        int reportQuarterVisibility = 0;

        int avgPriceColor = 0;
        int valueRatioColor = 0;
        int prevCloseColor = 0;
        int fiveDayChangeColor = 0;
        int lowerLimitColor = 0;
        int openPriceColor = 0;
        int bidPriceColor = 0;
        int turnoverRateColor = 0;
        int latestPriceColor = 0;
        int netProfitRateColor = 0;

        // 0x1f covers every defined source bit; when none is set, nothing below runs and no view
        // is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (themeOrGoodsFlags != 0) {
                // Reading goodsField through a possibly null model and registering the result in
                // slot 0 moves the listener to the current field. A null model registers null, so
                // changes to the old model's goods field no longer mark this binding.
                ObservableField<Goods> viewModelGoods = null;
                if (viewModel != null) {
                    viewModelGoods = viewModel.goodsField;
                }
                updateRegistration(0, viewModelGoods);
                Goods goods = null;
                if (viewModelGoods != null) {
                    goods = viewModelGoods.get();
                }
                // 0x19 means goods, view model or full refresh. A theme-only pass (0x4) skips all
                // text formatting, and the text views keep their old strings.
                long goodsFlags = dirtyFlags & 0x19L;
                if (goodsFlags != 0) {
                    // Each DataUtils call gets the goods object, which may be null, and a numeric
                    // key that picks the value to format. The formatter family (price, volume,
                    // amount, ratio) chooses the text style, and the same key appears again below
                    // when a color is picked for that value.
                    latestPriceText = DataUtils.formatPrice(goods, 4);
                    capitalText = DataUtils.formatCapital(goods, 1028);
                    prevCloseText = DataUtils.formatPrice(goods, 3);
                    totalVolumeText = DataUtils.formatVolume(goods, -19);
                    netProfitRateText = DataUtils.formatSJL(goods, 93);
                    changePercentText = DataUtils.formatZDF(goods, 98);
                    currentVolumeText = DataUtils.formatVolume(goods, 10);
                    bidPriceText = DataUtils.formatPrice(goods, 142);
                    avgPriceText = DataUtils.formatPrice(goods, 1032);
                    totalAmountText = DataUtils.formatAmount(goods, 160);
                    valueRatioText = DataUtils.formatValueRatio(goods, 1053);
                    highPriceText = DataUtils.formatPrice(goods, 1029);
                    lowPriceText = DataUtils.formatPrice(goods, 1030);
                    // The unit suffix comes from unitView's resources, so it follows the view's
                    // current locale and configuration.
                    unitText = DataUtils.formateValueOfUnit(goods, 162, unitView.getResources().getString(R.string.bishuunit));
                    changeRateText = DataUtils.formatZDF(goods, 90);
                    turnoverRateText = DataUtils.formatZDF(goods, 86);
                    netAmountText = DataUtils.formatAmount(goods, 53);
                    amountText = DataUtils.formatAmount(goods, 8);
                    handVolumeText = DataUtils.formatVolume(goods, 161);
                    peRatioText = DataUtils.formatSYL(goods, 15);
                    fiveDayChangeText = DataUtils.formatZDF(goods, 116);
                    extraPriceText = DataUtils.formatPrice(goods, 106);
                    lowerLimitText = DataUtils.formatPrice(goods, 118);
                    turnoverText = DataUtils.formatAmount(goods, 54);
                    openPriceText = DataUtils.formatPrice(goods, 5);
                    reportQuarterText = DataUtils.formatReportQuarter(goods);
                    volumeText = DataUtils.formatVolume(goods, 7);
                    // The volume ratio is read raw from goods, giving null when goods is null, and
                    // is formatted by formatLB rather than through a key-based formatter.
                    String rawVolumeRatio = goods != null ? goods.getValue(94) : null;
                    // TextUtils.isEmpty treats both null and "" as empty, so a missing quarter
                    // hides the label just like an empty one.
                    boolean reportQuarterEmpty = TextUtils.isEmpty(reportQuarterText);
                    volumeRatioText = DataUtils.formatLB(rawVolumeRatio);
                    if (goodsFlags != 0) {
                        dirtyFlags |= reportQuarterEmpty ? 0x40L : 0x20L;
                    }
                    // hide the report quarter label when there is no quarter
                    if (reportQuarterEmpty) {
                        reportQuarterVisibility = View.GONE;
                    } else {
                        reportQuarterVisibility = View.VISIBLE;
                    }
                }
                // Value colors are worked out from the theme and goods together, using the same
                // keys as the matching texts above. They are computed whenever 0x1d is set, so a
                // theme-only change recolors values without formatting their text again.
                avgPriceColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 1032);
                valueRatioColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 1053);
                prevCloseColor = ColorUtils.getColorByLastClose(themeHolderGet, goods, 3);
                fiveDayChangeColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 116);
                lowerLimitColor = ColorUtils.getColorByLastClose(themeHolderGet, goods, 118);
                openPriceColor = ColorUtils.getColorByLastClose(themeHolderGet, goods, 5);
                bidPriceColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 142);
                turnoverRateColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 86);
                latestPriceColor = ColorUtils.getColorByLastClose(themeHolderGet, goods, 4);
                netProfitRateColor = ColorUtils.getColorByPoM(themeHolderGet, goods, 93);
            }
            // 0x1a means list data, view model or full refresh; only then is the years list
            // re-registered and read.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableList<String> viewModelListData = null;
                if (viewModel != null) {
                    viewModelListData = viewModel.years;
                }
                // Registering slot 1 means any later change to this list marks the list bit. A
                // null list, from a null model, drops the old registration.
                updateRegistration(1, viewModelListData);
                if (viewModelListData != null) {
                    // getFromList returns null for a null list or an index out of range. A list of
                    // two items therefore gives listThird as null, and its row's visibility
                    // follows Util.isNotEmpty of null.
                    listFirst = ViewDataBinding.getFromList(viewModelListData, 0);
                    listSecond = ViewDataBinding.getFromList(viewModelListData, 1);
                    listThird = ViewDataBinding.getFromList(viewModelListData, 2);
                }
                listFirstNotEmpty = Util.isNotEmpty(listFirst);
                listSecondNotEmpty = Util.isNotEmpty(listSecond);
                listThirdNotEmpty = Util.isNotEmpty(listThird);
            }
        }

        // Theme-only group: backgrounds, label colors and the value views whose color does not
        // depend on the data. Every view here is set in one pass so that none of them keeps a
        // color from the previous theme.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, rootBackground);
            cellOne.setTextColor(labelColor);
            cellTwo.setTextColor(labelColor);
            cellThree.setTextColor(labelColor);
            // High price and total volume always take the theme red, and low price and current
            // volume always take the theme green, whatever the goods values are. They are
            // therefore bound here and not in the value-color group.
            highPriceView.setTextColor(redColor);
            cellFour.setTextColor(labelColor);
            lowPriceView.setTextColor(greenColor);
            cellFive.setTextColor(labelColor);
            changePercentView.setTextColor(normalColor);
            cellSix.setTextColor(labelColor);
            volumeRatioView.setTextColor(normalColor);
            // Divider colors are ints, so they are turned into drawables before being set as
            // backgrounds. All four dividers use the same theme color.
            ViewBindingAdapter.setBackground(dividerOneView, Converters.convertColorToDrawable(dividerColor));
            cellSeven.setTextColor(labelColor);
            cellEight.setTextColor(labelColor);
            cellNine.setTextColor(labelColor);
            volumeView.setTextColor(normalColor);
            cellTen.setTextColor(labelColor);
            amountView.setTextColor(normalColor);
            cellEleven.setTextColor(labelColor);
            cellTwelve.setTextColor(labelColor);
            totalVolumeView.setTextColor(redColor);
            cellThirteen.setTextColor(labelColor);
            currentVolumeView.setTextColor(greenColor);
            ViewBindingAdapter.setBackground(dividerTwoView, Converters.convertColorToDrawable(dividerColor));
            cellFourteen.setTextColor(labelColor);
            peRatioView.setTextColor(normalColor);
            cellFifteen.setTextColor(labelColor);
            extraPriceView.setTextColor(normalColor);
            cellSixteen.setTextColor(labelColor);
            cellSeventeen.setTextColor(labelColor);
            cellEighteen.setTextColor(labelColor);
            capitalView.setTextColor(normalColor);
            cellNineteen.setTextColor(labelColor);
            netAmountView.setTextColor(normalColor);
            cellTwenty.setTextColor(labelColor);
            cellTwentyOne.setTextColor(labelColor);
            turnoverView.setTextColor(normalColor);
            ViewBindingAdapter.setBackground(dividerThreeView, Converters.convertColorToDrawable(dividerColor));
            titleView.setTextColor(titleColor);
            listFirstView.setTextColor(listTextColor);
            listSecondView.setTextColor(listTextColor);
            listThirdView.setTextColor(listTextColor);
            cellTwentyTwo.setTextColor(labelColor);
            handVolumeView.setTextColor(normalColor);
            cellTwentyThree.setTextColor(labelColor);
            totalAmountView.setTextColor(normalColor);
            cellTwentyFour.setTextColor(labelColor);
            unitView.setTextColor(normalColor);
            cellTwentyFive.setTextColor(labelColor);
            cellTwentySix.setTextColor(labelColor);
            changeRateView.setTextColor(normalColor);
            cellTwentySeven.setTextColor(labelColor);
            this.priceView.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        // Writes all formatted texts together. With null goods each view shows whatever the
        // formatter returned for null.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(latestPriceView, latestPriceText);
            TextViewBindingAdapter.setText(openPriceView, openPriceText);
            TextViewBindingAdapter.setText(highPriceView, highPriceText);
            TextViewBindingAdapter.setText(lowPriceView, lowPriceText);
            TextViewBindingAdapter.setText(changePercentView, changePercentText);
            TextViewBindingAdapter.setText(prevCloseView, prevCloseText);
            TextViewBindingAdapter.setText(volumeRatioView, volumeRatioText);
            TextViewBindingAdapter.setText(turnoverRateView, turnoverRateText);
            TextViewBindingAdapter.setText(fiveDayChangeView, fiveDayChangeText);
            TextViewBindingAdapter.setText(volumeView, volumeText);
            TextViewBindingAdapter.setText(amountView, amountText);
            TextViewBindingAdapter.setText(totalVolumeView, totalVolumeText);
            TextViewBindingAdapter.setText(currentVolumeView, currentVolumeText);
            TextViewBindingAdapter.setText(peRatioView, peRatioText);
            TextViewBindingAdapter.setText(avgPriceView, avgPriceText);
            TextViewBindingAdapter.setText(reportQuarterView, reportQuarterText);
            // Visibility is set right after the text, from the emptiness test computed in the same
            // pass, so the label is never shown with stale text.
            reportQuarterView.setVisibility(reportQuarterVisibility);
            TextViewBindingAdapter.setText(extraPriceView, extraPriceText);
            TextViewBindingAdapter.setText(netProfitRateView, netProfitRateText);
            TextViewBindingAdapter.setText(bidPriceView, bidPriceText);
            TextViewBindingAdapter.setText(capitalView, capitalText);
            TextViewBindingAdapter.setText(netAmountView, netAmountText);
            TextViewBindingAdapter.setText(turnoverView, turnoverText);
            TextViewBindingAdapter.setText(handVolumeView, handVolumeText);
            TextViewBindingAdapter.setText(lowerLimitView, lowerLimitText);
            TextViewBindingAdapter.setText(totalAmountView, totalAmountText);
            TextViewBindingAdapter.setText(unitView, unitText);
            TextViewBindingAdapter.setText(changeRateView, changeRateText);
            TextViewBindingAdapter.setText(this.changeView, valueRatioText);
        }
        // Applies the value-dependent colors computed under the same 0x1d condition, so every
        // color set here is one this pass worked out.
        if ((0x1dL & dirtyFlags) != 0) {
            latestPriceView.setTextColor(latestPriceColor);
            openPriceView.setTextColor(openPriceColor);
            prevCloseView.setTextColor(prevCloseColor);
            turnoverRateView.setTextColor(turnoverRateColor);
            fiveDayChangeView.setTextColor(fiveDayChangeColor);
            avgPriceView.setTextColor(avgPriceColor);
            // The report quarter label shares the average price color instead of having a rule of
            // its own.
            reportQuarterView.setTextColor(avgPriceColor);
            netProfitRateView.setTextColor(netProfitRateColor);
            bidPriceView.setTextColor(bidPriceColor);
            lowerLimitView.setTextColor(lowerLimitColor);
            this.changeView.setTextColor(valueRatioColor);
        }
        // Each of the three list rows gets its text and its visibility together. A missing or
        // empty entry hides its row, while the other rows still show.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(listFirstView, listFirst);
            BindingAdapters.setVisible(listFirstView, listFirstNotEmpty);
            TextViewBindingAdapter.setText(listSecondView, listSecond);
            BindingAdapters.setVisible(listSecondView, listSecondNotEmpty);
            TextViewBindingAdapter.setText(listThirdView, listThird);
            BindingAdapters.setVisible(listThirdView, listThirdNotEmpty);
        }
    }
}
