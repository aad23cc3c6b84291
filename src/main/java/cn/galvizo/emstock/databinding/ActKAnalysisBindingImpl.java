/*
 * Keeps the views of the K-line analysis screen in step with a KAnalysisViewModel and with the
 * theme held in ThemeUtil.theme, and passes that view model on to two included layout bindings.
 * Each observable it reads gets a listener slot; a change, a new view model or invalidateAll only
 * sets a bit in the shared mDirtyFlags word, under synchronized(this), and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads just the sources whose bits are set,
 * re-registers listeners on what it read, writes the results to views and finally runs the
 * included bindings. The constructor must map every view before invalidateAll schedules the first
 * full pass.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.component.QuoteChartTabs;
import cn.galvizo.acg.act.quote.component.kfocusfs.QuoteKFocusMinuteLayout;
import cn.galvizo.acg.act.quote.kanalysis.DrawToolsView;
import cn.galvizo.acg.act.quote.kanalysis.KAnalysisViewModel;
import cn.galvizo.acg.act.quote.xt.drawing.BaseDragPainter;
import cn.galvizo.acg.act.quote.xt.drawing.PaintManager;
import cn.galvizo.acg.act.quote.xt.view.KLineView2;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

/**
 * Bits of mDirtyFlags: 0x1 currentGoods, 0x2 secondaryGoods, 0x4 periodType, 0x8 the included
 * interval binding, 0x10 pageData, 0x20 isLoading, 0x40 selectedGoods, 0x80 theme, 0x100
 * tradeGoods, 0x200 isIndexVisible, 0x400 the painter selection, 0x800 the view model itself,
 * 0x1000 everything. Bits 0x2000 to 0x40000 are set only on the local copy inside executeBindings
 * to record which way a null check went.
 */
public class ActKAnalysisBindingImpl extends ActKAnalysisBinding {

    /**
     * Sized to 46 view slots, the same count passed to mapBindings; slots 0 to 37 hold views bound
     * by expressions, 38 and 39 the two included bindings and 40 to 45 views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(46);
    /**
     * Views that have an id but no bound expression; mapBindings looks them up by id and stores
     * them at the slot given here, so each slot must stay unique and below 46.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The FrameLayout at slot 2 hosts the pankou include, whose binding is stored at slot 38
        // and later cast to IncludeKAnalysisPankouBinding.
        sIncludes.setIncludes(2, 
            new String[] {"include_k_analysis_pankou"},
            new int[] {38},
            new int[] {cn.galvizo.emstock.R.layout.include_k_analysis_pankou});
        // The FrameLayout at slot 23 hosts the interval-info include, stored at slot 39 and handed
        // to the superclass as the interval binding.
        sIncludes.setIncludes(23, 
            new String[] {"include_k_analysis_interval_info"},
            new int[] {39},
            new int[] {cn.galvizo.emstock.R.layout.include_k_analysis_interval_info});
        sViewsWithIds.put(cn.galvizo.emstock.R.id.center_container, 40);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.fl_vol, 41);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.header_bg, 42);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.holder_fsbs, 43);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.holder_m, 44);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.title_bar, 45);
    }
    /**
     * Views that are bound but not exposed by the superclass; the number in each name is its slot
     * in the bindings array, which the constructor uses to fill it.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView20;
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call it without a null check, so slot 38 must always be filled by
     * mapBindings.
     */
    @Nullable
    private final IncludeKAnalysisPankouBinding pankouBinding;
    @NonNull
    private final FrameLayout mboundView23;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;

    /**
     * Public entry: walks the inflated view tree once into a 46-entry array, then passes it to the
     * private constructor that casts each entry to its field.
     */
    public ActKAnalysisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActKAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of listener slots, one per observable source, matching localFieldId
        // 0 to 10 in onFieldChange; each following argument is a cast bindings entry, so a slot
        // number here has to agree with the layout's view types.
        super(bindingComponent, root, 11
            , (ProgressBar) bindings[26]
            , (DrawToolsView) bindings[32]
            , (EditText) bindings[34]
            , (LinearLayout) bindings[40]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[42]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (KLineView2) bindings[24]
            , (QuoteKFocusMinuteLayout) bindings[45]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[18]
            , (RelativeLayout) bindings[8]
            , (IncludeKAnalysisIntervalInfoBinding) bindings[39]
            , (LinearLayout) bindings[25]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[44]
            , (RelativeLayout) bindings[33]
            , (ScrollView) bindings[22]
            , (TitleBar) bindings[1]
            , (TextView) bindings[31]
            , (TextView) bindings[37]
            , (TextView) bindings[35]
            , (TextView) bindings[9]
            , (TextView) bindings[41]
            , (TextView) bindings[4]
            , (TextView) bindings[36]
            , (View) bindings[21]
            );
        // Clearing the tag removes the lookup marker that mapBindings read to find this view, so
        // the tag is free for other use once the view is mapped.
        this.interval.setTag(null);
        this.searchEdit.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.zoomInIcon.setTag(null);
        this.zoomOutIcon.setTag(null);
        this.klineView.setTag(null);
        this.headerBg.setTag(null);
        this.bgViewM.setTag(null);
        this.bgViewN.setTag(null);
        this.bgViewO.setTag(null);
        // Attaches the included interval binding to this parent so it is tracked as a child
        // binding.
        setContainedBinding(this.intervalBinding);
        this.tradeBar.setTag(null);
        this.bottomBar.setTag(null);
        this.statusBar.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.pankouBinding = (IncludeKAnalysisPankouBinding) bindings[38];
        // Same for the pankou include; both children must be attached before invalidateAll below
        // calls invalidateAll on them.
        setContainedBinding(this.pankouBinding);
        this.mboundView23 = (FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.drawableView.setTag(null);
        this.bottomPanel.setTag(null);
        this.titleBar.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.volumeText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be found again from the root.
        setRootTag(root);
        // Schedules the first complete bind; it runs last, after every field above is assigned,
        // because executeBindings touches all of them.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and of both includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x1000, which every
                // mask tested in executeBindings except 0x10000 contains, so nothing is lost.
                mDirtyFlags = 0x1000L;
        }
        // The includes hold their own dirty state, so each is invalidated separately; they still
        // bind only when executeBindings reaches executeBindingsOn.
        pankouBinding.invalidateAll();
        intervalBinding.invalidateAll();
        // Only asks for a pass; the work itself happens later in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own bits first, under the same lock used by the writers, then each include; true
        // from any of them means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pankouBinding.hasPendingBindings()) {
            return true;
        }
        if (intervalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by callers that hold only a variable id; 287 is the id this layout
     * accepts for its view model, and any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (287 == variableId) {
                setViewModel((KAnalysisViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model before marking 0x800, so a pass started by requestRebind sees the new
     * reference; 0x800 is in every view-model mask, so all model-derived views refresh, while the
     * theme block, mask 0x1080, does not run.
     */
    @Override
    public void setViewModel(@Nullable KAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR rather than assignment, so bits already pending from other changes survive until
            // the next pass.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 287 changed.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both includes so any lifecycle-aware values they bind follow this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pankouBinding.setLifecycleOwner(lifecycleOwner);
        intervalBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from listener slot localFieldId to the handler for the source registered in
     * that slot by updateRegistration; the numbers must stay in step with the updateRegistration
     * calls in executeBindings. An unknown slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the theme field fires, slot 7 is matched, onChangeThemeUtilTheme sets 0x80 and
        // returns true, and only the theme block runs on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentGoods((ObservableField<Goods>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondaryGoods((ObservableField<Goods>) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodType((ObservableField<QuoteChartTabs.ChartTab>) object, fieldId);
            case 3 :
                return onChangeIntervalBinding((IncludeKAnalysisIntervalInfoBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPageData((ObservableField<KlineSnapshot>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedGoods((ObservableField<Goods>) object, fieldId);
            case 7 :
                return onChangeThemeUtilTheme((ObservableField<ThemeColors>) object, fieldId);
            case 8 :
                return onChangeViewModelTradeGoods((ObservableField<Goods>) object, fieldId);
            case 9 :
                return onChangeViewModelIsIndexVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedItem((ObservableField<BaseDragPainter>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id an ObservableField or ObservableBoolean sends
     * from set(); it ORs its own bit under the lock and returns true so the superclass schedules a
     * rebind, while any other field id returns false.
     */
    private boolean onChangeViewModelCurrentGoods(ObservableField<Goods> ViewModelCurrentGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryGoods(ObservableField<Goods> ViewModelSecondaryGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodType(ObservableField<QuoteChartTabs.ChartTab> ViewModelPeriodType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set here but no mask in executeBindings includes it, so a change reported on this
     * slot alone updates no view.
     */
    private boolean onChangeIntervalBinding(IncludeKAnalysisIntervalInfoBinding IntervalBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageData(ObservableField<KlineSnapshot> ViewModelPageData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIndexVisible(ObservableBoolean ViewModelIsIndexVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeThemeUtilTheme(ObservableField<ThemeColors> ThemeUtilTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedGoods(ObservableField<Goods> ViewModelSelectedGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedItem(ObservableField<BaseDragPainter> ViewModelSelectedItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeGoods(ObservableField<Goods> ViewModelTradeGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
                return true;
        }
        return false;
    }

    /**
     * Recomputes only what the pending bits require and writes it to the views; every local starts
     * as null, false or 0, so a null view model or a null observable leaves views showing null
     * text, GONE, false or colour 0 instead of failing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a change that arrives while views are
        // being written sets a fresh bit and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        KAnalysisViewModel viewModel = mViewModel;
        ObservableField<Goods> viewModelCurrentGoods = null;
        Goods viewModelCurrentGoodsGet = null;
        ObservableField<Goods> viewModelSecondaryGoods = null;
        boolean viewModelSecondaryGoodsNotNull = false;
        ObservableField<QuoteChartTabs.ChartTab> viewModelPeriodType = null;
        QuoteChartTabs.ChartTab viewModelPeriodTypeGet = null;
        String viewModelPeriodTypeLabel = null;
        ObservableField<KlineSnapshot> viewModelPageData = null;
        KlineSnapshot viewModelPageDataGet = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        ObservableField<Goods> viewModelSelectedGoods = null;
        boolean viewModelSelectedGoodsNotNull = false;
        int viewModelSelectedGoodsViewVisible = 0;
        PaintManager viewModelKlineController = null;
        ObservableField<BaseDragPainter> viewModelSelectedItem = null;
        boolean viewModelSelectedItemNotNull = false;
        ObservableField<Goods> viewModelTradeGoods = null;
        boolean viewModelTradeGoodsNotNull = false;
        int viewModelTradeGoodsViewVisible = 0;
        ObservableBoolean viewModelIsIndexVisible = null;
        boolean viewModelIsIndexVisibleGet = false;
        boolean viewModelIsIndexVisibleGetNot = false;
        boolean drawToolsVisible = false;
        ObservableField<ThemeColors> themeUtilTheme = null;
        ThemeColors themeUtilThemeGet = null;
        int themeTextColorAccent = 0;
        int themeDividerColor = 0;
        int themeItemBackgroundRes = 0;
        int themeLeftIconRes = 0;
        int themePanelBorderColor = 0;
        int themeZoomInIconRes = 0;
        int themeTextColorSecondary = 0;
        int themeTextColorTertiary = 0;
        int themeSeparatorColor = 0;
        int themeRightIconRes = 0;
        int themePanelBackgroundColor = 0;
        int themeToolIconThirdRes = 0;
        int themeIndicatorIconRes = 0;
        int themeTextColorPrimary = 0;
        int themePageBackgroundColor = 0;
        int themeToolIconSecondRes = 0;
        int themeTitleBarTextColor = 0;
        int themeToolIconFirstRes = 0;
        int themeZoomOutIconRes = 0;
        int themeTitleBarBackgroundColor = 0;

        // 0x1f77 joins every view-model bit with 0x800 and 0x1000 but leaves out 0x8 and 0x80, so
        // a change to only the theme skips all the model reads.
        if ((dirtyFlags & 0x1f77L) != 0) {


            // Runs when currentGoods fired (0x1), the model was replaced (0x800) or all was
            // invalidated (0x1000).
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentGoods
                        viewModelCurrentGoods = viewModel.currentGoods;
                    }
                    // Moves listener slot 0 onto the current field, or clears it when the value is
                    // null, so a replaced model stops reporting changes from its old field.
                    updateRegistration(0, viewModelCurrentGoods);


                    // Only the unwrapped Goods is kept; it is later handed to the K-line view.
                    if (viewModelCurrentGoods != null) {
                        // read viewModel.currentGoods.get()
                        viewModelCurrentGoodsGet = viewModelCurrentGoods.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondaryGoods
                        viewModelSecondaryGoods = viewModel.secondaryGoods;
                    }
                    updateRegistration(1, viewModelSecondaryGoods);


                    // read viewModel.secondaryGoods.get() != null
                    viewModelSecondaryGoodsNotNull = (viewModelSecondaryGoods != null ? viewModelSecondaryGoods.get() : null) != null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.periodType
                        viewModelPeriodType = viewModel.periodType;
                    }
                    updateRegistration(2, viewModelPeriodType);


                    if (viewModelPeriodType != null) {
                        // read viewModel.periodType.get()
                        viewModelPeriodTypeGet = viewModelPeriodType.get();
                    }


                    // The tab's title field becomes the text later written to amountText; a null
                    // model, field or tab leaves it null.
                    if (viewModelPeriodTypeGet != null) {
                        // read viewModel.periodType.get().label
                        viewModelPeriodTypeLabel = viewModelPeriodTypeGet.title;
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageData
                        viewModelPageData = viewModel.pageData;
                    }
                    updateRegistration(4, viewModelPageData);


                    if (viewModelPageData != null) {
                        // read viewModel.pageData.get()
                        viewModelPageDataGet = viewModelPageData.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
            // Reduces selectedGoods to a non-null test that decides whether the interval include
            // is VISIBLE or GONE.
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedGoods
                        viewModelSelectedGoods = viewModel.selectedGoods;
                    }
                    updateRegistration(6, viewModelSelectedGoods);


                        // read viewModel.selectedGoods.get() != null
                        viewModelSelectedGoodsNotNull = (viewModelSelectedGoods != null ? viewModelSelectedGoods.get() : null) != null;
                    // Records the branch in the local bits only (0x40000 non-null, 0x20000 null);
                    // nothing in this pass tests those bits.
                    if((dirtyFlags & 0x1840L) != 0) {
                        if(viewModelSelectedGoodsNotNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read viewModel.selectedGoods.get() != null ? View.VISIBLE : View.GONE
                        viewModelSelectedGoodsViewVisible = viewModelSelectedGoodsNotNull ? View.VISIBLE : View.GONE;
            }
            // 0x1e00 covers the selection (0x400), the index flag (0x200), the model and
            // invalidate-all, because the draw-tools result depends on both sources.
            if ((dirtyFlags & 0x1e00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.klineController
                        viewModelKlineController = viewModel.klineController;
                    }


                    if (viewModelKlineController != null) {
                        // read viewModel.klineController.selectedObservable
                        viewModelSelectedItem = viewModelKlineController.selectedObservable;
                    }
                    // The selection lives on the model's klineController, one level deeper than
                    // the other sources, so a missing controller clears slot 10 the same way a
                    // missing model does.
                    updateRegistration(10, viewModelSelectedItem);


                        // read viewModel.klineController.selectedObservable.get() != null
                        viewModelSelectedItemNotNull = (viewModelSelectedItem != null ? viewModelSelectedItem.get() : null) != null;
                    // 0x10000 records that a painter item is selected; it alone lets the block
                    // further down read the index flag for the draw-tools result.
                    if((dirtyFlags & 0x1e00L) != 0) {
                        if(viewModelSelectedItemNotNull) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
            }
            // tradeGoods being non-null makes the pankou include VISIBLE, otherwise GONE.
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tradeGoods
                        viewModelTradeGoods = viewModel.tradeGoods;
                    }
                    updateRegistration(8, viewModelTradeGoods);


                        // read viewModel.tradeGoods.get() != null
                        viewModelTradeGoodsNotNull = (viewModelTradeGoods != null ? viewModelTradeGoods.get() : null) != null;
                    // Local branch bits again: 0x4000 when non-null, 0x2000 when null.
                    if((dirtyFlags & 0x1900L) != 0) {
                        if(viewModelTradeGoodsNotNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.tradeGoods.get() != null ? View.VISIBLE : View.GONE
                        viewModelTradeGoodsViewVisible = viewModelTradeGoodsNotNull ? View.VISIBLE : View.GONE;
            }
            // Reads isIndexVisible for the view shown while the index is visible; this block runs
            // on its own bits even when no item is selected.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isIndexVisible
                        viewModelIsIndexVisible = viewModel.isIndexVisible;
                    }
                    updateRegistration(9, viewModelIsIndexVisible);


                    if (viewModelIsIndexVisible != null) {
                        // read viewModel.isIndexVisible.get()
                        viewModelIsIndexVisibleGet = viewModelIsIndexVisible.get();
                    }
            }
        }
        // 0x1080 is the theme bit plus invalidate-all; ThemeUtil.theme is a static field, so the
        // model bit 0x800 is not part of this test.
        if ((dirtyFlags & 0x1080L) != 0) {
                // read ThemeUtil.theme
                themeUtilTheme = ThemeUtil.theme;
                // Slot 7 watches the shared theme field; a theme change reaches this binding
                // through onChangeThemeUtilTheme.
                updateRegistration(7, themeUtilTheme);


                if (themeUtilTheme != null) {
                    // read ThemeUtil.theme.get()
                    themeUtilThemeGet = themeUtilTheme.get();
                }


                // With no theme value every colour and resource stays 0, and that 0 is what the
                // views receive below.
                if (themeUtilThemeGet != null) {
                    themeTextColorAccent = themeUtilThemeGet.textColorAccent;
                    themeDividerColor = themeUtilThemeGet.dividerColor;
                    themeItemBackgroundRes = themeUtilThemeGet.itemBackgroundRes;
                    themeLeftIconRes = themeUtilThemeGet.leftIconRes;
                    themePanelBorderColor = themeUtilThemeGet.panelBorderColor;
                    themeZoomInIconRes = themeUtilThemeGet.zoomInIconRes;
                    themeTextColorSecondary = themeUtilThemeGet.textColorSecondary;
                    themeTextColorTertiary = themeUtilThemeGet.textColorTertiary;
                    themeSeparatorColor = themeUtilThemeGet.separatorColor;
                    themeRightIconRes = themeUtilThemeGet.rightIconRes;
                    themePanelBackgroundColor = themeUtilThemeGet.panelBackgroundColor;
                    themeToolIconThirdRes = themeUtilThemeGet.toolIconThirdRes;
                    themeIndicatorIconRes = themeUtilThemeGet.indicatorIconRes;
                    themeTextColorPrimary = themeUtilThemeGet.textColorPrimary;
                    themePageBackgroundColor = themeUtilThemeGet.pageBackgroundColor;
                    themeToolIconSecondRes = themeUtilThemeGet.toolIconSecondRes;
                    themeTitleBarTextColor = themeUtilThemeGet.titleBarTextColor;
                    themeToolIconFirstRes = themeUtilThemeGet.toolIconFirstRes;
                    themeZoomOutIconRes = themeUtilThemeGet.zoomOutIconRes;
                    themeTitleBarBackgroundColor = themeUtilThemeGet.titleBarBackgroundColor;
                }
        }
        // Reached only after a selected item set 0x10000; re-reads isIndexVisible so the negation
        // below is taken from the same value in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isIndexVisible
                    viewModelIsIndexVisible = viewModel.isIndexVisible;
                }
                updateRegistration(9, viewModelIsIndexVisible);


                if (viewModelIsIndexVisible != null) {
                    // read viewModel.isIndexVisible.get()
                    viewModelIsIndexVisibleGet = viewModelIsIndexVisible.get();
                }


                // read !viewModel.isIndexVisible.get()
                viewModelIsIndexVisibleGetNot = !viewModelIsIndexVisibleGet;
        }

        // Worked example: an item is selected and isIndexVisible is false, so 0x10000 was set, the
        // negation is true and drawToolsVisible becomes true; with no item selected the result is
        // false whatever the index flag holds.
        if ((dirtyFlags & 0x1e00L) != 0) {

                // draw tools show only while an item is selected and the index is hidden
                drawToolsVisible = (viewModelSelectedItemNotNull) ? viewModelIsIndexVisibleGetNot : false;
        }

        // bindGoneUnless is given the current loading flag for this view; it is left unchanged on
        // passes that do not touch 0x20, 0x800 or 0x1000.
        if ((dirtyFlags & 0x1820L) != 0) {
            BindingAdapters.bindGoneUnless(this.interval, viewModelIsLoadingGet);
        }
            if ((dirtyFlags & 0x1e00L) != 0) {
                BindingAdapters.bindGoneUnless(this.searchEdit, drawToolsVisible);
            }
        // Passes the model down only when the model itself changed or all was invalidated; the
        // includes' own bindings then handle their fields.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.searchEdit.setViewModel(viewModel);
            this.intervalBinding.setInterval(viewModel);
            this.pankouBinding.setViewModel(viewModel);
        }
            // Applies the whole palette in one block, so every themed view changes together on a
            // theme switch.
            if ((dirtyFlags & 0x1080L) != 0) {
                this.titleText.setTextColor(themeTextColorPrimary);
                this.titleText.setHintTextColor(themeTextColorSecondary);
                BindingAdapters.bindImageSrc(this.leftIcon, themeLeftIconRes);
                BindingAdapters.bindImageSrc(this.rightIcon, themeRightIconRes);
                BindingAdapters.bindImageSrc(this.zoomInIcon, themeZoomInIconRes);
                BindingAdapters.bindImageSrc(this.zoomOutIcon, themeZoomOutIconRes);
                this.headerBg.setBackgroundResource(themeItemBackgroundRes);
                this.bgViewM.setBackgroundResource(themeItemBackgroundRes);
                this.bgViewN.setBackgroundResource(themeItemBackgroundRes);
                this.bgViewO.setBackgroundResource(themeItemBackgroundRes);
                this.bottomBar.setBackgroundResource(themeItemBackgroundRes);
                BindingAdapters.bindImageSrc(this.mboundView10, themeIndicatorIconRes);
                ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(themeDividerColor));
                BindingAdapters.bindImageSrc(this.mboundView13, themeToolIconFirstRes);
                this.mboundView14.setTextColor(themeTextColorPrimary);
                BindingAdapters.bindImageSrc(this.mboundView16, themeToolIconSecondRes);
                this.mboundView17.setTextColor(themeTextColorPrimary);
                BindingAdapters.bindImageSrc(this.mboundView19, themeToolIconThirdRes);
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(themePanelBackgroundColor));
                this.mboundView20.setTextColor(themeTextColorPrimary);
                ViewBindingAdapter.setBackground(this.mboundView23, Converters.convertColorToDrawable(themePanelBackgroundColor));
                BindingAdapters.bindImageSrc(this.mboundView5, themeIndicatorIconRes);
                ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(themeSeparatorColor));
                ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeDividerColor));
                // Builds this view's background from the panel background and panel border colours
                // with 2 in the argument after them; every other argument is passed as 0, 0.0F or
                // null.
                Drawables.setViewBackground(this.drawableView, 0, themePanelBackgroundColor, themePanelBorderColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, 0);
                ViewBindingAdapter.setBackground(this.bottomPanel, Converters.convertColorToDrawable(themePageBackgroundColor));
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(themeTitleBarBackgroundColor));
                this.titleBar.setTitle_txt_color(themeTitleBarTextColor);
                this.subtitleText.setTextColor(themeTextColorAccent);
                // Same builder for the subtitle: null fill, accent colour for the border, 2 as
                // before and 6.0F in a later position, all others 0, 0.0F or null.
                Drawables.setViewBackground(this.subtitleText, 0, null, themeTextColorAccent, 0.0F, 2, 0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                        null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, 0);
                this.priceText.setTextColor(themeTextColorSecondary);
                this.changeText.setTextColor(themeTextColorSecondary);
                this.volumeText.setTextColor(themeTextColorPrimary);
                this.amountText.setTextColor(themeTextColorPrimary);
                this.timeText.setTextColor(themeTextColorTertiary);
                ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(themePageBackgroundColor));
        }
        // setData receives the unwrapped snapshot, or null when the model or its pageData is
        // missing.
        if ((dirtyFlags & 0x1810L) != 0) {
            this.klineView.setData(viewModelPageDataGet);
        }
        // Goods and data are written separately, each only when its own source or the model
        // changed.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.klineView.setGoods(viewModelCurrentGoodsGet);
            }
            // Visibility goes to the include's root view, so the whole included layout shows or
            // hides together.
            if ((dirtyFlags & 0x1840L) != 0) {
                this.intervalBinding.getRoot().setVisibility(viewModelSelectedGoodsViewVisible);
            }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The trade bar stays visible only while secondaryGoods holds a value.
            BindingAdapters.bindGoneUnless(this.tradeBar, viewModelSecondaryGoodsNotNull);
        }
            // Same pattern for the pankou include, driven by tradeGoods.
            if ((dirtyFlags & 0x1900L) != 0) {
                this.pankouBinding.getRoot().setVisibility(viewModelTradeGoodsViewVisible);
            }
            // This view follows isIndexVisible directly, the reverse of the index condition used
            // for drawToolsVisible.
            if ((dirtyFlags & 0x1a00L) != 0) {
                BindingAdapters.bindGoneUnless(this.drawableView, viewModelIsIndexVisibleGet);
            }
        // Writes the period tab's title, or null when there is none.
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelPeriodTypeLabel);
        }
        // The includes bind last, after this pass has handed them the current view model, so they
        // never bind against a model that is about to be replaced.
        executeBindingsOn(pankouBinding);
        executeBindingsOn(intervalBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
