/*
 * Binds a quote handicap screen to two sources: theme colors from ThemeUtil.themeField and a Goods
 * held in the handicap view model's goodsField. The constructor takes 51 views from mapBindings.
 * Each change sets one bit in mDirtyFlags: theme (0x1) and goods (0x2) through onFieldChange, the
 * view model (0x4) through setHandicap, and a full refresh (0x8) through invalidateAll.
 * executeBindings then takes those bits and updates only the groups of views whose inputs are
 * covered by the bits it read.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import java.text.SimpleDateFormat;

public class ActivityLofHandicapBindingImpl extends ActivityLofHandicapBinding  {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view reached here is found through its layout tag, not by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView13;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView15;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView16;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView17;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView18;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView19;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView20;
    /**
     * A plain View used as a line, whose background becomes a solid drawable of the theme's
     * lineColor.
     */
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView23;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView24;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView25;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView26;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView27;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView28;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView29;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView30;
    /**
     * Second line view, colored from lineColor in the same way as mboundView21.
     */
    @NonNull
    private final android.view.View mboundView31;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView32;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView33;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView34;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView35;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView36;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView37;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView38;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView39;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView40;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView41;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView42;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView43;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView44;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView45;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView46;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView47;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView48;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView49;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView50;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;

    /**
     * mapBindings walks the root and fills a 51-slot array, and slot n holds the view stored in
     * mboundViewN.
     */
    public ActivityLofHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields: the theme field at id 0 and
     * the goods field at id 1, the same ids onFieldChange switches on.
     */
    private ActivityLofHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        // The layout tags only served to find the views in mapBindings, so each one is cleared
        // after its cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.view.View) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the binding to its root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first bind, so every view is filled before any variable is set.
        invalidateAll();
    }

    /**
     * The flags are replaced with 0x8, not OR-ed with it. 0x8 falls inside every mask used in
     * executeBindings (0x9, 0xe and 0xf), so the next pass runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The flags are read under the same lock that every writer takes, so a bit set on another
     * thread is not missed.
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
     * Only variable id 284, the id setHandicap also notifies, is accepted. For any other id
     * nothing is stored and false is returned, so the caller learns the variable does not belong
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (284 == variableId) {
            setHandicap((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in masks 0xe and 0xf but not 0x9. A new view model therefore redoes all texts
     * and value colors but leaves theme-only colors alone. A null model is allowed: goodsField and
     * goods stay null and the DataUtils helpers receive null.
     */
    public void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap) {
        this.mHandicapInfo = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in executeBindings changes. Returning true marks the
     * binding dirty so the base class schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMThemeField((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapInfoGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a change to the whole object as BR._all, so only that id counts.
     * Bit 0x1 lies in 0x9 and 0xf, which refreshes theme colors, the background and the value
     * colors, but no text.
     */
    private boolean onChangeMThemeField(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> MThemeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in 0xe and 0xf, so a new Goods rebuilds every text and value color but not
     * label colors or backgrounds.
     */
    private boolean onChangeHandicapInfoGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapInfoGoods, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PankouViewModel handicapInfo = mHandicapInfo;
        // The date format is only needed when texts are rebuilt (mask 0xe), so in every other case
        // it stays null.
        SimpleDateFormat infoDateFormat = (dirtyFlags & 0xeL) != 0 ? DateUtils.mFormatDayY_M_D : null;
        // These defaults are what gets applied when the theme is null: colors 0 and no text.
        Drawable rootBackground = null;
        int labelColor = 0;
        int lineColor = 0;
        int normalColor = 0;
        int greenColor = 0;
        int redColor = 0;
        String price4Text = null;
        String price3Text = null;
        String capital141Text = null;
        String zdf138Text = null;
        String amount8Text = null;
        String price106Text = null;
        String value1033Text = null;
        String zdfNeg8Text = null;
        String price1029Text = null;
        String zdf130Text = null;
        String capital140Text = null;
        String zdf131Text = null;
        String price1030Text = null;
        String value127Text = null;
        String zdf139Text = null;
        String fundSize126Text = null;
        String value129Text = null;
        String price5Text = null;
        String volume7Text = null;
        String ratio124Text = null;
        String date128Text = null;
        int color124 = 0;
        int color5 = 0;
        int color138 = 0;
        int color139 = 0;
        int color4 = 0;
        int colorNeg8 = 0;
        int color3 = 0;
        int color131 = 0;
        int color130 = 0;

        // Mask 0xf means any bit is set. Both observables are registered again on each pass, so
        // the listener follows the current ThemeUtil.themeField and the current model's goodsField
        // object.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeField;
            updateRegistration(0, themeField);
            ThemeColors theme = null;
            if (themeField != null) {
                theme = themeField.get();
            }

            ObservableField<Goods> goodsField = null;
            if (handicapInfo != null) {
                goodsField = handicapInfo.goodsField;
            }
            updateRegistration(1, goodsField);

            // Theme colors are computed only for a theme change or a full refresh. For example, a
            // goods-only change (0x2) skips this and the previous colors stay on screen.
            if ((dirtyFlags & 0x9L) != 0) {
                normalColor = ColorUtils.getNormalColor(theme);
                greenColor = ColorUtils.getGreenColor(theme);
                redColor = ColorUtils.getRedColor(theme);
                // With a null theme, labelColor, lineColor and backgroundRes stay 0, and
                // getDrawble receives 0.
                int backgroundRes = 0;
                if (theme != null) {
                    labelColor = theme.labelColor;
                    lineColor = theme.lineColor;
                    backgroundRes = theme.handicapBgRes;
                }
                rootBackground = ThemeUtil.getDrawble(backgroundRes);
            }

            Goods goods = null;
            if (goodsField != null) {
                goods = goodsField.get();
            }

            // Mask 0xe covers the goods field, the model and a full refresh. goods may be null
            // here, and the formatters still receive it. Each number picks a Goods value by its
            // key.
            if ((dirtyFlags & 0xeL) != 0) {
                price4Text = DataUtils.formatPrice(goods, 4);
                price3Text = DataUtils.formatPrice(goods, 3);
                capital141Text = DataUtils.formatCapital(goods, 141);
                zdf138Text = DataUtils.formatZDF(goods, 138);
                amount8Text = DataUtils.formatAmount(goods, 8);
                price106Text = DataUtils.formatPrice(goods, 106);
                value1033Text = DataUtils.formatValueDivide10000(goods, 1033);
                zdfNeg8Text = DataUtils.formatZDF(goods, -8);
                price1029Text = DataUtils.formatPrice(goods, 1029);
                zdf130Text = DataUtils.formatZDF(goods, 130);
                capital140Text = DataUtils.formatCapital(goods, 140);
                zdf131Text = DataUtils.formatZDF(goods, 131);
                price1030Text = DataUtils.formatPrice(goods, 1030);
                value127Text = DataUtils.getValue(goods, 127);
                zdf139Text = DataUtils.formatZDF(goods, 139);
                fundSize126Text = DataUtils.formatFundSize(goods, 126);
                value129Text = DataUtils.getValue(goods, 129);
                price5Text = DataUtils.formatPrice(goods, 5);
                volume7Text = DataUtils.formatVolume(goods, 7);
                // These two values are read raw, stay null when there is no Goods, and are passed
                // through a ratio formatter and a date formatter.
                String value124 = null;
                String value128 = null;
                if (goods != null) {
                    value124 = goods.getValue(124);
                    value128 = goods.getValue(128);
                }
                ratio124Text = DataUtils.formatValueRatio(value124);
                // infoDateFormat is non-null here because it was chosen under the same 0xe mask.
                date128Text = DateUtils.formatInfoDate(infoDateFormat, value128);
            }

            // These colors depend on both the theme and the goods, so they are recomputed on any
            // dirty bit. Keys 3, 4 and 5 are colored against the last close, and the rest by
            // getColorByPoM.
            color124 = ColorUtils.getColorByPoM(theme, goods, 124);
            color5 = ColorUtils.getColorByLastClose(theme, goods, 5);
            color138 = ColorUtils.getColorByPoM(theme, goods, 138);
            color139 = ColorUtils.getColorByPoM(theme, goods, 139);
            color4 = ColorUtils.getColorByLastClose(theme, goods, 4);
            colorNeg8 = ColorUtils.getColorByPoM(theme, goods, -8);
            color3 = ColorUtils.getColorByLastClose(theme, goods, 3);
            color131 = ColorUtils.getColorByPoM(theme, goods, 131);
            color130 = ColorUtils.getColorByPoM(theme, goods, 130);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The theme block covers backgrounds and label and normal colors. Views 10 and 12 take
            // red and green. Views 2, 6, 8, 20, 23, 44, 46, 48 and 50 are skipped because their
            // color comes from their value further down.
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            this.mboundView1.setTextColor(labelColor);
            this.mboundView10.setTextColor(redColor);
            this.mboundView11.setTextColor(labelColor);
            this.mboundView12.setTextColor(greenColor);
            this.mboundView13.setTextColor(labelColor);
            this.mboundView14.setTextColor(normalColor);
            this.mboundView15.setTextColor(labelColor);
            this.mboundView16.setTextColor(normalColor);
            this.mboundView17.setTextColor(labelColor);
            this.mboundView18.setTextColor(normalColor);
            this.mboundView19.setTextColor(labelColor);
            // Both line views turn lineColor into a color drawable, so with no theme they get
            // color 0.
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(lineColor));
            this.mboundView22.setTextColor(labelColor);
            this.mboundView24.setTextColor(labelColor);
            this.mboundView25.setTextColor(labelColor);
            this.mboundView26.setTextColor(normalColor);
            this.mboundView27.setTextColor(labelColor);
            this.mboundView28.setTextColor(labelColor);
            this.mboundView29.setTextColor(normalColor);
            this.mboundView3.setTextColor(labelColor);
            this.mboundView30.setTextColor(labelColor);
            ViewBindingAdapter.setBackground(this.mboundView31, Converters.convertColorToDrawable(lineColor));
            this.mboundView32.setTextColor(labelColor);
            this.mboundView33.setTextColor(normalColor);
            this.mboundView34.setTextColor(labelColor);
            this.mboundView35.setTextColor(normalColor);
            this.mboundView36.setTextColor(labelColor);
            this.mboundView37.setTextColor(labelColor);
            this.mboundView38.setTextColor(normalColor);
            this.mboundView39.setTextColor(labelColor);
            this.mboundView4.setTextColor(normalColor);
            this.mboundView40.setTextColor(labelColor);
            this.mboundView41.setTextColor(normalColor);
            this.mboundView42.setTextColor(labelColor);
            this.mboundView43.setTextColor(labelColor);
            this.mboundView45.setTextColor(labelColor);
            this.mboundView47.setTextColor(labelColor);
            this.mboundView49.setTextColor(labelColor);
            this.mboundView5.setTextColor(labelColor);
            this.mboundView7.setTextColor(labelColor);
            this.mboundView9.setTextColor(labelColor);
        }
        // Each text view shows the formatted value of one Goods key. For example, mboundView2
        // shows key 3, and mboundView38 shows key 128 as a year-month-day date.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, price1029Text);
            TextViewBindingAdapter.setText(this.mboundView12, price1030Text);
            TextViewBindingAdapter.setText(this.mboundView14, volume7Text);
            TextViewBindingAdapter.setText(this.mboundView16, value1033Text);
            TextViewBindingAdapter.setText(this.mboundView18, amount8Text);
            TextViewBindingAdapter.setText(this.mboundView2, price3Text);
            TextViewBindingAdapter.setText(this.mboundView20, ratio124Text);
            TextViewBindingAdapter.setText(this.mboundView23, zdfNeg8Text);
            TextViewBindingAdapter.setText(this.mboundView26, capital140Text);
            TextViewBindingAdapter.setText(this.mboundView29, capital141Text);
            TextViewBindingAdapter.setText(this.mboundView33, fundSize126Text);
            TextViewBindingAdapter.setText(this.mboundView35, value127Text);
            TextViewBindingAdapter.setText(this.mboundView38, date128Text);
            TextViewBindingAdapter.setText(this.mboundView4, price106Text);
            TextViewBindingAdapter.setText(this.mboundView41, value129Text);
            TextViewBindingAdapter.setText(this.mboundView44, zdf130Text);
            TextViewBindingAdapter.setText(this.mboundView46, zdf131Text);
            TextViewBindingAdapter.setText(this.mboundView48, zdf138Text);
            TextViewBindingAdapter.setText(this.mboundView50, zdf139Text);
            TextViewBindingAdapter.setText(this.mboundView6, price4Text);
            TextViewBindingAdapter.setText(this.mboundView8, price5Text);
        }
        // This runs on any bit because these nine colors mix theme and value. If it were folded
        // into a narrower mask, a theme or goods change could leave stale colors behind.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView2.setTextColor(color3);
            this.mboundView20.setTextColor(color124);
            this.mboundView23.setTextColor(colorNeg8);
            this.mboundView44.setTextColor(color130);
            this.mboundView46.setTextColor(color131);
            this.mboundView48.setTextColor(color138);
            this.mboundView50.setTextColor(color139);
            this.mboundView6.setTextColor(color4);
            this.mboundView8.setTextColor(color5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeField
        flag 1 (0x2L): handicap.goods
        flag 2 (0x4L): handicap
        flag 3 (0x8L): null
    flag mapping end*/
}
