/*
 * Binds one training result row by copying text fields of an ExcellentTrainingItem and colours
 * from the shared ThemeUtil.themeHolder into the tagged views of the layout. setTrainingItem sets
 * dirty bit 0x2, a theme change sets 0x1, and invalidateAll sets 0x4 for everything; each of them
 * then requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The theme holder is registered as local observable 0, so putting a
 * new ThemeColors into it reaches onFieldChange. The two views found by id,
 * dashView_indicatorChart and kline_chart_layout, are handed to the superclass and are not bound
 * here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemExcellentTrainingBindingImpl extends ItemExcellentTrainingBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two view ids to slots 25 and 26 of the bindings array, so mapBindings puts
        // those views after the 25 tagged ones in slots 0 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.dashView_indicatorChart, 25);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.kline_chart_layout, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView sylTtmText;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final android.widget.TextView reasonText;
    @NonNull
    private final android.view.View statusBar;
    @NonNull
    private final android.widget.TextView industryText;
    @NonNull
    private final android.widget.TextView moduleText;
    @NonNull
    private final android.widget.TextView gainText;
    @NonNull
    private final android.widget.TextView maxProfitText;
    @NonNull
    private final android.widget.TextView maxLossText;
    @NonNull
    private final android.widget.TextView rateText;
    @NonNull
    private final android.widget.TextView codeText;
    @NonNull
    private final android.widget.TextView planDaysText;
    @NonNull
    private final android.widget.TextView targetText;
    @NonNull
    private final android.widget.TextView daysText;
    @NonNull
    private final android.widget.TextView daysLabelText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView moduleNameText;
    @NonNull
    private final android.widget.LinearLayout chartContainer;
    @NonNull
    private final android.widget.TextView profitLabelText;
    @NonNull
    private final android.widget.TextView lossLabelText;
    @NonNull
    private final android.widget.TextView sylTtmLabelText;
    @NonNull
    private final android.widget.TextView yszzLabelText;
    @NonNull
    private final android.widget.TextView yszzText;

    /**
     * mapBindings walks the inflated tree and returns 27 slots: the tagged views 0 to 24 plus the
     * two id-mapped views.
     */
    public ItemExcellentTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemExcellentTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observables tracked, which is only the theme holder at local id 0;
        // slots 25 and 26 become the superclass's chart fields in that order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (cn.galvizo.acg.act.learn.train.TrainKLineChartLayout) bindings[26]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag held its binding marker; clearing it leaves the tag null once
        // mapping is done, and the same is done for every view below.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.sylTtmText = (android.widget.TextView) bindings[10];
        this.sylTtmText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[11];
        this.summaryText.setTag(null);
        this.reasonText = (android.widget.TextView) bindings[12];
        this.reasonText.setTag(null);
        this.statusBar = (android.view.View) bindings[13];
        this.statusBar.setTag(null);
        this.industryText = (android.widget.TextView) bindings[14];
        this.industryText.setTag(null);
        this.moduleText = (android.widget.TextView) bindings[15];
        this.moduleText.setTag(null);
        this.gainText = (android.widget.TextView) bindings[16];
        this.gainText.setTag(null);
        this.maxProfitText = (android.widget.TextView) bindings[17];
        this.maxProfitText.setTag(null);
        this.maxLossText = (android.widget.TextView) bindings[18];
        this.maxLossText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[19];
        this.rateText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[2];
        this.codeText.setTag(null);
        this.planDaysText = (android.widget.TextView) bindings[20];
        this.planDaysText.setTag(null);
        this.targetText = (android.widget.TextView) bindings[21];
        this.targetText.setTag(null);
        this.daysText = (android.widget.TextView) bindings[22];
        this.daysText.setTag(null);
        this.daysLabelText = (android.widget.TextView) bindings[23];
        this.daysLabelText.setTag(null);
        this.divider = (android.view.View) bindings[24];
        this.divider.setTag(null);
        this.moduleNameText = (android.widget.TextView) bindings[3];
        this.moduleNameText.setTag(null);
        this.chartContainer = (android.widget.LinearLayout) bindings[4];
        this.chartContainer.setTag(null);
        this.profitLabelText = (android.widget.TextView) bindings[5];
        this.profitLabelText.setTag(null);
        this.lossLabelText = (android.widget.TextView) bindings[6];
        this.lossLabelText.setTag(null);
        this.sylTtmLabelText = (android.widget.TextView) bindings[7];
        this.sylTtmLabelText.setTag(null);
        this.yszzLabelText = (android.widget.TextView) bindings[8];
        this.yszzLabelText.setTag(null);
        this.yszzText = (android.widget.TextView) bindings[9];
        this.yszzText.setTag(null);
        // The root is tagged with this binding, then invalidateAll schedules the first full pass,
        // so the views get theme colours even before any item is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches every mask used in executeBindings
                // (0x7, 0x6, 0x5), so the next pass rebinds item text, theme colours and the
                // profit colour.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or theme change until the executeBindings pass that zeroes the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 185 is accepted; any other id returns false and leaves state alone. A non-null
        // value that is not an ExcellentTrainingItem fails the cast with ClassCastException.
        if (185 == variableId) {
            setTrainingItem((cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainingItem(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.ExcellentTrainingItem TrainingItem) {
        // Null is allowed: the next pass shows null text everywhere and uses a maxProfit of 0.
        // Only bit 0x2 is set, so theme colours are not reapplied, but the profit colour is, since
        // it sits under mask 0x7.
        this.trainingItem = TrainingItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme holder, is observed; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        // ObservableField.set reports its change as BR._all, so replacing the ThemeColors marks
        // bit 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExcellentTrainingItem trainingItem = this.trainingItem;
        String trainingItemMaxProfitText = null;
        String trainingItemMaxLossText = null;
        String trainingItemTargetText = null;
        String trainingItemDaysText = null;
        String trainingItemSylTtm = null;
        String trainingItemYszzRate = null;
        String trainingItemJlrzzRate = null;
        String trainingItemModuleName = null;
        String trainingItemPlanDaysText = null;
        String trainingItemReason = null;
        String trainingItemStockInfoName = null;
        String trainingItemStockInfoCode = null;
        int maxProfitColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        int tertiaryTextColor = 0;
        int dividerColor = 0;
        int chartFillColor = 0;
        int chartStrokeColor = 0;

        // 0x7 means any change. updateRegistration keeps local field 0 attached to whatever object
        // ThemeUtil.themeHolder holds now, so a replaced holder is observed instead of the old
        // one.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);
            // Item values are read only for an item or full change (0x2 or 0x4). With a null item
            // or a null stockInfo the strings stay null, and the text views are set to null text.
            if ((dirtyFlags & 0x6L) != 0) {
                StockInfo trainingItemStockInfo = null;
                if (trainingItem != null) {
                    trainingItemMaxProfitText = trainingItem.getMaxProfitText();
                    trainingItemMaxLossText = trainingItem.getMaxLossText();
                    trainingItemTargetText = trainingItem.getTargetText();
                    trainingItemDaysText = trainingItem.getDaysText();
                    trainingItemSylTtm = trainingItem.sylTtm;
                    trainingItemYszzRate = trainingItem.YszzRate;
                    trainingItemJlrzzRate = trainingItem.JlrzzRate;
                    trainingItemModuleName = trainingItem.moduleName;
                    trainingItemStockInfo = trainingItem.stockInfo;
                    trainingItemPlanDaysText = trainingItem.getPlanDaysText();
                    trainingItemReason = trainingItem.reason;
                }
                if (trainingItemStockInfo != null) {
                    // read trainingItem.stockInfo.name
                    trainingItemStockInfoName = trainingItemStockInfo.name;
                    // read trainingItem.stockInfo.code
                    trainingItemStockInfoCode = trainingItemStockInfo.code;
                }
            }
            // read trainingItem.maxProfit
            long trainingItemMaxProfit = trainingItem != null ? trainingItem.maxProfit : 0L;
            // The maxProfit read just above sits outside the 0x6 block, so the profit colour can
            // be recomputed on a theme-only pass. With flags 0x1 and maxProfit 120, getColorByZD
            // gets the new theme and "120" while the item strings stay unread. If the holder is
            // empty, it gets null for the theme.
            ThemeColors themeColors = null;
            if (themeHolder != null) {
                themeColors = themeHolder.get();
            }
            // read ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), String.valueOf(trainingItem.maxProfit))
            maxProfitColor = ColorUtils.getColorByZD(themeColors, String.valueOf(trainingItemMaxProfit));
            // Colours are extracted only for a theme or full change (0x1 or 0x4). With no
            // ThemeColors every colour stays 0, a fully transparent ARGB value, and text set with
            // it becomes invisible.
            if ((dirtyFlags & 0x5L) != 0) {
                int accentColor = 0;
                if (themeColors != null) {
                    secondaryTextColor = themeColors.secondaryTextColor;
                    primaryTextColor = themeColors.primaryTextColor;
                    accentColor = themeColors.accentColor;
                    tertiaryTextColor = themeColors.tertiaryTextColor;
                    dividerColor = themeColors.dividerColor;
                }
                // formatColor is still called when the theme is missing, with 32 and 50 paired
                // with accent and divider colours of 0.
                chartFillColor = ColorUtils.formatColor(32, accentColor);
                chartStrokeColor = ColorUtils.formatColor(50, dividerColor);
            }
        }
        // A theme-only pass (0x1) skips this block and leaves the existing texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, trainingItemStockInfoName);
            TextViewBindingAdapter.setText(this.summaryText, trainingItemJlrzzRate);
            TextViewBindingAdapter.setText(this.reasonText, trainingItemReason);
            TextViewBindingAdapter.setText(this.maxProfitText, trainingItemMaxProfitText);
            TextViewBindingAdapter.setText(this.maxLossText, trainingItemMaxLossText);
            TextViewBindingAdapter.setText(this.codeText, trainingItemStockInfoCode);
            TextViewBindingAdapter.setText(this.planDaysText, trainingItemPlanDaysText);
            TextViewBindingAdapter.setText(this.targetText, trainingItemTargetText);
            TextViewBindingAdapter.setText(this.daysLabelText, trainingItemDaysText);
            TextViewBindingAdapter.setText(this.moduleNameText, trainingItemModuleName);
            TextViewBindingAdapter.setText(this.sylTtmLabelText, trainingItemSylTtm);
            TextViewBindingAdapter.setText(this.yszzText, trainingItemYszzRate);
        }
        // statusBar and divider get ColorDrawables of dividerColor through convertColorToDrawable,
        // and the chart container's background is rebuilt each time the theme changes.
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameText.setTextColor(primaryTextColor);
            this.sylTtmText.setTextColor(secondaryTextColor);
            this.summaryText.setTextColor(secondaryTextColor);
            this.reasonText.setTextColor(tertiaryTextColor);
            ViewBindingAdapter.setBackground(this.statusBar, Converters.convertColorToDrawable(dividerColor));
            this.industryText.setTextColor(primaryTextColor);
            this.moduleText.setTextColor(primaryTextColor);
            this.gainText.setTextColor(tertiaryTextColor);
            this.maxLossText.setTextColor(primaryTextColor);
            this.rateText.setTextColor(tertiaryTextColor);
            this.codeText.setTextColor(tertiaryTextColor);
            this.planDaysText.setTextColor(primaryTextColor);
            this.targetText.setTextColor(primaryTextColor);
            this.daysText.setTextColor(tertiaryTextColor);
            this.daysLabelText.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            // chart area background built from the theme-derived fill and stroke colours
            Drawables.setViewBackground(this.chartContainer, 0, chartFillColor, chartStrokeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 0);
            this.profitLabelText.setTextColor(primaryTextColor);
            this.lossLabelText.setTextColor(secondaryTextColor);
            this.sylTtmLabelText.setTextColor(secondaryTextColor);
            this.yszzLabelText.setTextColor(secondaryTextColor);
            this.yszzText.setTextColor(secondaryTextColor);
        }
        // The profit colour depends on both the item and the theme, so it is applied on any dirty
        // bit, separately from the 0x6 text block and the 0x5 colour block.
        if ((dirtyFlags & 0x7L) != 0) {
            this.maxProfitText.setTextColor(maxProfitColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>
        flag 1 (0x2L): trainingItem
    flag mapping end*/
}
