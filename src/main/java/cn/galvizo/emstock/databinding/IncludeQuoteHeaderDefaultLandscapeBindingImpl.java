/*
 * Binds a landscape quote header layout to a GoodsComponent and to the shared theme holder in
 * ThemeUtil. It fills sixteen views and one included price binding. Setting the component, or a
 * change in any of four observed values (theme, selectedPosition, enabled, goods), ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose masks they hit, and writes them to the views. The included binding is
 * invalidated, handed the goods and lifecycle owner, and executed in the same pass, so both stay
 * in step.
 */
package cn.galvizo.emstock.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.QuoteUtil;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Dirty bits used here: 0x1 theme, 0x2 selectedPosition, 0x4 enabled, 0x8 goods, 0x20 component
 * replaced, 0x40 full invalidation. Each mask tested in executeBindings is an OR of these; for
 * example 0x68 is invalidation, component or goods.
 */
public class IncludeQuoteHeaderDefaultLandscapeBindingImpl extends IncludeQuoteHeaderDefaultLandscapeBinding {

    /**
     * Describes 17 binding slots: the root at slot 0 hosts one included layout, and its binding
     * lands in slot 16 of the array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_price_zd_landscape"},
            new int[] {16},
            new int[] {R.layout.include_quote_price_zd_landscape});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView10;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView11;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView14;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView15;
    /**
     * Annotated nullable, but invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it without a check, so slot 16 has to be filled by
     * mapBindings.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding mboundView16;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView4;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView5;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView8;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView mboundView9;

    /**
     * mapBindings walks the root view and returns the 17-slot array that the private constructor
     * unpacks into the fields.
     */
    public IncludeQuoteHeaderDefaultLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeQuoteHeaderDefaultLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange
        // and the ids passed to updateRegistration.
        super(bindingComponent, root, 4
            );
        this.mboundView16 = (cn.galvizo.emstock.databinding.IncludeQuotePriceZdLandscapeBinding) bindings[16];
        // Makes the included binding a child of this one, so it is tracked alongside this binding.
        setContainedBinding(this.mboundView16);
        // Each bound view's tag is cleared once the view has been picked out of the array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.galvizo.acg.widget.DigitalTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cn.galvizo.acg.widget.DigitalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cn.galvizo.acg.widget.DigitalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (cn.galvizo.acg.widget.DigitalTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (cn.galvizo.acg.widget.DigitalTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.galvizo.acg.widget.DigitalTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.galvizo.acg.widget.DigitalTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags and schedules the first bind, so the views are
        // filled before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so a full invalidation
                // recomputes and rewrites every view.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding has any dirty bit or the included binding still has
        // work of its own.
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids come from BR. Any other id leaves variableSet false, telling the caller
        // that nothing was set.
        if (76 == variableId) {
            setCallback((cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener) variable);
        }
        else if (284 == variableId) {
            setQuoteState((cn.galvizo.acg.act.quote.component.GoodsComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage.GoodsNavListener Callback) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mLandscapeModel = Callback;
    }
    public void setQuoteState(@Nullable cn.galvizo.acg.act.quote.component.GoodsComponent QuoteState) {
        this.mQuoteComponent = QuoteState;
        synchronized(this) {
            // 0x20 is in every data mask except the theme-only 0x41. A new component therefore
            // re-reads and re-registers selectedPosition, enabled and goods, and rewrites every
            // text, color and visibility that depends on them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 theme holder, 1
        // selectedPosition, 2 enabled, 3 goods. Returning true records a change that needs a
        // rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteStateIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeQuoteStateDisplay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeQuoteStateGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-object change (BR._all) dirties the bit. A change reported under a single
        // property id returns false and is ignored; the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteStateIndex(androidx.databinding.ObservableInt QuoteStateIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteStateDisplay(androidx.databinding.ObservableBoolean QuoteStateDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteStateGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> QuoteStateGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits while holding the lock. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int quoteStateIndex = 0;
        boolean quoteStateDisplay = false;
        boolean notQuoteStateDisplay = false;
        ThemeColors theme = null;
        int theme_t2Color = 0;
        int theme_t1Color = 0;
        int getColorByLastClose = 0;
        java.lang.String formatPrice4 = null;
        // Read once into a local, so a concurrent setQuoteState cannot swap the component partway
        // through the pass.
        GoodsComponent quoteState = mQuoteComponent;
        int reportQuarterVisibility = 0;
        int getColorByLastClose1 = 0;
        java.lang.String formatReportQuarterQuoteStateGoods = null;
        int getColorByLastClose2 = 0;
        int getColorByPoM = 0;
        Goods quoteStateGoods = null;
        java.lang.String formatCrossKlineTime = null;
        java.lang.String formatAmountQuoteStateGoods = null;
        java.lang.String formatPrice5 = null;
        java.lang.String formatPrice3 = null;
        java.lang.String formatDivide10000Keep2 = null;
        ObservableField<ThemeColors> Theme = null;
        java.lang.String formatZDFQuoteStateGoods = null;
        ObservableInt QuoteStateIndex = null;
        ObservableBoolean QuoteStateDisplay = null;
        ObservableField<Goods> QuoteStateGoods = null;

        // Theme is needed for the plain theme colors and also for the price colors, which depend
        // on goods, hence mask 0x69. Example: if only goods changed (0x8), theme is read here but
        // the 0x41 branch is skipped, so only the price colors are recomputed.
        if ((dirtyFlags & 0x69L) != 0) {

                // read ThemeUtil.themeHolder
                Theme = ThemeUtil.themeHolder;
                // Re-registers slot 0 on every read so changes to the holder keep reaching
                // onChangeTheme.
                updateRegistration(0, Theme);


                if (Theme != null) {
                    // read ThemeUtil.themeHolder.get()
                    theme = Theme.get();
                }

            // Plain theme colors follow only the theme bit or a full invalidation; with a null
            // theme both stay 0.
            if ((dirtyFlags & 0x41L) != 0) {
                if (theme != null) {
                    // read theme.t2Color
                    theme_t2Color = theme.t2Color;
                    // read theme.t1Color
                    theme_t1Color = theme.t1Color;
                }
            }
        }
        // 0x6f is the union of every mask nested below it.
        if ((dirtyFlags & 0x6fL) != 0) {
            // selectedPosition is also read when goods change (0x8), because formatCrossKlineTime
            // uses both values.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (quoteState != null) {
                        // read quoteState.selectedPosition
                        QuoteStateIndex = quoteState.selectedPosition;
                    }
                    // Called even when the component is null, so slot 1 follows whatever
                    // observable the current component holds.
                    updateRegistration(1, QuoteStateIndex);


                    if (QuoteStateIndex != null) {
                        // read quoteState.selectedPosition.get()
                        quoteStateIndex = QuoteStateIndex.get();
                    }
            }
            // enabled is read only for its own bit, the component bit or an invalidation. With a
            // null component it stays false, so notQuoteStateDisplay becomes true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (quoteState != null) {
                        // read quoteState.enabled
                        QuoteStateDisplay = quoteState.enabled;
                    }
                    updateRegistration(2, QuoteStateDisplay);


                    if (QuoteStateDisplay != null) {
                        // read quoteState.enabled.get()
                        quoteStateDisplay = QuoteStateDisplay.get();
                    }


                    // read !quoteState.enabled.get()
                    notQuoteStateDisplay = !quoteStateDisplay;
            }
            // Goods feed both the texts and the colors, so a theme bit (0x1) alone also re-reads
            // them. Example: a theme change runs this block and the 0x69 color block, but skips
            // the 0x68 text block.
            if ((dirtyFlags & 0x6bL) != 0) {

                    if (quoteState != null) {
                        // read quoteState.goods
                        QuoteStateGoods = quoteState.goods;
                    }
                    updateRegistration(3, QuoteStateGoods);


                    if (QuoteStateGoods != null) {
                        // read quoteState.goods.get()
                        quoteStateGoods = QuoteStateGoods.get();
                    }

                // Texts depend only on goods, so the theme, index and enabled bits skip this
                // block. An empty report quarter string gives View.GONE for mboundView15, and a
                // non-empty one gives View.VISIBLE.
                if ((dirtyFlags & 0x68L) != 0) {

                        // read DataUtils.formatPrice(quoteState.goods.get(), 4)
                        formatPrice4 = DataUtils.formatPrice(quoteStateGoods, 4);
                        // read DataUtils.formatPrice(quoteState.goods.get(), 3)
                        formatPrice3 = DataUtils.formatPrice(quoteStateGoods, 3);
                        // read DataUtils.formatDivide10000Keep2(quoteState.goods.get(), 1032)
                        formatDivide10000Keep2 = DataUtils.formatDivide10000Keep2(quoteStateGoods, 1032);
                        // read DataUtils.formatAmount(quoteState.goods.get(), 8)
                        formatAmountQuoteStateGoods = DataUtils.formatAmount(quoteStateGoods, 8);
                        // read DataUtils.formatPrice(quoteState.goods.get(), 5)
                        formatPrice5 = DataUtils.formatPrice(quoteStateGoods, 5);
                        // read DataUtils.formatZDF(quoteState.goods.get(), 90)
                        formatZDFQuoteStateGoods = DataUtils.formatZDF(quoteStateGoods, 90);
                        // read DataUtils.formatReportQuarter(quoteState.goods.get())
                        formatReportQuarterQuoteStateGoods = DataUtils.formatReportQuarter(quoteStateGoods);


                        // read TextUtils.isEmpty(DataUtils.formatReportQuarter(quoteState.goods.get()))
                        boolean reportQuarterEmpty = TextUtils.isEmpty(formatReportQuarterQuoteStateGoods);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(reportQuarterEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read TextUtils.isEmpty(DataUtils.formatReportQuarter(quoteState.goods.get())) ? View.GONE : View.VISIBLE
                        reportQuarterVisibility = ((reportQuarterEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // Price colors combine theme and goods, so a change to either, a new component or
                // an invalidation recomputes all four.
                if ((dirtyFlags & 0x69L) != 0) {

                        // read ColorUtils.getColorByPoM(theme, quoteState.goods.get(), 1032)
                        getColorByPoM = ColorUtils.getColorByPoM(theme, quoteStateGoods, 1032);
                        // read ColorUtils.getColorByLastClose(theme, quoteState.goods.get(), 4)
                        getColorByLastClose = ColorUtils.getColorByLastClose(theme, quoteStateGoods, 4);
                        // read ColorUtils.getColorByLastClose(theme, quoteState.goods.get(), 5)
                        getColorByLastClose1 = ColorUtils.getColorByLastClose(theme, quoteStateGoods, 5);
                        // read ColorUtils.getColorByLastClose(theme, quoteState.goods.get(), 3)
                        getColorByLastClose2 = ColorUtils.getColorByLastClose(theme, quoteStateGoods, 3);
                }
                // The cross time text needs goods and selectedPosition, so a change to either
                // recomputes it. A change to enabled does not.
                if ((dirtyFlags & 0x6aL) != 0) {

                        // read QuoteUtil.formatCrossKlineTime(quoteState.goods.get(), quoteState.selectedPosition.get(), true)
                        formatCrossKlineTime = QuoteUtil.formatCrossKlineTime(quoteStateGoods, quoteStateIndex, true);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // All values are computed before any view is written. The included layout receives the
            // goods object here and renders it when it is executed at the end.
            this.mboundView16.setGoods(quoteStateGoods);
            TextViewBindingAdapter.setText(this.mboundView10, formatAmountQuoteStateGoods);
            TextViewBindingAdapter.setText(this.mboundView14, formatDivide10000Keep2);
            TextViewBindingAdapter.setText(this.mboundView15, formatReportQuarterQuoteStateGoods);
            this.mboundView15.setVisibility(reportQuarterVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, formatPrice3);
            TextViewBindingAdapter.setText(this.mboundView4, formatZDFQuoteStateGoods);
            TextViewBindingAdapter.setText(this.mboundView7, formatPrice4);
            TextViewBindingAdapter.setText(this.mboundView8, formatPrice5);
        }
        // mboundView10 and mboundView4 take t1Color and the plain label views take t2Color. The
        // price views are colored further down from goods.
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView1.setTextColor(theme_t2Color);
            this.mboundView10.setTextColor(theme_t1Color);
            this.mboundView11.setTextColor(theme_t2Color);
            this.mboundView12.setTextColor(theme_t2Color);
            this.mboundView2.setTextColor(theme_t2Color);
            this.mboundView4.setTextColor(theme_t1Color);
            this.mboundView5.setTextColor(theme_t2Color);
            this.mboundView6.setTextColor(theme_t2Color);
            this.mboundView9.setTextColor(theme_t2Color);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView11 follows enabled, while mboundView12 and mboundView13 follow its
            // negation.
            VisibilityUtils.setVisible(this.mboundView11, quoteStateDisplay);
            VisibilityUtils.setVisible(this.mboundView12, notQuoteStateDisplay);
            VisibilityUtils.setVisible(this.mboundView13, notQuoteStateDisplay);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            // mboundView11 gets its text separately from its visibility, because the text depends
            // on goods and selectedPosition rather than on enabled.
            TextViewBindingAdapter.setText(this.mboundView11, formatCrossKlineTime);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // mboundView14 and mboundView15 share one color. mboundView3, mboundView7 and
            // mboundView8 are colored with the same second argument (3, 4, 5) that their texts
            // were formatted with.
            this.mboundView14.setTextColor(getColorByPoM);
            this.mboundView15.setTextColor(getColorByPoM);
            this.mboundView3.setTextColor(getColorByLastClose2);
            this.mboundView7.setTextColor(getColorByLastClose);
            this.mboundView8.setTextColor(getColorByLastClose1);
        }
        // Runs the included binding's pending work now, after setGoods, so it shows the new goods
        // in this same pass.
        executeBindingsOn(mboundView16);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
