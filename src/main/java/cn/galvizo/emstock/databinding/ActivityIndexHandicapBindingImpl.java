/*
 * Binds a quote panel of 25 views to a PankouViewModel and to the app-wide theme held in
 * ThemeUtil.themeHolder. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, recomputes
 * only the values whose inputs changed, and writes them into the views. Two observables are
 * watched: local slot 0 holds the theme and slot 1 holds the model's goodsField, so replacing
 * either one moves the listener on the next pass. A theme change recolors labels and the
 * background, a goods change reformats the numeric texts, and any change refreshes the four value
 * colors.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Keeps the 25 views found by mapBindings in final fields. Slot n of the bindings array becomes
 * mboundViewN; slot 0 is the RelativeLayout root and the rest are AutoShrinkDigitalTextView cells.
 */
public class ActivityIndexHandicapBindingImpl extends ActivityIndexHandicapBinding {

    /**
     * There are no included layouts and no views found only by id, so every bound view is located
     * by its binding tag and both lookup tables passed to mapBindings are null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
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
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView21;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView22;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView23;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView mboundView24;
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

    /**
     * Reached through onFieldChange slot 0. Only a whole-object change (BR._all) marks bit 0x1 and
     * returns true; any other field id is ignored and returns false, so nothing is marked.
     */
    private boolean onChangeHandicapTheme(ObservableField<ThemeColors> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the goods field at slot 1, marking bit 0x2. A set() on goodsField therefore
     * reformats the texts on the next pass without touching the label colors.
     */
    private boolean onChangeHandicapGoods(ObservableField<Goods> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit set of pending work: 0x1 theme, 0x2 goods field, 0x4 handicap variable, 0x8 full
     * invalidation. The starting value -1 marks everything until the constructor's invalidateAll
     * replaces it with 0x8. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Requests 25 slots, matching the indices 0 to 24 that the private constructor reads.
     */
    public ActivityIndexHandicapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityIndexHandicapBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Declares two local observable slots, matching the updateRegistration calls for 0 and 1
        // in executeBindings.
        super(bindingComponent, root, 2
        );
        // Each view is stored and then its tag is cleared, because the tag was only needed for
        // mapBindings to find it.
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
        this.mboundView21 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.mboundView24.setTag(null);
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
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before a model is set.
        invalidateAll();
    }

    /**
     * Assigns instead of OR-ing: 0x8 alone passes both the 0x9 theme mask and the 0xe goods mask,
     * so any bits that were pending before are still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run, and true again as soon as a setter or
     * observer marks a bit.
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
     * Only variable id 284 is accepted, and it is routed to setHandicap. The cast throws
     * ClassCastException for a value that is not a PankouViewModel. Every other id returns false.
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
     * Stores the model and sets bit 0x4. Views are not touched here; the next executeBindings
     * reads and registers the model's goodsField. Example: calling setHandicap alone leaves flags
     * 0x4, which fails the 0x9 mask so labels are not recolored, but passes 0xe, so texts and
     * value colors refresh.
     */
    public void setHandicap(@Nullable PankouViewModel Handicap) {
        this.handicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Slot numbers come from updateRegistration in executeBindings: 0 is the theme holder and 1 is
     * the goods field. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandicapTheme((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapGoods((ObservableField<Goods>) object, fieldId);
        }
        return false;
    }

    /**
     * Computes every derived value first and writes the views afterward, so all views in one pass
     * see the same snapshot of theme and goods.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step. A change that arrives during the pass
        // sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String handicapGoodsPrice4 = null;
        String handicapGoodsPrice5 = null;
        String handicapGoodsPrice3 = null;
        String handicapGoodsPrice106 = null;
        String handicapGoodsZDF98 = null;
        String handicapGoodsZDF90 = null;
        String handicapGoodsZDF116 = null;
        String handicapGoodsAmount8 = null;
        String handicapGoodsAmount53 = null;
        String handicapGoodsAmount54 = null;
        String handicapGoodsVolume7 = null;
        String handicapGoodsLB94 = null;
        int themeLabelTextColor = 0;
        int themeNormalColor = 0;
        int themeBackgroundRes = 0;
        Drawable themeBackground = null;
        int colorByLastClose4 = 0;
        int colorByLastClose5 = 0;
        int colorByLastClose3 = 0;
        int colorByPoM116 = 0;
        ThemeColors themeValue = null;
        Goods handicapGoodsValue = null;
        ObservableField<ThemeColors> theme = null;
        ObservableField<Goods> handicapGoods = null;

        // Reads the field once, so a concurrent setHandicap cannot swap the model partway through
        // the pass.
        cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel Handicap = handicap;

        // The low four bits cover every input; when none is set, the pass writes no view.
        long dirtyFlagsAny = dirtyFlags & 0xfL;
        if (dirtyFlagsAny != 0) {
            // the theme is shared through ThemeUtil, not through the handicap model
            theme = ThemeUtil.themeHolder;
            // Registering on every pass moves the listener if ThemeUtil.themeHolder has been
            // replaced.
            updateRegistration(0, theme);
            if (theme != null) {
                themeValue = theme.get();
            }
            // With no model, handicapGoods stays null, and registering null at slot 1 drops any
            // listener left on the previous model's field.
            if (Handicap != null) {
                handicapGoods = Handicap.goodsField;
            }
            updateRegistration(1, handicapGoods);

            // 0x9 means a theme change or a full invalidation. With a null theme, the label color
            // and background resource stay 0, while getNormalColor and getDrawble are still
            // called, with null and 0.
            if ((dirtyFlags & 0x9L) != 0) {
                themeNormalColor = ColorUtils.getNormalColor(themeValue);
                if (themeValue != null) {
                    themeLabelTextColor = themeValue.labelTextColor;
                    themeBackgroundRes = themeValue.handicapBackgroundRes;
                }
                themeBackground = ThemeUtil.getDrawble(themeBackgroundRes);
            }

            // Read even when only the theme changed, because the value colors below depend on both
            // theme and goods.
            if (handicapGoods != null) {
                handicapGoodsValue = handicapGoods.get();
            }

            // 0xe covers a goods field change, a model swap or a full invalidation. With no goods,
            // the formatters receive null. The numeric second arguments are passed unchanged to
            // DataUtils.
            if ((dirtyFlags & 0xeL) != 0) {
                handicapGoodsPrice4 = DataUtils.formatPrice(handicapGoodsValue, 4);
                handicapGoodsPrice106 = DataUtils.formatPrice(handicapGoodsValue, 106);
                handicapGoodsPrice3 = DataUtils.formatPrice(handicapGoodsValue, 3);
                handicapGoodsZDF98 = DataUtils.formatZDF(handicapGoodsValue, 98);
                handicapGoodsAmount54 = DataUtils.formatAmount(handicapGoodsValue, 54);
                handicapGoodsAmount53 = DataUtils.formatAmount(handicapGoodsValue, 53);
                handicapGoodsAmount8 = DataUtils.formatAmount(handicapGoodsValue, 8);
                handicapGoodsPrice5 = DataUtils.formatPrice(handicapGoodsValue, 5);
                handicapGoodsZDF90 = DataUtils.formatZDF(handicapGoodsValue, 90);
                handicapGoodsVolume7 = DataUtils.formatVolume(handicapGoodsValue, 7);
                handicapGoodsZDF116 = DataUtils.formatZDF(handicapGoodsValue, 116);
                // The raw value for key 94 is fetched here and passed as null when there are no
                // goods.
                handicapGoodsLB94 = DataUtils.formatLB(handicapGoodsValue != null ? handicapGoodsValue.getValue(94) : null);
            }

            // Computed whenever anything is dirty because each color mixes theme and goods. For
            // example, a theme-only change (0x1) still recolors these four cells.
            colorByPoM116 = ColorUtils.getColorByPoM(themeValue, handicapGoodsValue, 116);
            colorByLastClose4 = ColorUtils.getColorByLastClose(themeValue, handicapGoodsValue, 4);
            colorByLastClose5 = ColorUtils.getColorByLastClose(themeValue, handicapGoodsValue, 5);
            colorByLastClose3 = ColorUtils.getColorByLastClose(themeValue, handicapGoodsValue, 3);
        }

        // Labels get the theme label color and value cells get the normal color. Cells 8, 10, 12
        // and 18 are left out here because their colors are set in the last block.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, themeBackground);
            this.mboundView1.setTextColor(themeLabelTextColor);
            this.mboundView11.setTextColor(themeLabelTextColor);
            this.mboundView13.setTextColor(themeLabelTextColor);
            this.mboundView14.setTextColor(themeNormalColor);
            this.mboundView15.setTextColor(themeLabelTextColor);
            this.mboundView16.setTextColor(themeNormalColor);
            this.mboundView17.setTextColor(themeLabelTextColor);
            this.mboundView19.setTextColor(themeLabelTextColor);
            this.mboundView2.setTextColor(themeNormalColor);
            this.mboundView20.setTextColor(themeNormalColor);
            this.mboundView21.setTextColor(themeLabelTextColor);
            this.mboundView22.setTextColor(themeNormalColor);
            this.mboundView23.setTextColor(themeLabelTextColor);
            this.mboundView24.setTextColor(themeNormalColor);
            this.mboundView3.setTextColor(themeLabelTextColor);
            this.mboundView4.setTextColor(themeNormalColor);
            this.mboundView5.setTextColor(themeLabelTextColor);
            this.mboundView6.setTextColor(themeNormalColor);
            this.mboundView7.setTextColor(themeLabelTextColor);
            this.mboundView9.setTextColor(themeLabelTextColor);
        }
        // Writes the twelve formatted strings. mboundView2 shows the LB value and also takes the
        // normal color above, so a theme change recolors it without resetting its text.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, handicapGoodsPrice4);
            TextViewBindingAdapter.setText(this.mboundView12, handicapGoodsPrice5);
            TextViewBindingAdapter.setText(this.mboundView14, handicapGoodsZDF98);
            TextViewBindingAdapter.setText(this.mboundView16, handicapGoodsVolume7);
            TextViewBindingAdapter.setText(this.mboundView18, handicapGoodsZDF116);
            TextViewBindingAdapter.setText(this.mboundView2, handicapGoodsLB94);
            TextViewBindingAdapter.setText(this.mboundView20, handicapGoodsAmount8);
            TextViewBindingAdapter.setText(this.mboundView22, handicapGoodsAmount53);
            TextViewBindingAdapter.setText(this.mboundView24, handicapGoodsAmount54);
            TextViewBindingAdapter.setText(this.mboundView4, handicapGoodsPrice106);
            TextViewBindingAdapter.setText(this.mboundView6, handicapGoodsZDF90);
            TextViewBindingAdapter.setText(this.mboundView8, handicapGoodsPrice3);
        }
        // Per-value colors are written on every pass that had any dirty bit. For example, flags
        // 0x1 apply the recomputed colors to cells 10, 12, 18 and 8.
        if ((dirtyFlagsAny) != 0) {
            this.mboundView10.setTextColor(colorByLastClose4);
            this.mboundView12.setTextColor(colorByLastClose5);
            this.mboundView18.setTextColor(colorByPoM116);
            this.mboundView8.setTextColor(colorByLastClose3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): handicap.goods
        flag 2 (0x4L): handicap
        flag 3 (0x8L): null
    flag mapping end*/
}
