/*
 * Binds a TrainingSummaryViewModel and the shared ThemeUtil.themeHolder theme to a training
 * summary header. It fills in counts and formatted rates, a module title with its icon, the trend
 * panel's visibility, and theme colors and backgrounds. Setters and observable callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, and recomputes only the view groups whose mask
 * overlaps the snapshot. Each pass registers the observables it reads (the empty flag, the theme,
 * the summary and the selected module) under local ids 0 to 3, so later changes to them come back
 * through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

// 训练总结头部基本信息
public class LayoutHeaderTrainSummaryBindingImpl extends LayoutHeaderTrainSummaryBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag: img_more goes into slot 25 and tabs
     * into slot 26, and both slots are handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_more, 25);
        sViewsWithIds.put(R.id.tabs, 26);
    }
    /**
     * Slot 0, the root; its background comes from the theme's background color.
     */
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * The stat row holds total, wins, win rate and target-on columns, each a number, a divider and
     * a label, followed by a target-on-rate number with no divider or label; numbers take their
     * text from the summary and all of these take their colors from the theme.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView totalText;
    @NonNull
    private final android.view.View totalDivider;
    @NonNull
    private final android.widget.TextView totalLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView winsText;
    @NonNull
    private final android.view.View winsDivider;
    @NonNull
    private final android.widget.TextView winsLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView winRateText;
    @NonNull
    private final android.view.View winRateDivider;
    @NonNull
    private final android.widget.TextView winRateLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView targetOnText;
    @NonNull
    private final android.view.View targetOnDivider;
    @NonNull
    private final android.widget.TextView targetOnLabel;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView targetOnRateText;
    /**
     * Both frames take panel background resources from the theme; trendFrame also has its
     * visibility driven by the view model's empty flag.
     */
    @NonNull
    private final android.widget.FrameLayout avgChangeFrame;
    @NonNull
    private final android.widget.FrameLayout trendFrame;
    @NonNull
    private final android.widget.TextView titleLabel;
    /**
     * Their text is formatZDF of pjzdzf and hc, and their text color is picked by
     * ColorUtils.getColorByZD from the same values, so a theme change alone recolors them.
     */
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView avgChangeText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView hcText;
    @NonNull
    private final android.widget.TextView avgLabel;
    @NonNull
    private final android.widget.TextView hcLabel;

    /**
     * Bit layout follows the flag mapping at the end of the class; the starting value -1 never
     * reaches a pass, because the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills 27 slots: tagged views by their tag index, and
     * the two id views from sViewsWithIds.
     */
    public LayoutHeaderTrainSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderTrainSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to locate views; slots 25 and 26 were
        // found by id, so they are left alone.
        this.imageView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.totalText = (cn.galvizo.acg.widget.DigitalTextView) bindings[10];
        this.totalText.setTag(null);
        this.totalDivider = (android.view.View) bindings[11];
        this.totalDivider.setTag(null);
        this.totalLabel = (android.widget.TextView) bindings[12];
        this.totalLabel.setTag(null);
        this.winsText = (cn.galvizo.acg.widget.DigitalTextView) bindings[13];
        this.winsText.setTag(null);
        this.winsDivider = (android.view.View) bindings[14];
        this.winsDivider.setTag(null);
        this.winsLabel = (android.widget.TextView) bindings[15];
        this.winsLabel.setTag(null);
        this.winRateText = (cn.galvizo.acg.widget.DigitalTextView) bindings[16];
        this.winRateText.setTag(null);
        this.winRateDivider = (android.view.View) bindings[17];
        this.winRateDivider.setTag(null);
        this.winRateLabel = (android.widget.TextView) bindings[18];
        this.winRateLabel.setTag(null);
        this.targetOnText = (cn.galvizo.acg.widget.DigitalTextView) bindings[19];
        this.targetOnText.setTag(null);
        this.targetOnDivider = (android.view.View) bindings[20];
        this.targetOnDivider.setTag(null);
        this.targetOnLabel = (android.widget.TextView) bindings[21];
        this.targetOnLabel.setTag(null);
        this.targetOnRateText = (cn.galvizo.acg.widget.DigitalTextView) bindings[22];
        this.targetOnRateText.setTag(null);
        this.avgChangeFrame = (android.widget.FrameLayout) bindings[23];
        this.avgChangeFrame.setTag(null);
        this.trendFrame = (android.widget.FrameLayout) bindings[24];
        this.trendFrame.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[4];
        this.titleLabel.setTag(null);
        this.avgChangeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.avgChangeText.setTag(null);
        this.hcText = (cn.galvizo.acg.widget.DigitalTextView) bindings[7];
        this.hcText.setTag(null);
        this.avgLabel = (android.widget.TextView) bindings[8];
        this.avgLabel.setTag(null);
        this.hcLabel = (android.widget.TextView) bindings[9];
        this.hcLabel.setTag(null);
        this.titleText.setTag(null);
        this.digitalText.setTag(null);
        // Marks the root as owned by this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with exactly 0x20; that bit is inside every group mask (0x31,
     * 0x36, 0x34, 0x38, 0x22), so the next pass recomputes and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears the flags at its start, so this turns
     * false as soon as a pass begins.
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
     * Only variable id 287 belongs to this layout and is sent to setTrainSummary; any other id
     * returns false so the caller knows it was not applied, while a wrong object type for 287
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (287 == variableId) {
            setTrainSummary((TrainingSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings; returning true
     * tells the library to schedule a rebind, and false ignores the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeSummary((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse.TrainingSummary>) object, fieldId);
            case 3 :
                return onChangeModule((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which is what set() on ObservableBoolean and ObservableField sends;
     * a per-property notification is ignored. The parameter name has no effect.
     */
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean TrainSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in both the 0x22 styling group and the 0x36 group, so a theme change restyles
     * every view and also recolors the two change texts.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtil, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the summary numbers and texts (0x34) and the change-text colors (0x36),
     * but not the general styling.
     */
    private boolean onChangeSummary(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse.TrainingSummary> TrainSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only affects the 0x38 group: the title text and the icon's visibility.
     */
    private boolean onChangeModule(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule> TrainSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A null view model is allowed; each pass then leaves every read at its default (0, false or
     * null). Bit 0x10 falls in every group except 0x22, so swapping the view model updates content
     * but does not restyle. notifyPropertyChanged lets listeners on this binding observe variable
     * 287.
     */
    @Override
    public void setTrainSummary(@Nullable cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel TrainSummary) {
        this.mTrainSummary = TrainSummary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * The snapshot-and-clear happens under the same lock the setters use, so bits set while this
     * pass runs are kept for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a concurrent setTrainSummary cannot switch objects
        // partway through the pass.
        cn.galvizo.acg.act.learn.train.TrainingSummaryViewModel trainSummary = mTrainSummary;
        // These defaults stand whenever any link in a read chain is null, and they are what reach
        // the views in that case.
        java.lang.String trainSummaryTotalTrainSummaryPJZDZF = null;
        int trainSummaryWinRate = 0;
        boolean trainSummaryIsEmpty = false;
        java.lang.String trainSummaryTargetOnRateTrainSummaryZDF = null;
        java.lang.String trainSummaryTotalTrainSummaryHCString = null;
        java.lang.String trainSummaryPJZDZFTrainSummaryZDF = null;
        java.lang.String trainSummaryTargetOnString = null;
        java.lang.String trainSummaryWinsString = null;
        java.lang.String trainSummaryTotalString = null;
        int trainSummaryTargetOnRate = 0;
        boolean selectedModuleTrainModuleModuleNameIsNull = false;
        boolean trainSummarySelectedModuleNotNull = false;
        int trainSummaryPJZDZF = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse.TrainingSummary> trainSummarySummary = null;
        java.lang.String selectedModuleTrainModuleModuleName = null;
        int trainSummaryHC = 0;
        cn.galvizo.acg.data.protocol.webapi.learn.TrainingSummaryResponse.TrainingSummary trainSummarySummaryTrainingSummary = null;
        java.lang.String selectedModuleTrainModuleModuleNameTrainModuleModuleName = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule> trainSummarySelectedModule = null;
        cn.galvizo.acg.data.protocol.webapi.learn.TrainingModule trainSummarySelectedModuleTrainModuleModule = null;
        int trainSummaryTargetOn = 0;
        int themeThemeHolderEmphasisTextColor = 0;
        int themeThemeHolderDividerColor = 0;
        int themeThemeHolderCardBackgroundRes = 0;
        int themeThemeHolderPanelBackgroundRes = 0;
        int themeThemeHolderPrimaryTextColor = 0;
        int themeThemeHolderBackgroundColor = 0;
        int themeThemeHolderSecondaryTextColor = 0;
        int themeThemeHolderSecondaryPanelBackgroundRes = 0;
        int themeThemeHolderAccentTextColor = 0;
        int trainSummaryTotal = 0;
        int trainSummaryWins = 0;
        androidx.databinding.ObservableBoolean trainSummaryEmpty = null;
        int colorUtilsFormatColor80ThemeThemeHolderPrimaryTextColor = 0;
        int themeThemeHolderColorUtilsTrainSummaryPJZDZFGetColor = 0;
        int trainSummaryHC0 = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolder = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeThemeHolder1 = null;

        // Outer gate on bits 0 to 5; the branch bits 0x40 and 0x80 are only ever set inside it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31: empty-flag change, new view model, or full invalidate.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (trainSummary != null) {
                        // read trainSummary.empty
                        trainSummaryEmpty = trainSummary.empty;
                    }
                    // Replaces whatever observable was registered under id 0; passing null leaves
                    // that slot with nothing to listen to.
                    updateRegistration(0, trainSummaryEmpty);


                    if (trainSummaryEmpty != null) {
                        // read trainSummary.empty.get()
                        trainSummaryIsEmpty = trainSummaryEmpty.get();
                    }
            }
            // Mask 0x36 includes the theme bit 0x2 because pjzdzf and hc are needed by the color
            // step at 376. For example, if only the theme changes (0x2), this block still re-reads
            // the summary, skips the 0x34 text formatting, and the color step has current values.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (trainSummary != null) {
                        // read trainSummary.summary
                        trainSummarySummary = trainSummary.summary;
                    }
                    updateRegistration(2, trainSummarySummary);


                    if (trainSummarySummary != null) {
                        // read trainSummary.summary.get()
                        trainSummarySummaryTrainingSummary = trainSummarySummary.get();
                    }


                    // Mask 0x34: text is reformatted only when the summary, the view model or
                    // everything changed, not on a theme-only pass.
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (trainSummarySummaryTrainingSummary != null) {
                                // read trainSummary.summary.get().total
                                trainSummaryTotal = trainSummarySummaryTrainingSummary.total;
                                trainSummaryTargetOn = trainSummarySummaryTrainingSummary.targetOn;
                                trainSummaryWinRate = trainSummarySummaryTrainingSummary.winRate;
                                trainSummaryTargetOnRate = trainSummarySummaryTrainingSummary.targetOnRate;
                                trainSummaryWins = trainSummarySummaryTrainingSummary.wins;
                            }

                        // For example, a total of 12 becomes "12"; with no summary object the
                        // counts stay 0 and show "0".
                        trainSummaryTotalString = "" + trainSummaryTotal;
                        trainSummaryTargetOnString = "" + trainSummaryTargetOn;
                        // winRate is formatted into the local named ...PJZDZF, and that local is
                        // what winRateText shows at 452.
                        trainSummaryTotalTrainSummaryPJZDZF = cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryWinRate);
                        trainSummaryTargetOnRateTrainSummaryZDF = cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryTargetOnRate);
                        trainSummaryWinsString = "" + trainSummaryWins;
                    }


                    // pjzdzf and hc are read outside the 0x34 check so that a theme-only pass
                    // still feeds real values to getColorByZD.
                    if (trainSummarySummaryTrainingSummary != null) {
                        // read trainSummary.summary.get().pjzdzf
                        trainSummaryPJZDZF = trainSummarySummaryTrainingSummary.pjzdzf;
                        // read trainSummary.summary.get().hc
                        trainSummaryHC = trainSummarySummaryTrainingSummary.hc;
                    }


                    if ((dirtyFlags & 0x34L) != 0) {

                            // read cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryPJZDZF)
                            trainSummaryPJZDZFTrainSummaryZDF = cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryPJZDZF);
                            // read cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryHC)
                            trainSummaryTotalTrainSummaryHCString = cn.galvizo.acg.util.DataUtils.formatZDF(trainSummaryHC);
                    }
            }
            // Mask 0x38: selected-module change, new view model, or full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (trainSummary != null) {
                        // read trainSummary.selectedModule
                        trainSummarySelectedModule = trainSummary.selectedModule;
                    }
                    updateRegistration(3, trainSummarySelectedModule);


                    if (trainSummarySelectedModule != null) {
                        // read trainSummary.selectedModule.get()
                        trainSummarySelectedModuleTrainModuleModule = trainSummarySelectedModule.get();
                    }


                    // A null module leaves the name null, so the null module and the null name
                    // both end up as an empty title at 412.
                    if (trainSummarySelectedModuleTrainModuleModule != null) {
                        // read trainSummary.selectedModule.get().moduleName
                        selectedModuleTrainModuleModuleName = trainSummarySelectedModuleTrainModuleModule.moduleName;
                    }
                    // read trainSummary.selectedModule.get() != null
                    trainSummarySelectedModuleNotNull = (trainSummarySelectedModuleTrainModuleModule) != (null);
                    // read trainSummary.selectedModule.get().moduleName == null
                    selectedModuleTrainModuleModuleNameIsNull = (selectedModuleTrainModuleModuleName) == (null);
                // The local copy of the flags records which branch of moduleName was taken, as
                // flags 6 and 7 of the mapping.
                if((dirtyFlags & 0x38L) != 0) {
                    if(selectedModuleTrainModuleModuleNameIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Must run after the summary block, since getColorByZD below uses the pjzdzf and hc it
        // read; the shared theme observable is registered under id 1.
        if ((dirtyFlags & 0x36L) != 0) {

                // read cn.galvizo.acg.util.ThemeUtil.themeHolder
                themeThemeHolder1 = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(1, themeThemeHolder1);


                if (themeThemeHolder1 != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolder = themeThemeHolder1.get();
                }

                // Mask 0x22: only a theme change or a full invalidate refreshes the plain theme
                // values; with a null theme every color and resource stays 0.
                if ((dirtyFlags & 0x22L) != 0) {

                        if (themeThemeHolder != null) {
                            themeThemeHolderEmphasisTextColor = themeThemeHolder.emphasisTextColor;
                            themeThemeHolderDividerColor = themeThemeHolder.dividerColor;
                            themeThemeHolderCardBackgroundRes = themeThemeHolder.cardBackgroundRes;
                            themeThemeHolderPanelBackgroundRes = themeThemeHolder.panelBackgroundRes;
                            themeThemeHolderPrimaryTextColor = themeThemeHolder.primaryTextColor;
                            themeThemeHolderBackgroundColor = themeThemeHolder.backgroundColor;
                            themeThemeHolderSecondaryTextColor = themeThemeHolder.secondaryTextColor;
                            themeThemeHolderSecondaryPanelBackgroundRes = themeThemeHolder.secondaryPanelBackgroundRes;
                            themeThemeHolderAccentTextColor = themeThemeHolder.accentTextColor;
                        }

                        // read cn.galvizo.acg.util.ColorUtils.formatColor(80, ThemeUtil.themeHolder.get().primaryTextColor)
                        colorUtilsFormatColor80ThemeThemeHolderPrimaryTextColor = cn.galvizo.acg.util.ColorUtils.formatColor(80, themeThemeHolderPrimaryTextColor);
                }

                // read cn.galvizo.acg.util.ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), trainSummaryPJZDZF)
                themeThemeHolderColorUtilsTrainSummaryPJZDZFGetColor = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeThemeHolder, trainSummaryPJZDZF);
                // read cn.galvizo.acg.util.ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), trainSummaryHC)
                trainSummaryHC0 = cn.galvizo.acg.util.ColorUtils.getColorByZD(themeThemeHolder, trainSummaryHC);
        }

        // A null name becomes "" so that titleText is given an empty string rather than null.
        if ((dirtyFlags & 0x38L) != 0) {

                // read trainSummary.selectedModule.get().moduleName == null ? "" : trainSummary.selectedModule.get().moduleName
                selectedModuleTrainModuleModuleNameTrainModuleModuleName = ((selectedModuleTrainModuleModuleNameIsNull) ? ("") : (selectedModuleTrainModuleModuleName));
        }

        // Each write block below uses the same mask as the step that computed its values, so views
        // are touched only when their inputs could have changed.
        if ((dirtyFlags & 0x38L) != 0) {

            // The icon's visibility follows whether a module is selected, and the title follows
            // its name.
            BindingAdapters.setVisibleOrGone(this.imageView, trainSummarySelectedModuleNotNull);
            TextViewBindingAdapter.setText(this.titleText, selectedModuleTrainModuleModuleNameTrainModuleModuleName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Plain colors are wrapped as drawables for backgrounds, while the two LinearLayout
            // and two FrameLayout backgrounds use resource ids from the theme.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeThemeHolderBackgroundColor));
            this.contentLayout.setBackgroundResource(themeThemeHolderCardBackgroundRes);
            this.totalText.setTextColor(themeThemeHolderPrimaryTextColor);
            ViewBindingAdapter.setBackground(this.totalDivider, Converters.convertColorToDrawable(themeThemeHolderDividerColor));
            this.totalLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.winsText.setTextColor(themeThemeHolderAccentTextColor);
            ViewBindingAdapter.setBackground(this.winsDivider, Converters.convertColorToDrawable(themeThemeHolderDividerColor));
            this.winsLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.winRateText.setTextColor(themeThemeHolderPrimaryTextColor);
            ViewBindingAdapter.setBackground(this.winRateDivider, Converters.convertColorToDrawable(themeThemeHolderDividerColor));
            this.winRateLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.targetOnText.setTextColor(themeThemeHolderPrimaryTextColor);
            ViewBindingAdapter.setBackground(this.targetOnDivider, Converters.convertColorToDrawable(themeThemeHolderDividerColor));
            this.targetOnLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.targetOnRateText.setTextColor(themeThemeHolderPrimaryTextColor);
            this.avgChangeFrame.setBackgroundResource(themeThemeHolderPanelBackgroundRes);
            this.trendFrame.setBackgroundResource(themeThemeHolderSecondaryPanelBackgroundRes);
            this.titleLabel.setTextColor(colorUtilsFormatColor80ThemeThemeHolderPrimaryTextColor);
            this.avgLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.hcLabel.setTextColor(themeThemeHolderSecondaryTextColor);
            this.titleText.setTextColor(themeThemeHolderAccentTextColor);
            this.digitalText.setTextColor(themeThemeHolderEmphasisTextColor);
        }
        // All seven summary texts are written together, even if only one field of the summary
        // changed.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, trainSummaryTotalString);
            TextViewBindingAdapter.setText(this.winsText, trainSummaryWinsString);
            TextViewBindingAdapter.setText(this.winRateText, trainSummaryTotalTrainSummaryPJZDZF);
            TextViewBindingAdapter.setText(this.targetOnText, trainSummaryTargetOnString);
            TextViewBindingAdapter.setText(this.targetOnRateText, trainSummaryTargetOnRateTrainSummaryZDF);
            TextViewBindingAdapter.setText(this.avgChangeText, trainSummaryPJZDZFTrainSummaryZDF);
            TextViewBindingAdapter.setText(this.hcText, trainSummaryTotalTrainSummaryHCString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the view model's empty flag, which is false when the view model or its flag
            // observable is null.
            BindingAdapters.setVisibleOrInvisible(this.trendFrame, trainSummaryIsEmpty);
        }
        // Recolors the two change texts on theme, summary, view-model or full updates, using the
        // colors computed at 406.
        if ((dirtyFlags & 0x36L) != 0) {

            this.avgChangeText.setTextColor(themeThemeHolderColorUtilsTrainSummaryPJZDZFGetColor);
            this.hcText.setTextColor(trainSummaryHC0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): trainSummary.empty
        flag 1 (0x2L): ThemeUtil.themeHolder
        flag 2 (0x4L): trainSummary.summary
        flag 3 (0x8L): trainSummary.selectedModule
        flag 4 (0x10L): trainSummary
        flag 5 (0x20L): null
        flag 6 (0x40L): trainSummary.selectedModule.get().moduleName != null
        flag 7 (0x80L): trainSummary.selectedModule.get().moduleName == null
    flag mapping end*/
}
