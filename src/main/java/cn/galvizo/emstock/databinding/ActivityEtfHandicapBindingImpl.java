/*
 * Binds a quote-panel layout to a PankouViewModel. It looks up 54 views once, then on each rebind
 * writes formatted figures from the view model's current Goods into text views and colours the
 * views from the shared theme. Three inputs feed it: the theme ObservableField held in ThemeUtil,
 * the Handicap view model passed through setHandicap or setVariable, and that model's goodsField.
 * Each input sets its own bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the instance lock and redoes only the work groups whose masks match: theme colours (0x9),
 * goods text (0xe) and value-dependent colours (0xf). onFieldChange is how the two observed fields
 * report changes, and updateRegistration inside executeBindings keeps those listeners on the
 * current objects.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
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

import java.text.SimpleDateFormat;

/**
 * Holds every bound view as a final field and all the mask-driven update logic. The mHandicap
 * field that setHandicap writes and executeBindings reads is inherited from
 * ActivityEtfHandicapBinding, since it is not declared here.
 */
public class ActivityEtfHandicapBindingImpl extends ActivityEtfHandicapBinding  {

    /**
     * Null, so mapBindings is given no included layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no extra id-to-index table; every slot it fills comes from the
     * views the constructor casts below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView1;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView10;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView11;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView12;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView13;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView14;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView15;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView16;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView17;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView18;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView19;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView2;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView20;
    /**
     * A plain View rather than a text view; only its background is bound, to the theme line
     * colour.
     */
    @NonNull
    private final android.view.View view21;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView22;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView23;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView24;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView25;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView26;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView27;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView28;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView29;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView3;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView30;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView31;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView32;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView33;
    /**
     * Second plain divider View, painted with the same line colour as view21.
     */
    @NonNull
    private final android.view.View view34;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView35;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView36;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView37;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView38;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView39;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView4;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView40;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView41;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView42;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView43;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView44;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView45;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView46;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView47;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView48;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView49;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView5;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView50;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView51;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView52;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView53;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView6;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView7;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView8;
    @NonNull
    private final cn.galvizo.acg.widget.AutoShrinkDigitalTextView textView9;

    /**
     * mapBindings walks root and returns a 54-slot array. Slot 0 is the root RelativeLayout and
     * slots 1 to 53 hold the views whose field names carry the same number, so the size passed
     * here must stay in step with the highest index cast below.
     */
    public ActivityEtfHandicapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityEtfHandicapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can listen on: slot 0 for the theme
        // field and slot 1 for the goods field. These are the ids used by updateRegistration and
        // switched on in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag by which this view was located. Every view cast below gets the same
        // treatment right after its cast.
        this.rootLayout.setTag(null);
        this.textView1 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[1];
        this.textView1.setTag(null);
        this.textView10 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[12];
        this.textView12.setTag(null);
        this.textView13 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[13];
        this.textView13.setTag(null);
        this.textView14 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[15];
        this.textView15.setTag(null);
        this.textView16 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[16];
        this.textView16.setTag(null);
        this.textView17 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[18];
        this.textView18.setTag(null);
        this.textView19 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[19];
        this.textView19.setTag(null);
        this.textView2 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[2];
        this.textView2.setTag(null);
        this.textView20 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[20];
        this.textView20.setTag(null);
        // Index 21 is a plain View, so it is cast to View and not to the digital text view type.
        this.view21 = (android.view.View) bindings[21];
        this.view21.setTag(null);
        this.textView22 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[22];
        this.textView22.setTag(null);
        this.textView23 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[23];
        this.textView23.setTag(null);
        this.textView24 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[24];
        this.textView24.setTag(null);
        this.textView25 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[25];
        this.textView25.setTag(null);
        this.textView26 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[26];
        this.textView26.setTag(null);
        this.textView27 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[27];
        this.textView27.setTag(null);
        this.textView28 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[28];
        this.textView28.setTag(null);
        this.textView29 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[29];
        this.textView29.setTag(null);
        this.textView3 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[3];
        this.textView3.setTag(null);
        this.textView30 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[30];
        this.textView30.setTag(null);
        this.textView31 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[31];
        this.textView31.setTag(null);
        this.textView32 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[32];
        this.textView32.setTag(null);
        this.textView33 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[33];
        this.textView33.setTag(null);
        // Index 34 is the other plain View divider.
        this.view34 = (android.view.View) bindings[34];
        this.view34.setTag(null);
        this.textView35 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[35];
        this.textView35.setTag(null);
        this.textView36 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[36];
        this.textView36.setTag(null);
        this.textView37 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[37];
        this.textView37.setTag(null);
        this.textView38 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[38];
        this.textView38.setTag(null);
        this.textView39 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[39];
        this.textView39.setTag(null);
        this.textView4 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[4];
        this.textView4.setTag(null);
        this.textView40 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[40];
        this.textView40.setTag(null);
        this.textView41 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[41];
        this.textView41.setTag(null);
        this.textView42 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[42];
        this.textView42.setTag(null);
        this.textView43 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[43];
        this.textView43.setTag(null);
        this.textView44 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[44];
        this.textView44.setTag(null);
        this.textView45 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[45];
        this.textView45.setTag(null);
        this.textView46 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[46];
        this.textView46.setTag(null);
        this.textView47 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[47];
        this.textView47.setTag(null);
        this.textView48 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[48];
        this.textView48.setTag(null);
        this.textView49 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[49];
        this.textView49.setTag(null);
        this.textView5 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[5];
        this.textView5.setTag(null);
        this.textView50 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[50];
        this.textView50.setTag(null);
        this.textView51 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[51];
        this.textView51.setTag(null);
        this.textView52 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[52];
        this.textView52.setTag(null);
        this.textView53 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[53];
        this.textView53.setTag(null);
        this.textView6 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[8];
        this.textView8.setTag(null);
        this.textView9 = (cn.galvizo.acg.widget.AutoShrinkDigitalTextView) bindings[9];
        this.textView9.setTag(null);
        // Ties this binding object to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets flag 0x8 and schedules the first executeBindings, so all three work groups run once
        // even if no view model has been set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of ORing it in. This loses nothing, because 0x8 falls
     * inside every mask the binding pass tests (0x9, 0xe and 0xf), so each group runs anyway.
     */
    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock because listeners and setters may touch
        // mDirtyFlags while executeBindings is reading it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any of the four bits is set, meaning a change has been recorded that
     * executeBindings has not yet consumed.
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
     * Generic entry point used when the caller only has a variable id. Only id 284 is recognised,
     * and its value is cast to PankouViewModel, so any other object type under that id fails the
     * cast. Every other id leaves the binding untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The same id 284 is the one setHandicap passes to notifyPropertyChanged.
            if (284 == variableId) {
                setHandicap((PankouViewModel) variable);
        }
        else {
            // Tells the caller this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The bit it sets, 0x4, falls inside masks 0xe and 0xf but not 0x9. So the next
     * pass re-registers the goods field, reformats all text and recomputes value colours, but it
     * does not reapply the plain theme colours.
     */
    public void setHandicap(@Nullable PankouViewModel Handicap) {
        // Assigned before the flag is raised, so a pass triggered by the flag always sees the new
        // model.
        this.mHandicap = Handicap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding object that variable 284 changed.
        notifyPropertyChanged(284);
        // Schedules executeBindings rather than running it here. Several setter or field changes
        // before the pass therefore merge into one rebind through the ORed bits.
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot given
     * to updateRegistration: 0 for the theme, 1 for the goods field. A true result asks for a
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeHandicapGoods((androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is acted on, which is the id an ObservableField reports when its value is set.
     * Any other field id returns false with no flag change. Bit 0x1 is caught by masks 0x9 and 0xf
     * but not 0xe, so a theme change recolours the views without reformatting any text.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the theme handler but with bit 0x2. That bit is inside 0xe and 0xf but not
     * 0x9, so new goods data reformats text and value colours while the plain theme colours stay
     * as they are.
     */
    private boolean onChangeHandicapGoods(androidx.databinding.ObservableField<cn.galvizo.acg.share.model.Goods> HandicapGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass over the recorded changes. Under the lock it snapshots and clears the flags,
     * then reads the theme and goods and computes only the values a set bit calls for. It then
     * applies three setter groups in turn, each gated by the same mask as the values it uses.
     * Example: after the constructor (0x8) and a setHandicap (0x4), the flags are 0xc. 0xc & 0x9 =
     * 0x8 runs the theme colours, 0xc & 0xe = 0xc runs the text, and 0xc & 0xf runs the value
     * colours.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together inside the lock. A change that arrives mid-pass
        // sets a fresh bit for the next pass instead of being erased by a reset done after the
        // work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single model, even if setHandicap
        // replaces mHandicap while the pass runs.
        PankouViewModel Handicap = mHandicap;
        SimpleDateFormat mFormatDayY_M_D = null;
        // The date format is only needed for the date text in the 0xe group, so it is read under
        // that same mask.
        if ((dirtyFlags & 0xeL) != 0) {
            // read DateUtils.mFormatDayY_M_D
            mFormatDayY_M_D = DateUtils.mFormatDayY_M_D;
        }
        // Every computed value starts at null or 0. When a group's mask does not match, its value
        // stays unset, but the setter block using it is skipped by the same mask, so the default
        // is never written to a view.
        ThemeColors ThemeGet = null;
        ObservableField<Goods> HandicapGoods = null;
        Goods HandicapGoodsGet = null;
        Drawable themeLevel1BkgDrawable = null;
        int themeLevel1BkgThemeColors = 0;
        int themeNormalColorThemeColors = 0;
        int themeGreenColorThemeColors = 0;
        int themeRedColorThemeColors = 0;
        int themeTitleClrThemeColors = 0;
        int themeLineColorThemeColors = 0;
        String handicapGoodsFormatPriceGoodsInt4 = null;
        String handicapGoodsFormatPriceGoodsInt3 = null;
        String handicapGoodsFormatCapitalGoodsInt141 = null;
        String handicapGoodsFormatZDFGoodsInt138 = null;
        String handicapGoodsFormatAmountGoodsInt8 = null;
        String handicapGoodsFormatPriceGoodsInt106 = null;
        String handicapGoodsFormatValueDivide10000GoodsInt1033 = null;
        String handicapGoodsFormateValueOfUnitGoodsInt1010 = null;
        String handicapGoodsFormatZDFGoodsInt_8 = null;
        String handicapGoodsFormatPriceGoodsInt1029 = null;
        String handicapGoodsFormatZDFGoodsInt130 = null;
        String handicapGoodsFormatCapitalGoodsInt140 = null;
        String handicapGoodsFormatZDFGoodsInt131 = null;
        String handicapGoodsFormatPriceGoodsInt1030 = null;
        String handicapGoodsGetValueGoodsInt127 = null;
        String handicapGoodsFormatZDFGoodsInt139 = null;
        String handicapGoodsFormatFundSizeGoodsInt126 = null;
        String handicapGoodsGetValueGoodsInt129 = null;
        String handicapGoodsFormatPriceGoodsInt5 = null;
        String handicapGoodsFormatVolumeGoodsInt7 = null;
        String handicapGoodsGetValueGoodsInt124 = null;
        String handicapGoodsGetValueGoodsInt128 = null;
        String handicapGoodsFormatValueRatioGoodsInt124 = null;
        String handicapGoodsFormatInfoDateGoodsInt128 = null;
        int handicapGoodsColorPoMGoodsInt124 = 0;
        int handicapGoodsLastCloseColorGoodsInt5 = 0;
        int handicapGoodsColorPoMGoodsInt138 = 0;
        int handicapGoodsColorPoMGoodsInt139 = 0;
        int handicapGoodsLastCloseColorGoodsInt4 = 0;
        int handicapGoodsColorPoMGoodsInt_8 = 0;
        int handicapGoodsLastCloseColorGoodsInt3 = 0;
        int handicapGoodsColorPoMGoodsInt131 = 0;
        int handicapGoodsColorPoMGoodsInt130 = 0;

        // Mask 0xf matches any bit, so every pass re-reads the theme and goods and refreshes both
        // listener registrations before any mask-specific work.
        if ((dirtyFlags & 0xfL) != 0) {
                // read ThemeUtil.theme
                ObservableField<ThemeColors> Theme = ThemeUtil.theme;
                // Registers slot 0 on ThemeUtil.theme on every pass. This is what keeps the theme
                // listener in place, and it is what later routes theme changes to onChangeTheme.
                updateRegistration(0, Theme);

                if (Theme != null) {
                    // read Theme.value
                    ThemeGet = Theme.get();
                }

                // A null Handicap leaves HandicapGoods null. The registration below then drops any
                // listener on a previous model's goodsField, so changes to a replaced model no
                // longer mark this binding dirty.
                if (Handicap != null) {
                    // read Handicap.goods
                    HandicapGoods = Handicap.goodsField;
                }
                // Moves slot 1 onto the current model's goodsField whenever setHandicap has
                // swapped models. This is why a 0x4 change must pass through this block.
                updateRegistration(1, HandicapGoods);

                // Theme colours are computed only for a theme change (0x1) or a full refresh
                // (0x8). A goods-only change (0x2) skips this work and leaves the existing theme
                // colours on the views.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read ColorUtils.getNormalColor(Theme.value)
                    themeNormalColorThemeColors = ColorUtils.getNormalColor(ThemeGet);
                    // read ColorUtils.getGreenColor(Theme.value)
                    themeGreenColorThemeColors = ColorUtils.getGreenColor(ThemeGet);
                    // read ColorUtils.getRedColor(Theme.value)
                    themeRedColorThemeColors = ColorUtils.getRedColor(ThemeGet);

                    // With a null theme value, titleClr, lineColor and level1Bkg stay 0, and
                    // getDrawble below is called with 0. The three ColorUtils calls above receive
                    // the null theme as is.
                    if (ThemeGet != null) {
                        // read Theme.value.titleClr
                        themeTitleClrThemeColors = ThemeGet.titleClr;
                        // read Theme.value.lineColor
                        themeLineColorThemeColors = ThemeGet.lineColor;
                        // read Theme.value.level1Bkg
                        themeLevel1BkgThemeColors = ThemeGet.level1Bkg;
                    }

                    // read ThemeUtil.getDrawble(Theme.value.level1Bkg)
                    themeLevel1BkgDrawable = ThemeUtil.getDrawble(themeLevel1BkgThemeColors);
                }

                // Reads the current Goods only after slot 1 points at this field, so a value set
                // right after this read still notifies the binding.
                if (HandicapGoods != null) {
                    // read Handicap.goods.get()
                    HandicapGoodsGet = HandicapGoods.get();
                }

                // The text group runs for a goods change, a new model or a full refresh. Each
                // DataUtils call gets the Goods, which may be null and is passed on unchecked,
                // along with an integer key that is also used by the colour call for the same
                // view. For example, key 124 feeds both the ratio text and the colour of
                // textView20.
                if ((dirtyFlags & 0xeL) != 0) {
                    handicapGoodsFormatPriceGoodsInt4 = DataUtils.formatPrice(HandicapGoodsGet, 4);
                    handicapGoodsFormatPriceGoodsInt3 = DataUtils.formatPrice(HandicapGoodsGet, 3);
                    handicapGoodsFormatCapitalGoodsInt141 = DataUtils.formatCapital(HandicapGoodsGet, 141);
                    handicapGoodsFormatZDFGoodsInt138 = DataUtils.formatZDF(HandicapGoodsGet, 138);
                    handicapGoodsFormatAmountGoodsInt8 = DataUtils.formatAmount(HandicapGoodsGet, 8);
                    handicapGoodsFormatPriceGoodsInt106 = DataUtils.formatPrice(HandicapGoodsGet, 106);
                    handicapGoodsFormatValueDivide10000GoodsInt1033 = DataUtils.formatValueDivide10000(HandicapGoodsGet, 1033);
                    // The unit string is fetched from resources through textView23 on every text
                    // pass and handed to formateValueOfUnit along with key 1010. The result ends
                    // up in textView23 itself.
                    handicapGoodsFormateValueOfUnitGoodsInt1010 = DataUtils.formateValueOfUnit(HandicapGoodsGet, 1010, this.textView23.getResources().getString(R.string.quote_10000_part));
                    handicapGoodsFormatZDFGoodsInt_8 = DataUtils.formatZDF(HandicapGoodsGet, -8);
                    handicapGoodsFormatPriceGoodsInt1029 = DataUtils.formatPrice(HandicapGoodsGet, 1029);
                    handicapGoodsFormatZDFGoodsInt130 = DataUtils.formatZDF(HandicapGoodsGet, 130);
                    handicapGoodsFormatCapitalGoodsInt140 = DataUtils.formatCapital(HandicapGoodsGet, 140);
                    handicapGoodsFormatZDFGoodsInt131 = DataUtils.formatZDF(HandicapGoodsGet, 131);
                    handicapGoodsFormatPriceGoodsInt1030 = DataUtils.formatPrice(HandicapGoodsGet, 1030);
                    handicapGoodsGetValueGoodsInt127 = DataUtils.getValue(HandicapGoodsGet, 127);
                    handicapGoodsFormatZDFGoodsInt139 = DataUtils.formatZDF(HandicapGoodsGet, 139);
                    handicapGoodsFormatFundSizeGoodsInt126 = DataUtils.formatFundSize(HandicapGoodsGet, 126);
                    handicapGoodsGetValueGoodsInt129 = DataUtils.getValue(HandicapGoodsGet, 129);
                    handicapGoodsFormatPriceGoodsInt5 = DataUtils.formatPrice(HandicapGoodsGet, 5);
                    handicapGoodsFormatVolumeGoodsInt7 = DataUtils.formatVolume(HandicapGoodsGet, 7);

                    // Only keys 124 and 128 are read straight from the Goods, because their raw
                    // strings go through a second formatter. For a null Goods both stay null and
                    // are passed as null to formatValueRatio and formatInfoDate. The value colours
                    // that follow sit outside the 0xe gate because they depend on both the theme
                    // and the goods.
                    if (HandicapGoodsGet != null) {
                        // read Handicap.goods.get().getValue(124)
                        handicapGoodsGetValueGoodsInt124 = HandicapGoodsGet.getValue(124);
                        // read Handicap.goods.get().getValue(128)
                        handicapGoodsGetValueGoodsInt128 = HandicapGoodsGet.getValue(128);
                    }
                    // read DataUtils.formatValueRatio(Handicap.goods.get().getValue(124))
                    handicapGoodsFormatValueRatioGoodsInt124 = DataUtils.formatValueRatio(handicapGoodsGetValueGoodsInt124);
                    // read DateUtils.formatInfoDate(DateUtils.mFormatDayY_M_D, Handicap.goods.get().getValue(128))
                    handicapGoodsFormatInfoDateGoodsInt128 = DateUtils.formatInfoDate(mFormatDayY_M_D, handicapGoodsGetValueGoodsInt128);
                }

                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), 124)
                handicapGoodsColorPoMGoodsInt124 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, 124);
                // read ColorUtils.getColorByLastClose(Theme.value, Handicap.goods.get(), 5)
                handicapGoodsLastCloseColorGoodsInt5 = ColorUtils.getColorByLastClose(ThemeGet, HandicapGoodsGet, 5);
                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), 138)
                handicapGoodsColorPoMGoodsInt138 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, 138);
                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), 139)
                handicapGoodsColorPoMGoodsInt139 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, 139);
                // read ColorUtils.getColorByLastClose(Theme.value, Handicap.goods.get(), 4)
                handicapGoodsLastCloseColorGoodsInt4 = ColorUtils.getColorByLastClose(ThemeGet, HandicapGoodsGet, 4);
                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), -8)
                handicapGoodsColorPoMGoodsInt_8 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, -8);
                // read ColorUtils.getColorByLastClose(Theme.value, Handicap.goods.get(), 3)
                handicapGoodsLastCloseColorGoodsInt3 = ColorUtils.getColorByLastClose(ThemeGet, HandicapGoodsGet, 3);
                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), 131)
                handicapGoodsColorPoMGoodsInt131 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, 131);
                // read ColorUtils.getColorByPoM(Theme.value, Handicap.goods.get(), 130)
                handicapGoodsColorPoMGoodsInt130 = ColorUtils.getColorByPoM(ThemeGet, HandicapGoodsGet, 130);
        }
        // Applies the plain theme colours. textView2, 6, 8, 20, 26, 47, 49, 51 and 53 are missing
        // from this list because their text colour comes from the value-colour group at the end.
        // Setting it here as well would be overwritten in the same pass, or reverted on a
        // theme-only pass.
        if ((dirtyFlags & 0x9L) != 0) {
            // The root background is the drawable getDrawble returned for the theme's level1Bkg
            // value.
            ViewBindingAdapter.setBackground(this.rootLayout, themeLevel1BkgDrawable);
            this.textView1.setTextColor(themeTitleClrThemeColors);
            this.textView10.setTextColor(themeRedColorThemeColors);
            this.textView11.setTextColor(themeTitleClrThemeColors);
            this.textView12.setTextColor(themeGreenColorThemeColors);
            this.textView13.setTextColor(themeTitleClrThemeColors);
            this.textView14.setTextColor(themeNormalColorThemeColors);
            this.textView15.setTextColor(themeTitleClrThemeColors);
            this.textView16.setTextColor(themeNormalColorThemeColors);
            this.textView17.setTextColor(themeTitleClrThemeColors);
            this.textView18.setTextColor(themeNormalColorThemeColors);
            this.textView19.setTextColor(themeTitleClrThemeColors);
            // The line colour is an int, so it is wrapped into a drawable before it can serve as
            // the divider's background.
            ViewBindingAdapter.setBackground(this.view21, Converters.convertColorToDrawable(themeLineColorThemeColors));
            this.textView22.setTextColor(themeTitleClrThemeColors);
            this.textView23.setTextColor(themeNormalColorThemeColors);
            this.textView24.setTextColor(themeTitleClrThemeColors);
            this.textView25.setTextColor(themeTitleClrThemeColors);
            this.textView27.setTextColor(themeTitleClrThemeColors);
            this.textView28.setTextColor(themeTitleClrThemeColors);
            this.textView29.setTextColor(themeNormalColorThemeColors);
            this.textView3.setTextColor(themeTitleClrThemeColors);
            this.textView30.setTextColor(themeTitleClrThemeColors);
            this.textView31.setTextColor(themeTitleClrThemeColors);
            this.textView32.setTextColor(themeNormalColorThemeColors);
            this.textView33.setTextColor(themeTitleClrThemeColors);
            ViewBindingAdapter.setBackground(this.view34, Converters.convertColorToDrawable(themeLineColorThemeColors));
            this.textView35.setTextColor(themeTitleClrThemeColors);
            this.textView36.setTextColor(themeNormalColorThemeColors);
            this.textView37.setTextColor(themeTitleClrThemeColors);
            this.textView38.setTextColor(themeNormalColorThemeColors);
            this.textView39.setTextColor(themeTitleClrThemeColors);
            this.textView4.setTextColor(themeNormalColorThemeColors);
            this.textView40.setTextColor(themeTitleClrThemeColors);
            this.textView41.setTextColor(themeNormalColorThemeColors);
            this.textView42.setTextColor(themeTitleClrThemeColors);
            this.textView43.setTextColor(themeTitleClrThemeColors);
            this.textView44.setTextColor(themeNormalColorThemeColors);
            this.textView45.setTextColor(themeTitleClrThemeColors);
            this.textView46.setTextColor(themeTitleClrThemeColors);
            this.textView48.setTextColor(themeTitleClrThemeColors);
            this.textView5.setTextColor(themeTitleClrThemeColors);
            this.textView50.setTextColor(themeTitleClrThemeColors);
            this.textView52.setTextColor(themeTitleClrThemeColors);
            this.textView7.setTextColor(themeTitleClrThemeColors);
            this.textView9.setTextColor(themeTitleClrThemeColors);
        }
        // Writes all formatted strings. Example: a goods-only change gives flags 0x2 and 0x2 & 0xe
        // = 0x2, so this block runs. A theme-only change gives 0x1 and 0x1 & 0xe = 0, so it is
        // skipped and the texts keep their previous strings.
        if ((dirtyFlags & 0xeL) != 0) {
            // textView10 shows the price under key 1029 and uses the red theme colour set in the
            // 0x9 group. textView12 below pairs key 1030 with the green colour.
            TextViewBindingAdapter.setText(this.textView10, handicapGoodsFormatPriceGoodsInt1029);
            TextViewBindingAdapter.setText(this.textView12, handicapGoodsFormatPriceGoodsInt1030);
            TextViewBindingAdapter.setText(this.textView14, handicapGoodsFormatVolumeGoodsInt7);
            TextViewBindingAdapter.setText(this.textView16, handicapGoodsFormatValueDivide10000GoodsInt1033);
            TextViewBindingAdapter.setText(this.textView18, handicapGoodsFormatAmountGoodsInt8);
            // textView2 gets the price for key 3; its colour, set in the last group, is based on
            // the same key.
            TextViewBindingAdapter.setText(this.textView2, handicapGoodsFormatPriceGoodsInt3);
            // Shows the ratio built from the raw value under key 124 read earlier.
            TextViewBindingAdapter.setText(this.textView20, handicapGoodsFormatValueRatioGoodsInt124);
            TextViewBindingAdapter.setText(this.textView23, handicapGoodsFormateValueOfUnitGoodsInt1010);
            TextViewBindingAdapter.setText(this.textView26, handicapGoodsFormatZDFGoodsInt_8);
            TextViewBindingAdapter.setText(this.textView29, handicapGoodsFormatCapitalGoodsInt140);
            TextViewBindingAdapter.setText(this.textView32, handicapGoodsFormatCapitalGoodsInt141);
            TextViewBindingAdapter.setText(this.textView36, handicapGoodsFormatFundSizeGoodsInt126);
            TextViewBindingAdapter.setText(this.textView38, handicapGoodsGetValueGoodsInt127);
            TextViewBindingAdapter.setText(this.textView4, handicapGoodsFormatPriceGoodsInt106);
            // Shows the date built from the raw value under key 128 and the date format read at
            // the start of the pass.
            TextViewBindingAdapter.setText(this.textView41, handicapGoodsFormatInfoDateGoodsInt128);
            TextViewBindingAdapter.setText(this.textView44, handicapGoodsGetValueGoodsInt129);
            TextViewBindingAdapter.setText(this.textView47, handicapGoodsFormatZDFGoodsInt130);
            TextViewBindingAdapter.setText(this.textView49, handicapGoodsFormatZDFGoodsInt131);
            TextViewBindingAdapter.setText(this.textView51, handicapGoodsFormatZDFGoodsInt138);
            TextViewBindingAdapter.setText(this.textView53, handicapGoodsFormatZDFGoodsInt139);
            TextViewBindingAdapter.setText(this.textView6, handicapGoodsFormatPriceGoodsInt4);
            TextViewBindingAdapter.setText(this.textView8, handicapGoodsFormatPriceGoodsInt5);
        }
        // Value colours run for any bit. A theme-only change (0x1) recolours these views with the
        // new theme palette. A goods-only change (0x2) recolours them for the new values.
        if ((dirtyFlags & 0xfL) != 0) {
            // textView2, textView6 and textView8 are coloured by comparison helpers keyed 3, 4 and
            // 5, the same keys used for their price text.
            this.textView2.setTextColor(handicapGoodsLastCloseColorGoodsInt3);
            // The other value-coloured views use getColorByPoM with the key of their own text:
            // 124, -8, 130, 131, 138 and 139 respectively.
            this.textView20.setTextColor(handicapGoodsColorPoMGoodsInt124);
            this.textView26.setTextColor(handicapGoodsColorPoMGoodsInt_8);
            this.textView47.setTextColor(handicapGoodsColorPoMGoodsInt130);
            this.textView49.setTextColor(handicapGoodsColorPoMGoodsInt131);
            this.textView51.setTextColor(handicapGoodsColorPoMGoodsInt138);
            this.textView53.setTextColor(handicapGoodsColorPoMGoodsInt139);
            this.textView6.setTextColor(handicapGoodsLastCloseColorGoodsInt4);
            this.textView8.setTextColor(handicapGoodsLastCloseColorGoodsInt5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): Handicap.goods
        flag 2 (0x4L): Handicap
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
