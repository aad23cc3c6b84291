/*
 * Binds a quote-detail layout of 52 views to a PankouViewModel variable and to the shared theme
 * from ThemeUtil.currentTheme, tracking what changed in a bit mask. Three paths set bits:
 * invalidateAll marks everything, setHandicap marks the view model, and the listeners on the two
 * observable fields mark theme or goods. executeBindings reads and clears the mask, then refreshes
 * only the matching groups: theme colours and backgrounds, formatted Goods text, and
 * value-dependent text colours. Those colours depend on both theme and goods, so they are
 * recomputed on any change.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.emstock.BR;

/**
 * Fills the abstract binding with concrete view references and the change-tracking logic for the
 * single handicap variable.
 */
public class ActivityHkHandicapBindingImpl extends ActivityHkHandicapBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; every view reaches the bindings array through
     * its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AutoShrinkDigitalTextView cell1Value;
    @NonNull
    private final AutoShrinkDigitalTextView priceValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell2Value;
    @NonNull
    private final AutoShrinkDigitalTextView highPriceValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell3Value;
    @NonNull
    private final AutoShrinkDigitalTextView openPriceValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell4Value;
    @NonNull
    private final AutoShrinkDigitalTextView lbLabelValue;
    @NonNull
    private final View dividerTop;
    @NonNull
    private final AutoShrinkDigitalTextView cell5Value;
    @NonNull
    private final AutoShrinkDigitalTextView ratioValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell6Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell7Value;
    @NonNull
    private final AutoShrinkDigitalTextView changeRateValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell8Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell9Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell10Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell11Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell12Value;
    @NonNull
    private final AutoShrinkDigitalTextView redPriceValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell13Value;
    @NonNull
    private final AutoShrinkDigitalTextView greenPriceValue;
    @NonNull
    private final AutoShrinkDigitalTextView cell14Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell15Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell16Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell17Value;
    @NonNull
    private final AutoShrinkDigitalTextView valueText;
    @NonNull
    private final View dividerBottom;
    @NonNull
    private final AutoShrinkDigitalTextView cell18Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell19Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell20Value;
    @NonNull
    private final TextView lineLabelTop;
    @NonNull
    private final TextView lineLabelBottom;
    @NonNull
    private final AutoShrinkDigitalTextView cell21Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell22Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell23Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell24Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell25Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell26Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell27Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell28Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell29Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell30Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell31Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell32Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell33Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell34Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell35Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell36Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell37Value;
    @NonNull
    private final AutoShrinkDigitalTextView cell38Value;
    
    // invalidate flag: 0x1 theme, 0x2 goods, 0x4 handicap, 0x8 all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns 52 slots, one per tagged view, which the
     * private constructor then unpacks.
     */
    public ActivityHkHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is taken from a fixed slot of the bindings array; the slot numbers do not follow
     * the field order (cell6Value is slot 2, priceValue slot 10), so a layout change must keep
     * these indices in step.
     */
    private ActivityHkHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: index 0 for the theme field and index 1
        // for the goods field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        // views
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.cell1Value = (AutoShrinkDigitalTextView) bindings[1];
        this.cell1Value.setTag(null);
        this.priceValue = (AutoShrinkDigitalTextView) bindings[10];
        this.priceValue.setTag(null);
        this.cell2Value = (AutoShrinkDigitalTextView) bindings[11];
        this.cell2Value.setTag(null);
        this.highPriceValue = (AutoShrinkDigitalTextView) bindings[12];
        this.highPriceValue.setTag(null);
        this.cell3Value = (AutoShrinkDigitalTextView) bindings[13];
        this.cell3Value.setTag(null);
        this.openPriceValue = (AutoShrinkDigitalTextView) bindings[14];
        this.openPriceValue.setTag(null);
        this.cell4Value = (AutoShrinkDigitalTextView) bindings[15];
        this.cell4Value.setTag(null);
        this.lbLabelValue = (AutoShrinkDigitalTextView) bindings[16];
        this.lbLabelValue.setTag(null);
        this.dividerTop = (View) bindings[17];
        this.dividerTop.setTag(null);
        this.cell5Value = (AutoShrinkDigitalTextView) bindings[18];
        this.cell5Value.setTag(null);
        this.ratioValue = (AutoShrinkDigitalTextView) bindings[19];
        this.ratioValue.setTag(null);
        this.cell6Value = (AutoShrinkDigitalTextView) bindings[2];
        this.cell6Value.setTag(null);
        this.cell7Value = (AutoShrinkDigitalTextView) bindings[20];
        this.cell7Value.setTag(null);
        this.changeRateValue = (AutoShrinkDigitalTextView) bindings[21];
        this.changeRateValue.setTag(null);
        this.cell8Value = (AutoShrinkDigitalTextView) bindings[22];
        this.cell8Value.setTag(null);
        this.cell9Value = (AutoShrinkDigitalTextView) bindings[23];
        this.cell9Value.setTag(null);
        this.cell10Value = (AutoShrinkDigitalTextView) bindings[24];
        this.cell10Value.setTag(null);
        this.cell11Value = (AutoShrinkDigitalTextView) bindings[25];
        this.cell11Value.setTag(null);
        this.cell12Value = (AutoShrinkDigitalTextView) bindings[26];
        this.cell12Value.setTag(null);
        this.redPriceValue = (AutoShrinkDigitalTextView) bindings[27];
        this.redPriceValue.setTag(null);
        this.cell13Value = (AutoShrinkDigitalTextView) bindings[28];
        this.cell13Value.setTag(null);
        this.greenPriceValue = (AutoShrinkDigitalTextView) bindings[29];
        this.greenPriceValue.setTag(null);
        this.cell14Value = (AutoShrinkDigitalTextView) bindings[3];
        this.cell14Value.setTag(null);
        this.cell15Value = (AutoShrinkDigitalTextView) bindings[30];
        this.cell15Value.setTag(null);
        this.cell16Value = (AutoShrinkDigitalTextView) bindings[31];
        this.cell16Value.setTag(null);
        this.cell17Value = (AutoShrinkDigitalTextView) bindings[32];
        this.cell17Value.setTag(null);
        this.valueText = (AutoShrinkDigitalTextView) bindings[33];
        this.valueText.setTag(null);
        this.dividerBottom = (View) bindings[34];
        this.dividerBottom.setTag(null);
        this.cell18Value = (AutoShrinkDigitalTextView) bindings[35];
        this.cell18Value.setTag(null);
        this.cell19Value = (AutoShrinkDigitalTextView) bindings[36];
        this.cell19Value.setTag(null);
        this.cell20Value = (AutoShrinkDigitalTextView) bindings[37];
        this.cell20Value.setTag(null);
        this.lineLabelTop = (TextView) bindings[38];
        this.lineLabelTop.setTag(null);
        this.lineLabelBottom = (TextView) bindings[39];
        this.lineLabelBottom.setTag(null);
        this.cell21Value = (AutoShrinkDigitalTextView) bindings[4];
        this.cell21Value.setTag(null);
        this.cell22Value = (AutoShrinkDigitalTextView) bindings[40];
        this.cell22Value.setTag(null);
        this.cell23Value = (AutoShrinkDigitalTextView) bindings[41];
        this.cell23Value.setTag(null);
        this.cell24Value = (AutoShrinkDigitalTextView) bindings[42];
        this.cell24Value.setTag(null);
        this.cell25Value = (AutoShrinkDigitalTextView) bindings[43];
        this.cell25Value.setTag(null);
        this.cell26Value = (AutoShrinkDigitalTextView) bindings[44];
        this.cell26Value.setTag(null);
        this.cell27Value = (AutoShrinkDigitalTextView) bindings[45];
        this.cell27Value.setTag(null);
        this.cell28Value = (AutoShrinkDigitalTextView) bindings[46];
        this.cell28Value.setTag(null);
        this.cell29Value = (AutoShrinkDigitalTextView) bindings[47];
        this.cell29Value.setTag(null);
        this.cell30Value = (AutoShrinkDigitalTextView) bindings[48];
        this.cell30Value.setTag(null);
        this.cell31Value = (AutoShrinkDigitalTextView) bindings[49];
        this.cell31Value.setTag(null);
        this.cell32Value = (AutoShrinkDigitalTextView) bindings[5];
        this.cell32Value.setTag(null);
        this.cell33Value = (AutoShrinkDigitalTextView) bindings[50];
        this.cell33Value.setTag(null);
        this.cell34Value = (AutoShrinkDigitalTextView) bindings[51];
        this.cell34Value.setTag(null);
        this.cell35Value = (AutoShrinkDigitalTextView) bindings[6];
        this.cell35Value.setTag(null);
        this.cell36Value = (AutoShrinkDigitalTextView) bindings[7];
        this.cell36Value.setTag(null);
        this.cell37Value = (AutoShrinkDigitalTextView) bindings[8];
        this.cell37Value.setTag(null);
        this.cell38Value = (AutoShrinkDigitalTextView) bindings[9];
        this.cell38Value.setTag(null);
        // Runs after every view field is assigned, so the first bind requested by invalidateAll
        // finds no null views.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8 because 0x8 is included in every mask executeBindings tests
     * (0x9, 0xe and 0xf), so any other set bits would be redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, between a change and the
     * executeBindings pass that clears the mask.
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
     * Accepts only variable id 284, which is routed to setHandicap; any other id leaves the
     * binding untouched and returns false so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setHandicap((PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setting a new view model sets 0x4; in executeBindings 0x4 & 0x9 is 0, so theme
     * colours are skipped, while 0x4 & 0xe and 0x4 & 0xf are non-zero, so text and value colours
     * are rebuilt from the new model's goods field.
     */
    public void setHandicap(@Nullable PankouViewModel Handicap) {
        this.handicapViewModel = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 284 that setVariable matches, so observers of this binding see the
        // handicap property change.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the theme field, 1 for the goods
     * field; an unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (BR._all) marks the theme bit; returning true tells the framework
     * that a rebind is needed.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the theme listener but sets 0x2, so a new Goods value reformats the text and
     * recolours values without reapplying theme backgrounds.
     */
    private boolean onGoodsChanged(ObservableField<Goods> Goods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Rebuilds views in three guarded groups: theme styling under 0x9, Goods text under 0xe, and
     * value-dependent colours under 0xf. Locals start at null or 0 so that a group whose mask did
     * not match never reads a half-computed value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change arriving mid-bind sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PankouViewModel handicap = handicapViewModel;
        ObservableField<ThemeColors> themeField = null;
        ThemeColors theme = null;
        ObservableField<Goods> goodsField = null;
        Goods goods = null;
        int colorNormal = 0;
        int colorLabel = 0;
        int colorDivider = 0;
        int colorGreen = 0;
        int colorRed = 0;
        Drawable backgroundDrawable = null;
        String goodsPrice4 = null;
        String goodsCapital1028 = null;
        String goodsPrice3 = null;
        String goodsVolumeMinus19 = null;
        String goodsSjl93 = null;
        String goodsZdf98 = null;
        String goodsPrice49 = null;
        String goodsVolume10 = null;
        String goodsValue1001 = null;
        String goodsAmount53 = null;
        String goodsAmount8 = null;
        String goodsSyl15 = null;
        String goodsCapital1027 = null;
        String goodsPrice1032 = null;
        String goodsPrice106 = null;
        String goodsSyl27 = null;
        String goodsPrice118 = null;
        String goodsAmount54 = null;
        String goodsPrice5 = null;
        String goodsZdf87 = null;
        String goodsZdf90 = null;
        String goodsZdf86 = null;
        String goodsReportQuarter = null;
        String goodsVolume7 = null;
        String goodsLb = null;
        int reportQuarterVisibility = 0;
        int colorByPoM1032 = 0;
        int colorByLastClose118 = 0;
        int colorByLastClose5 = 0;
        int colorByPoM86 = 0;
        int colorByLastClose4 = 0;
        int colorByLastClose3 = 0;
        int colorByPoM93 = 0;
        int colorByPoM87 = 0;

        // 0xf matches any dirty bit, so the theme and goods sources are re-read and re-registered
        // on every real change.
        if ((dirtyFlags & 0xfL) != 0) {
            themeField = ThemeUtil.currentTheme;
            // Re-registering keeps the listener on ThemeUtil.currentTheme, which is what makes
            // onThemeChanged fire when the theme field is replaced.
            updateRegistration(0, themeField);
            if (themeField != null) {
                theme = themeField.get();
            }

            // With no view model, goodsField stays null, and registering null in slot 1 drops any
            // listener left on a previous model's goods field.
            if (handicap != null) {
                goodsField = handicap.goodsField;
            }
            updateRegistration(1, goodsField);
                // Theme styling is rebuilt only for a theme change or a full invalidate; a
                // goods-only change (0x2) leaves the backgrounds and label colours in place.
                if ((dirtyFlags & 0x9L) != 0) {
                    colorNormal = ColorUtils.getNormalColor(theme);
                    colorGreen = ColorUtils.getGreenColor(theme);
                    colorRed = ColorUtils.getRedColor(theme);
                    int backgroundDrawableId = 0;
                        // If the theme is null, the label and divider colours stay 0 and a
                        // drawable id of 0 is passed to ThemeUtil.getDrawble.
                        if (theme != null) {
                            colorLabel = theme.labelColor;
                            colorDivider = theme.dividerColor;
                            backgroundDrawableId = theme.backgroundDrawableId;
                        }
                    backgroundDrawable = ThemeUtil.getDrawble(backgroundDrawableId);
                }
                // Read outside the 0xe guard so the value colours below get the current goods even
                // when only the theme changed.
                if (goodsField != null) {
                    goods = goodsField.get();
                }
                // Every formatted string is recomputed together; a null goods is passed straight
                // to the DataUtils helpers.
                if ((dirtyFlags & 0xeL) != 0) {
                        goodsPrice4 = DataUtils.formatPrice(goods, 4);
                        goodsCapital1028 = DataUtils.formatCapital(goods, 1028);
                        goodsPrice3 = DataUtils.formatPrice(goods, 3);
                        goodsVolumeMinus19 = DataUtils.formatVolume(goods, -19);
                        goodsSjl93 = DataUtils.formatSJL(goods, 93);
                        goodsZdf98 = DataUtils.formatZDF(goods, 98);
                        goodsPrice49 = DataUtils.formatPrice(goods, 49);
                        goodsVolume10 = DataUtils.formatVolume(goods, 10);
                        goodsValue1001 = DataUtils.getValue(goods, 1001);
                        goodsAmount53 = DataUtils.formatAmount(goods, 53);
                        goodsAmount8 = DataUtils.formatAmount(goods, 8);
                        goodsSyl15 = DataUtils.formatSYL(goods, 15);
                        goodsCapital1027 = DataUtils.formatCapital(goods, 1027);
                        goodsPrice1032 = DataUtils.formatPrice(goods, 1032);
                        goodsPrice106 = DataUtils.formatPrice(goods, 106);
                        goodsSyl27 = DataUtils.formatSYL(goods, 27);
                        goodsPrice118 = DataUtils.formatPrice(goods, 118);
                        goodsAmount54 = DataUtils.formatAmount(goods, 54);
                        goodsPrice5 = DataUtils.formatPrice(goods, 5);
                        goodsZdf87 = DataUtils.formatZDF(goods, 87);
                        goodsZdf90 = DataUtils.formatZDF(goods, 90);
                        goodsZdf86 = DataUtils.formatZDF(goods, 86);
                        goodsReportQuarter = DataUtils.formatReportQuarter(goods);
                        goodsVolume7 = DataUtils.formatVolume(goods, 7);
                        // This value is read directly from goods rather than through a DataUtils
                        // formatter, so a null goods gives a null input to formatLB.
                        String goodsValue94 = goods != null ? goods.getValue(94) : null;
                        boolean goodsReportQuarterIsEmpty = TextUtils.isEmpty(goodsReportQuarter);
                        goodsLb = DataUtils.formatLB(goodsValue94);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(goodsReportQuarterIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // An empty or null report-quarter string hides lineLabelBottom with GONE,
                        // so it takes no space; any text makes it VISIBLE.
                        reportQuarterVisibility = goodsReportQuarterIsEmpty ? View.GONE : View.VISIBLE;
                }
            // These colours combine theme and goods, so they are recomputed whenever either
            // changes. For example, a theme-only change (0x1) still reaches this line because 0x1
            // & 0xf is non-zero.
            colorByPoM1032 = ColorUtils.getColorByPoM(theme, goods, 1032);
            colorByLastClose118 = ColorUtils.getColorByLastClose(theme, goods, 118);
            colorByLastClose5 = ColorUtils.getColorByLastClose(theme, goods, 5);
            colorByPoM86 = ColorUtils.getColorByPoM(theme, goods, 86);
            colorByLastClose4 = ColorUtils.getColorByLastClose(theme, goods, 4);
            colorByLastClose3 = ColorUtils.getColorByLastClose(theme, goods, 3);
            colorByPoM93 = ColorUtils.getColorByPoM(theme, goods, 93);
            colorByPoM87 = ColorUtils.getColorByPoM(theme, goods, 87);
        }

            // Each text view gets its colour from exactly one group: the nine views recoloured in
            // the 0xf block below are left out here, so the two groups never overwrite each other.
            if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
                this.cell1Value.setTextColor(colorLabel);
                this.cell2Value.setTextColor(colorLabel);
                this.cell3Value.setTextColor(colorLabel);
                this.openPriceValue.setTextColor(colorNormal);
                this.cell4Value.setTextColor(colorLabel);
                this.lbLabelValue.setTextColor(colorNormal);
                // The divider views are given the theme divider colour as their background
                // drawable rather than a text colour.
                ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(colorDivider));
                this.cell5Value.setTextColor(colorLabel);
                this.cell7Value.setTextColor(colorLabel);
                this.cell8Value.setTextColor(colorLabel);
                this.cell9Value.setTextColor(colorNormal);
                this.cell10Value.setTextColor(colorLabel);
                this.cell11Value.setTextColor(colorNormal);
                this.cell12Value.setTextColor(colorLabel);
                this.redPriceValue.setTextColor(colorRed);
                this.cell13Value.setTextColor(colorLabel);
                this.greenPriceValue.setTextColor(colorGreen);
                this.cell14Value.setTextColor(colorLabel);
                this.cell15Value.setTextColor(colorLabel);
                this.cell16Value.setTextColor(colorNormal);
                this.cell17Value.setTextColor(colorLabel);
                this.valueText.setTextColor(colorNormal);
                ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(colorDivider));
                this.cell18Value.setTextColor(colorLabel);
                this.cell19Value.setTextColor(colorNormal);
                this.cell20Value.setTextColor(colorLabel);
                this.cell21Value.setTextColor(colorNormal);
                this.cell22Value.setTextColor(colorLabel);
                this.cell23Value.setTextColor(colorNormal);
                this.cell24Value.setTextColor(colorLabel);
                this.cell26Value.setTextColor(colorLabel);
                this.cell27Value.setTextColor(colorNormal);
                this.cell28Value.setTextColor(colorLabel);
                this.cell29Value.setTextColor(colorNormal);
                this.cell30Value.setTextColor(colorLabel);
                this.cell31Value.setTextColor(colorNormal);
                this.cell32Value.setTextColor(colorLabel);
                this.cell33Value.setTextColor(colorLabel);
                this.cell34Value.setTextColor(colorNormal);
                this.cell36Value.setTextColor(colorLabel);
                this.cell37Value.setTextColor(colorNormal);
                this.cell38Value.setTextColor(colorLabel);
            }
            // Goods-derived text only; the views coloured by the theme but not listed here keep
            // the text set in the layout.
            if ((dirtyFlags & 0xeL) != 0) {
                TextViewBindingAdapter.setText(this.priceValue, goodsPrice4);
                TextViewBindingAdapter.setText(this.highPriceValue, goodsPrice5);
                TextViewBindingAdapter.setText(this.openPriceValue, goodsZdf98);
                TextViewBindingAdapter.setText(this.lbLabelValue, goodsLb);
                TextViewBindingAdapter.setText(this.ratioValue, goodsZdf86);
                TextViewBindingAdapter.setText(this.cell6Value, goodsPrice3);
                TextViewBindingAdapter.setText(this.changeRateValue, goodsZdf87);
                TextViewBindingAdapter.setText(this.cell9Value, goodsAmount8);
                TextViewBindingAdapter.setText(this.cell11Value, goodsVolume7);
                TextViewBindingAdapter.setText(this.redPriceValue, goodsVolumeMinus19);
                TextViewBindingAdapter.setText(this.greenPriceValue, goodsVolume10);
                TextViewBindingAdapter.setText(this.cell16Value, goodsPrice49);
                TextViewBindingAdapter.setText(this.valueText, goodsValue1001);
                TextViewBindingAdapter.setText(this.cell19Value, goodsSyl15);
                TextViewBindingAdapter.setText(this.lineLabelTop, goodsPrice1032);
                TextViewBindingAdapter.setText(this.lineLabelBottom, goodsReportQuarter);
                // Visibility is set next to the text from the same string, so the label is never
                // shown without content.
                this.lineLabelBottom.setVisibility(reportQuarterVisibility);
                TextViewBindingAdapter.setText(this.cell21Value, goodsPrice106);
                TextViewBindingAdapter.setText(this.cell23Value, goodsSyl27);
                TextViewBindingAdapter.setText(this.cell25Value, goodsSjl93);
                TextViewBindingAdapter.setText(this.cell27Value, goodsCapital1028);
                TextViewBindingAdapter.setText(this.cell29Value, goodsAmount53);
                TextViewBindingAdapter.setText(this.cell31Value, goodsCapital1027);
                TextViewBindingAdapter.setText(this.cell34Value, goodsAmount54);
                TextViewBindingAdapter.setText(this.cell35Value, goodsPrice118);
                TextViewBindingAdapter.setText(this.cell37Value, goodsZdf90);
            }
            // Applies the value-dependent colours computed above; reached for every dirty bit
            // because both the theme and the goods can change the result.
            if ((dirtyFlags & 0xfL) != 0) {
                this.priceValue.setTextColor(colorByLastClose4);
                this.highPriceValue.setTextColor(colorByLastClose5);
                this.ratioValue.setTextColor(colorByPoM86);
                this.cell6Value.setTextColor(colorByLastClose3);
                this.changeRateValue.setTextColor(colorByPoM87);
                this.lineLabelTop.setTextColor(colorByPoM1032);
                this.lineLabelBottom.setTextColor(colorByPoM1032);
                this.cell25Value.setTextColor(colorByPoM93);
                this.cell35Value.setTextColor(colorByLastClose118);
            }
    }
}
