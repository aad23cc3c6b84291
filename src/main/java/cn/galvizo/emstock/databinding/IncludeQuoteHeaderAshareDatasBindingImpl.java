/*
 * Binds a quote header of price and market figures to a QuoteHeaderData component and to the
 * global ThemeUtil.theme. Four observables are registered as local fields 0 to 3: the theme, and
 * the component's crossKlineIndex, isCrossKline and goods. A change to any of them, the component
 * setter and invalidateAll each set their own bit in mDirtyFlags. executeBindings copies and
 * clears those bits, reads only the observables whose bits matter, and formats texts and colours
 * from the current Goods. It writes to a view only when a bit feeding that view is set, and
 * isCrossKline switches between two groups of rows.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.quote.component.QuoteHeaderData;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.emstock.BR;

public class IncludeQuoteHeaderAshareDatasBindingImpl extends IncludeQuoteHeaderAshareDatasBinding {

    /**
     * Both lookup tables stay null: there are no included layouts, and every view is found by its
     * binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views taken from the binding slots; which formatted value or colour each one receives is
     * decided only in executeBindings.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final DigitalTextView firstDigitalText;
    @NonNull
    private final AutoShrinkDigitalTextView secondAutoShrinkText;
    @NonNull
    private final DigitalTextView thirdDigitalText;
    @NonNull
    private final AutoShrinkDigitalTextView thirdAutoShrinkText;
    @NonNull
    private final DigitalTextView fourthDigitalText;
    @NonNull
    private final AutoShrinkDigitalTextView fifthAutoShrinkText;
    @NonNull
    private final LinearLayout layoutRow1;
    @NonNull
    private final DigitalTextView digitalRow1;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkRow1;
    @NonNull
    private final LinearLayout layoutRow2;
    @NonNull
    private final DigitalTextView digitalRow2;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkChange;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkVolume;
    @NonNull
    private final DigitalTextView digitalCrossKline;
    @NonNull
    private final LinearLayout layoutCrossKline;
    @NonNull
    private final DigitalTextView digitalSecond;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkSecond;
    @NonNull
    private final LinearLayout layoutThird;
    @NonNull
    private final DigitalTextView digitalThird;
    @NonNull
    private final LinearLayout layoutFourth;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkAmount;
    @NonNull
    private final LinearLayout layoutFifth;
    @NonNull
    private final DigitalTextView digitalFifth;
    @NonNull
    private final DigitalTextView digitalSixth;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkYield;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkTotal;
    @NonNull
    private final LinearLayout layoutSeventh;
    @NonNull
    private final DigitalTextView digitalSeventh;
    @NonNull
    private final AutoShrinkDigitalTextView autoShrinkEighth;
    @NonNull
    private final LinearLayout layoutEighth;
    @NonNull
    private final DigitalTextView digitalEighth;
    /**
     * Bit 0x1 is the theme, 0x2 crossKlineIndex, 0x4 isCrossKline, 0x8 goods, 0x10 the component
     * setter and 0x20 full invalidation. The initial -1 is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeQuoteHeaderAshareDatasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 33 binding slots (0 to 32) from the inflated tree and hands them to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private IncludeQuoteHeaderAshareDatasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange; the view in slot 30 goes to the superclass.
        super(bindingComponent, root, 4
                , (DigitalTextView) bindings[30]
        );
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException; mapBindings located the views by their binding tags, and clearing
        // each tag afterwards frees it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstDigitalText = (DigitalTextView) bindings[1];
        this.firstDigitalText.setTag(null);
        this.secondAutoShrinkText = (AutoShrinkDigitalTextView) bindings[10];
        this.secondAutoShrinkText.setTag(null);
        this.thirdDigitalText = (DigitalTextView) bindings[11];
        this.thirdDigitalText.setTag(null);
        this.thirdAutoShrinkText = (AutoShrinkDigitalTextView) bindings[12];
        this.thirdAutoShrinkText.setTag(null);
        this.fourthDigitalText = (DigitalTextView) bindings[13];
        this.fourthDigitalText.setTag(null);
        this.fifthAutoShrinkText = (AutoShrinkDigitalTextView) bindings[14];
        this.fifthAutoShrinkText.setTag(null);
        this.layoutRow1 = (LinearLayout) bindings[15];
        this.layoutRow1.setTag(null);
        this.digitalRow1 = (DigitalTextView) bindings[16];
        this.digitalRow1.setTag(null);
        this.autoShrinkRow1 = (AutoShrinkDigitalTextView) bindings[17];
        this.autoShrinkRow1.setTag(null);
        this.layoutRow2 = (LinearLayout) bindings[18];
        this.layoutRow2.setTag(null);
        this.digitalRow2 = (DigitalTextView) bindings[19];
        this.digitalRow2.setTag(null);
        this.autoShrinkChange = (AutoShrinkDigitalTextView) bindings[2];
        this.autoShrinkChange.setTag(null);
        this.autoShrinkVolume = (AutoShrinkDigitalTextView) bindings[20];
        this.autoShrinkVolume.setTag(null);
        this.digitalCrossKline = (DigitalTextView) bindings[21];
        this.digitalCrossKline.setTag(null);
        this.layoutCrossKline = (LinearLayout) bindings[22];
        this.layoutCrossKline.setTag(null);
        this.digitalSecond = (DigitalTextView) bindings[23];
        this.digitalSecond.setTag(null);
        this.autoShrinkSecond = (AutoShrinkDigitalTextView) bindings[24];
        this.autoShrinkSecond.setTag(null);
        this.layoutThird = (LinearLayout) bindings[25];
        this.layoutThird.setTag(null);
        this.digitalThird = (DigitalTextView) bindings[26];
        this.digitalThird.setTag(null);
        this.layoutFourth = (LinearLayout) bindings[27];
        this.layoutFourth.setTag(null);
        this.autoShrinkAmount = (AutoShrinkDigitalTextView) bindings[28];
        this.autoShrinkAmount.setTag(null);
        this.layoutFifth = (LinearLayout) bindings[29];
        this.layoutFifth.setTag(null);
        this.digitalFifth = (DigitalTextView) bindings[3];
        this.digitalFifth.setTag(null);
        this.digitalSixth = (DigitalTextView) bindings[31];
        this.digitalSixth.setTag(null);
        this.autoShrinkYield = (AutoShrinkDigitalTextView) bindings[32];
        this.autoShrinkYield.setTag(null);
        this.autoShrinkTotal = (AutoShrinkDigitalTextView) bindings[4];
        this.autoShrinkTotal.setTag(null);
        this.layoutSeventh = (LinearLayout) bindings[5];
        this.layoutSeventh.setTag(null);
        this.digitalSeventh = (DigitalTextView) bindings[6];
        this.digitalSeventh.setTag(null);
        this.autoShrinkEighth = (AutoShrinkDigitalTextView) bindings[7];
        this.autoShrinkEighth.setTag(null);
        this.layoutEighth = (LinearLayout) bindings[8];
        this.layoutEighth.setTag(null);
        this.digitalEighth = (DigitalTextView) bindings[9];
        this.digitalEighth.setTag(null);
        // priceText is reached through the superclass and gets the same tag clearing as the views
        // above.
        this.priceText.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll then marks 0x20 so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x20 is inside every mask
            // executeBindings tests (0x21, 0x34, 0x38, 0x39, 0x3a, 0x3b, 0x3f), so it alone forces
            // every block to run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; the read uses the same monitor as
            // the setters and change handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (318 == variableId) {
            setQuoteComponent((cn.galvizo.acg.act.quote.component.QuoteHeaderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuoteComponent(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderData QuoteComponent) {
        // Bit 0x10 is inside every mask, so a new component rereads all four observables and
        // re-registers the three component fields against the new object.
        this.mHeaderData = QuoteComponent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 theme, 1
        // crossKlineIndex, 2 isCrossKline, 3 goods. Unknown ids return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1:
                return onFlagIntChanged((ObservableInt) object, fieldId);
            case 2:
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onGoodsChanged((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> m_theme, int fieldId) {
        // ObservableField, ObservableInt and ObservableBoolean report set() with BR._all, so only
        // a whole-value change counts. Returning true after setting 0x1 tells the base class to
        // schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onFlagIntChanged(ObservableInt m_flagInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 feeds only the mask 0x3a, which is the cross K-line time text.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onBooleanChanged(ObservableBoolean m_flagBool, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 is matched by the visibility mask 0x34, together with the component and
            // invalidation bits.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onGoodsChanged(ObservableField<Goods> m_goods, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // A goods change reformats every text (0x38), recolours the price values (0x39) and
            // recomputes the cross time text (0x3a).
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving later in this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; a null component makes every component observable below
        // resolve to null, and their defaults apply.
        QuoteHeaderData componentValue = mHeaderData;
        ThemeColors m_themeGet;
        int labelTextColor;
        int valueTextColor;
        // The theme is needed for label and value colours (0x21) and for price colours (0x39).
        // Example: only goods changed, so dirty = 0x8; 0x8 & 0x39 is nonzero and the theme is
        // read, but 0x8 & 0x21 is zero, so labelTextColor stays 0 and the block applying it is
        // skipped.
        if ((dirtyFlags & 0x39L) != 0) {
            ObservableField<ThemeColors> m_theme = ThemeUtil.theme;
            // Registering on every pass keeps slot 0's listener on the ThemeUtil.theme object
            // currently in place.
            updateRegistration(0, m_theme);
            if (m_theme != null) {
                m_themeGet = m_theme.get();
            } else {
                m_themeGet = null;
            }
            // A null theme leaves both colours at 0, a fully transparent ARGB int, which the 0x21
            // block applies as-is.
            if (((dirtyFlags & 0x21L) != 0) && (m_themeGet != null)) {
                labelTextColor = m_themeGet.labelTextColor;
                valueTextColor = m_themeGet.valueTextColor;
            } else {
                labelTextColor = 0;
                valueTextColor = 0;
            }
        } else {
            m_themeGet = null;
            labelTextColor = 0;
            valueTextColor = 0;
        }
        String amount8Text;
        String sylText;
        String price5Text;
        String reportQuarterText;
        String crossKlineTimeText;
        int price3Color;
        String zdfText;
        String amount53Text;
        String price3Text;
        String dividedText;
        int price4Color;
        int price5Color;
        boolean reportQuarterEmpty;
        int dividedColor;
        String volumeText;
        String amount54Text;
        String price4Text;
        boolean mFlagBoolGet;
        boolean mFlagBoolNot;
        // 0x3f is the union of all six bits; when none is set, no value below needs refreshing.
        if ((dirtyFlags & 0x3fL) != 0) {
            int flagIntJInt;
            // The index is read only for the cross time text (0x3a); a missing component or field
            // gives 0.
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableInt m_flagInt;
                if (componentValue != null) {
                    m_flagInt = componentValue.crossKlineIndex;
                } else {
                    m_flagInt = null;
                }
                updateRegistration(1, m_flagInt);
                if (m_flagInt != null) {
                    flagIntJInt = m_flagInt.get();
                } else {
                    flagIntJInt = 0;
                }
            } else {
                flagIntJInt = 0;
            }
            // mFlagBoolNot is derived here, so the two row groups in the visibility block always
            // receive opposite flags.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean m_flagBool;
                if (componentValue != null) {
                    m_flagBool = componentValue.isCrossKline;
                } else {
                    m_flagBool = null;
                }
                updateRegistration(2, m_flagBool);
                if (m_flagBool != null) {
                    mFlagBoolGet = m_flagBool.get();
                } else {
                    // A missing component or field counts as false, so the views fed mFlagBoolNot
                    // receive true by default.
                    mFlagBoolGet = false;
                }
                mFlagBoolNot = !mFlagBoolGet;
            } else {
                mFlagBoolGet = false;
                mFlagBoolNot = false;
            }
            // Goods is needed for texts (0x38), colours (0x39) and the cross time (0x3a); 0x3b is
            // exactly their union.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<Goods> m_goods;
                if (componentValue != null) {
                    m_goods = componentValue.goods;
                } else {
                    m_goods = null;
                }
                // Slot 3 follows the goods field of the current component, so replacing the
                // component moves the listener to the new field.
                updateRegistration(3, m_goods);
                Goods componentValueGoods;
                if (m_goods != null) {
                    componentValueGoods = m_goods.get();
                } else {
                    componentValueGoods = null;
                }
                // Texts are reformatted only for a goods, component or full invalidation change; a
                // theme-only or index-only change leaves the shown texts untouched, because the
                // setText block below is skipped as well.
                long goodsTextDirty = dirtyFlags & 0x38L;
                if (goodsTextDirty != 0) {
                    // Every formatter receives the same Goods, which may be null, plus a numeric
                    // argument; the results are applied in the 0x38 block.
                    price4Text = DataUtils.formatPrice(componentValueGoods, 4);
                    price3Text = DataUtils.formatPrice(componentValueGoods, 3);
                    dividedText = DataUtils.formatDivide10000Keep2(componentValueGoods, 1032);
                    amount53Text = DataUtils.formatAmount(componentValueGoods, 53);
                    amount8Text = DataUtils.formatAmount(componentValueGoods, 8);
                    sylText = DataUtils.formatSYL(componentValueGoods, 15);
                    amount54Text = DataUtils.formatAmount(componentValueGoods, 54);
                    price5Text = DataUtils.formatPrice(componentValueGoods, 5);
                    zdfText = DataUtils.formatZDF(componentValueGoods, 90);
                    reportQuarterText = DataUtils.formatReportQuarter(componentValueGoods);
                    volumeText = DataUtils.formatVolume(componentValueGoods, 7);
                    // TextUtils.isEmpty is true for both null and "", so either case leaves the
                    // amount text below as the divided value alone.
                    reportQuarterEmpty = TextUtils.isEmpty(reportQuarterText);
                    if (goodsTextDirty != 0) {
                        dirtyFlags |= reportQuarterEmpty ? 0x80L : 0x40L;
                    }
                } else {
                    // Placeholders only: none of these is used, because every write of them needs
                    // 0x38, which is zero here.
                    volumeText = null;
                    price5Text = null;
                    sylText = null;
                    amount8Text = null;
                    zdfText = null;
                    amount53Text = null;
                    price4Text = null;
                    price3Text = null;
                    dividedText = null;
                    reportQuarterText = null;
                    amount54Text = null;
                    reportQuarterEmpty = false;
                }
                if ((dirtyFlags & 0x39L) != 0) {
                    // Colours depend on both theme and goods, so they recompute on either bit.
                    // Each colour call takes the same numeric argument as the text shown in the
                    // same view (1032 for autoShrinkAmount, and 3, 4 and 5 for autoShrinkChange,
                    // autoShrinkTotal and fifthAutoShrinkText), so text and colour stay in step.
                    dividedColor = ColorUtils.getColorByPoM(m_themeGet, componentValueGoods, 1032);
                    price5Color = ColorUtils.getColorByLastClose(m_themeGet, componentValueGoods, 5);
                    price4Color = ColorUtils.getColorByLastClose(m_themeGet, componentValueGoods, 4);
                    price3Color = ColorUtils.getColorByLastClose(m_themeGet, componentValueGoods, 3);
                } else {
                    dividedColor = 0;
                    price3Color = 0;
                    price4Color = 0;
                    price5Color = 0;
                }
                if ((dirtyFlags & 0x3aL) != 0) {
                    // Needs both goods and the index, hence mask 0x3a; the third argument is fixed
                    // at false.
                    crossKlineTimeText = QuoteUtil.formatCrossKlineTime(componentValueGoods, flagIntJInt, false);
                } else {
                    crossKlineTimeText = null;
                }
            } else {
                // Placeholders for definite assignment: 0x3b contains every mask that reads these
                // values, so when it is zero none of the writes below runs.
                amount53Text = null;
                volumeText = null;
                price5Text = null;
                sylText = null;
                amount8Text = null;
                zdfText = null;
                amount54Text = null;
                dividedText = null;
                reportQuarterEmpty = false;
                price3Text = null;
                price4Text = null;
                crossKlineTimeText = null;
                price4Color = 0;
                dividedColor = 0;
                price3Color = 0;
                price5Color = 0;
                reportQuarterText = null;
            }
        } else {
            // With no bit of 0x3f set, every later block is skipped, so these values never reach a
            // view.
            amount53Text = null;
            volumeText = null;
            price5Text = null;
            sylText = null;
            amount8Text = null;
            zdfText = null;
            amount54Text = null;
            dividedText = null;
            reportQuarterEmpty = false;
            price3Text = null;
            price4Text = null;
            crossKlineTimeText = null;
            mFlagBoolGet = false;
            price4Color = 0;
            dividedColor = 0;
            price3Color = 0;
            price5Color = 0;
            reportQuarterText = null;
            mFlagBoolNot = false;
        }
        // Same 0x38 condition as the goods formatting, so dividedText and the quarter text are
        // always fresh when this concatenation runs.
        long textDirty = dirtyFlags & 0x38L;
        String androidValueAmountAndRs;
        if (textDirty != 0) {
            // the report quarter is appended only when present
            androidValueAmountAndRs = dividedText + (reportQuarterEmpty ? "" : reportQuarterText);
        } else {
            androidValueAmountAndRs = null;
        }
        // These views take labelTextColor or valueTextColor; the four price-coloured views are
        // left out and coloured in the 0x39 block, so the two blocks never write the same view.
        if ((dirtyFlags & 0x21L) != 0) {
            this.firstDigitalText.setTextColor(labelTextColor);
            this.secondAutoShrinkText.setTextColor(valueTextColor);
            this.thirdDigitalText.setTextColor(labelTextColor);
            this.thirdAutoShrinkText.setTextColor(valueTextColor);
            this.fourthDigitalText.setTextColor(labelTextColor);
            this.digitalRow1.setTextColor(labelTextColor);
            this.autoShrinkRow1.setTextColor(valueTextColor);
            this.digitalRow2.setTextColor(labelTextColor);
            this.autoShrinkVolume.setTextColor(valueTextColor);
            this.digitalSecond.setTextColor(labelTextColor);
            this.autoShrinkSecond.setTextColor(valueTextColor);
            this.digitalThird.setTextColor(labelTextColor);
            this.digitalFifth.setTextColor(labelTextColor);
            this.digitalSixth.setTextColor(labelTextColor);
            this.autoShrinkYield.setTextColor(valueTextColor);
            this.digitalSeventh.setTextColor(labelTextColor);
            this.autoShrinkEighth.setTextColor(valueTextColor);
            this.digitalEighth.setTextColor(labelTextColor);
            this.priceText.setTextColor(labelTextColor);
        }
        if (textDirty != 0) {
            // autoShrinkSecond and autoShrinkEighth both show amount8Text, and autoShrinkAmount
            // shows the divided value joined with the quarter text.
            TextViewBindingAdapter.setText(this.secondAutoShrinkText, amount54Text);
            TextViewBindingAdapter.setText(this.thirdAutoShrinkText, zdfText);
            TextViewBindingAdapter.setText(this.fifthAutoShrinkText, price5Text);
            TextViewBindingAdapter.setText(this.autoShrinkRow1, volumeText);
            TextViewBindingAdapter.setText(this.autoShrinkChange, price3Text);
            TextViewBindingAdapter.setText(this.autoShrinkVolume, amount53Text);
            TextViewBindingAdapter.setText(this.autoShrinkSecond, amount8Text);
            TextViewBindingAdapter.setText(this.autoShrinkAmount, androidValueAmountAndRs);
            TextViewBindingAdapter.setText(this.autoShrinkYield, sylText);
            TextViewBindingAdapter.setText(this.autoShrinkTotal, price4Text);
            TextViewBindingAdapter.setText(this.autoShrinkEighth, amount8Text);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Runs on theme, goods, component or full-invalidation changes; with a null theme the
            // colour helpers receive null.
            this.fifthAutoShrinkText.setTextColor(price5Color);
            this.autoShrinkChange.setTextColor(price3Color);
            this.autoShrinkAmount.setTextColor(dividedColor);
            this.autoShrinkTotal.setTextColor(price4Color);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: isCrossKline is true, so mFlagBoolGet = true and mFlagBoolNot = false.
            // layoutRow1, digitalCrossKline and layoutSeventh are passed true, and layoutRow2,
            // layoutCrossKline, layoutThird, layoutFifth and layoutEighth are passed false.
            // layoutFourth goes through setInvisible with the same negated flag.
            BindingAdapters.setVisible(this.layoutRow1, mFlagBoolGet);
            BindingAdapters.setVisible(this.layoutRow2, mFlagBoolNot);
            BindingAdapters.setVisible(this.digitalCrossKline, mFlagBoolGet);
            BindingAdapters.setVisible(this.layoutCrossKline, mFlagBoolNot);
            BindingAdapters.setVisible(this.layoutThird, mFlagBoolNot);
            BindingAdapters.setInvisible(this.layoutFourth, mFlagBoolNot);
            BindingAdapters.setVisible(this.layoutFifth, mFlagBoolNot);
            BindingAdapters.setVisible(this.layoutSeventh, mFlagBoolGet);
            BindingAdapters.setVisible(this.layoutEighth, mFlagBoolNot);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Kept apart from the 0x38 text block, so an index-only change (0x2) updates this one
            // view without reformatting the others.
            TextViewBindingAdapter.setText(this.digitalCrossKline, crossKlineTimeText);
        }
    }
}
