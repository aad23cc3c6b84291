/*
 * Keeps a 26-view quote panel in step with a PankouViewModel and the app-wide theme held in
 * ThemeUtil.themeHolder. setHandicap, the two observable callbacks and invalidateAll only set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under
 * the object lock and refreshes only the view groups whose inputs changed. Labels and background
 * follow the theme bit, formatted figures follow the goods and view-model bits, and price colors
 * follow any bit, since they need both theme and goods. Local field 0 is the theme observable and
 * local field 1 is the view model's goodsField.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.galvizo.emstock.BR;

public class ActivityZggHandicapBindingImpl extends ActivityZggHandicapBinding {

    /**
     * With no included layouts and no untagged views looked up by id, mapBindings in the public
     * constructor gathers views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Each mboundViewN holds bindings[N] from mapBindings. Index 0 is the root RelativeLayout, 24
     * and 25 are plain TextViews, and the rest are AutoShrinkDigitalTextViews.
     */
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

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView21;

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView22;

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView23;

    @NonNull
    private final android.widget.TextView mboundView24;

    @NonNull
    private final android.widget.TextView mboundView25;

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;

    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;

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

    public ActivityZggHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 26 views indexed by their
        // binding tags, which the private constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityZggHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can listen to: ids 0 (theme)
        // and 1 (goods), the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The view is now held in a field, so this clears the binding tag the layout placed on it.
        // Each view below gets the same treatment.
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
        this.mboundView21 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind with bit 0x8, which masks 0x9, 0xe and 0xf in executeBindings all
        // include.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone selects every update group and
                // so covers any bits already pending. Until the constructor calls this, the field
                // holds all ones.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the handicap variable id, the same one passed to notifyPropertyChanged in
        // setHandicap. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (284 == variableId) {
            setHandicap((cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandicap(@Nullable cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap) {
        // A null view model is accepted. executeBindings then finds no goodsField, drops the local
        // field 1 registration and passes a null Goods to the formatters.
        this.mPankou = Handicap;
        synchronized(this) {
            // Bit 0x4 falls inside the text mask 0xe and the price-color mask 0xf but not the
            // theme mask 0x9. A new view model therefore reformats and recolors the figures while
            // leaving labels and the background untouched.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that property 284 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // ThemeUtil.themeHolder, 1 for the view model's goodsField.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapP((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeUtilThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id marks the theme dirty.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandicapP(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapP, int fieldId) {
        // This follows the same rule as the theme callback. Bit 0x2 lies inside 0xe and 0xf but
        // not 0x9, so a new Goods reformats the figures and recolors prices but leaves theme
        // colors alone.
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // updating then sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPankou is read once into a local, so the whole pass works from a single view model
        // reference.
        PankouViewModel handicap = mPankou;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue104 = null;
        int colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue104 = 0;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue1032 = null;
        int colorAccentUsuallyHandicapGetNormalColorThemeHolder = 0;
        android.graphics.drawable.Drawable mboundView0AndroidDrawableShapeRoundBottomB2ThemeUtilGetDrawbleThemeHolder = null;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue4 = null;
        int colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue105 = 0;
        java.lang.String javaLangStringHandicapFormatSYLGoodsValue15 = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder = null;
        int colorAccentUsuallyHandicapGetColorByPoMThemeHolderGoodsValue1032 = 0;
        java.lang.String javaLangStringHandicapFormatAmountGoodsValue54 = null;
        int colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue5 = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapP = null;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue106 = null;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue5 = null;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue3 = null;
        int javaLangStringHandicapFormatReportQuarterGoodsValue1032Visibility = 0;
        int colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue3 = 0;
        int colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue4 = 0;
        int textColor = 0;
        java.lang.String javaLangStringHandicapFormatPriceGoodsValue105 = null;
        java.lang.String javaLangStringHandicapFormatCapitalGoodsValue1027 = null;
        java.lang.String javaLangStringHandicapFormatReportQuarterGoodsValue1032 = null;
        java.lang.String javaLangStringHandicapFormatVolumeGoodsValue7 = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        java.lang.String javaLangStringHandicapFormatZDFGoodsValue90 = null;
        Goods goods = null;

        // 0xf matches any of the theme, goods, view-model or full-rebind bits. Theme and goods are
        // fetched whenever any bit is set, because the price colors below need both. Example:
        // dirtyFlags 0x1 still reads goods and recomputes price colors, but skips reformatting
        // text because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xfL) != 0) {
            ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            // Registering again on each pass keeps the listener on whatever observable
            // ThemeUtil.themeHolder holds now. A null value drops the registration for slot 0.
            updateRegistration(0, ThemeUtilThemeHolder);
            if (ThemeUtilThemeHolder != null) {
                themeHolder = ThemeUtilThemeHolder.get();
            }
            // With no view model HandicapP stays null, so updateRegistration(1, null) stops
            // listening to any earlier goodsField and goods stays null.
            if (handicap != null) {
                HandicapP = handicap.goodsField;
            }
            updateRegistration(1, HandicapP);

            // Only the theme or full-rebind bits recompute the label color, the normal value color
            // and the background drawable. With no theme holder, textColor and the shape id stay
            // 0, and getDrawble is called with 0.
            if ((dirtyFlags & 0x9L) != 0) {
                colorAccentUsuallyHandicapGetNormalColorThemeHolder = ColorUtils.getNormalColor(themeHolder);
                int themeHolderShapeRoundBottomB2 = 0;
                if (themeHolder != null) {
                    textColor = themeHolder.t2Color;
                    themeHolderShapeRoundBottomB2 = themeHolder.shapeRoundBottomB2;
                }
                mboundView0AndroidDrawableShapeRoundBottomB2ThemeUtilGetDrawbleThemeHolder = ThemeUtil.getDrawble(themeHolderShapeRoundBottomB2);
            }

            if (HandicapP != null) {
                goods = HandicapP.get();
            }

            // The goods, view-model or full-rebind bits reformat every figure. The number passed
            // with goods here is passed again to the color helper for the view that shows it; for
            // example, 4 feeds both the text and the color of mboundView10.
            if ((dirtyFlags & 0xeL) != 0) {
                javaLangStringHandicapFormatPriceGoodsValue4 = DataUtils.formatPrice(goods, 4);
                javaLangStringHandicapFormatPriceGoodsValue3 = DataUtils.formatPrice(goods, 3);
                javaLangStringHandicapFormatPriceGoodsValue104 = DataUtils.formatPrice(goods, 104);
                javaLangStringHandicapFormatSYLGoodsValue15 = DataUtils.formatSYL(goods, 15);
                javaLangStringHandicapFormatCapitalGoodsValue1027 = DataUtils.formatCapital(goods, 1027);
                javaLangStringHandicapFormatPriceGoodsValue1032 = DataUtils.formatPrice(goods, 1032);
                javaLangStringHandicapFormatPriceGoodsValue106 = DataUtils.formatPrice(goods, 106);
                javaLangStringHandicapFormatAmountGoodsValue54 = DataUtils.formatAmount(goods, 54);
                javaLangStringHandicapFormatPriceGoodsValue5 = DataUtils.formatPrice(goods, 5);
                javaLangStringHandicapFormatZDFGoodsValue90 = DataUtils.formatZDF(goods, 90);
                javaLangStringHandicapFormatPriceGoodsValue105 = DataUtils.formatPrice(goods, 105);
                // This result feeds both the text and the visibility of mboundView25 below.
                javaLangStringHandicapFormatReportQuarterGoodsValue1032 = DataUtils.formatReportQuarter(goods);
                javaLangStringHandicapFormatVolumeGoodsValue7 = DataUtils.formatVolume(goods, 7);
                boolean javaLangStringHandicapFormatReportQuarterGoodsValue1032Boolean = TextUtils.isEmpty(javaLangStringHandicapFormatReportQuarterGoodsValue1032);
                if(javaLangStringHandicapFormatReportQuarterGoodsValue1032Boolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // the report quarter view is hidden when there is no quarter text
                javaLangStringHandicapFormatReportQuarterGoodsValue1032Visibility = ((javaLangStringHandicapFormatReportQuarterGoodsValue1032Boolean) ? (View.GONE) : (View.VISIBLE));
            }

            // These colors depend on both theme and goods, so they are computed on any bit.
            // mboundView24 and mboundView25 share the getColorByPoM result for 1032. Views 2, 10,
            // 12, 14 and 16 use getColorByLastClose with 3, 4, 5, 104 and 105.
            colorAccentUsuallyHandicapGetColorByPoMThemeHolderGoodsValue1032 = ColorUtils.getColorByPoM(themeHolder, goods, 1032);
            colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue105 = ColorUtils.getColorByLastClose(themeHolder, goods, 105);
            colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue5 = ColorUtils.getColorByLastClose(themeHolder, goods, 5);
            colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue104 = ColorUtils.getColorByLastClose(themeHolder, goods, 104);
            colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue4 = ColorUtils.getColorByLastClose(themeHolder, goods, 4);
            colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue3 = ColorUtils.getColorByLastClose(themeHolder, goods, 3);
        }
        // Each apply block uses the same mask as the block that computed its values. Changing one
        // mask without the other would push default 0 or null values into the views. Views 1, 3,
        // 5, 7, 9, 11, 13, 15, 17, 19, 21 and 23 take t2Color, while 4, 6, 8, 18, 20 and 22 take
        // the normal color.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0AndroidDrawableShapeRoundBottomB2ThemeUtilGetDrawbleThemeHolder);
            this.mboundView1.setTextColor(textColor);
            this.mboundView11.setTextColor(textColor);
            this.mboundView13.setTextColor(textColor);
            this.mboundView15.setTextColor(textColor);
            this.mboundView17.setTextColor(textColor);
            this.mboundView18.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView19.setTextColor(textColor);
            this.mboundView20.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView21.setTextColor(textColor);
            this.mboundView22.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView23.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(colorAccentUsuallyHandicapGetNormalColorThemeHolder);
            this.mboundView9.setTextColor(textColor);
        }
        // This text group runs on the goods, view-model or full-rebind bits.
        // TextViewBindingAdapter.setText returns early when the new text matches the current text,
        // so unchanged figures are not set again.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, javaLangStringHandicapFormatPriceGoodsValue4);
            TextViewBindingAdapter.setText(this.mboundView12, javaLangStringHandicapFormatPriceGoodsValue5);
            TextViewBindingAdapter.setText(this.mboundView14, javaLangStringHandicapFormatPriceGoodsValue104);
            TextViewBindingAdapter.setText(this.mboundView16, javaLangStringHandicapFormatPriceGoodsValue105);
            TextViewBindingAdapter.setText(this.mboundView18, javaLangStringHandicapFormatCapitalGoodsValue1027);
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringHandicapFormatPriceGoodsValue3);
            TextViewBindingAdapter.setText(this.mboundView20, javaLangStringHandicapFormatAmountGoodsValue54);
            TextViewBindingAdapter.setText(this.mboundView22, javaLangStringHandicapFormatSYLGoodsValue15);
            TextViewBindingAdapter.setText(this.mboundView24, javaLangStringHandicapFormatPriceGoodsValue1032);
            TextViewBindingAdapter.setText(this.mboundView25, javaLangStringHandicapFormatReportQuarterGoodsValue1032);
            this.mboundView25.setVisibility(javaLangStringHandicapFormatReportQuarterGoodsValue1032Visibility);
            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringHandicapFormatPriceGoodsValue106);
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringHandicapFormatVolumeGoodsValue7);
            TextViewBindingAdapter.setText(this.mboundView8, javaLangStringHandicapFormatZDFGoodsValue90);
        }
        // Runs under the same 0xf mask that computed these colors, so any bit recolors the five
        // price views plus views 24 and 25.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView10.setTextColor(colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue4);
            this.mboundView12.setTextColor(colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue5);
            this.mboundView14.setTextColor(colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue104);
            this.mboundView16.setTextColor(colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue105);
            this.mboundView2.setTextColor(colorAccentUsuallyHandicapGetColorByLastCloseThemeHolderGoodsValue3);
            this.mboundView24.setTextColor(colorAccentUsuallyHandicapGetColorByPoMThemeHolderGoodsValue1032);
            this.mboundView25.setTextColor(colorAccentUsuallyHandicapGetColorByPoMThemeHolderGoodsValue1032);
        }
    }
    // dirty flag bits: 0x1 theme, 0x2 goods, 0x4 handicap, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
