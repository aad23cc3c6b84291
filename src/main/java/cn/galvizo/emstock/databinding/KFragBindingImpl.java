/*
 * Binds the K-line fragment layout to a KlineViewModel and to the shared theme holder. Setting the
 * view model, or a change in any of ten observed fields, sets a bit in mDirtyFlags.
 * executeBindings then takes and clears the bits, reads only the inputs those bits touch, and
 * pushes the results to the chart view, tool icons, progress bar, labels and layouts. Bits 0x1 to
 * 0x200 follow observed slots 0 to 9, 0x400 marks a new view model and 0x800 a full refresh. Bits
 * from 0x1000 up exist only within one executeBindings pass and record which side of a conditional
 * was taken, so a dependent value is read only when it matters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class KFragBindingImpl extends KFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four divider views have ids but no bound expressions; this table tells mapBindings to
        // put them in slots 21 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.divider_b, 21);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.divider_c, 22);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.divider_f, 23);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.divider_e, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.view.View mboundView19;

    /**
     * Bit map: 0x1 isFullScreen, 0x2 showVolume, 0x4 showMa, 0x8 klineData, 0x10 isLoaded, 0x20
     * theme holder, 0x40 loading, 0x80 title, 0x100 goods, 0x200 supportsKAnalysis, 0x400 view
     * model set, 0x800 full refresh. It starts as all ones until the constructor's invalidateAll
     * sets it to 0x800.
     */
    private long mDirtyFlags = -1L;
    public KFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 25 slots, indexed 0 to 24, covering the tagged views and the four
        // dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private KFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed-field slots, 0 to 9, used by updateRegistration. The views
        // go to the superclass in its parameter order, not slot order; the dividers, for example,
        // are passed as 21, 22, 24, 23.
        super(bindingComponent, root, 10
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (cn.galvizo.acg.act.quote.xt.view.KLineView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.galvizo.acg.act.quote.ind.QuoteIndListView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        this.progressBar.setTag(null);
        this.toolIcon1.setTag(null);
        this.analysisIcon.setTag(null);
        this.toggleIcon.setTag(null);
        this.toolIcon4.setTag(null);
        this.toolIcon5.setTag(null);
        this.toolIcon2.setTag(null);
        this.toolIcon3.setTag(null);
        this.klineView.setTag(null);
        this.landscapeLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.indListView.setTag(null);
        this.barLayout.setTag(null);
        // Slots 11, 12, 14, 15, 17 and 19 are bound here but have no superclass field, so this
        // class keeps them itself.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.maLabel.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // Bit 0x800 makes the first pass evaluate every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 is enough, because 0x800 is part of every input mask tested in
                // executeBindings.
                mDirtyFlags = 0x800L;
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
        // 284 is the only accepted variable id; any other id returns false and nothing is stored.
        if (284 == variableId) {
            setQuoteViewModel((cn.galvizo.acg.act.quote.kline.KlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteViewModel(@Nullable cn.galvizo.acg.act.quote.kline.KlineViewModel QuoteViewModel) {
        this.quoteViewModel = QuoteViewModel;
        synchronized(this) {
            // 0x400 lies in every view-model mask but not in 0x820, so a new view model re-reads
            // all its fields but not the theme-only values.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one used with updateRegistration in executeBindings; an
        // unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTLandscape((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTShowMa((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTKlineDataField((androidx.databinding.ObservableField<cn.galvizo.acg.act.multistock.kline.KlineSnapshot>) object, fieldId);
            case 4 :
                return onChangeTIsLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 6 :
                return onChangeTDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTChartTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeTGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
            case 9 :
                return onChangeTSupportKLineAnalysis((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTVisible(androidx.databinding.ObservableBoolean TVisible, int fieldId) {
        // Only a whole-object change counts; for example, a toggle of isFullScreen reports
        // BR._all, sets 0x1 and returns true, which reruns the 0xc21, 0xc01 and 0xe01 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTLandscape(androidx.databinding.ObservableBoolean TLandscape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTShowMa(androidx.databinding.ObservableBoolean TShowMa, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTKlineDataField(androidx.databinding.ObservableField<cn.galvizo.acg.act.multistock.kline.KlineSnapshot> TKlineDataField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered only through the showVolume-true branch, so this bit comes from an
     * isLoaded field watched there.
     */
    private boolean onChangeTIsLoaded(androidx.databinding.ObservableBoolean TIsLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 also lies in 0xc21, so a theme change recomputes the toggle icon as well as the plain
     * themed values.
     */
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the view model's loading field, which drives the progress bar.
     */
    private boolean onChangeTDataLoaded(androidx.databinding.ObservableBoolean TDataLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTChartTitle(androidx.databinding.ObservableField<java.lang.String> TChartTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> TGoodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTSupportKLineAnalysis(androidx.databinding.ObservableBoolean TSupportKLineAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means changes that arrive mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.quote.kline.KlineViewModel quoteViewModel = this.quoteViewModel;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeTheme = null;
        int themeThemeKlineToolIcon1 = 0;
        int themeThemeKlineToolIcon2 = 0;
        int themeThemeKlineToolIcon3 = 0;
        int themeThemeKlineToolIcon4 = 0;
        int themeThemeKlineToolIcon5 = 0;
        int themeThemeKlinePanelIcon = 0;
        int themeThemeKlineAnalysisIcon = 0;
        int themeThemePanelBgColor = 0;
        int themeThemeBarBgColor = 0;
        int themeThemeLabelBgColor = 0;
        int themeThemeL2Color = 0;
        int themeThemeT1Color = 0;
        int themeThemeToggleOnIcon = 0;
        int themeThemeToggleOffIcon = 0;
        android.graphics.drawable.Drawable themeThemeKlineToolIcon1Drawable = null;
        android.graphics.drawable.Drawable themeThemeKlineToolIcon2Drawable = null;
        android.graphics.drawable.Drawable themeThemeKlineToolIcon3Drawable = null;
        android.graphics.drawable.Drawable themeThemeKlineToolIcon4Drawable = null;
        android.graphics.drawable.Drawable themeThemeKlineToolIcon5Drawable = null;
        android.graphics.drawable.Drawable themeThemeKlinePanelIconDrawable = null;
        androidx.databinding.ObservableBoolean tVisibleField = null;
        boolean tVisibleGet = false;
        int tVisibleGetBooleanViewGoneTVisibleGetBooleanVisibleViewVISIBLE = 0;
        boolean tVisibleGetBoolean1 = false;
        androidx.databinding.ObservableBoolean tLandscapeField = null;
        boolean tLandscapeGet = false;
        androidx.databinding.ObservableBoolean tIsLoadedField = null;
        boolean tIsLoadedGet = false;
        boolean tIsLoadedGetBoolean = false;
        boolean tLandscapeGetQuoteViewModelIsLoadedGetBoolean = false;
        androidx.databinding.ObservableBoolean tShowMaField = null;
        boolean tShowMaGet = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.act.multistock.kline.KlineSnapshot> tKlineDataField = null;
        cn.galvizo.acg.act.multistock.kline.KlineSnapshot tKlineDataFieldGet = null;
        androidx.databinding.ObservableBoolean tDataLoadedField = null;
        boolean tDataLoadedGet = false;
        androidx.databinding.ObservableField<java.lang.String> tChartTitleField = null;
        java.lang.String tChartTitleGet = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> tGoodsField = null;
        cn.galvizo.acg.share.model.Goods tGoodsFieldGet = null;
        androidx.databinding.ObservableBoolean tSupportKLineAnalysisField = null;
        boolean tSupportKLineAnalysisGet = false;
        boolean tSupportKLineAnalysisGetQuoteViewModelVisibleGetBoolean = false;
        int tVisibleGetToggleIcon = 0;

        // 0x820 is theme change or full refresh; a new view model alone does not re-read these
        // values.
        if ((dirtyFlags & 0x820L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            // Slot 5 is re-attached on every such pass to whichever holder ThemeUtil.themeHolder
            // references now.
            updateRegistration(5, ThemeThemeHolder);


                if (ThemeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeTheme = ThemeThemeHolder.get();
                }


                // With no theme, every id and colour stays 0 and is still applied at the 0x820
                // output block.
                if (themeTheme != null) {
                    themeThemeKlineToolIcon5 = themeTheme.klineToolIcon5;
                    themeThemePanelBgColor = themeTheme.panelBgColor;
                    themeThemeL2Color = themeTheme.l2Color;
                    themeThemeKlineToolIcon4 = themeTheme.klineToolIcon4;
                    themeThemeKlineAnalysisIcon = themeTheme.klineAnalysisIcon;
                    themeThemeKlinePanelIcon = themeTheme.klinePanelIcon;
                    themeThemeLabelBgColor = themeTheme.labelBgColor;
                    themeThemeT1Color = themeTheme.t1Color;
                    themeThemeKlineToolIcon2 = themeTheme.klineToolIcon2;
                    themeThemeKlineToolIcon3 = themeTheme.klineToolIcon3;
                    themeThemeKlineToolIcon1 = themeTheme.klineToolIcon1;
                    themeThemeBarBgColor = themeTheme.barBgColor;
                }

                // resolve the themed drawable resources
                themeThemeKlineToolIcon5Drawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlineToolIcon5);
                themeThemeKlineToolIcon4Drawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlineToolIcon4);
                themeThemeKlinePanelIconDrawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlinePanelIcon);
                themeThemeKlineToolIcon2Drawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlineToolIcon2);
                themeThemeKlineToolIcon3Drawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlineToolIcon3);
                themeThemeKlineToolIcon1Drawable = cn.galvizo.acg.util.ThemeUtil.getDrawble(themeThemeKlineToolIcon1);
        }
        // 0xfff covers every stored bit, so any pending change enters; the inner masks then decide
        // which inputs are read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The theme bit 0x20 is included because the toggle icon at the 0xc21 output combines
            // isFullScreen with the theme's icons.
            if ((dirtyFlags & 0xc21L) != 0) {

                        // With no view model the field stays null; updateRegistration then drops
                        // any listener in slot 0, and the flag reads as false.
                        if (quoteViewModel != null) {
                            // read QuoteViewModel.visible
                            tVisibleField = quoteViewModel.isFullScreen;
                        }
                        updateRegistration(0, tVisibleField);


                        if (tVisibleField != null) {
                            // read QuoteViewModel.visible.get()
                            tVisibleGet = tVisibleField.get();
                        }
                // Branch bits are set only in the local copy, so they steer this pass alone:
                // 0x2000 or 0x1000 records isFullScreen for the bar visibility.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(tVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The outer block already matched 0xc21, so exactly one of 0x80000 (full screen)
                // or 0x40000 chooses which toggle icon is read at the 0xc0000 block.
                if((dirtyFlags & 0xc21L) != 0) {
                    if(tVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read QuoteViewModel.visible.get() ? View.GONE : View.VISIBLE
                        tVisibleGetBooleanViewGoneTVisibleGetBooleanVisibleViewVISIBLE = ((dirtyFlags & 0xc01L) != 0 && tVisibleGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xc12 is full refresh, view model, isLoaded or showVolume; the landscape flag
            // depends on both observed fields.
            if ((dirtyFlags & 0xc12L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.landscape
                            tLandscapeField = quoteViewModel.showVolume;
                        }
                        updateRegistration(1, tLandscapeField);


                        if (tLandscapeField != null) {
                            // read QuoteViewModel.landscape.get()
                            tLandscapeGet = tLandscapeField.get();
                        }
                // 0x8000 (showVolume true) is what later causes isLoaded to be read; 0x4000 leaves
                // it unread.
                if((dirtyFlags & 0xc12L) != 0) {
                    if(tLandscapeGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // showMa drives both the MA divider and the MA label at the end of the pass.
            if ((dirtyFlags & 0xc04L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.showMa
                            tShowMaField = quoteViewModel.showMa;
                        }
                        updateRegistration(2, tShowMaField);


                        if (tShowMaField != null) {
                            // read QuoteViewModel.showMa.get()
                            tShowMaGet = tShowMaField.get();
                        }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.klineDataField
                            tKlineDataField = quoteViewModel.klineData;
                        }
                        updateRegistration(3, tKlineDataField);


                        if (tKlineDataField != null) {
                            // read QuoteViewModel.klineDataField.get()
                            tKlineDataFieldGet = tKlineDataField.get();
                        }
            }
            // The loading field is read into tDataLoadedGet, which goes to the progress bar.
            if ((dirtyFlags & 0xc40L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.dataLoaded
                            tDataLoadedField = quoteViewModel.loading;
                        }
                        updateRegistration(6, tDataLoadedField);


                        if (tDataLoadedField != null) {
                            // read QuoteViewModel.dataLoaded.get()
                            tDataLoadedGet = tDataLoadedField.get();
                        }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.chartTitle
                            tChartTitleField = quoteViewModel.title;
                        }
                        updateRegistration(7, tChartTitleField);


                        if (tChartTitleField != null) {
                            // read QuoteViewModel.chartTitle.get()
                            tChartTitleGet = tChartTitleField.get();
                        }
            }
            // 0xd00 is full refresh, view model or goods.
            if ((dirtyFlags & 0xd00L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.goodsField
                            tGoodsField = quoteViewModel.goods;
                        }
                        updateRegistration(8, tGoodsField);


                        if (tGoodsField != null) {
                            // read QuoteViewModel.goodsField.get()
                            tGoodsFieldGet = tGoodsField.get();
                        }
            }
            // 0xe01 includes isFullScreen (0x1) because the analysis icon flag depends on it as
            // well as on supportsKAnalysis.
            if ((dirtyFlags & 0xe01L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.supportKLineAnalysisField
                            tSupportKLineAnalysisField = quoteViewModel.supportsKAnalysis;
                        }
                        updateRegistration(9, tSupportKLineAnalysisField);


                        if (tSupportKLineAnalysisField != null) {
                            // read QuoteViewModel.supportKLineAnalysisField.get()
                            tSupportKLineAnalysisGet = tSupportKLineAnalysisField.get();
                        }
                // 0x20000 means analysis is supported, and only then is isFullScreen needed for
                // the analysis flag.
                if((dirtyFlags & 0xe01L) != 0) {
                    if(tSupportKLineAnalysisGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // A change of supportsKAnalysis alone (0x200) passes 0xe01 but not 0xc21, so isFullScreen
        // was not read yet; it is read and registered again here.
        if ((dirtyFlags & 0x20000L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.visible
                            tVisibleField = quoteViewModel.isFullScreen;
                        }
                        updateRegistration(0, tVisibleField);


                        if (tVisibleField != null) {
                            // read QuoteViewModel.visible.get()
                            tVisibleGet = tVisibleField.get();
                        }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(tVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc21L) != 0) {
                    if(tVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                        // read !QuoteViewModel.visible.get()
                        tVisibleGetBoolean1 = !tVisibleGet;
        }
        // isLoaded is read and watched only when showVolume is true; when it is false the
        // landscape flag is false without it.
        if ((dirtyFlags & 0x8000L) != 0) {

                        if (quoteViewModel != null) {
                            // read QuoteViewModel.isLoaded
                            tIsLoadedField = quoteViewModel.isLoaded;
                        }
                        updateRegistration(4, tIsLoadedField);


                        if (tIsLoadedField != null) {
                            // read QuoteViewModel.isLoaded.get()
                            tIsLoadedGet = tIsLoadedField.get();
                        }
                        // read !QuoteViewModel.isLoaded.get()
                        tIsLoadedGetBoolean = !tIsLoadedGet;
        }
        // Example: showVolume true and isLoaded false give true; showVolume false gives false
        // whatever isLoaded holds.
        if ((dirtyFlags & 0xc12L) != 0) {

                    // read (QuoteViewModel.landscape.get()) ? (!QuoteViewModel.isLoaded.get()) : false
                    tLandscapeGetQuoteViewModelIsLoadedGetBoolean = (tLandscapeGet) ? (tIsLoadedGetBoolean) : false;
        }
        // Example: support true and full screen false give true; support true and full screen true
        // give false; support false gives false.
        if ((dirtyFlags & 0xe01L) != 0) {

                    // read (QuoteViewModel.supportKLineAnalysisField.get()) ? (!QuoteViewModel.visible.get()) : false
                    tSupportKLineAnalysisGetQuoteViewModelVisibleGetBoolean = (tSupportKLineAnalysisGet) ? (tVisibleGetBoolean1) : false;
        }
        // Example: a theme change while full screen gives 0x20, so 0x80000 is set and this block
        // reads only toggleOnIcon.
        if ((dirtyFlags & 0xc0000L) != 0) {

                // read ThemeUtil.themeHolder
                ThemeThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(5, ThemeThemeHolder);


                if (ThemeThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeTheme = ThemeThemeHolder.get();
                }
            // Only the icon for the chosen branch is read; the other stays 0, and the selection
            // below never uses it.
            if ((dirtyFlags & 0x80000L) != 0 && themeTheme != null) {
                    // read themeTheme.toggleOnIcon
                    themeThemeToggleOnIcon = themeTheme.toggleOnIcon;
            }
            if ((dirtyFlags & 0x40000L) != 0 && themeTheme != null) {
                    // read themeTheme.toggleOffIcon
                    themeThemeToggleOffIcon = themeTheme.toggleOffIcon;
            }
        }
        // With no theme both icons are 0, so resource id 0 goes to the toggle icon.
        if ((dirtyFlags & 0xc21L) != 0) {

                    // read QuoteViewModel.visible.get() ? themeTheme.toggleOnIcon : themeTheme.toggleOffIcon
                    tVisibleGetToggleIcon = (tVisibleGet) ? (themeThemeToggleOnIcon) : (themeThemeToggleOffIcon);
        }
        // The progress bar takes the loading value read from slot 6.
        if ((dirtyFlags & 0xc40L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.progressBar, tDataLoadedGet);
        }
        // Themed outputs run only on a theme change or full refresh.
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon1, themeThemeKlineToolIcon1Drawable);
            // The analysis icon gets the raw resource id through bindImageSrc, while the tool and
            // panel icons get drawables resolved by ThemeUtil.getDrawble.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.analysisIcon, themeThemeKlineAnalysisIcon);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon4, themeThemeKlineToolIcon4Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon5, themeThemeKlineToolIcon5Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon2, themeThemeKlineToolIcon2Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolIcon3, themeThemeKlineToolIcon3Drawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.indListView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemePanelBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.barLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeBarBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemePanelBgColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView17, themeThemeKlinePanelIconDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.maLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeLabelBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(themeThemeLabelBgColor));
            this.textLabel.setTextColor(themeThemeT1Color);
        }
        if ((dirtyFlags & 0xe01L) != 0) {

            // The analysis icon gets the combined support-and-not-full-screen flag.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.analysisIcon, tSupportKLineAnalysisGetQuoteViewModelVisibleGetBoolean);
        }
        if ((dirtyFlags & 0xc21L) != 0) {

            // The toggle icon gets a resource id chosen by isFullScreen.
            cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.toggleIcon, tVisibleGetToggleIcon);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // A null snapshot is passed on as is, for example when there is no view model.
            this.klineView.setData(tKlineDataFieldGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.klineView.setGoods(tGoodsFieldGet);
        }
        // The landscape layout gets the combined showVolume-and-not-loaded flag.
        if ((dirtyFlags & 0xc12L) != 0) {

            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.landscapeLayout, tLandscapeGetQuoteViewModelIsLoadedGetBoolean);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The bar is hidden in full screen and shown otherwise.
            this.barLayout.setVisibility(tVisibleGetBooleanViewGoneTVisibleGetBooleanVisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The chart title is set from the view model's title field and may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, tChartTitleGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The same showMa value controls both the MA divider and the MA label.
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.mboundView19, tShowMaGet);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.maLabel, tShowMaGet);
        }
    }
}
