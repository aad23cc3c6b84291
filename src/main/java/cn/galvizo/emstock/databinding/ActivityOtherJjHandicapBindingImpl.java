/*
 * Binds a quote panel of 41 views to a PankouViewModel and to the app-wide ThemeUtil.theme field.
 * Setting the handicap, or a set on the theme field or on the model's goodsField, adds a bit to
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * re-registers listeners on both observable fields. It recomputes only the groups the bits call
 * for: theme colors and backgrounds, texts formatted from the Goods, and the value-dependent text
 * colors from ColorUtils. The views are fixed after construction, and the only mutable state
 * shared between threads is mDirtyFlags, guarded by synchronized(this).
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Holds one final reference per bound view, taken once in the constructor, so executeBindings
 * never has to search the hierarchy.
 */
public class ActivityOtherJjHandicapBindingImpl extends ActivityOtherJjHandicapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, so every view is reached
        // only by its binding index.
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
     * The only plain View in the set: it gets a background built from l2Color instead of a text
     * color.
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
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView31;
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
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView9;

    /**
     * mapBindings walks the root and fills an array of 41 slots; slot N is cast to mboundViewN
     * below, so the casts must match the layout's view types.
     */
    public ActivityOtherJjHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityOtherJjHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable slots: slot 0 for the theme field and slot 1 for the goods
        // field, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured, so the layout tag used to
        // find it does not stay on the view.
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
        this.mboundView31 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[31];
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
        this.mboundView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind; without it the views would keep their layout defaults until
        // some variable or field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing bits with the full-refresh bit 0x8. That bit is inside the
                // 0x9, 0xe and 0xf masks, so every block in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; reading the flags under the
            // lock keeps this consistent with concurrent setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 is handled here. A value that is not a PankouViewModel makes the
        // cast throw ClassCastException, and any other id returns false so the caller sees it was
        // not handled.
        if (284 == variableId) {
            setHandicap((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap) {
        // Only the flag update below is synchronized; the model reference is stored before the
        // lock is taken.
        this.mHandicap = Handicap;
        synchronized(this) {
            // 0x4 falls inside 0xe and 0xf but not inside 0x9, so a new handicap recomputes the
            // texts and value colors but leaves the theme colors as they are.
            mDirtyFlags |= 0x4L;
        }
        // Lets listeners on this binding hear about the handicap change before executeBindings is
        // scheduled.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is the
        // theme field and 1 is the goods field.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapGoodsField((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set reports) marks the theme
        // dirty. Any other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandicapGoodsField(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapGoodsField, int fieldId) {
        // As with the theme, only BR._all counts; it sets 0x2, which selects the text and
        // value-color blocks but not the theme block.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every step of this pass uses the same handicap even if
        // setHandicap runs in the meantime.
        PankouViewModel handicap = mHandicap;
        // texts depend on the goods field, the handicap or a full refresh
        long goodsDirtyFlags = dirtyFlags & 0xeL;
        // The date format is fetched only when the texts will be rebuilt; it is used only at the
        // info-date text. For example, a theme-only change gives 0x1 & 0xe = 0, so it stays null.
        SimpleDateFormat dateFormat = goodsDirtyFlags != 0 ? DateUtils.mFormatDayY_M_D : null;
        // 0xf covers all four bits, so any pending change at all runs the read section and the
        // value-color block.
        long anyDirtyFlags = dirtyFlags & 0xfL;
        // These defaults are applied only by a block whose mask matched, and that same mask
        // recomputes them first, so stale zeros and nulls are not pushed into views.
        Drawable themeBackground = null;
        int normalColor = 0;
        int greenColor = 0;
        int redColor = 0;
        int t2Color = 0;
        int l2Color = 0;
        String stringPrice4 = null;
        String stringPrice3 = null;
        String stringZdf138 = null;
        String stringAmount8 = null;
        String stringPrice106 = null;
        String stringValueDivide10000 = null;
        String stringPrice1029 = null;
        String stringZdf130 = null;
        String stringZdf131 = null;
        String stringPrice1030 = null;
        String value127 = null;
        String stringZdf139 = null;
        String stringFundSize = null;
        String value129 = null;
        String stringPrice5 = null;
        String stringVolume = null;
        String stringValueRatio = null;
        String stringInfoDate = null;
        int colorByPoM124 = 0;
        int colorByLastClose5 = 0;
        int colorByPoM138 = 0;
        int colorByPoM139 = 0;
        int colorByLastClose4 = 0;
        int colorByLastClose3 = 0;
        int colorByPoM131 = 0;
        int colorByPoM130 = 0;

        if (anyDirtyFlags != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> themeField = ThemeUtil.theme;
                // Registering slot 0 makes a later set on ThemeUtil.theme call onChangeTheme;
                // calling it again on every pass keeps the listener on the current field.
                updateRegistration(0, themeField);
                // read ThemeUtil.theme.get()
                ThemeColors theme = (themeField != null) ? (themeField.get()) : (null);
                // read handicap.goodsField
                ObservableField<Goods> handicapGoodsField = (handicap != null) ? (handicap.goodsField) : (null);
                // When the handicap is replaced, this moves the listener to the new model's
                // goodsField. With no model, null is passed and no goods listener remains for slot
                // 1.
                updateRegistration(1, handicapGoodsField);

                // The theme-derived values are needed only when the theme changed (0x1) or on a
                // full refresh (0x8).
                if ((dirtyFlags & 0x9L) != 0) {
                    normalColor = ColorUtils.getNormalColor(theme);
                    greenColor = ColorUtils.getGreenColor(theme);
                    redColor = ColorUtils.getRedColor(theme);
                    int shapeBottomLeftRound = 0;
                    // With a null theme, t2Color, l2Color and shapeBottomLeftRound stay 0, so the
                    // background comes from ThemeUtil.getDrawble(0).
                    if (theme != null) {
                        t2Color = theme.t2Color;
                        l2Color = theme.l2Color;
                        shapeBottomLeftRound = theme.shapeBottomLeftRound;
                    }
                    themeBackground = ThemeUtil.getDrawble(shapeBottomLeftRound);
                }

                // read handicap.goodsField.get()
                Goods goods = (handicapGoodsField != null) ? (handicapGoodsField.get()) : (null);

                // The texts are rebuilt on a goods change, a new handicap or a full refresh, but
                // not on a theme-only change.
                if (goodsDirtyFlags != 0) {
                    stringPrice4 = DataUtils.formatPrice(goods, 4);
                    stringPrice3 = DataUtils.formatPrice(goods, 3);
                    stringZdf138 = DataUtils.formatZDF(goods, 138);
                    stringAmount8 = DataUtils.formatAmount(goods, 8);
                    stringPrice106 = DataUtils.formatPrice(goods, 106);
                    stringValueDivide10000 = DataUtils.formatValueDivide10000(goods, 1033);
                    stringPrice1029 = DataUtils.formatPrice(goods, 1029);
                    stringZdf130 = DataUtils.formatZDF(goods, 130);
                    stringZdf131 = DataUtils.formatZDF(goods, 131);
                    stringPrice1030 = DataUtils.formatPrice(goods, 1030);
                    value127 = DataUtils.getValue(goods, 127);
                    stringZdf139 = DataUtils.formatZDF(goods, 139);
                    stringFundSize = DataUtils.formatFundSize(goods, 126);
                    value129 = DataUtils.getValue(goods, 129);
                    stringPrice5 = DataUtils.formatPrice(goods, 5);
                    stringVolume = DataUtils.formatVolume(goods, 7);
                    String goodsValue124 = null;
                    String goodsValue128 = null;
                    // Raw values 124 and 128 are read only from a non-null Goods; otherwise null
                    // is passed to formatValueRatio and formatInfoDate.
                    if (goods != null) {
                        goodsValue124 = goods.getValue(124);
                        goodsValue128 = goods.getValue(128);
                    }
                    stringValueRatio = DataUtils.formatValueRatio(goodsValue124);
                    stringInfoDate = DateUtils.formatInfoDate(dateFormat, goodsValue128);
                }

                // These colors depend on both the theme and the goods, so they are recomputed on
                // every pass, whatever bit caused it.
                colorByPoM124 = ColorUtils.getColorByPoM(theme, goods, 124);
                colorByLastClose5 = ColorUtils.getColorByLastClose(theme, goods, 5);
                colorByPoM138 = ColorUtils.getColorByPoM(theme, goods, 138);
                colorByPoM139 = ColorUtils.getColorByPoM(theme, goods, 139);
                colorByLastClose4 = ColorUtils.getColorByLastClose(theme, goods, 4);
                colorByLastClose3 = ColorUtils.getColorByLastClose(theme, goods, 3);
                colorByPoM131 = ColorUtils.getColorByPoM(theme, goods, 131);
                colorByPoM130 = ColorUtils.getColorByPoM(theme, goods, 130);
        }
        // Views 2, 6, 8, 20, 34, 36, 38 and 40 get no color here; the last block gives them
        // value-dependent colors instead.
        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, themeBackground);
                this.mboundView1.setTextColor(t2Color);
                this.mboundView10.setTextColor(redColor);
                this.mboundView11.setTextColor(t2Color);
                this.mboundView12.setTextColor(greenColor);
                this.mboundView13.setTextColor(t2Color);
                this.mboundView14.setTextColor(normalColor);
                this.mboundView15.setTextColor(t2Color);
                this.mboundView16.setTextColor(normalColor);
                this.mboundView17.setTextColor(t2Color);
                this.mboundView18.setTextColor(normalColor);
                this.mboundView19.setTextColor(t2Color);
                // l2Color is turned into a drawable so it can be used as the divider view's
                // background.
                ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(l2Color));
                this.mboundView22.setTextColor(t2Color);
                this.mboundView23.setTextColor(normalColor);
                this.mboundView24.setTextColor(t2Color);
                this.mboundView25.setTextColor(normalColor);
                this.mboundView26.setTextColor(t2Color);
                this.mboundView27.setTextColor(t2Color);
                this.mboundView28.setTextColor(normalColor);
                this.mboundView29.setTextColor(t2Color);
                this.mboundView3.setTextColor(t2Color);
                this.mboundView30.setTextColor(t2Color);
                this.mboundView31.setTextColor(normalColor);
                this.mboundView32.setTextColor(t2Color);
                this.mboundView33.setTextColor(t2Color);
                this.mboundView35.setTextColor(t2Color);
                this.mboundView37.setTextColor(t2Color);
                this.mboundView39.setTextColor(t2Color);
                this.mboundView4.setTextColor(normalColor);
                this.mboundView5.setTextColor(t2Color);
                this.mboundView7.setTextColor(t2Color);
                this.mboundView9.setTextColor(t2Color);
        }
        // Each text is set from the string computed above under the same goodsDirtyFlags test, so
        // no view is given a default null here.
        if (goodsDirtyFlags != 0) {
                TextViewBindingAdapter.setText(this.mboundView10, stringPrice1029);
                TextViewBindingAdapter.setText(this.mboundView12, stringPrice1030);
                TextViewBindingAdapter.setText(this.mboundView14, stringVolume);
                TextViewBindingAdapter.setText(this.mboundView16, stringValueDivide10000);
                TextViewBindingAdapter.setText(this.mboundView18, stringAmount8);
                TextViewBindingAdapter.setText(this.mboundView2, stringPrice3);
                TextViewBindingAdapter.setText(this.mboundView20, stringValueRatio);
                TextViewBindingAdapter.setText(this.mboundView23, stringFundSize);
                TextViewBindingAdapter.setText(this.mboundView25, value127);
                TextViewBindingAdapter.setText(this.mboundView28, stringInfoDate);
                TextViewBindingAdapter.setText(this.mboundView31, value129);
                TextViewBindingAdapter.setText(this.mboundView34, stringZdf130);
                TextViewBindingAdapter.setText(this.mboundView36, stringZdf131);
                TextViewBindingAdapter.setText(this.mboundView38, stringZdf138);
                TextViewBindingAdapter.setText(this.mboundView4, stringPrice106);
                TextViewBindingAdapter.setText(this.mboundView40, stringZdf139);
                TextViewBindingAdapter.setText(this.mboundView6, stringPrice4);
                TextViewBindingAdapter.setText(this.mboundView8, stringPrice5);
        }
        // Runs whenever the read section ran. For example, a goods-field change sets 0x2: the
        // texts are rebuilt (0x2 & 0xe is nonzero), the theme block is skipped (0x2 & 0x9 = 0),
        // and these eight views are recolored against the new goods.
        if (anyDirtyFlags != 0) {
                this.mboundView2.setTextColor(colorByLastClose3);
                this.mboundView20.setTextColor(colorByPoM124);
                this.mboundView34.setTextColor(colorByPoM130);
                this.mboundView36.setTextColor(colorByPoM131);
                this.mboundView38.setTextColor(colorByPoM138);
                this.mboundView40.setTextColor(colorByPoM139);
                this.mboundView6.setTextColor(colorByLastClose4);
                this.mboundView8.setTextColor(colorByLastClose5);
        }
    }
    // dirty flag: 0x1 theme, 0x2 handicap.goodsField, 0x4 handicap, 0x8 full refresh
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
