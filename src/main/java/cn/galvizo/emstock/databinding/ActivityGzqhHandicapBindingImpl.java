/*
 * Binds a 40-cell quote panel of AutoShrinkDigitalTextView cells to two observable sources: the
 * shared theme in ThemeUtil.handicapHolder, and the Goods held in the goods field of the
 * PankouViewModel set through setPankouData. Changes arrive as bits in mDirtyFlags. setPankouData
 * and the two field callbacks each set a bit and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views they affect. Text comes from DataUtils formatters
 * keyed by numeric field ids, colors come from ColorUtils and the theme, and the root background
 * comes from a theme drawable. The constructor ends with invalidateAll so the first pass fills
 * every cell.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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

public class ActivityGzqhHandicapBindingImpl extends ActivityGzqhHandicapBinding  {

    /**
     * Both are null because the layout includes no other layout and looks up no view by id, so
     * mapBindings finds every view by the tag it reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * There are forty cells, and the number in each name does not match its slot in the bindings
     * array; the private constructor holds the mapping.
     */
    @NonNull
    private final AutoShrinkDigitalTextView handicapText1;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText2;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText3;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText4;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText5;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText6;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText7;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText8;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText9;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText10;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText11;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText12;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText13;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText14;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText15;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText16;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText17;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText18;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText19;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText20;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText21;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText22;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText23;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText24;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText25;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText26;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText27;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText28;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText29;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText30;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText31;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText32;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText33;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText34;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText35;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText36;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText37;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText38;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText39;
    @NonNull
    private final AutoShrinkDigitalTextView handicapText40;
    // bit 0: theme, bit 1: goods, bit 2: pankouData, bit 3: rebind all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and returns 41 slots, slot 0 for the root and slots 1 to
     * 40 for the cells, which the private constructor then assigns.
     */
    public ActivityGzqhHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityGzqhHandicapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved: id 0 for the theme holder and id 1 for the
        // goods field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Clearing each tag after the cast removes the marker mapBindings used to locate the view.
        // Slots are not in name order (handicapText12 takes slot 2 and handicapText2 takes slot
        // 10), so any new cell must match its slot in the layout, not its name.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.handicapText1 = (AutoShrinkDigitalTextView) bindings[1];
        this.handicapText1.setTag(null);
        this.handicapText2 = (AutoShrinkDigitalTextView) bindings[10];
        this.handicapText2.setTag(null);
        this.handicapText3 = (AutoShrinkDigitalTextView) bindings[11];
        this.handicapText3.setTag(null);
        this.handicapText4 = (AutoShrinkDigitalTextView) bindings[12];
        this.handicapText4.setTag(null);
        this.handicapText5 = (AutoShrinkDigitalTextView) bindings[13];
        this.handicapText5.setTag(null);
        this.handicapText6 = (AutoShrinkDigitalTextView) bindings[14];
        this.handicapText6.setTag(null);
        this.handicapText7 = (AutoShrinkDigitalTextView) bindings[15];
        this.handicapText7.setTag(null);
        this.handicapText8 = (AutoShrinkDigitalTextView) bindings[16];
        this.handicapText8.setTag(null);
        this.handicapText9 = (AutoShrinkDigitalTextView) bindings[17];
        this.handicapText9.setTag(null);
        this.handicapText10 = (AutoShrinkDigitalTextView) bindings[18];
        this.handicapText10.setTag(null);
        this.handicapText11 = (AutoShrinkDigitalTextView) bindings[19];
        this.handicapText11.setTag(null);
        this.handicapText12 = (AutoShrinkDigitalTextView) bindings[2];
        this.handicapText12.setTag(null);
        this.handicapText13 = (AutoShrinkDigitalTextView) bindings[20];
        this.handicapText13.setTag(null);
        this.handicapText14 = (AutoShrinkDigitalTextView) bindings[21];
        this.handicapText14.setTag(null);
        this.handicapText15 = (AutoShrinkDigitalTextView) bindings[22];
        this.handicapText15.setTag(null);
        this.handicapText16 = (AutoShrinkDigitalTextView) bindings[23];
        this.handicapText16.setTag(null);
        this.handicapText17 = (AutoShrinkDigitalTextView) bindings[24];
        this.handicapText17.setTag(null);
        this.handicapText18 = (AutoShrinkDigitalTextView) bindings[25];
        this.handicapText18.setTag(null);
        this.handicapText19 = (AutoShrinkDigitalTextView) bindings[26];
        this.handicapText19.setTag(null);
        this.handicapText20 = (AutoShrinkDigitalTextView) bindings[27];
        this.handicapText20.setTag(null);
        this.handicapText21 = (AutoShrinkDigitalTextView) bindings[28];
        this.handicapText21.setTag(null);
        this.handicapText22 = (AutoShrinkDigitalTextView) bindings[29];
        this.handicapText22.setTag(null);
        this.handicapText23 = (AutoShrinkDigitalTextView) bindings[3];
        this.handicapText23.setTag(null);
        this.handicapText24 = (AutoShrinkDigitalTextView) bindings[30];
        this.handicapText24.setTag(null);
        this.handicapText25 = (AutoShrinkDigitalTextView) bindings[31];
        this.handicapText25.setTag(null);
        this.handicapText26 = (AutoShrinkDigitalTextView) bindings[32];
        this.handicapText26.setTag(null);
        this.handicapText27 = (AutoShrinkDigitalTextView) bindings[33];
        this.handicapText27.setTag(null);
        this.handicapText28 = (AutoShrinkDigitalTextView) bindings[34];
        this.handicapText28.setTag(null);
        this.handicapText29 = (AutoShrinkDigitalTextView) bindings[35];
        this.handicapText29.setTag(null);
        this.handicapText30 = (AutoShrinkDigitalTextView) bindings[36];
        this.handicapText30.setTag(null);
        this.handicapText31 = (AutoShrinkDigitalTextView) bindings[37];
        this.handicapText31.setTag(null);
        this.handicapText32 = (AutoShrinkDigitalTextView) bindings[38];
        this.handicapText32.setTag(null);
        this.handicapText33 = (AutoShrinkDigitalTextView) bindings[39];
        this.handicapText33.setTag(null);
        this.handicapText34 = (AutoShrinkDigitalTextView) bindings[4];
        this.handicapText34.setTag(null);
        this.handicapText35 = (AutoShrinkDigitalTextView) bindings[40];
        this.handicapText35.setTag(null);
        this.handicapText36 = (AutoShrinkDigitalTextView) bindings[5];
        this.handicapText36.setTag(null);
        this.handicapText37 = (AutoShrinkDigitalTextView) bindings[6];
        this.handicapText37.setTag(null);
        this.handicapText38 = (AutoShrinkDigitalTextView) bindings[7];
        this.handicapText38.setTag(null);
        this.handicapText39 = (AutoShrinkDigitalTextView) bindings[8];
        this.handicapText39.setTag(null);
        this.handicapText40 = (AutoShrinkDigitalTextView) bindings[9];
        this.handicapText40.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then replaces the initial
        // all-ones value of mDirtyFlags with the rebind-all bit and schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 lies inside every mask executeBindings
                // tests (0xf, 0x9, 0xe), so dropping other pending bits loses nothing; for
                // example, 0x8 & 0xe = 0x8 still refreshes all text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters write with, and any set bit,
        // including a pending rebind-all, counts as a pending binding.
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
        // Only variable id 284 is recognised. A value of another type under that id throws
        // ClassCastException at the cast, and any other id returns false, telling the caller this
        // layout has no such variable.
        if (284 == variableId) {
            setPankouData((PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then finds no goods field, registers nothing under id 1
     * and formats null goods. Bit 0x4 alone passes masks 0xf and 0xe but not 0x9, so text and
     * goods-driven colors are redone while theme colors and the background stay as they are.
     */
    public void setPankouData(@Nullable PankouViewModel PankouData) {
        this.handicap = PankouData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding are notified under the same id setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here are the ones given to updateRegistration in executeBindings.
        // Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> THEMEHolder, int fieldId) {
        // Only whole-value notifications count, which is what ObservableField.set reports. Any
        // other field id is ignored and requests no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * This follows the same rule as onThemeChanged but marks bit 0x2. That bit passes masks 0xf
     * and 0xe only, so a new Goods value redoes text and goods-driven colors without touching
     * theme colors.
     */
    private boolean onGoodsChanged(ObservableField<Goods> GoodsData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works from one model.
        PankouViewModel pankouData = handicap;
        ThemeColors theME = null;
        Goods pankouDataGoodsFieldGet = null;
        Drawable rootLayoutBackground = null;
        // Each local keeps its default (0 or null) when its compute block is skipped. Every apply
        // block below is guarded by the same mask as the block that computes its values, so those
        // defaults never reach a view.
        int THEMETextColorLt3Color = 0;
        int THEMETextColorNormalTextColor = 0;
        int THEMETextColorGreenColor = 0;
        int THEMETextColorRedColor = 0;
        String formattedPrice4 = null;
        String formattedPrice35 = null;
        String formattedPrice3 = null;
        String formattedVolumeMinus19 = null;
        String formattedDate1003 = null;
        String formattedVolume9 = null;
        String formattedZdf98 = null;
        String formattedVolume10 = null;
        String formattedDivide40 = null;
        String formattedAmount8 = null;
        String formattedPrice119 = null;
        String formattedPrice106 = null;
        String formattedVolume82 = null;
        String formattedPrice118 = null;
        String formattedVolume81 = null;
        String formattedValueRatio124 = null;
        String formattedPrice5 = null;
        String formattedPrice80 = null;
        String formattedVolume7 = null;
        String formattedLb94 = null;
        int lastCloseColor118 = 0;
        int poMColor35 = 0;
        int poMColor124 = 0;
        int lastCloseColor5 = 0;
        int lastCloseColor4 = 0;
        int lastCloseColor3 = 0;

        // Any dirty bit enters here. Both registrations are refreshed on every pass so the
        // listeners follow the current theme holder and the current model's goods field.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<ThemeColors> THEMEHolder = ThemeUtil.handicapHolder;
            // This registers the static ThemeUtil.handicapHolder as local field 0.
            // ActivityHandicapBindingImpl registers the same holder, so one theme change rebinds
            // both.
            updateRegistration(0, THEMEHolder);
            if (THEMEHolder != null) {
                theME = THEMEHolder.get();
            }
            ObservableField<Goods> pankouDataGoodsField = null;
            if (pankouData != null) {
                pankouDataGoodsField = pankouData.goodsField;
            }
            // Registering null when no model is set drops any listener still attached to an
            // earlier model's goods field.
            updateRegistration(1, pankouDataGoodsField);

            // This block runs for a theme change or rebind-all (0x9). With a null theme, lt3Color
            // and the shape id stay 0, and that 0 is what reaches ThemeUtil.getDrawble and the
            // text colors.
            if ((dirtyFlags & 0x9L) != 0) {
                THEMETextColorNormalTextColor = ColorUtils.getNormalColor(theME);
                THEMETextColorGreenColor = ColorUtils.getGreenColor(theME);
                THEMETextColorRedColor = ColorUtils.getRedColor(theME);
                int THEMETextColorShapeBottomLeftRound = 0;
                if (theME != null) {
                    THEMETextColorLt3Color = theME.lt3Color;
                    THEMETextColorShapeBottomLeftRound = theME.shapeBottomLeftRound;
                }
                rootLayoutBackground = ThemeUtil.getDrawble(THEMETextColorShapeBottomLeftRound);
            }

            // pankouDataGoodsFieldGet stays null when there is no model or the field holds null,
            // and every formatter and color helper below then receives that null.
            if (pankouDataGoodsField != null) {
                pankouDataGoodsFieldGet = pankouDataGoodsField.get();
            }

            // This block runs for a goods change, a model change or rebind-all (0xe). Each number
            // passed to DataUtils selects the Goods value to format, and the same number appears
            // in the matching color call for cells colored by value.
            if ((dirtyFlags & 0xeL) != 0) {
                formattedPrice4 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 4);
                formattedPrice35 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 35);
                formattedPrice3 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 3);
                formattedVolumeMinus19 = DataUtils.formatVolume(pankouDataGoodsFieldGet, -19);
                formattedDate1003 = DataUtils.formatDateY_M_D(pankouDataGoodsFieldGet, 1003);
                formattedVolume9 = DataUtils.formatVolume(pankouDataGoodsFieldGet, 9);
                formattedZdf98 = DataUtils.formatZDF(pankouDataGoodsFieldGet, 98);
                formattedVolume10 = DataUtils.formatVolume(pankouDataGoodsFieldGet, 10);
                formattedDivide40 = DataUtils.formatDivide10000Keep2(pankouDataGoodsFieldGet, 40);
                formattedAmount8 = DataUtils.formatAmount(pankouDataGoodsFieldGet, 8);
                formattedPrice119 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 119);
                formattedPrice106 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 106);
                formattedVolume82 = DataUtils.formatVolume(pankouDataGoodsFieldGet, 82);
                formattedPrice118 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 118);
                formattedVolume81 = DataUtils.formatVolume(pankouDataGoodsFieldGet, 81);
                formattedValueRatio124 = DataUtils.formatValueRatio(pankouDataGoodsFieldGet, 124);
                formattedPrice5 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 5);
                formattedPrice80 = DataUtils.formatPrice(pankouDataGoodsFieldGet, 80);
                formattedVolume7 = DataUtils.formatVolume(pankouDataGoodsFieldGet, 7);
                // formatLB takes the raw value from getValue(94) rather than the Goods, so the
                // null check on the Goods is done here.
                formattedLb94 = DataUtils.formatLB(pankouDataGoodsFieldGet != null ? pankouDataGoodsFieldGet.getValue(94) : null);
            }

            // These colors are computed on every pass because they depend on both the theme and
            // the Goods. Each uses the same field id as the text in its cell; for example,
            // handicapText2 shows field 118 formatted as a price and is colored by
            // getColorByLastClose with 118.
            lastCloseColor118 = ColorUtils.getColorByLastClose(theME, pankouDataGoodsFieldGet, 118);
            poMColor35 = ColorUtils.getColorByPoM(theME, pankouDataGoodsFieldGet, 35);
            poMColor124 = ColorUtils.getColorByPoM(theME, pankouDataGoodsFieldGet, 124);
            lastCloseColor5 = ColorUtils.getColorByLastClose(theME, pankouDataGoodsFieldGet, 5);
            lastCloseColor4 = ColorUtils.getColorByLastClose(theME, pankouDataGoodsFieldGet, 4);
            lastCloseColor3 = ColorUtils.getColorByLastClose(theME, pankouDataGoodsFieldGet, 3);
        }
        // The theme colors go to every cell except handicapText2, 12, 28, 30, 37 and 39. Those six
        // take their color from the last block, so each of the 40 cells has exactly one color
        // source.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.handicapText1.setTextColor(THEMETextColorLt3Color);
            this.handicapText3.setTextColor(THEMETextColorLt3Color);
            this.handicapText4.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText5.setTextColor(THEMETextColorLt3Color);
            this.handicapText6.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText7.setTextColor(THEMETextColorLt3Color);
            this.handicapText8.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText9.setTextColor(THEMETextColorLt3Color);
            this.handicapText10.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText11.setTextColor(THEMETextColorLt3Color);
            this.handicapText13.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText14.setTextColor(THEMETextColorLt3Color);
            this.handicapText15.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText16.setTextColor(THEMETextColorLt3Color);
            this.handicapText17.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText18.setTextColor(THEMETextColorLt3Color);
            this.handicapText19.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText20.setTextColor(THEMETextColorLt3Color);
            this.handicapText21.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText22.setTextColor(THEMETextColorLt3Color);
            this.handicapText23.setTextColor(THEMETextColorLt3Color);
            this.handicapText24.setTextColor(THEMETextColorGreenColor);
            this.handicapText25.setTextColor(THEMETextColorLt3Color);
            this.handicapText26.setTextColor(THEMETextColorRedColor);
            this.handicapText27.setTextColor(THEMETextColorLt3Color);
            this.handicapText29.setTextColor(THEMETextColorLt3Color);
            this.handicapText31.setTextColor(THEMETextColorLt3Color);
            this.handicapText32.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText33.setTextColor(THEMETextColorLt3Color);
            this.handicapText34.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText35.setTextColor(THEMETextColorNormalTextColor);
            this.handicapText36.setTextColor(THEMETextColorLt3Color);
            this.handicapText38.setTextColor(THEMETextColorLt3Color);
            this.handicapText40.setTextColor(THEMETextColorLt3Color);
        }
        // Only these twenty cells show Goods data. Cells not set here keep whatever text the
        // layout gives them.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.handicapText2, formattedPrice118);
            TextViewBindingAdapter.setText(this.handicapText4, formattedZdf98);
            TextViewBindingAdapter.setText(this.handicapText6, formattedVolume7);
            TextViewBindingAdapter.setText(this.handicapText8, formattedVolume9);
            TextViewBindingAdapter.setText(this.handicapText10, formattedAmount8);
            TextViewBindingAdapter.setText(this.handicapText12, formattedPrice3);
            TextViewBindingAdapter.setText(this.handicapText13, formattedLb94);
            TextViewBindingAdapter.setText(this.handicapText15, formattedVolume81);
            TextViewBindingAdapter.setText(this.handicapText17, formattedVolume82);
            TextViewBindingAdapter.setText(this.handicapText19, formattedPrice80);
            TextViewBindingAdapter.setText(this.handicapText21, formattedPrice119);
            TextViewBindingAdapter.setText(this.handicapText24, formattedVolume10);
            TextViewBindingAdapter.setText(this.handicapText26, formattedVolumeMinus19);
            TextViewBindingAdapter.setText(this.handicapText28, formattedPrice35);
            TextViewBindingAdapter.setText(this.handicapText30, formattedValueRatio124);
            TextViewBindingAdapter.setText(this.handicapText32, formattedDivide40);
            TextViewBindingAdapter.setText(this.handicapText34, formattedPrice106);
            TextViewBindingAdapter.setText(this.handicapText35, formattedDate1003);
            TextViewBindingAdapter.setText(this.handicapText37, formattedPrice4);
            TextViewBindingAdapter.setText(this.handicapText39, formattedPrice5);
        }
        // This runs on any dirty bit, matching the block that computed these six colors.
        if ((dirtyFlags & 0xfL) != 0) {
            this.handicapText2.setTextColor(lastCloseColor118);
            this.handicapText12.setTextColor(lastCloseColor3);
            this.handicapText28.setTextColor(poMColor35);
            this.handicapText30.setTextColor(poMColor124);
            this.handicapText37.setTextColor(lastCloseColor4);
            this.handicapText39.setTextColor(lastCloseColor5);
        }
    }
}
